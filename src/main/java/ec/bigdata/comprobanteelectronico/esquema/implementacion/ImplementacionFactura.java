package ec.bigdata.comprobanteelectronico.esquema.implementacion;

/** The invoice (factura) type; no voucher converts to it yet. */
public class ImplementacionFactura {
}
