/*
 * Converts a remission guide (guiaRemision) between its XML form and the fields inherited from
 * GuiaRemisionEsquema. Reading first parses a file into documentoJDom, using one of two parsers.
 * It then walks that tree section by section, filling informacionGuiaRemision and appending to
 * destinatarios; each recipient carries its detail lines, and each detail line carries its extra
 * name/value pairs. Writing goes the other way: it builds a fresh JDOM tree from the same fields,
 * drops optional elements whose value is null or empty, and saves the result pretty-printed as
 * UTF-8. Parsing must finish before the obtener* readers run, because they all read the document
 * the parser stored.
 */
package ec.bigdata.comprobanteelectronico.esquema.implementacion;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.InformacionAdicional;
import ec.bigdata.comprobanteelectronico.esquema.guiaremision.Destinatario;
import ec.bigdata.comprobanteelectronico.esquema.guiaremision.DetalleGuiaRemision;
import ec.bigdata.comprobanteelectronico.esquema.guiaremision.GuiaRemisionEsquema;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Both reading entry points share the same obtener* readers and differ only in how the source
 * bytes are decoded. Writing also relies on agregarInformacionTributaria,
 * agregarInformacionAdicional and agregarDetallesAdicionales, which this class inherits and calls
 * unqualified. Of the five Construir* methods, only ConstruirGuiaRemision returns an object; the
 * other four throw.
 */
public class ImplementacionGuiaRemision extends GuiaRemisionEsquema {

    /**
     * Tree from the most recent parse, shared by the setters and every obtener* reader. Each read
     * overwrites it, and it is set back to null when a parse fails.
     */
    private Document documentoJDom;

    /**
     * Parses the file from a raw byte stream. Errors are logged and swallowed, leaving
     * documentoJDom null.
     */
    private void setDocumentoJDomFloral(String _direccionNombreArchivoXML) throws Exception {
        // The builder is given raw bytes, so the XML parser picks the character set from the
        // file's own declaration or byte-order mark. The other setter, by contrast, forces UTF-8.
        try {
            SAXBuilder builder = new SAXBuilder();
            // No resolver entidades externas del XML de entrada
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // try-with-resources closes the stream whether build returns or throws, so a failed
            // parse does not leave the file open.
            try (FileInputStream fIS = new FileInputStream(_direccionNombreArchivoXML)) {
                this.documentoJDom = builder.build(fIS);
            }
        } catch (JDOMException | IOException ex) {
            // Resetting to null means a failed parse cannot leave the previous file's tree in
            // place for the readers that run next.
            this.documentoJDom = null;
            // The failure is printed to standard output as well as logged, so it shows on the
            // console even when logging is routed elsewhere.
            System.out.println("archivo incorrecto");
            Logger.getLogger(ImplementacionGuiaRemision.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Parses the file as UTF-8 text. Errors are logged and swallowed, leaving documentoJDom
     * null. A close failure in finally is rethrown.
     */
    private void setDocumentoJDom(String _direccionNombreArchivoXML) throws Exception {
        // A new builder is made on each call, so the feature settings below apply only to this one
        // parse.
        SAXBuilder saxbuilder = new SAXBuilder();
        // No resolver entidades externas del XML de entrada
        saxbuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxbuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Declared outside the try so the finally block can still reach it and close it, even when
        // opening the Reader or parsing fails.
        FileInputStream fIS = null;
        try {
            File file = new File(_direccionNombreArchivoXML);
            fIS = new FileInputStream(file);
            // Wrapping the stream in a UTF-8 Reader makes the parser take characters as UTF-8
            // whatever encoding the file declares. The Reader itself is never closed; closing fIS
            // in finally is what releases the file.
            Reader reader = new InputStreamReader(fIS, "UTF-8");
            documentoJDom = saxbuilder.build(reader);
        } catch (IOException | JDOMException e) {
            // Set back to null for the same reason as in setDocumentoJDomFloral: a stale tree from
            // an earlier read must not survive a failed one.
            documentoJDom = null;
            Logger.getLogger(ImplementacionGuiaRemision.class.getName()).log(Level.SEVERE, "Error al crear objeto Documento de archivo XML", e);
        } finally {
            // fIS stays null when the file could not be opened, and then there is nothing to
            // close.
            if (fIS != null) {
                fIS.close();
            }
        }

    }

    /**
     * Fills informacionGuiaRemision from the infoGuiaRemision section. Only direct children of the
     * root are searched, so a section nested any deeper is not found.
     */
    private void obtenerInformacionGuiaRemision(Document _documentoJDom) {
        Element raiz = _documentoJDom.getRootElement();
        List<Element> hijos = raiz.getChildren();
        // Every root child is checked rather than stopping at the first match. If infoGuiaRemision
        // appears twice, values from the later one overwrite those set by the earlier one.
        for (Element hijo : hijos) {
            if (hijo.getName().equals("infoGuiaRemision")) {
                List<Element> datos = hijo.getChildren();
                for (Element dato : datos) {
                    // Element names not listed below fall through the switch and are ignored.
                    // getValue returns the element's full text content, including the text of any
                    // nested elements.
                    switch (dato.getName()) {
                        case "dirEstablecimiento":
                            this.informacionGuiaRemision.setDirEstablecimiento(dato.getValue());
                            break;
                        case "dirPartida":
                            this.informacionGuiaRemision.setDirPartida(dato.getValue());
                            break;
                        case "razonSocialTransportista":
                            this.informacionGuiaRemision.setRazonSocialTransportista(dato.getValue());
                            break;
                        case "tipoIdentificacionTransportista":
                            this.informacionGuiaRemision.setTipoIdentificacionTransportista(dato.getValue());
                            break;
                        case "rucTransportista":
                            this.informacionGuiaRemision.setRucTransportista(dato.getValue());
                            break;
                        case "rise":
                            this.informacionGuiaRemision.setRise(dato.getValue());
                            break;
                        case "obligadoContabilidad":
                            this.informacionGuiaRemision.setObligadoContabilidad(dato.getValue());
                            break;
                        case "contribuyenteEspecial":
                            this.informacionGuiaRemision.setContribuyenteEspecial(dato.getValue());
                            break;
                        case "fechaIniTransporte":
                            this.informacionGuiaRemision.setFechaIniTransporte(dato.getValue());
                            break;
                        case "fechaFinTransporte":
                            this.informacionGuiaRemision.setFechaFinTransporte(dato.getValue());
                            break;
                        case "placa":
                            this.informacionGuiaRemision.setPlaca(dato.getValue());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Builds one Destinatario for each child of the destinatarios section and appends it to the
     * inherited list. Nested detalle and detAdicional entries are read on the way down.
     */
    private void obtenerDestinatarios(Document _documentoJDom) {
        Element raiz = _documentoJDom.getRootElement();
        List<Element> hijos = raiz.getChildren();
        for (Element hijo : hijos) {
            if (hijo.getName().equals("destinatarios")) {
                List<Element> datos = hijo.getChildren();
                // Each child is treated as a recipient whatever its element name, so every child
                // element of destinatarios yields one Destinatario.
                for (Element dat : datos) {
                    List<Element> camposDestinatario = dat.getChildren();
                    // A new object is made for each recipient, so a field missing from one
                    // recipient stays unset rather than inheriting the previous recipient's value.
                    Destinatario destinatario = new Destinatario();
                    for (Element d : camposDestinatario) {
                        switch (d.getName()) {
                            case "identificacionDestinatario":
                                destinatario.setIdentificacionDestinatario(d.getValue());
                                break;
                            case "razonSocialDestinatario":
                                destinatario.setRazonSocialDestinatario(d.getValue());
                                break;
                            case "dirDestinatario":
                                destinatario.setDirDestinatario(d.getValue());
                                break;
                            case "motivoTraslado":
                                destinatario.setMotivoTraslado(d.getValue());
                                break;
                            case "docAduaneroUnico":
                                destinatario.setDocAduaneroUnico(d.getValue());
                                break;
                            case "codEstabDestino":
                                destinatario.setCodEstabDestino(d.getValue());
                                break;
                            case "ruta":
                                destinatario.setRuta(d.getValue());
                                break;
                            case "codDocSustento":
                                destinatario.setCodDocSustento(d.getValue());
                                break;
                            case "numDocSustento":
                                destinatario.setNumDocSustento(d.getValue());
                                break;
                            case "numAutDocSustento":
                                destinatario.setNumAutDocSustento(d.getValue());
                                break;
                            case "fechaEmisionDocSustento":
                                destinatario.setFechaEmisionDocSustento(d.getValue());
                                break;
                            // Each child of detalles becomes one DetalleGuiaRemision, kept in
                            // document order. For example, two detalle children give a list of
                            // two, and the first in the file is at index 0.
                            case "detalles":
                                List<Element> lista_detalles_hijos = d.getChildren();
                                List<DetalleGuiaRemision> detalles_guia_remision = new ArrayList<>();
                                for (Element elemento_detalle : lista_detalles_hijos) {
                                    List<Element> lista_detalles_hijos_nodos = elemento_detalle.getChildren();
                                    DetalleGuiaRemision detalle_guia_remision = new DetalleGuiaRemision();
                                    for (Element elemento_detalle_nodo : lista_detalles_hijos_nodos) {
                                        switch (elemento_detalle_nodo.getName()) {
                                            case "codigoInterno":
                                                detalle_guia_remision.setCodigoInterno(elemento_detalle_nodo.getValue());
                                                break;
                                            case "codigoAdicional":
                                                detalle_guia_remision.setCodigoAdicional(elemento_detalle_nodo.getValue());
                                                break;
                                            case "descripcion":
                                                detalle_guia_remision.setDescripcion(elemento_detalle_nodo.getValue());
                                                break;
                                            case "cantidad":
                                                detalle_guia_remision.setCantidad(elemento_detalle_nodo.getValue());
                                                break;
                                            // Pairs are read from the nombre and valor attributes,
                                            // not from element text, and only for children named
                                            // detAdicional.
                                            case "detallesAdicionales":
                                                List<Element> adicionalesHijos = elemento_detalle_nodo.getChildren();
                                                List<InformacionAdicional> adicionales = new ArrayList<>();
                                                for (Element adicionalE : adicionalesHijos) {
                                                    InformacionAdicional detAdicional = new InformacionAdicional();
                                                    if (adicionalE.getName().equals("detAdicional")) {
                                                        detAdicional.setNombre(adicionalE.getAttribute("nombre").getValue());
                                                        detAdicional.setValor(adicionalE.getAttribute("valor").getValue());
                                                    }
                                                    adicionales.add(detAdicional);
                                                }
                                                // The list built here replaces the detail's
                                                // additional data; it is not merged with any earlier
                                                // list.
                                                detalle_guia_remision.setDetallesAdicionales(adicionales);
                                                break;
                                        }
                                    }
                                    detalles_guia_remision.add(detalle_guia_remision);
                                }
                                // The complete list is attached only once every detalle under this
                                // detalles element has been read.
                                destinatario.setDetalleGuiaRemision(detalles_guia_remision);
                                break;
                        }
                    }
                    // The recipient is appended to the inherited list, which this method does not
                    // clear beforehand. Reading twice into the same instance therefore keeps the
                    // recipients from the first read ahead of those from the second.
                    this.destinatarios.add(destinatario);
                }
            }
        }
    }

    /**
     * Fills the given element from informacionGuiaRemision. Children are appended in the fixed
     * order below, and that order becomes their order in the output.
     */
    private void agregarInformacionGuiaRemision(Element _elementoInformacionGuiaRemision) {
        Element dirEstablecimiento = new Element("dirEstablecimiento");
        dirEstablecimiento.setText(this.informacionGuiaRemision.getDirEstablecimiento());
        Element dirPartida = new Element("dirPartida");
        dirPartida.setText(this.informacionGuiaRemision.getDirPartida());
        Element razonSocialTransportista = new Element("razonSocialTransportista");
        razonSocialTransportista.setText(this.informacionGuiaRemision.getRazonSocialTransportista());
        Element tipoIdentificacionTransportista = new Element("tipoIdentificacionTransportista");
        tipoIdentificacionTransportista.setText(this.informacionGuiaRemision.getTipoIdentificacionTransportista());
        Element rucTransportista = new Element("rucTransportista");
        rucTransportista.setText(this.informacionGuiaRemision.getRucTransportista());
        Element rise = new Element("rise");
        rise.setText(this.informacionGuiaRemision.getRise());
        Element obligadoContabilidad = new Element("obligadoContabilidad");
        obligadoContabilidad.setText(this.informacionGuiaRemision.getObligadoContabilidad());
        Element contribuyenteEspecial = new Element("contribuyenteEspecial");
        contribuyenteEspecial.setText(this.informacionGuiaRemision.getContribuyenteEspecial());
        Element fechaIniTransporte = new Element("fechaIniTransporte");
        fechaIniTransporte.setText(this.informacionGuiaRemision.getFechaIniTransporte());
        Element fechaFinTransporte = new Element("fechaFinTransporte");
        fechaFinTransporte.setText(this.informacionGuiaRemision.getFechaFinTransporte());
        Element placa = new Element("placa");
        placa.setText(this.informacionGuiaRemision.getPlaca());

        // Optional fields are added only when their value is neither null nor empty. For example,
        // rise set to "" produces no rise element at all, while dirPartida set to "" still
        // produces an empty dirPartida element.
        if (this.informacionGuiaRemision.getDirEstablecimiento() != null && !this.informacionGuiaRemision.getDirEstablecimiento().equals("")) {
            _elementoInformacionGuiaRemision.addContent(dirEstablecimiento);
        }
        // dirPartida and razonSocialTransportista are written unconditionally, whatever their
        // value.
        _elementoInformacionGuiaRemision.addContent(dirPartida);
        _elementoInformacionGuiaRemision.addContent(razonSocialTransportista);
        if (this.informacionGuiaRemision.getTipoIdentificacionTransportista() != null && !this.informacionGuiaRemision.getTipoIdentificacionTransportista().equals("")) {
            _elementoInformacionGuiaRemision.addContent(tipoIdentificacionTransportista);
        }
        _elementoInformacionGuiaRemision.addContent(rucTransportista);
        if (this.informacionGuiaRemision.getRise() != null && !this.informacionGuiaRemision.getRise().equals("")) {
            _elementoInformacionGuiaRemision.addContent(rise);
        }
        if (this.informacionGuiaRemision.getObligadoContabilidad() != null && !this.informacionGuiaRemision.getObligadoContabilidad().equals("")) {
            _elementoInformacionGuiaRemision.addContent(obligadoContabilidad);
        }
        if (this.informacionGuiaRemision.getContribuyenteEspecial() != null && !this.informacionGuiaRemision.getContribuyenteEspecial().equals("")) {
            _elementoInformacionGuiaRemision.addContent(contribuyenteEspecial);
        }
        // The two transport dates and the plate are always written, in this order, after all the
        // optional fields.
        _elementoInformacionGuiaRemision.addContent(fechaIniTransporte);
        _elementoInformacionGuiaRemision.addContent(fechaFinTransporte);
        _elementoInformacionGuiaRemision.addContent(placa);
    }

    /**
     * Writes one destinatario element per entry in destinatarios, in list order. A null or empty
     * list leaves _nodoPadre with no children.
     */
    private void agregarDestinatarios(Element _nodoPadre) {
        if (this.destinatarios != null && !this.destinatarios.isEmpty()) {
            for (int i = 0; i < this.destinatarios.size(); i++) {
                Element destinatario = new Element("destinatario");
                Element identificacionDestinatario = new Element("identificacionDestinatario");
                identificacionDestinatario.setText(this.destinatarios.get(i).getIdentificacionDestinatario());
                Element razonSocialDestinatario = new Element("razonSocialDestinatario");
                razonSocialDestinatario.setText(this.destinatarios.get(i).getRazonSocialDestinatario());
                Element dirDestinatario = new Element("dirDestinatario");
                dirDestinatario.setText(this.destinatarios.get(i).getDirDestinatario());
                Element motivoTraslado = new Element("motivoTraslado");
                motivoTraslado.setText(this.destinatarios.get(i).getMotivoTraslado());
                Element docAduaneroUnico = new Element("docAduaneroUnico");
                docAduaneroUnico.setText(this.destinatarios.get(i).getDocAduaneroUnico());
                Element codEstabDestino = new Element("codEstabDestino");
                codEstabDestino.setText(this.destinatarios.get(i).getCodEstabDestino());
                Element ruta = new Element("ruta");
                ruta.setText(this.destinatarios.get(i).getRuta());
                Element codDocSustento = new Element("codDocSustento");
                codDocSustento.setText(this.destinatarios.get(i).getCodDocSustento());
                Element numDocSustento = new Element("numDocSustento");
                numDocSustento.setText(this.destinatarios.get(i).getNumDocSustento());
                Element numAutDocSustento = new Element("numAutDocSustento");
                numAutDocSustento.setText(this.destinatarios.get(i).getNumAutDocSustento());
                Element fechaEmisionDocSustento = new Element("fechaEmisionDocSustento");
                fechaEmisionDocSustento.setText(this.destinatarios.get(i).getFechaEmisionDocSustento());

                destinatario.addContent(identificacionDestinatario);
                destinatario.addContent(razonSocialDestinatario);
                destinatario.addContent(dirDestinatario);
                destinatario.addContent(motivoTraslado);
                // From docAduaneroUnico onward each field is optional and skipped when null or
                // empty. The four fields before it are always written.
                if (this.destinatarios.get(i).getDocAduaneroUnico() != null && !this.destinatarios.get(i).getDocAduaneroUnico().equals("")) {
                    destinatario.addContent(docAduaneroUnico);
                }
                if (this.destinatarios.get(i).getCodEstabDestino() != null && !this.destinatarios.get(i).getCodEstabDestino().equals("")) {
                    destinatario.addContent(codEstabDestino);
                }
                if (this.destinatarios.get(i).getRuta() != null && !this.destinatarios.get(i).getRuta().equals("")) {
                    destinatario.addContent(ruta);
                }
                if (this.destinatarios.get(i).getCodDocSustento() != null && !this.destinatarios.get(i).getCodDocSustento().equals("")) {
                    destinatario.addContent(codDocSustento);
                }
                if (this.destinatarios.get(i).getNumDocSustento() != null && !this.destinatarios.get(i).getNumDocSustento().equals("")) {
                    destinatario.addContent(numDocSustento);
                }
                if (this.destinatarios.get(i).getNumAutDocSustento() != null && !this.destinatarios.get(i).getNumAutDocSustento().equals("")) {
                    destinatario.addContent(numAutDocSustento);
                }
                if (this.destinatarios.get(i).getFechaEmisionDocSustento() != null && !this.destinatarios.get(i).getFechaEmisionDocSustento().equals("")) {
                    destinatario.addContent(fechaEmisionDocSustento);
                }
                // detalles is added even when the recipient has no detail lines. A null or empty
                // list makes agregarDetalles add nothing, so the output holds an empty detalles
                // element.
                Element det = new Element("detalles");
                agregarDetalles(det, this.destinatarios.get(i).getDetalleGuiaRemision());
                destinatario.addContent(det);

                _nodoPadre.addContent(destinatario);
            }
        }
    }

    /**
     * Writes one detalle element per entry of _detalles, in list order. A null or empty list
     * leaves _nodoDetalles unchanged.
     */
    private void agregarDetalles(Element _nodoDetalles, List<DetalleGuiaRemision> _detalles) {
        if (_detalles != null && !_detalles.isEmpty()) {
            for (int i = 0; i < _detalles.size(); i++) {
                Element detalle = new Element("detalle");
                Element codigoInterno = new Element("codigoInterno");
                codigoInterno.setText(_detalles.get(i).getCodigoInterno());
                Element codigoAdicional = new Element("codigoAdicional");
                codigoAdicional.setText(_detalles.get(i).getCodigoAdicional());
                Element descripcion = new Element("descripcion");
                descripcion.setText(_detalles.get(i).getDescripcion());
                Element cantidad = new Element("cantidad");
                cantidad.setText(_detalles.get(i).getCantidad());

                detalle.addContent(codigoInterno);
                // codigoAdicional is the only optional text field here. codigoInterno, descripcion
                // and cantidad are always written.
                if (_detalles.get(i).getCodigoAdicional() != null && !_detalles.get(i).getCodigoAdicional().equals("")) {
                    detalle.addContent(codigoAdicional);
                }
                detalle.addContent(descripcion);
                detalle.addContent(cantidad);
                // detallesAdicionales is written only when the list has at least one entry. A
                // detail with an empty list gets no such element, rather than an empty one.
                if (_detalles.get(i).getDetallesAdicionales() != null && !_detalles.get(i).getDetallesAdicionales().isEmpty()) {
                    Element detallesAdicionales = new Element("detallesAdicionales");
                    agregarDetallesAdicionales(detallesAdicionales, _detalles.get(i).getDetallesAdicionales());
                    detalle.addContent(detallesAdicionales);
                }
                _nodoDetalles.addContent(detalle);
            }
        }
    }

    /**
     * Serialises the current field values into a new document and writes it to
     * _direccionArchivoDestino. It returns that File on success and null when writing fails with
     * an IOException.
     */
    @Override
    public File ObjetoComprobanteAXML(String _direccionArchivoDestino, String version) {
        try {
            Document nuevo = new Document();
            Element guiaRemision = new Element("guiaRemision");
            // The root carries the fixed id "comprobante" and the caller's version string as
            // attributes.
            guiaRemision.setAttribute("id", "comprobante");
            guiaRemision.setAttribute("version", version);
            Element infoTributaria = new Element("infoTributaria");
            Element infoGuiaRemision = new Element("infoGuiaRemision");
            Element destinatarios = new Element("destinatarios");
            // The root is attached first and its sections are filled before being added. The
            // addContent calls below then fix the output order: infoTributaria, infoGuiaRemision,
            // destinatarios, and then infoAdicional when present.
            nuevo.addContent(guiaRemision);
            agregarInformacionTributaria(infoTributaria);
            agregarInformacionGuiaRemision(infoGuiaRemision);
            agregarDestinatarios(destinatarios);
            guiaRemision.addContent(infoTributaria);
            guiaRemision.addContent(infoGuiaRemision);
            guiaRemision.addContent(destinatarios);
            // infoAdicional is added only when the inherited list has at least one entry.
            // Otherwise the element is left out altogether instead of being written empty.
            if (this.informacionAdicional != null && !this.informacionAdicional.isEmpty()) {
                Element infoAdicional = new Element("infoAdicional");
                agregarInformacionAdicional(infoAdicional);
                guiaRemision.addContent(infoAdicional);
            }
            // Pretty format indents nested elements and puts each one on its own line. JDOM's
            // format encoding defaults to UTF-8, which matches the writer used below.
            Format format = Format.getPrettyFormat();
            XMLOutputter xmlop = new XMLOutputter(format);
            // The whole document is serialised into memory first, so the target file is opened
            // only after serialisation has succeeded.
            String docStr = xmlop.outputString(nuevo);
            File file = new File(_direccionArchivoDestino);
            // try-with-resources closes the writer and then the stream, so the file handle is
            // released even if write throws.
            try (OutputStream os = new FileOutputStream(file);
                    Writer wtr = new OutputStreamWriter(os, Charset.forName("UTF-8"));) {
                wtr.write(docStr);
                // The explicit flush pushes the buffered characters out before the resources
                // close.
                wtr.flush();
            }
            return file;
        } catch (IOException ex) {
            Logger.getLogger(ImplementacionGuiaRemision.class.getName()).log(Level.SEVERE, "Guardar Archivo", ex);
        }
        // Reached only after an IOException has been logged. Any other exception type propagates
        // to the caller instead of producing null.
        return null;
    }

    /**
     * Byte-stream reader, where encoding comes from the file itself. It returns true only when the
     * parse and all four readers finish without throwing; any exception is logged and gives false.
     */
    @Override
    public boolean ObjetoComprobanteAXMLFloral(String _direccionArchivoXMLOrigen) {
        boolean flag = false;
        try {
            // Parse errors are logged inside the setter and not rethrown; they leave no
            // document, so the resulting exception is caught below and the result is false.
            setDocumentoJDomFloral(_direccionArchivoXMLOrigen);
            // The readers run in a fixed order, and all of them take the tree stored by the setter
            // just above.
            obtenerInformacionTributaria(this.documentoJDom);
            obtenerInformacionGuiaRemision(this.documentoJDom);
            obtenerDestinatarios(this.documentoJDom);
            obtenerInformacionAdicional(this.documentoJDom);
            flag = true;
        } catch (Exception ex) {
            Logger.getLogger(ImplementacionGuiaRemision.class.getName()).log(Level.SEVERE, "Leer Archivo", ex);
        }
        return flag;
    }

    /**
     * UTF-8 reader, identical to the Floral variant except for the setter used. An IOException
     * from closing the file inside setDocumentoJDom is also caught here and turns the result into
     * false.
     */
    @Override
    public boolean ObjetoComprobanteAXML(String _direccionArchivoXMLOrigen) {
        boolean flag = false;
        try {
            setDocumentoJDom(_direccionArchivoXMLOrigen);
            obtenerInformacionTributaria(this.documentoJDom);
            obtenerInformacionGuiaRemision(this.documentoJDom);
            obtenerDestinatarios(this.documentoJDom);
            obtenerInformacionAdicional(this.documentoJDom);
            flag = true;
        } catch (Exception ex) {
            Logger.getLogger(ImplementacionGuiaRemision.class.getName()).log(Level.SEVERE, "Leer Archivo", ex);
        }
        return flag;
    }

    /**
     * A remission guide cannot be turned into another voucher type, so this call and the three
     * that follow always throw UnsupportedOperationException.
     */
    @Override
    public ImplementacionFactura ConstruirFactura() {
        throw new UnsupportedOperationException("No se puede crear Factura a partir de una Guía de Remisión.");
    }

    @Override
    public ImplementacionNotaCredito ConstruirNotaCredito() {
        throw new UnsupportedOperationException("No se puede crear Nota de Crédito a partir de una Guía de Remisión.");
    }

    @Override
    public ImplementacionNotaDebito ConstruirNotaDebito() {
        throw new UnsupportedOperationException("No se puede crear Nota de Débito a partir de una Guía de Remisión.");
    }

    @Override
    public ImplementacionRetencion ConstruirComprobanteRetencion() {
        throw new UnsupportedOperationException("No se puede crear Retención a partir de una Guía de Remisión.");
    }

    /**
     * Returns the same instance rather than a copy, so the caller sees and changes this object's
     * current state.
     */
    @Override
    public ImplementacionGuiaRemision ConstruirGuiaRemision() {
        return this;
    }
}
