package ec.com.smx.corpv2.etiquetado.exception;

/**
 * Error del etiquetado.
 */
public class EtiquetadoException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public EtiquetadoException(String mensaje) {
        super(mensaje);
    }
}
