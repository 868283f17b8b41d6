/*
 * Pairs one reason with its amount as a string; the debit note keeps a list of these, written in
 * order under motivos.
 */
package ec.bigdata.comprobanteelectronico.esquema.notadebito;

/**
 * One motivo of a debit note: the reason and its amount.
 */
public class Motivo {
    private String razon;
    private String valor;
    public String getRazon() {
        return razon;
    }
    public void setRazon(String razon) {
        this.razon = razon;
    }
    public String getValor() {
        return valor;
    }
    public void setValor(String valor) {
        this.valor = valor;
    }
}
