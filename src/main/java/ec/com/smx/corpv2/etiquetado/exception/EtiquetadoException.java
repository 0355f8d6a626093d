/*
 * Unchecked error the services throw in place of SQL and I/O exceptions, keeping only the message
 * text.
 */
package ec.com.smx.corpv2.etiquetado.exception;

/**
 * Error del etiquetado.
 */
public class EtiquetadoException extends RuntimeException {

    public EtiquetadoException(String mensaje) {
        super(mensaje);
    }
}
