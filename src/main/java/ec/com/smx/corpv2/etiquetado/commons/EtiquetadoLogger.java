/*
 * Offers one shared SLF4J logger, named after this interface, as an implicitly static constant.
 */
package ec.com.smx.corpv2.etiquetado.commons;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logger comun del etiquetado.
 */
public interface EtiquetadoLogger {

    Logger LOG = LoggerFactory.getLogger(EtiquetadoLogger.class);
}
