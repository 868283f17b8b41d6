/*
 * Mutable holder for the infoTributaria fields.
 * ComprobanteElectronico.obtenerInformacionTributaria fills it and agregarInformacionTributaria
 * writes it back. All values are kept as the raw text of their elements, so nothing here checks
 * formats or lengths.
 */
package ec.bigdata.comprobanteelectronico.esquema.comprobantebase;

/**
 * Contents of infoTributaria, the section every voucher starts with.
 */
public class InformacionTributaria {
    /**
     * Fields that are never set stay null. On a read, only elements present in the document
     * overwrite them, so values from an earlier read survive when an element is missing.
     */
    private String ambiente;
    private String tipoEmision;
    private String razonSocial;
    /**
     * The one field the writer may omit: a null or empty nombreComercial produces no element at
     * all.
     */
    private String nombreComercial;
    private String ruc;
    /**
     * Stored exactly as read or set; nothing here derives it from the other fields or checks it
     * against them.
     */
    private String claveAcceso;
    private String codDoc;
    private String estab;
    private String ptoEmi;
    private String secuencial;
    private String dirMatriz;
    public String getAmbiente() {
        return ambiente;
    }
    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }
    public String getTipoEmision() {
        return tipoEmision;
    }
    public void setTipoEmision(String tipoEmision) {
        this.tipoEmision = tipoEmision;
    }
    public String getRazonSocial() {
        return razonSocial;
    }
    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }
    public String getNombreComercial() {
        return nombreComercial;
    }
    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }
    public String getRuc() {
        return ruc;
    }
    public void setRuc(String ruc) {
        this.ruc = ruc;
    }
    public String getClaveAcceso() {
        return claveAcceso;
    }
    public void setClaveAcceso(String claveAcceso) {
        this.claveAcceso = claveAcceso;
    }
    public String getCodDoc() {
        return codDoc;
    }
    public void setCodDoc(String codDoc) {
        this.codDoc = codDoc;
    }
    public String getEstab() {
        return estab;
    }
    public void setEstab(String estab) {
        this.estab = estab;
    }
    public String getPtoEmi() {
        return ptoEmi;
    }
    public void setPtoEmi(String ptoEmi) {
        this.ptoEmi = ptoEmi;
    }
    public String getSecuencial() {
        return secuencial;
    }
    public void setSecuencial(String secuencial) {
        this.secuencial = secuencial;
    }
    public String getDirMatriz() {
        return dirMatriz;
    }
    public void setDirMatriz(String dirMatriz) {
        this.dirMatriz = dirMatriz;
    }
}
