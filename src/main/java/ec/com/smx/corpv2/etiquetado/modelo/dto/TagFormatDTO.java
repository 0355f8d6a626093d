/*
 * Identifies one label format by the Long code in its nested key, which is final and created with
 * the format. The example and the tests build formats directly and set the code through getId().
 */
package ec.com.smx.corpv2.etiquetado.modelo.dto;

import java.io.Serializable;

/**
 * Formato de etiqueta.
 */
public class TagFormatDTO implements Serializable {

    private final ID id = new ID();

    public ID getId() {
        return id;
    }

    /**
     * Clave del formato de etiqueta.
     */
    public static class ID implements Serializable {

        private Long tagCodeFormat;

        public Long getTagCodeFormat() {
            return tagCodeFormat;
        }

        public void setTagCodeFormat(Long tagCodeFormat) {
            this.tagCodeFormat = tagCodeFormat;
        }
    }
}
