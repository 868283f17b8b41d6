/*
 * Mutable holder for one line of goods under a Destinatario. It keeps codes, a description and a
 * quantity as text, plus optional named extras that
 * ComprobanteElectronico.agregarDetallesAdicionales can write as detAdicional elements.
 */
package ec.bigdata.comprobanteelectronico.esquema.guiaremision;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.InformacionAdicional;

import java.util.List;

/**
 * One detalle of a destinatario.
 */
public class DetalleGuiaRemision {
    private String codigoInterno;
    private String codigoAdicional;
    private String descripcion;
    /**
     * Quantity is kept as text, so any number format passes through unchanged and is never
     * validated here.
     */
    private String cantidad;
    /**
     * Starts null; a caller must set a list before iterating over it or writing it.
     */
    private List<InformacionAdicional> detallesAdicionales;
    public String getCodigoInterno() {
        return codigoInterno;
    }
    public void setCodigoInterno(String codigoInterno) {
        this.codigoInterno = codigoInterno;
    }
    public String getCodigoAdicional() {
        return codigoAdicional;
    }
    public void setCodigoAdicional(String codigoAdicional) {
        this.codigoAdicional = codigoAdicional;
    }
    public String getDescripcion() {
        return descripcion;
    }
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
    public String getCantidad() {
        return cantidad;
    }
    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }
    public List<InformacionAdicional> getDetallesAdicionales() {
        return detallesAdicionales;
    }
    public void setDetallesAdicionales(List<InformacionAdicional> detallesAdicionales) {
        this.detallesAdicionales = detallesAdicionales;
    }
}
