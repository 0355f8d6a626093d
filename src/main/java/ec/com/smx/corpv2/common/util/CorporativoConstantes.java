package ec.com.smx.corpv2.common.util;

/**
 * Constantes corporativas.
 */
public final class CorporativoConstantes {

    /** Tipo de area de trabajo: centro de distribucion. */
    public static final String TIPO_AREATRABAJO_CENTRO_DISTRIBUCION = "CDI";
    /** Tipo de area de trabajo: subbodega. */
    public static final String TIPO_AREATRABAJO_SUBBODEGA = "SBO";

    private CorporativoConstantes() {
    }
}
