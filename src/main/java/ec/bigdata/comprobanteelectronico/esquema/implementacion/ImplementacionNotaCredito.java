package ec.bigdata.comprobanteelectronico.esquema.implementacion;

/** The credit note (nota de crédito) type; no voucher converts to it yet. */
public class ImplementacionNotaCredito {
}
