/*
 * Name and value pair. ComprobanteElectronico writes the value as element text for infoAdicional
 * and as a valor attribute for detAdicional.
 */
package ec.bigdata.comprobanteelectronico.esquema.comprobantebase;

/**
 * One named value: a campoAdicional of infoAdicional or a detAdicional of a detail.
 */
public class InformacionAdicional {
    private String nombre;
    private String valor;
    public String getNombre() {
        return nombre;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public String getValor() {
        return valor;
    }
    public void setValor(String valor) {
        this.valor = valor;
    }
}
