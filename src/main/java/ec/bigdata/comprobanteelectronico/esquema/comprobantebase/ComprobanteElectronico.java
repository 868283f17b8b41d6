/*
 * Shared base of the voucher classes. It holds the infoTributaria fields and the list of
 * infoAdicional entries, and it gives subclasses protected steps that read those sections from a
 * parsed JDOM document and write them back as elements. A subclass's read path parses a file, then
 * calls obtenerInformacionTributaria and obtenerInformacionAdicional with the same Document. Its
 * write path builds the root and passes empty section elements to agregarInformacionTributaria and
 * agregarInformacionAdicional before attaching them. The abstract members set what every voucher
 * kind must do: write itself to a file, read itself from a file with two decodings, and convert to
 * each concrete voucher type.
 */
package ec.bigdata.comprobanteelectronico.esquema.comprobantebase;

import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionFactura;
import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionGuiaRemision;
import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionNotaCredito;
import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionNotaDebito;
import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionRetencion;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Base of every voucher: the infoTributaria and infoAdicional sections that all of them share,
 * and the steps that map those sections to and from XML.
 */
public abstract class ComprobanteElectronico {
    /**
     * Never null after construction unless a caller passes null to the setter; both the read step
     * and the write step dereference it without a check.
     */
    protected InformacionTributaria informacionTributaria;
    /**
     * Starts as an empty ArrayList. obtenerInformacionAdicional only appends to it, so a second
     * read into the same object adds the entries again after the first ones.
     */
    protected List<InformacionAdicional> informacionAdicional;

    /**
     * Both sections start non-null, so the read steps can set fields and append entries without
     * creating them first.
     */
    public ComprobanteElectronico() {
        informacionTributaria = new InformacionTributaria();
        informacionAdicional = new ArrayList<InformacionAdicional>();
    }

    public InformacionTributaria getInformacionTributaria() {
        return informacionTributaria;
    }

    public void setInformacionTributaria(InformacionTributaria informacionTributaria) {
        this.informacionTributaria = informacionTributaria;
    }

    /**
     * Returns the live list; caller changes alter this voucher.
     */
    public List<InformacionAdicional> getInformacionAdicional() {
        return informacionAdicional;
    }

    /**
     * Stores the reference as given. A null list reaches the loop in agregarInformacionAdicional
     * unless the caller skips that step, as ImplementacionNotaDebito does when the list is null or
     * empty.
     */
    public void setInformacionAdicional(List<InformacionAdicional> informacionAdicional) {
        this.informacionAdicional = informacionAdicional;
    }

    /**
     * Builds the whole voucher document, writes it to the destination path and returns the written
     * File. ImplementacionNotaDebito puts version into the root element's version attribute.
     */
    public abstract File ObjetoComprobanteAXML(String _direccionArchivoDestino, String version);

    /**
     * Reads a voucher file into this object and reports success. The Floral variant and the plain
     * one differ only in how the file's bytes are decoded, as ImplementacionNotaDebito shows.
     */
    public abstract boolean ObjetoComprobanteAXMLFloral(String _direccionArchivoXMLOrigen);

    public abstract boolean ObjetoComprobanteAXML(String _direccionArchivoXMLOrigen);

    /**
     * Each Construir method gives this voucher as the named concrete type.
     * ImplementacionNotaDebito returns itself for its own kind and throws
     * UnsupportedOperationException for every other kind.
     */
    public abstract ImplementacionFactura ConstruirFactura();

    public abstract ImplementacionNotaCredito ConstruirNotaCredito();

    public abstract ImplementacionNotaDebito ConstruirNotaDebito();

    public abstract ImplementacionRetencion ConstruirComprobanteRetencion();

    public abstract ImplementacionGuiaRemision ConstruirGuiaRemision();

    /**
     * Copies the direct children of infoTributaria into informacionTributaria.
     */
    protected void obtenerInformacionTributaria(Document _documentoJDom) {
        // Only direct children of the root are scanned, so an infoTributaria nested deeper is
        // ignored. If there are several root-level infoTributaria elements, later values overwrite
        // earlier ones.
        Element raiz = _documentoJDom.getRootElement();
        List<Element> hijos = raiz.getChildren();
        for (Element hijo : hijos) {
            if (hijo.getName().equals("infoTributaria")) {
                List<Element> datos = hijo.getChildren();
                for (Element dato : datos) {
                    // Unknown element names fall through the switch and are ignored. A field whose
                    // element is absent keeps its previous value rather than becoming null.
                    // getValue joins the text of the element and all its descendants, so
                    // <ruc>17<x>9</x></ruc> gives "179".
                    switch (dato.getName()) {
                        case "ambiente":
                            this.informacionTributaria.setAmbiente(dato.getValue());
                            break;
                        case "tipoEmision":
                            this.informacionTributaria.setTipoEmision(dato.getValue());
                            break;
                        case "razonSocial":
                            this.informacionTributaria.setRazonSocial(dato.getValue());
                            break;
                        case "nombreComercial":
                            this.informacionTributaria.setNombreComercial(dato.getValue());
                            break;
                        case "ruc":
                            this.informacionTributaria.setRuc(dato.getValue());
                            break;
                        case "claveAcceso":
                            this.informacionTributaria.setClaveAcceso(dato.getValue());
                            break;
                        case "codDoc":
                            this.informacionTributaria.setCodDoc(dato.getValue());
                            break;
                        case "estab":
                            this.informacionTributaria.setEstab(dato.getValue());
                            break;
                        case "ptoEmi":
                            this.informacionTributaria.setPtoEmi(dato.getValue());
                            break;
                        case "secuencial":
                            this.informacionTributaria.setSecuencial(dato.getValue());
                            break;
                        case "dirMatriz":
                            this.informacionTributaria.setDirMatriz(dato.getValue());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Writes informacionTributaria as children of the given element, in the SRI order.
     */
    protected void agregarInformacionTributaria(Element _elementoInformacionTributaria) {
        // Every element is created up front, but nombreComercial is attached only when it is
        // non-empty. The sequence of addContent calls below, not the order of creation, decides
        // the order in the output.
        Element ambiente = new Element("ambiente");
        ambiente.setText(this.informacionTributaria.getAmbiente());
        Element tipoEmision = new Element("tipoEmision");
        tipoEmision.setText(this.informacionTributaria.getTipoEmision());
        Element razonSocial = new Element("razonSocial");
        razonSocial.setText(this.informacionTributaria.getRazonSocial());
        Element nombreComercial = new Element("nombreComercial");
        nombreComercial.setText(this.informacionTributaria.getNombreComercial());
        Element ruc = new Element("ruc");
        ruc.setText(this.informacionTributaria.getRuc());
        Element claveAcceso = new Element("claveAcceso");
        claveAcceso.setText(this.informacionTributaria.getClaveAcceso());
        Element codDoc = new Element("codDoc");
        codDoc.setText(this.informacionTributaria.getCodDoc());
        Element estab = new Element("estab");
        estab.setText(this.informacionTributaria.getEstab());
        Element ptoEmi = new Element("ptoEmi");
        ptoEmi.setText(this.informacionTributaria.getPtoEmi());
        Element secuencial = new Element("secuencial");
        secuencial.setText(this.informacionTributaria.getSecuencial());
        Element dirMatriz = new Element("dirMatriz");
        dirMatriz.setText(this.informacionTributaria.getDirMatriz());

        _elementoInformacionTributaria.addContent(ambiente);
        _elementoInformacionTributaria.addContent(tipoEmision);
        _elementoInformacionTributaria.addContent(razonSocial);
        // nombreComercial is the only optional element of infoTributaria.
        if (this.informacionTributaria.getNombreComercial() != null && !this.informacionTributaria.getNombreComercial().equals("")) {
            _elementoInformacionTributaria.addContent(nombreComercial);
        }
        _elementoInformacionTributaria.addContent(ruc);
        _elementoInformacionTributaria.addContent(claveAcceso);
        _elementoInformacionTributaria.addContent(codDoc);
        _elementoInformacionTributaria.addContent(estab);
        _elementoInformacionTributaria.addContent(ptoEmi);
        _elementoInformacionTributaria.addContent(secuencial);
        _elementoInformacionTributaria.addContent(dirMatriz);
    }

    /**
     * Appends one InformacionAdicional per campoAdicional of infoAdicional to
     * informacionAdicional.
     */
    protected void obtenerInformacionAdicional(Document _documentoJDom) {
        // Only campoAdicional children are read; other children of infoAdicional are skipped.
        // Every root-level infoAdicional contributes its entries, so two such sections produce one
        // list in document order.
        Element raiz = _documentoJDom.getRootElement();
        List<Element> hijos = raiz.getChildren();
        for (Element hijo : hijos) {
            if (hijo.getName().equals("infoAdicional")) {
                List<Element> campos = hijo.getChildren("campoAdicional");
                for (Element campo : campos) {
                    InformacionAdicional adicional = new InformacionAdicional();
                    // getAttributeValue returns null when the nombre attribute is missing, so such
                    // an entry is stored with a null name.
                    adicional.setNombre(campo.getAttributeValue("nombre"));
                    adicional.setValor(campo.getValue());
                    this.informacionAdicional.add(adicional);
                }
            }
        }
    }

    /**
     * Writes one campoAdicional per entry of informacionAdicional, named by its attribute.
     */
    protected void agregarInformacionAdicional(Element _elementoInformacionAdicional) {
        // Entries are written in list order. An entry with nombre "plazo" and valor "30" becomes
        // <campoAdicional nombre="plazo">30</campoAdicional>.
        for (InformacionAdicional adicional : this.informacionAdicional) {
            Element campoAdicional = new Element("campoAdicional");
            campoAdicional.setAttribute("nombre", adicional.getNombre());
            campoAdicional.setText(adicional.getValor());
            _elementoInformacionAdicional.addContent(campoAdicional);
        }
    }

    /**
     * Writes one detAdicional per entry, with nombre and valor as attributes.
     */
    protected void agregarDetallesAdicionales(Element _nodoPadre, List<InformacionAdicional> _adicionales) {
        // Unlike campoAdicional, the value goes into an attribute, so the same entry becomes
        // <detAdicional nombre="plazo" valor="30"/>. An empty list adds nothing to the parent.
        for (InformacionAdicional adicional : _adicionales) {
            Element detAdicional = new Element("detAdicional");
            detAdicional.setAttribute("nombre", adicional.getNombre());
            detAdicional.setAttribute("valor", adicional.getValor());
            _nodoPadre.addContent(detAdicional);
        }
    }
}
