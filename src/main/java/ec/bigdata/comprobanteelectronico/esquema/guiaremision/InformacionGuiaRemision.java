/*
 * Mutable holder for the infoGuiaRemision section of a remision guide: addresses, the carrier's
 * identity, taxpayer flags, transport dates and the plate. Every field is a string kept exactly as
 * set, and every field starts null.
 */
package ec.bigdata.comprobanteelectronico.esquema.guiaremision;

/**
 * Contents of infoGuiaRemision.
 */
public class InformacionGuiaRemision {
    /**
     * A fresh object has every field null; nothing here supplies defaults.
     */
    private String dirEstablecimiento;
    private String dirPartida;
    private String razonSocialTransportista;
    /**
     * tipoIdentificacionTransportista and rucTransportista are set separately; the class does not
     * check that the identifier matches its type.
     */
    private String tipoIdentificacionTransportista;
    private String rucTransportista;
    private String rise;
    /**
     * obligadoContabilidad and contribuyenteEspecial are kept as text; no value is mapped to a
     * boolean or number.
     */
    private String obligadoContabilidad;
    private String contribuyenteEspecial;
    /**
     * Both transport dates are plain text. No parsing happens, so the date format, and whether the
     * start comes before the end, are left to the caller.
     */
    private String fechaIniTransporte;
    private String fechaFinTransporte;
    private String placa;
    public String getDirEstablecimiento() {
        return dirEstablecimiento;
    }
    public void setDirEstablecimiento(String dirEstablecimiento) {
        this.dirEstablecimiento = dirEstablecimiento;
    }
    public String getDirPartida() {
        return dirPartida;
    }
    public void setDirPartida(String dirPartida) {
        this.dirPartida = dirPartida;
    }
    public String getRazonSocialTransportista() {
        return razonSocialTransportista;
    }
    public void setRazonSocialTransportista(String razonSocialTransportista) {
        this.razonSocialTransportista = razonSocialTransportista;
    }
    public String getTipoIdentificacionTransportista() {
        return tipoIdentificacionTransportista;
    }
    public void setTipoIdentificacionTransportista(String tipoIdentificacionTransportista) {
        this.tipoIdentificacionTransportista = tipoIdentificacionTransportista;
    }
    public String getRucTransportista() {
        return rucTransportista;
    }
    public void setRucTransportista(String rucTransportista) {
        this.rucTransportista = rucTransportista;
    }
    public String getRise() {
        return rise;
    }
    public void setRise(String rise) {
        this.rise = rise;
    }
    public String getObligadoContabilidad() {
        return obligadoContabilidad;
    }
    public void setObligadoContabilidad(String obligadoContabilidad) {
        this.obligadoContabilidad = obligadoContabilidad;
    }
    public String getContribuyenteEspecial() {
        return contribuyenteEspecial;
    }
    public void setContribuyenteEspecial(String contribuyenteEspecial) {
        this.contribuyenteEspecial = contribuyenteEspecial;
    }
    public String getFechaIniTransporte() {
        return fechaIniTransporte;
    }
    public void setFechaIniTransporte(String fechaIniTransporte) {
        this.fechaIniTransporte = fechaIniTransporte;
    }
    public String getFechaFinTransporte() {
        return fechaFinTransporte;
    }
    public void setFechaFinTransporte(String fechaFinTransporte) {
        this.fechaFinTransporte = fechaFinTransporte;
    }
    public String getPlaca() {
        return placa;
    }
    public void setPlaca(String placa) {
        this.placa = placa;
    }
}
