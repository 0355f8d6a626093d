package ec.com.smx.corpv2.etiquetado.commons.constantes;

/**
 * Constantes del etiquetado.
 */
public final class EtiquetadoConstantes {

    /** Puerto de impresion directa (raw) de las impresoras de etiquetas. */
    public static final Integer PUERTO_SERVIDOR = 9100;

    private EtiquetadoConstantes() {
    }
}
