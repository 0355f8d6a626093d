/*
 * Identifies one label by the Long code in its nested key, which obtenerEtiquetasPorProceso fills
 * from CODIGO_ETIQUETA. The key object is final and created with the label.
 */
package ec.com.smx.corpv2.etiquetado.modelo.dto;

import java.io.Serializable;

/**
 * Etiqueta.
 */
public class TagDTO implements Serializable {

    private final ID id = new ID();

    public ID getId() {
        return id;
    }

    /**
     * Clave de la etiqueta.
     */
    public static class ID implements Serializable {

        private Long tagCode;

        public Long getTagCode() {
            return tagCode;
        }

        public void setTagCode(Long tagCode) {
            this.tagCode = tagCode;
        }
    }
}
