/*
 * Extends ComprobanteElectronico with one InformacionNotaDebito and a list of Motivo entries, both
 * created empty at construction so callers can fill them in place.
 */
package ec.bigdata.comprobanteelectronico.esquema.notadebito;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.ComprobanteElectronico;

import java.util.ArrayList;
import java.util.List;

public abstract class NotaDebitoEsquema extends ComprobanteElectronico {
    protected InformacionNotaDebito informacionNotaDebito;
    protected List<Motivo> motivos;
    public NotaDebitoEsquema() {
        super();
        informacionNotaDebito = new InformacionNotaDebito();
        motivos = new ArrayList<Motivo>();
    }
    public InformacionNotaDebito getInformacionNotaDebito() {
        return informacionNotaDebito;
    }
    public void setInformacionNotaDebito(InformacionNotaDebito informacionNotaDebito) {
        this.informacionNotaDebito = informacionNotaDebito;
    }
    /**
     * Returns the stored list itself, so reasons are added directly through it.
     */
    public List<Motivo> getMotivo() {
        return motivos;
    }
    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setMotivo(List<Motivo> motivo) {
        this.motivos = motivo;
    }
}
