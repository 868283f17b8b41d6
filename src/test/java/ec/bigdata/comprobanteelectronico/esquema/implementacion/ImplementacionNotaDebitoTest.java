/*
 * Checks that a nota de débito is written with its sections in order and read back, reusing the
 * path and child-name helpers from the guía test. One builder fills a note with an empty address,
 * a tax, a total and two motivos. The tests write it, read it through both the UTF-8 and Floral
 * readers, and confirm it converts only into a debit note.
 */
package ec.bigdata.comprobanteelectronico.esquema.implementacion;

import ec.bigdata.comprobanteelectronico.esquema.comprobantebase.Impuesto;
import ec.bigdata.comprobanteelectronico.esquema.notadebito.InformacionNotaDebito;
import ec.bigdata.comprobanteelectronico.esquema.notadebito.Motivo;

import java.io.File;
import java.util.Arrays;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionGuiaRemisionTest.nombres;
import static ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionGuiaRemisionTest.ruta;
import static org.junit.Assert.*;

public class ImplementacionNotaDebitoTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    /**
     * dirEstablecimiento is set to an empty string so the write test can check it is left out. The
     * two 5.00 motivos plus the 1.20 tax match the 11.20 total, which is set by hand.
     */
    private static ImplementacionNotaDebito nota() {
        ImplementacionNotaDebito nota = new ImplementacionNotaDebito();
        InformacionNotaDebito info = nota.getInformacionNotaDebito();
        info.setDirEstablecimiento("");
        info.setContribuyenteEspecial("5368");
        info.setRazonSocialComprador("Compañía Ñandú");
        info.setValorTotal("11.20");
        Impuesto iva = new Impuesto();
        iva.setCodigo("2");
        iva.setValor("1.20");
        info.setImpuestos(Arrays.asList(iva));
        for (String razon : new String[] {"Interés por mora", "Flete"}) {
            Motivo motivo = new Motivo();
            motivo.setRazon(razon);
            motivo.setValor("5.00");
            nota.getMotivo().add(motivo);
        }
        return nota;
    }

    @Test
    public void escribeNotaDebitoConSusMotivos() throws Exception {
        // A new note starts with an empty, non-null motivo list, which is why the builder can add
        // to it directly.
        assertTrue(new ImplementacionNotaDebito().getMotivo().isEmpty());
        File file = nota().ObjetoComprobanteAXML(ruta(carpeta, "nd.xml", null), "1.0.0");
        Element raiz = new SAXBuilder().build(file).getRootElement();
        assertEquals("notaDebito", raiz.getName());
        // The root carries id comprobante, an attribute the guía test does not check.
        assertEquals("comprobante", raiz.getAttributeValue("id"));
        assertEquals(Arrays.asList("infoTributaria", "infoNotaDebito", "motivos"), nombres(raiz));
        Element info = raiz.getChild("infoNotaDebito");
        assertEquals(Arrays.asList("fechaEmision", "tipoIdentificacionComprador", "razonSocialComprador",
                "identificacionComprador", "contribuyenteEspecial", "codDocModificado", "numDocModificado",
                "fechaEmisionDocSustento", "totalSinImpuestos", "impuestos", "valorTotal"), nombres(info));
        // Every impuesto child appears in this order even though only codigo and valor were set.
        assertEquals(Arrays.asList("codigo", "codigoPorcentaje", "tarifa", "baseImponible", "valor"),
                nombres(info.getChild("impuestos").getChild("impuesto")));
        assertEquals(2, raiz.getChild("motivos").getChildren("motivo").size());

        // As with the guía, a missing parent folder makes the write return null.
        assertNull(nota().ObjetoComprobanteAXML(ruta(carpeta, "no/existe.xml", null), "1.0.0"));
    }

    @Test
    public void leeNotaDebitoDeAmbasFormas() throws Exception {
        String ruta = ruta(carpeta, "nd.xml", null);
        nota().ObjetoComprobanteAXML(ruta, "1.0.0");
        ImplementacionNotaDebito leida = new ImplementacionNotaDebito();
        assertTrue(leida.ObjetoComprobanteAXML(ruta));
        assertEquals("Compañía Ñandú", leida.getInformacionNotaDebito().getRazonSocialComprador());
        assertEquals("1.20", leida.getInformacionNotaDebito().getImpuestos().get(0).getValor());
        assertEquals("11.20", leida.getInformacionNotaDebito().getValorTotal());
        assertEquals(2, leida.getMotivo().size());
        // Flete at index 1 shows that motivos are read back in the order they were written.
        assertEquals("Flete", leida.getMotivo().get(1).getRazon());

        // This file holds only motivos, so the Floral read succeeds without infoTributaria or
        // infoNotaDebito.
        String iso = ruta(carpeta, "iso.xml", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><notaDebito>"
                + "<motivos><motivo><razon>Interés</razon><valor>1</valor></motivo></motivos></notaDebito>");
        ImplementacionNotaDebito floral = new ImplementacionNotaDebito();
        assertTrue(floral.ObjetoComprobanteAXMLFloral(iso));
        assertEquals("Interés", floral.getMotivo().get(0).getRazon());

        assertFalse(floral.ObjetoComprobanteAXMLFloral(ruta(carpeta, "falta.xml", null)));
    }

    @Test
    public void soloSeConvierteEnNotaDebito() {
        ImplementacionNotaDebito nota = new ImplementacionNotaDebito();
        // Returns the same object; the other four conversions throw.
        assertSame(nota, nota.ConstruirNotaDebito());
        assertThrows(UnsupportedOperationException.class, nota::ConstruirFactura);
        assertThrows(UnsupportedOperationException.class, nota::ConstruirNotaCredito);
        assertThrows(UnsupportedOperationException.class, nota::ConstruirComprobanteRetencion);
        assertThrows(UnsupportedOperationException.class, nota::ConstruirGuiaRemision);
    }
}
