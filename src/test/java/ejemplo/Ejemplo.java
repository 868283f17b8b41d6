/*
 * Runs a guía de remisión and a nota de débito each through a full write and read cycle, and
 * prints the values that came back. Each voucher gets a few fields and is written into the folder
 * given as the first argument. A fresh instance then reads it, so the printed data comes only from
 * the file.
 */
package ejemplo;

import ec.bigdata.comprobanteelectronico.esquema.guiaremision.Destinatario;
import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionGuiaRemision;
import ec.bigdata.comprobanteelectronico.esquema.implementacion.ImplementacionNotaDebito;
import ec.bigdata.comprobanteelectronico.esquema.notadebito.Motivo;

import java.io.File;

/**
 * Writes a guía de remisión and a nota de débito into the folder given as argument, reads each
 * file back and prints what it read.
 */
public class Ejemplo {

    /**
     * Needs one argument, the output folder; with none, args[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) {
        // The writer returns null when the parent folder is missing, so the folder is created
        // first. The result of mkdirs is ignored because it is also false when the folder already
        // exists.
        new File(args[0]).mkdirs();
        String rutaGuia = new File(args[0], "guiaRemision.xml").getPath();
        ImplementacionGuiaRemision guia = new ImplementacionGuiaRemision();
        guia.getInformacionTributaria().setRazonSocial("Transportes Andinos S.A.");
        guia.getInformacionGuiaRemision().setDirPartida("Quito");
        guia.getInformacionGuiaRemision().setPlaca("PBA-1234");
        for (String ciudad : new String[] {"Guayaquil", "Cuenca"}) {
            Destinatario destinatario = new Destinatario();
            destinatario.setRazonSocialDestinatario("Cliente de " + ciudad);
            destinatario.setDirDestinatario(ciudad);
            guia.getDestinatarios().add(destinatario);
        }
        // The returned File, null on failure, is not checked; only the read result below is
        // printed.
        guia.ObjetoComprobanteAXML(rutaGuia, "1.1.0");
        ImplementacionGuiaRemision guiaLeida = new ImplementacionGuiaRemision();
        System.out.println("Guía leída: " + guiaLeida.ObjetoComprobanteAXML(rutaGuia));
        System.out.println("  " + guiaLeida.getInformacionTributaria().getRazonSocial() + ", placa "
                + guiaLeida.getInformacionGuiaRemision().getPlaca());
        for (Destinatario destinatario : guiaLeida.getDestinatarios()) {
            System.out.println("  destinatario: " + destinatario.getRazonSocialDestinatario() + ", " + destinatario.getDirDestinatario());
        }

        String rutaNota = new File(args[0], "notaDebito.xml").getPath();
        ImplementacionNotaDebito nota = new ImplementacionNotaDebito();
        nota.getInformacionNotaDebito().setRazonSocialComprador("Comercial Ñandú Cía. Ltda.");
        nota.getInformacionNotaDebito().setValorTotal("15.00");
        // Each row is a reason followed by its amount. 10.00 plus 5.00 gives the 15.00 total set
        // above by hand.
        String[][] motivos = {{"Interés por mora", "10.00"}, {"Gastos de cobranza", "5.00"}};
        for (String[] datos : motivos) {
            Motivo motivo = new Motivo();
            motivo.setRazon(datos[0]);
            motivo.setValor(datos[1]);
            nota.getMotivo().add(motivo);
        }
        nota.ObjetoComprobanteAXML(rutaNota, "1.0.0");
        ImplementacionNotaDebito notaLeida = new ImplementacionNotaDebito();
        System.out.println("Nota de débito leída: " + notaLeida.ObjetoComprobanteAXML(rutaNota));
        System.out.println("  " + notaLeida.getInformacionNotaDebito().getRazonSocialComprador() + ", total "
                + notaLeida.getInformacionNotaDebito().getValorTotal());
        for (Motivo motivo : notaLeida.getMotivo()) {
            System.out.println("  motivo: " + motivo.getRazon() + ", " + motivo.getValor());
        }
    }
}
