/*
 * Concrete debit note. It reads a notaDebito XML file into the inherited fields and writes those
 * fields back out as a new notaDebito file. Reading goes through leer, which parses the file into
 * documentoJDom (from raw bytes in the Floral variant, forced UTF-8 otherwise) and then runs four
 * obtener steps in turn: the two shared with ComprobanteElectronico, then infoNotaDebito and
 * motivos. Writing builds a root with infoTributaria, infoNotaDebito, motivos and an optional
 * infoAdicional, pretty-prints it and saves it as UTF-8. Object state persists between calls, so
 * reading twice into one instance appends the motivos and infoAdicional entries again.
 */
package ec.bigdata.comprobanteelectronico.esquema.implementacion;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.Impuesto;
import ec.bigdata.comprobanteelectronico.esquema.notadebito.InformacionNotaDebito;
import ec.bigdata.comprobanteelectronico.esquema.notadebito.Motivo;
import ec.bigdata.comprobanteelectronico.esquema.notadebito.NotaDebitoEsquema;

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
 * Maps a notaDebito XML document to and from the fields inherited from NotaDebitoEsquema.
 */
public class ImplementacionNotaDebito extends NotaDebitoEsquema {

    /**
     * Last parsed document. The read methods set it and then pass it to each obtener step.
     */
    private Document documentoJDom;

    /**
     * Parses the file from a raw byte stream, so the XML declaration chooses the encoding.
     * Errors are logged and swallowed, leaving documentoJDom null.
     */
    private void setDocumentoJDomFloral(String _direccionNombreArchivoXML) throws Exception {
        try {
            SAXBuilder builder = new SAXBuilder();
            // No resolver entidades externas del XML de entrada
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Try-with-resources closes the stream even when build throws.
            try (FileInputStream fIS = new FileInputStream(_direccionNombreArchivoXML)) {
                this.documentoJDom = builder.build(fIS);
            }
        } catch (JDOMException | IOException ex) {
            // Clearing the field matters: without it, a failed parse would leave the previous
            // document in place, and leer would fill the object from stale data.
            this.documentoJDom = null;
            System.out.println("archivo incorrecto");
            Logger.getLogger(ImplementacionNotaDebito.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Parses the file as UTF-8 text, whatever its XML declaration says. Errors are logged and
     * swallowed, leaving documentoJDom null.
     */
    private void setDocumentoJDom(String _direccionNombreArchivoXML) throws Exception {
        SAXBuilder saxbuilder = new SAXBuilder();
        // No resolver entidades externas del XML de entrada
        saxbuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxbuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Declared outside the try so the finally block can close it. An IOException from close
        // escapes as the declared Exception and makes leer return false, even after a successful
        // parse.
        FileInputStream fIS = null;
        try {
            fIS = new FileInputStream(new File(_direccionNombreArchivoXML));
            // The reader decodes the bytes before the parser sees them. An é stored as the single
            // ISO-8859-1 byte 0xE9 is not valid UTF-8, so it is replaced by U+FFFD.
            Reader reader = new InputStreamReader(fIS, "UTF-8");
            documentoJDom = saxbuilder.build(reader);
        } catch (IOException | JDOMException e) {
            documentoJDom = null;
            Logger.getLogger(ImplementacionNotaDebito.class.getName()).log(Level.SEVERE, "Error al crear objeto Documento de archivo XML", e);
        } finally {
            if (fIS != null) {
                fIS.close();
            }
        }
    }

    /**
     * Copies the children of infoNotaDebito into informacionNotaDebito, its impuestos included.
     */
    private void obtenerInformacionNotaDebito(Document _documentoJDom) {
        // Only a root-level infoNotaDebito is read. getChildText returns null for a missing child,
        // so an absent element such as rise clears that field to null; the shared infoTributaria
        // step instead leaves absent fields untouched.
        Element raiz = _documentoJDom.getRootElement();
        List<Element> hijos = raiz.getChildren();
        for (Element hijo : hijos) {
            if (hijo.getName().equals("infoNotaDebito")) {
                // Fields are written into the existing inherited object rather than a new one, so
                // any other holder of that same InformacionNotaDebito sees the change.
                InformacionNotaDebito info = this.informacionNotaDebito;
                info.setFechaEmision(hijo.getChildText("fechaEmision"));
                info.setDirEstablecimiento(hijo.getChildText("dirEstablecimiento"));
                info.setTipoIdentificacionComprador(hijo.getChildText("tipoIdentificacionComprador"));
                info.setRazonSocialComprador(hijo.getChildText("razonSocialComprador"));
                info.setIdentificacionComprador(hijo.getChildText("identificacionComprador"));
                info.setContribuyenteEspecial(hijo.getChildText("contribuyenteEspecial"));
                info.setObligadoContabilidad(hijo.getChildText("obligadoContabilidad"));
                info.setRise(hijo.getChildText("rise"));
                info.setCodDocModificado(hijo.getChildText("codDocModificado"));
                info.setNumDocModificado(hijo.getChildText("numDocModificado"));
                info.setFechaEmisionDocSustento(hijo.getChildText("fechaEmisionDocSustento"));
                info.setTotalSinImpuestos(hijo.getChildText("totalSinImpuestos"));
                // A fresh list replaces the old one on every read, so impuestos never accumulate
                // across reads. A missing impuestos element gives an empty list, not null.
                List<Impuesto> impuestos = new ArrayList<>();
                Element impuestosE = hijo.getChild("impuestos");
                if (impuestosE != null) {
                    // Every child counts as a tax line whatever its name. A missing child such as
                    // tarifa leaves that Impuesto field null.
                    List<Element> lista = impuestosE.getChildren();
                    for (Element impuestoE : lista) {
                        Impuesto impuesto = new Impuesto();
                        impuesto.setCodigo(impuestoE.getChildText("codigo"));
                        impuesto.setCodigoPorcentaje(impuestoE.getChildText("codigoPorcentaje"));
                        impuesto.setTarifa(impuestoE.getChildText("tarifa"));
                        impuesto.setBaseImponible(impuestoE.getChildText("baseImponible"));
                        impuesto.setValor(impuestoE.getChildText("valor"));
                        impuestos.add(impuesto);
                    }
                }
                info.setImpuestos(impuestos);
                info.setValorTotal(hijo.getChildText("valorTotal"));
            }
        }
    }

    /**
     * Appends one Motivo per child of motivos to the inherited list, which is never cleared here.
     */
    private void obtenerMotivos(Document _documentoJDom) {
        // Every child of motivos becomes a Motivo whatever its name. A document with two motivo
        // children, read twice into one object, leaves four entries.
        Element raiz = _documentoJDom.getRootElement();
        List<Element> hijos = raiz.getChildren();
        for (Element hijo : hijos) {
            if (hijo.getName().equals("motivos")) {
                List<Element> motivosE = hijo.getChildren();
                for (Element motivoE : motivosE) {
                    Motivo motivo = new Motivo();
                    motivo.setRazon(motivoE.getChildText("razon"));
                    motivo.setValor(motivoE.getChildText("valor"));
                    this.motivos.add(motivo);
                }
            }
        }
    }

    /**
     * Writes informacionNotaDebito as children of the given element, in the SRI order. Optional
     * elements are skipped when their value is null or empty; the rest are always written.
     */
    private void agregarInformacionNotaDebito(Element _elementoInformacionNotaDebito) {
        InformacionNotaDebito info = this.informacionNotaDebito;
        Element e = _elementoInformacionNotaDebito;
        // The order of these addContent calls is the output order, so a new element must have its
        // call placed at the matching position.
        e.addContent(new Element("fechaEmision").setText(info.getFechaEmision()));
        if (info.getDirEstablecimiento() != null && !info.getDirEstablecimiento().equals("")) {
            e.addContent(new Element("dirEstablecimiento").setText(info.getDirEstablecimiento()));
        }
        e.addContent(new Element("tipoIdentificacionComprador").setText(info.getTipoIdentificacionComprador()));
        e.addContent(new Element("razonSocialComprador").setText(info.getRazonSocialComprador()));
        e.addContent(new Element("identificacionComprador").setText(info.getIdentificacionComprador()));
        if (info.getContribuyenteEspecial() != null && !info.getContribuyenteEspecial().equals("")) {
            e.addContent(new Element("contribuyenteEspecial").setText(info.getContribuyenteEspecial()));
        }
        if (info.getObligadoContabilidad() != null && !info.getObligadoContabilidad().equals("")) {
            e.addContent(new Element("obligadoContabilidad").setText(info.getObligadoContabilidad()));
        }
        if (info.getRise() != null && !info.getRise().equals("")) {
            e.addContent(new Element("rise").setText(info.getRise()));
        }
        e.addContent(new Element("codDocModificado").setText(info.getCodDocModificado()));
        e.addContent(new Element("numDocModificado").setText(info.getNumDocModificado()));
        e.addContent(new Element("fechaEmisionDocSustento").setText(info.getFechaEmisionDocSustento()));
        e.addContent(new Element("totalSinImpuestos").setText(info.getTotalSinImpuestos()));
        Element impuestos = new Element("impuestos");
        // With a null or empty list, the impuestos element stays empty.
        if (info.getImpuestos() != null) {
            // Tax lines keep list order: two Impuesto objects give two impuesto elements in the
            // same order, each with five children in a fixed sequence.
            for (Impuesto i : info.getImpuestos()) {
                Element impuesto = new Element("impuesto");
                impuesto.addContent(new Element("codigo").setText(i.getCodigo()));
                impuesto.addContent(new Element("codigoPorcentaje").setText(i.getCodigoPorcentaje()));
                impuesto.addContent(new Element("tarifa").setText(i.getTarifa()));
                impuesto.addContent(new Element("baseImponible").setText(i.getBaseImponible()));
                impuesto.addContent(new Element("valor").setText(i.getValor()));
                impuestos.addContent(impuesto);
            }
        }
        e.addContent(impuestos);
        e.addContent(new Element("valorTotal").setText(info.getValorTotal()));
    }

    /**
     * Writes one motivo element per entry.
     */
    private void agregarMotivos(Element _nodoPadre) {
        // With a null or empty list, the motivos element stays empty.
        if (this.motivos != null) {
            // Each Motivo gives one motivo element with razon before valor, in the order the
            // entries sit in the list.
            for (Motivo m : this.motivos) {
                Element motivo = new Element("motivo");
                motivo.addContent(new Element("razon").setText(m.getRazon()));
                motivo.addContent(new Element("valor").setText(m.getValor()));
                _nodoPadre.addContent(motivo);
            }
        }
    }

    /**
     * Writes the debit note to the given path and returns the file. Returns null if writing
     * fails.
     */
    @Override
    public File ObjetoComprobanteAXML(String _direccionArchivoDestino, String version) {
        try {
            // The three mandatory sections are built detached, filled by the agregar steps, then
            // attached to the root in the fixed order infoTributaria, infoNotaDebito, motivos.
            Document nuevo = new Document();
            Element notaDebito = new Element("notaDebito");
            // The id is the same on every call; only version varies.
            notaDebito.setAttribute("id", "comprobante");
            notaDebito.setAttribute("version", version);
            Element infoTributaria = new Element("infoTributaria");
            Element infoNotaDebito = new Element("infoNotaDebito");
            Element motivosE = new Element("motivos");
            nuevo.addContent(notaDebito);
            agregarInformacionTributaria(infoTributaria);
            agregarInformacionNotaDebito(infoNotaDebito);
            agregarMotivos(motivosE);
            notaDebito.addContent(infoTributaria);
            notaDebito.addContent(infoNotaDebito);
            notaDebito.addContent(motivosE);
            // infoAdicional is the only top-level section that is omitted.
            if (this.informacionAdicional != null && !this.informacionAdicional.isEmpty()) {
                Element infoAdicional = new Element("infoAdicional");
                agregarInformacionAdicional(infoAdicional);
                notaDebito.addContent(infoAdicional);
            }
            // The pretty format declares UTF-8, matching the writer's charset below.
            XMLOutputter xmlop = new XMLOutputter(Format.getPrettyFormat());
            // The whole document is rendered to a String before the file is opened, so a failure
            // while building never creates or truncates the destination file.
            String docStr = xmlop.outputString(nuevo);
            File file = new File(_direccionArchivoDestino);
            // FileOutputStream creates or overwrites the file. Try-with-resources closes the
            // writer and then the stream, even if write fails.
            try (OutputStream os = new FileOutputStream(file);
                    Writer wtr = new OutputStreamWriter(os, Charset.forName("UTF-8"));) {
                wtr.write(docStr);
                wtr.flush();
            }
            // Callers get null only from the IOException path below.
            return file;
        } catch (IOException ex) {
            // Only IOException is caught. A runtime exception from the agregar steps, such as one
            // from a null informacionNotaDebito, propagates to the caller instead of producing
            // null.
            Logger.getLogger(ImplementacionNotaDebito.class.getName()).log(Level.SEVERE, "Guardar Archivo", ex);
        }
        return null;
    }

    /**
     * Fills this object from the file and returns true only when every obtener step completes.
     */
    @Override
    public boolean ObjetoComprobanteAXMLFloral(String _direccionArchivoXMLOrigen) {
        return leer(_direccionArchivoXMLOrigen, true);
    }

    /**
     * Same as ObjetoComprobanteAXMLFloral, but the file is decoded as UTF-8.
     */
    @Override
    public boolean ObjetoComprobanteAXML(String _direccionArchivoXMLOrigen) {
        return leer(_direccionArchivoXMLOrigen, false);
    }

    /**
     * Shared read path. The obtener steps run in a fixed order against the same documentoJDom, and
     * flag becomes true only after the last one returns.
     */
    private boolean leer(String _direccionArchivoXMLOrigen, boolean floral) {
        boolean flag = false;
        try {
            // A parse error is only logged and leaves no document, so the steps fail and give
            // false.
            if (floral) {
                setDocumentoJDomFloral(_direccionArchivoXMLOrigen);
            } else {
                setDocumentoJDom(_direccionArchivoXMLOrigen);
            }
            // An exception in a later step leaves the results of earlier steps in the object, so a
            // false return can still mean a partly filled voucher.
            obtenerInformacionTributaria(this.documentoJDom);
            obtenerInformacionNotaDebito(this.documentoJDom);
            obtenerMotivos(this.documentoJDom);
            obtenerInformacionAdicional(this.documentoJDom);
            flag = true;
        } catch (Exception ex) {
            Logger.getLogger(ImplementacionNotaDebito.class.getName()).log(Level.SEVERE, "Leer Archivo", ex);
        }
        return flag;
    }

    /**
     * A debit note converts only to itself. Every other Construir method throws
     * UnsupportedOperationException.
     */
    @Override
    public ImplementacionFactura ConstruirFactura() {
        throw new UnsupportedOperationException("No se puede crear Factura a partir de una Nota de Débito.");
    }

    @Override
    public ImplementacionNotaCredito ConstruirNotaCredito() {
        throw new UnsupportedOperationException("No se puede crear Nota de Crédito a partir de una Nota de Débito.");
    }

    @Override
    public ImplementacionNotaDebito ConstruirNotaDebito() {
        // Returns the same instance, not a copy, so changes made through the result alter this
        // object.
        return this;
    }

    @Override
    public ImplementacionRetencion ConstruirComprobanteRetencion() {
        throw new UnsupportedOperationException("No se puede crear Retención a partir de una Nota de Débito.");
    }

    @Override
    public ImplementacionGuiaRemision ConstruirGuiaRemision() {
        throw new UnsupportedOperationException("No se puede crear Guía de Remisión a partir de una Nota de Débito.");
    }
}
