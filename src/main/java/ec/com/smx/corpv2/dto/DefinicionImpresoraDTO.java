/*
 * Carries one label printer: its key in the nested ID, plus the description, name and host that
 * EtiquetadoLogisticoServicio.obtenerImpresoras copies from one result row.
 */
package ec.com.smx.corpv2.dto;

import java.io.Serializable;

/**
 * Definicion de una impresora de etiquetas.
 */
public class DefinicionImpresoraDTO implements Serializable {

    /**
     * The key is created with the printer and is final, so callers set the code through
     * getId().setCodigoImpresora instead of replacing the key.
     */
    private final ID id = new ID();
    private String descripcionImpresora;
    private String nombreImpresora;
    private String hostImpresora;

    public ID getId() {
        return id;
    }

    public String getDescripcionImpresora() {
        return descripcionImpresora;
    }

    public void setDescripcionImpresora(String descripcionImpresora) {
        this.descripcionImpresora = descripcionImpresora;
    }

    public String getNombreImpresora() {
        return nombreImpresora;
    }

    public void setNombreImpresora(String nombreImpresora) {
        this.nombreImpresora = nombreImpresora;
    }

    public String getHostImpresora() {
        return hostImpresora;
    }

    public void setHostImpresora(String hostImpresora) {
        this.hostImpresora = hostImpresora;
    }

    /**
     * Clave de la impresora.
     */
    public static class ID implements Serializable {

        /**
         * Null until set; obtenerImpresoras fills it from the first column as a long.
         */
        private Long codigoImpresora;

        public Long getCodigoImpresora() {
            return codigoImpresora;
        }

        public void setCodigoImpresora(Long codigoImpresora) {
            this.codigoImpresora = codigoImpresora;
        }
    }
}
