/*
 * Checks that a guía de remisión is written to XML with its elements in a fixed order and read
 * back intact, using throwaway files in a JUnit temporary folder. Each test writes with the
 * two-argument method, which returns the File or null, then reads with the one-argument or Floral
 * method, which return a boolean. The reads cover non-ASCII text, missing or incomplete files, and
 * an ISO-8859-1 file. The two static helpers are shared with the debit-note test.
 */
package ec.bigdata.comprobanteelectronico.esquema.implementacion;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.InformacionAdicional;
import ec.bigdata.comprobanteelectronico.esquema.guiaremision.Destinatario;
import ec.bigdata.comprobanteelectronico.esquema.guiaremision.DetalleGuiaRemision;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class ImplementacionGuiaRemisionTest {

    /**
     * A new empty folder is made for each test and deleted afterwards, so files never leak between
     * tests.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * Lists direct child names in document order, so one assertEquals checks both presence and
     * order. The cast is needed because JDOM's getChildren returns a raw List.
     */
    static List<String> nombres(Element elemento) {
        List<String> nombres = new ArrayList<>();
        for (Object hijo : elemento.getChildren()) {
            nombres.add(((Element) hijo).getName());
        }
        return nombres;
    }

    /**
     * Returns a path inside the folder. With null, no file is created, giving either a write
     * target or a missing file. With text, the file is written as ISO-8859-1 bytes.
     */
    static String ruta(TemporaryFolder carpeta, String archivo, String xmlIso) throws Exception {
        File file = new File(carpeta.getRoot(), archivo);
        if (xmlIso != null) {
            Files.write(file.toPath(), xmlIso.getBytes(StandardCharsets.ISO_8859_1));
        }
        return file.getPath();
    }

    /**
     * Only some fields are filled. Ñandú exercises non-ASCII text, the empty nombreComercial is
     * expected to be left out, and one color entry is shared by the detail and by infoAdicional.
     */
    private static ImplementacionGuiaRemision guia() {
        ImplementacionGuiaRemision guia = new ImplementacionGuiaRemision();
        guia.getInformacionTributaria().setRazonSocial("Transportes Ñandú");
        guia.getInformacionTributaria().setNombreComercial("");
        guia.getInformacionGuiaRemision().setDirPartida("Quito");
        guia.getInformacionGuiaRemision().setRise("RISE-1");
        guia.getInformacionGuiaRemision().setPlaca("PBA-1234");
        InformacionAdicional color = new InformacionAdicional();
        color.setNombre("color");
        color.setValor("rojo");
        DetalleGuiaRemision detalle = new DetalleGuiaRemision();
        detalle.setDescripcion("Cajas");
        detalle.setDetallesAdicionales(Arrays.asList(color));
        Destinatario destinatario = new Destinatario();
        destinatario.setRuta("Quito - Guayaquil");
        destinatario.setDetalleGuiaRemision(Arrays.asList(detalle));
        guia.getDestinatarios().add(destinatario);
        guia.getInformacionAdicional().add(color);
        return guia;
    }

    @Test
    public void escribeGuiaEnOrdenSRI() throws Exception {
        File file = guia().ObjetoComprobanteAXML(ruta(carpeta, "guia.xml", null), "1.1.0");
        Element raiz = new SAXBuilder().build(file).getRootElement();
        assertEquals("guiaRemision", raiz.getName());
        assertEquals("1.1.0", raiz.getAttributeValue("version"));
        assertEquals(Arrays.asList("infoTributaria", "infoGuiaRemision", "destinatarios", "infoAdicional"), nombres(raiz));
        // Unset fields such as ambiente or ruc still appear, while nombreComercial, set to an
        // empty string, does not.
        assertEquals(Arrays.asList("ambiente", "tipoEmision", "razonSocial", "ruc", "claveAcceso", "codDoc", "estab",
                "ptoEmi", "secuencial", "dirMatriz"), nombres(raiz.getChild("infoTributaria")));
        assertEquals(Arrays.asList("dirPartida", "razonSocialTransportista", "rucTransportista", "rise",
                "fechaIniTransporte", "fechaFinTransporte", "placa"), nombres(raiz.getChild("infoGuiaRemision")));
        Element destinatario = raiz.getChild("destinatarios").getChild("destinatario");
        assertEquals(Arrays.asList("identificacionDestinatario", "razonSocialDestinatario", "dirDestinatario",
                "motivoTraslado", "ruta", "detalles"), nombres(destinatario));
        // Additional details are written as nombre and valor attributes, not as element text.
        Element detAdicional = destinatario.getChild("detalles").getChild("detalle").getChild("detallesAdicionales").getChild("detAdicional");
        assertEquals("rojo", detAdicional.getAttributeValue("valor"));
        assertEquals("color", raiz.getChild("infoAdicional").getChild("campoAdicional").getAttributeValue("nombre"));

        // The folder named no does not exist, so the write fails and returns null instead of
        // throwing.
        assertNull(guia().ObjetoComprobanteAXML(ruta(carpeta, "no/existe.xml", null), "1.1.0"));
    }

    @Test
    public void leeGuiaEscritaEnUTF8() throws Exception {
        String ruta = ruta(carpeta, "guia.xml", null);
        guia().ObjetoComprobanteAXML(ruta, "1.1.0");
        ImplementacionGuiaRemision leida = new ImplementacionGuiaRemision();
        // A fresh instance reading Ñandú back unchanged shows that writer and reader agree on
        // UTF-8.
        assertTrue(leida.ObjetoComprobanteAXML(ruta));
        assertEquals("Transportes Ñandú", leida.getInformacionTributaria().getRazonSocial());
        assertEquals("PBA-1234", leida.getInformacionGuiaRemision().getPlaca());
        Destinatario destinatario = leida.getDestinatarios().get(0);
        assertEquals("Quito - Guayaquil", destinatario.getRuta());
        DetalleGuiaRemision detalle = destinatario.getDetalleGuiaRemision().get(0);
        assertEquals("Cajas", detalle.getDescripcion());
        assertEquals("rojo", detalle.getDetallesAdicionales().get(0).getValor());
        assertEquals("color", leida.getInformacionAdicional().get(0).getNombre());
        assertEquals("rojo", leida.getInformacionAdicional().get(0).getValor());
    }

    @Test
    public void lecturaFallidaDevuelveFalse() throws Exception {
        String ruta = ruta(carpeta, "guia.xml", null);
        guia().ObjetoComprobanteAXML(ruta, "1.1.0");
        String falta = ruta(carpeta, "falta.xml", null);
        // A reused instance must not read the previous document again.
        ImplementacionGuiaRemision leida = new ImplementacionGuiaRemision();
        // The alternating calls check that each read reports its own outcome: a missing file gives
        // false even right after a successful read.
        assertTrue(leida.ObjetoComprobanteAXMLFloral(ruta));
        assertFalse(leida.ObjetoComprobanteAXML(falta));
        assertTrue(leida.ObjetoComprobanteAXML(ruta));
        assertFalse(leida.ObjetoComprobanteAXMLFloral(falta));
        // A detAdicional without its valor attribute makes the whole read fail.
        String sinValor = ruta(carpeta, "sinValor.xml", "<guiaRemision><destinatarios><destinatario><detalles><detalle>"
                + "<detallesAdicionales><detAdicional nombre=\"color\"/></detallesAdicionales>"
                + "</detalle></detalles></destinatario></destinatarios></guiaRemision>");
        assertFalse(new ImplementacionGuiaRemision().ObjetoComprobanteAXML(sinValor));
    }

    @Test
    public void lecturaFloralRespetaLaCodificacionDeclarada() throws Exception {
        // The content declares ISO-8859-1 and is written in those bytes, so only a reader that
        // honours the declaration gets Ñandú back.
        String ruta = ruta(carpeta, "iso.xml", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"
                + "<guiaRemision><infoTributaria><razonSocial>Ñandú</razonSocial></infoTributaria></guiaRemision>");
        ImplementacionGuiaRemision floral = new ImplementacionGuiaRemision();
        assertTrue(floral.ObjetoComprobanteAXMLFloral(ruta));
        assertEquals("Ñandú", floral.getInformacionTributaria().getRazonSocial());
        ImplementacionGuiaRemision utf8 = new ImplementacionGuiaRemision();
        // This reader decodes the same bytes as UTF-8 and gets a different string; its boolean
        // result is not checked.
        utf8.ObjetoComprobanteAXML(ruta);
        assertNotEquals("Ñandú", utf8.getInformacionTributaria().getRazonSocial());
    }

    @Test
    public void soloSeConvierteEnGuiaRemision() {
        ImplementacionGuiaRemision guia = new ImplementacionGuiaRemision();
        // The guía converts only to itself, returning the same object; every other Construir
        // method throws.
        assertSame(guia, guia.ConstruirGuiaRemision());
        assertThrows(UnsupportedOperationException.class, guia::ConstruirFactura);
        assertThrows(UnsupportedOperationException.class, guia::ConstruirNotaCredito);
        assertThrows(UnsupportedOperationException.class, guia::ConstruirNotaDebito);
        assertThrows(UnsupportedOperationException.class, guia::ConstruirComprobanteRetencion);
    }
}
