/*
 * Holds the infoNotaDebito section of a debit note as plain strings plus a list of Impuesto
 * entries, with no logic beyond getters and setters. The voucher writer reads these fields to
 * build the infoNotaDebito element, and the reader fills them back in. Amounts therefore pass
 * through unchanged as text: "11.20" goes in and "11.20" comes out. The reasons and their amounts
 * are not kept here; they sit beside this object in the voucher as a list of Motivo.
 */
package ec.bigdata.comprobanteelectronico.esquema.notadebito;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.Impuesto;

import java.util.List;

/**
 * Contents of infoNotaDebito.
 */
public class InformacionNotaDebito {
    /**
     * Field order follows the child order of infoNotaDebito in the written XML. The tests expect
     * dirEstablecimiento, obligadoContabilidad and rise to be left out when empty or unset, while
     * fechaEmision appears even when never set.
     */
    private String fechaEmision;
    private String dirEstablecimiento;
    private String tipoIdentificacionComprador;
    private String razonSocialComprador;
    private String identificacionComprador;
    private String contribuyenteEspecial;
    private String obligadoContabilidad;
    private String rise;
    private String codDocModificado;
    private String numDocModificado;
    private String fechaEmisionDocSustento;
    private String totalSinImpuestos;
    /**
     * Starts as null, unlike the voucher's motivo list. The setter keeps the caller's list itself,
     * so a fixed-size list from Arrays.asList stays fixed-size.
     */
    private List<Impuesto> impuestos;
    /**
     * The total is stored as text, and nothing here checks it against totalSinImpuestos or
     * impuestos.
     */
    private String valorTotal;
    public String getFechaEmision() {
        return fechaEmision;
    }
    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }
    public String getDirEstablecimiento() {
        return dirEstablecimiento;
    }
    public void setDirEstablecimiento(String dirEstablecimiento) {
        this.dirEstablecimiento = dirEstablecimiento;
    }
    public String getTipoIdentificacionComprador() {
        return tipoIdentificacionComprador;
    }
    public void setTipoIdentificacionComprador(String tipoIdentificacionComprador) {
        this.tipoIdentificacionComprador = tipoIdentificacionComprador;
    }
    public String getRazonSocialComprador() {
        return razonSocialComprador;
    }
    public void setRazonSocialComprador(String razonSocialComprador) {
        this.razonSocialComprador = razonSocialComprador;
    }
    public String getIdentificacionComprador() {
        return identificacionComprador;
    }
    public void setIdentificacionComprador(String identificacionComprador) {
        this.identificacionComprador = identificacionComprador;
    }
    public String getContribuyenteEspecial() {
        return contribuyenteEspecial;
    }
    public void setContribuyenteEspecial(String contribuyenteEspecial) {
        this.contribuyenteEspecial = contribuyenteEspecial;
    }
    public String getObligadoContabilidad() {
        return obligadoContabilidad;
    }
    public void setObligadoContabilidad(String obligadoContabilidad) {
        this.obligadoContabilidad = obligadoContabilidad;
    }
    public String getRise() {
        return rise;
    }
    public void setRise(String rise) {
        this.rise = rise;
    }
    public String getCodDocModificado() {
        return codDocModificado;
    }
    public void setCodDocModificado(String codDocModificado) {
        this.codDocModificado = codDocModificado;
    }
    public String getNumDocModificado() {
        return numDocModificado;
    }
    public void setNumDocModificado(String numDocModificado) {
        this.numDocModificado = numDocModificado;
    }
    public String getFechaEmisionDocSustento() {
        return fechaEmisionDocSustento;
    }
    public void setFechaEmisionDocSustento(String fechaEmisionDocSustento) {
        this.fechaEmisionDocSustento = fechaEmisionDocSustento;
    }
    public String getTotalSinImpuestos() {
        return totalSinImpuestos;
    }
    public void setTotalSinImpuestos(String totalSinImpuestos) {
        this.totalSinImpuestos = totalSinImpuestos;
    }
    /**
     * Returns the stored list itself, so a caller that changes it changes this object. It is null
     * until setImpuestos runs.
     */
    public List<Impuesto> getImpuestos() {
        return impuestos;
    }
    public void setImpuestos(List<Impuesto> impuestos) {
        this.impuestos = impuestos;
    }
    public String getValorTotal() {
        return valorTotal;
    }
    public void setValorTotal(String valorTotal) {
        this.valorTotal = valorTotal;
    }
}
