package ec.bigdata.comprobanteelectronico.esquema.implementacion;

/** The withholding voucher (retención) type; no voucher converts to it yet. */
public class ImplementacionRetencion {
}
