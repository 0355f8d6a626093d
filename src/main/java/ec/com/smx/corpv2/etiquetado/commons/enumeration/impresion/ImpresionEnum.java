package ec.com.smx.corpv2.etiquetado.commons.enumeration.impresion;

/**
 * Tipos de documento que se envian a la impresora.
 */
public enum ImpresionEnum {
    DOCUMENTO_ZPL
}
