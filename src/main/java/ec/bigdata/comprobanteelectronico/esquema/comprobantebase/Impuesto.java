/*
 * Plain holder for one tax line. ImplementacionNotaDebito fills it from an impuesto element and
 * writes each field back as the child element of the same name, so every amount stays the exact
 * text it was read as.
 */
package ec.bigdata.comprobanteelectronico.esquema.comprobantebase;

/**
 * One tax line of a voucher.
 */
public class Impuesto {
    private String codigo;
    private String codigoPorcentaje;
    /**
     * Stored and written as text; nothing here parses or range-checks it.
     */
    private String tarifa;
    private String baseImponible;
    private String valor;
    public String getCodigo() {
        return codigo;
    }
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    public String getCodigoPorcentaje() {
        return codigoPorcentaje;
    }
    public void setCodigoPorcentaje(String codigoPorcentaje) {
        this.codigoPorcentaje = codigoPorcentaje;
    }
    public String getTarifa() {
        return tarifa;
    }
    public void setTarifa(String tarifa) {
        this.tarifa = tarifa;
    }
    public String getBaseImponible() {
        return baseImponible;
    }
    public void setBaseImponible(String baseImponible) {
        this.baseImponible = baseImponible;
    }
    public String getValor() {
        return valor;
    }
    public void setValor(String valor) {
        this.valor = valor;
    }
}
