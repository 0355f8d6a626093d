/*
 * Lists the logistic label types, each tied to a string code. obtenerFormatoEtiqueta parses that
 * code with Long.valueOf to find the type's template, so every code must stay a valid whole
 * number.
 */
package ec.com.smx.corpv2.etiquetado.commons.enumeration;

/**
 * Tipos de etiquetas logisticas, cada uno con el codigo de su etiqueta.
 */
public enum TipoEtiquetasLogisticasEnum {
    ETIQUETA_PALLET_AGRUPADOR("1"),
    ETIQUETA_PALLET_RECEPCION("2"),
    ETIQUETA_PALLET_DESPACHO("3"),
    ETIQUETA_PALLET_PRODUCCION("4"),
    ETIQUETA_PALLET_TRANSFERENCIA("5"),
    ETIQUETA_LOCAL("6"),
    ETIQUETA_FURGON("7"),
    ETIQUETA_ANDEN("8"),
    ETIQUETA_BIN("9"),
    ETIQUETA_CANASTAS("10"),
    ETIQUETA_RECEPCION_FECHA("11"),
    ETIQUETA_PRODUCTOS_SOLO_CON_PRECIOS("12"),
    ETIQUETA_PRODUCTOS_CODIGO_BARRAS_PRECIOS("13"),
    ETIQUETA_PRODUCTOS_CODIGO_BARRAS_ETIQ_PEQUENA("14"),
    ETIQUETA_PRODUCTOS_ROPA_PLASTIFLECHA("15"),
    ETIQUETA_PRODUCTOS_ROPA_TRIPLE_ADHESIVA("16"),
    ETIQUETA_UBICACION("17"),
    ETIQUETA_LOCAL_CON_FECHA("18");

    /**
     * Matched against CODIGO_ETIQUETA in FORMATO_ETIQUETA; for example ETIQUETA_LOCAL's "6"
     * becomes 6L in that query.
     */
    private final String codigoEtiqueta;

    TipoEtiquetasLogisticasEnum(String codigoEtiqueta) {
        this.codigoEtiqueta = codigoEtiqueta;
    }

    public String getCodigoEtiqueta() {
        return codigoEtiqueta;
    }
}
