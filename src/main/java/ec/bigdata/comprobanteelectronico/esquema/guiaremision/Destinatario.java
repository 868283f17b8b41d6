/*
 * Mutable holder for one recipient of a remision guide: who receives the goods, why they move, the
 * route, the supporting document, and the goods themselves as a list of DetalleGuiaRemision. Every
 * scalar field is kept as text. The list starts null, so a caller must set it before iterating
 * over it.
 */
package ec.bigdata.comprobanteelectronico.esquema.guiaremision;

import java.util.List;

/**
 * One destinatario of a remision guide, with its detalles.
 */
public class Destinatario {
    /**
     * Text fields stay null until set; nothing here checks them against each other or against the
     * schema.
     */
    private String identificacionDestinatario;
    private String razonSocialDestinatario;
    private String dirDestinatario;
    private String motivoTraslado;
    private String docAduaneroUnico;
    private String codEstabDestino;
    private String ruta;
    /**
     * codDocSustento, numDocSustento, numAutDocSustento and fechaEmisionDocSustento are set
     * independently; the class enforces no link between them.
     */
    private String codDocSustento;
    private String numDocSustento;
    private String numAutDocSustento;
    private String fechaEmisionDocSustento;
    /**
     * No default list is created, unlike destinatarios in GuiaRemisionEsquema, so
     * getDetalleGuiaRemision returns null on a fresh object.
     */
    private List<DetalleGuiaRemision> detalleGuiaRemision;
    public String getIdentificacionDestinatario() {
        return identificacionDestinatario;
    }
    public void setIdentificacionDestinatario(String identificacionDestinatario) {
        this.identificacionDestinatario = identificacionDestinatario;
    }
    public String getRazonSocialDestinatario() {
        return razonSocialDestinatario;
    }
    public void setRazonSocialDestinatario(String razonSocialDestinatario) {
        this.razonSocialDestinatario = razonSocialDestinatario;
    }
    public String getDirDestinatario() {
        return dirDestinatario;
    }
    public void setDirDestinatario(String dirDestinatario) {
        this.dirDestinatario = dirDestinatario;
    }
    public String getMotivoTraslado() {
        return motivoTraslado;
    }
    public void setMotivoTraslado(String motivoTraslado) {
        this.motivoTraslado = motivoTraslado;
    }
    public String getDocAduaneroUnico() {
        return docAduaneroUnico;
    }
    public void setDocAduaneroUnico(String docAduaneroUnico) {
        this.docAduaneroUnico = docAduaneroUnico;
    }
    public String getCodEstabDestino() {
        return codEstabDestino;
    }
    public void setCodEstabDestino(String codEstabDestino) {
        this.codEstabDestino = codEstabDestino;
    }
    public String getRuta() {
        return ruta;
    }
    public void setRuta(String ruta) {
        this.ruta = ruta;
    }
    public String getCodDocSustento() {
        return codDocSustento;
    }
    public void setCodDocSustento(String codDocSustento) {
        this.codDocSustento = codDocSustento;
    }
    public String getNumDocSustento() {
        return numDocSustento;
    }
    public void setNumDocSustento(String numDocSustento) {
        this.numDocSustento = numDocSustento;
    }
    public String getNumAutDocSustento() {
        return numAutDocSustento;
    }
    public void setNumAutDocSustento(String numAutDocSustento) {
        this.numAutDocSustento = numAutDocSustento;
    }
    public String getFechaEmisionDocSustento() {
        return fechaEmisionDocSustento;
    }
    public void setFechaEmisionDocSustento(String fechaEmisionDocSustento) {
        this.fechaEmisionDocSustento = fechaEmisionDocSustento;
    }
    public List<DetalleGuiaRemision> getDetalleGuiaRemision() {
        return detalleGuiaRemision;
    }
    /**
     * Stores the caller's list reference, so later changes to that list also show up here.
     */
    public void setDetalleGuiaRemision(List<DetalleGuiaRemision> detalleGuiaRemision) {
        this.detalleGuiaRemision = detalleGuiaRemision;
    }
}
