/*
 * Adds the guide-specific state to the shared voucher base: the infoGuiaRemision fields and the
 * list of destinatarios. Reading, writing and conversion stay abstract here and are left to
 * subclasses.
 */
package ec.bigdata.comprobanteelectronico.esquema.guiaremision;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.ComprobanteElectronico;

import java.util.ArrayList;
import java.util.List;

public abstract class GuiaRemisionEsquema extends ComprobanteElectronico {
    protected InformacionGuiaRemision informacionGuiaRemision;
    /**
     * Each Destinatario holds its own detalle list, and that list starts null even though this
     * list starts empty.
     */
    protected List<Destinatario> destinatarios;
    /**
     * Both fields start non-null so callers can add destinatarios directly.
     */
    public GuiaRemisionEsquema() {
        super();
        informacionGuiaRemision = new InformacionGuiaRemision();
        destinatarios = new ArrayList<Destinatario>();
    }
    public InformacionGuiaRemision getInformacionGuiaRemision() {
        return informacionGuiaRemision;
    }
    public void setInformacionGuiaRemision(InformacionGuiaRemision informacionGuiaRemision) {
        this.informacionGuiaRemision = informacionGuiaRemision;
    }
    /**
     * Returns the live list; caller changes alter this guide.
     */
    public List<Destinatario> getDestinatarios() {
        return destinatarios;
    }
    public void setDestinatarios(List<Destinatario> destinatarios) {
        this.destinatarios = destinatarios;
    }
}
