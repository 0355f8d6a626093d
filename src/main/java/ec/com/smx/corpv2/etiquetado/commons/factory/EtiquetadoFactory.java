/*
 * Loads the database settings from the etiquetado.properties classpath resource once, when the
 * class initializes, and keeps one instance of each of the three label services. The two database
 * services ask this singleton for a new connection on each call, so the settings are loaded before
 * any of them can run. Callers reach everything through getInstancia.
 */
package ec.com.smx.corpv2.etiquetado.commons.factory;

import ec.com.smx.corpv2.etiquetado.exception.EtiquetadoException;
import ec.com.smx.corpv2.etiquetado.servicio.EtiquetadoLogisticoServicio;
import ec.com.smx.corpv2.etiquetado.servicio.GeneracionDocumentoServicio;
import ec.com.smx.corpv2.etiquetado.servicio.ImpresionEtiquetaServicio;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Crea una sola vez los servicios del etiquetado y entrega las conexiones a la base de datos
 * configurada en <code>etiquetado.properties</code>.
 */
public final class EtiquetadoFactory {

    /**
     * Created eagerly when the class loads, so an EtiquetadoException from the constructor
     * surfaces as a class initialization error on first use.
     */
    private static final EtiquetadoFactory INSTANCIA = new EtiquetadoFactory();

    private final Properties propiedades = new Properties();
    /**
     * The services are created with the singleton and shared by all callers; the shown service
     * classes keep no instance fields, so sharing them carries no per-call state.
     */
    private final EtiquetadoLogisticoServicio etiquetadoLogisticoServicio = new EtiquetadoLogisticoServicio();
    private final GeneracionDocumentoServicio generacionDocumentoServicio = new GeneracionDocumentoServicio();
    private final ImpresionEtiquetaServicio impresionEtiquetaServicio = new ImpresionEtiquetaServicio();

    private EtiquetadoFactory() {
        try (InputStream entrada = EtiquetadoFactory.class.getResourceAsStream("/etiquetado.properties")) {
            propiedades.load(entrada);
        } catch (final IOException e) {
            throw new EtiquetadoException(e.getMessage());
        }
    }

    public static EtiquetadoFactory getInstancia() {
        return INSTANCIA;
    }

    /**
     * Abre una conexion con la base de datos del etiquetado, que el llamador debe cerrar.
     */
    public Connection obtenerConexion() throws SQLException {
        // Each call opens a fresh connection from the url, usuario and clave properties, so every
        // service query pays connection setup and must close it itself.
        return DriverManager.getConnection(propiedades.getProperty("etiquetado.url"), propiedades.getProperty("etiquetado.usuario"),
                        propiedades.getProperty("etiquetado.clave"));
    }

    public EtiquetadoLogisticoServicio getEtiquetadoLogisticoServicio() {
        return etiquetadoLogisticoServicio;
    }

    public GeneracionDocumentoServicio getGeneracionDocumentoServicio() {
        return generacionDocumentoServicio;
    }

    public ImpresionEtiquetaServicio getImpresionEtiquetaServicio() {
        return impresionEtiquetaServicio;
    }
}
