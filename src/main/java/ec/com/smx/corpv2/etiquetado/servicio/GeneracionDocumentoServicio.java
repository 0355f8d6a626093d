/*
 * Keeps one running counter per company, label and work area in SECUENCIAL_ETIQUETA, and reserves
 * blocks from it. Reserving raises the counter by the requested amount, creating the row on first
 * use. It then reads the new value back in the same transaction and returns the block that ends at
 * it. The static preparar helper binds parameters for this class and for
 * EtiquetadoLogisticoServicio.
 */
package ec.com.smx.corpv2.etiquetado.servicio;

import ec.com.smx.corpv2.etiquetado.commons.factory.EtiquetadoFactory;
import ec.com.smx.corpv2.etiquetado.exception.EtiquetadoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reserva y consulta los secuenciales de las etiquetas por compania, etiqueta y area de trabajo.
 */
public class GeneracionDocumentoServicio {

    /**
     * Shared key filter; every statement that uses it binds company, label and area as its last
     * three parameters, in that order.
     */
    private static final String CONDICION = " WHERE CODIGO_COMPANIA = ? AND CODIGO_ETIQUETA = ? AND CODIGO_AREA_TRABAJO = ?";

    /**
     * Reserva en una transaccion, por area, los siguientes <code>cantidad</code> secuenciales y
     * los devuelve bajo el codigo del area.
     */
    public Map<String, Collection<String>> devolverSecuencialRango(Integer codigoCompania, Long codigoEtiqueta, String usuarioId,
                    Integer cantidad, Integer[] areas) {
        Map<String, Collection<String>> secuenciales = new LinkedHashMap<String, Collection<String>>();
        try (Connection conexion = EtiquetadoFactory.getInstancia().obtenerConexion()) {
            // With auto-commit off, the counters for all areas commit together, or all roll back
            // on any SQL error.
            conexion.setAutoCommit(false);
            try {
                for (Integer area : areas) {
                    // Updates first and inserts only when no row changed. From no row, cantidad 3
                    // inserts 3 and gives the block 1 to 3; the next call updates the counter to 6
                    // and gives 4 to 6.
                    if (ejecutar(conexion, "UPDATE SECUENCIAL_ETIQUETA SET VALOR = VALOR + ?, USUARIO_ID = ?" + CONDICION, cantidad, usuarioId,
                                    codigoCompania, codigoEtiqueta, area) == 0) {
                        ejecutar(conexion, "INSERT INTO SECUENCIAL_ETIQUETA (VALOR, USUARIO_ID, CODIGO_COMPANIA, CODIGO_ETIQUETA,"
                                        + " CODIGO_AREA_TRABAJO) VALUES (?, ?, ?, ?, ?)", cantidad, usuarioId, codigoCompania, codigoEtiqueta, area);
                    }
                    // Read back on the same connection, so it sees this transaction's uncommitted
                    // change.
                    long ultimo = obtenerValor(conexion, codigoCompania, codigoEtiqueta, area);
                    Collection<String> rango = new ArrayList<String>();
                    for (long numero = ultimo - cantidad + 1; numero <= ultimo; numero++) {
                        rango.add(String.valueOf(numero));
                    }
                    // Keyed by the area as text; the LinkedHashMap keeps the order of the areas
                    // array. A repeated area reserves twice, and its later block replaces the
                    // earlier one.
                    secuenciales.put(String.valueOf(area), rango);
                }
                conexion.commit();
            } catch (final SQLException e) {
                // Undoes the counters already raised for earlier areas before the error is
                // rethrown and wrapped below.
                conexion.rollback();
                throw e;
            }
        } catch (final SQLException e) {
            throw new EtiquetadoException(e.getMessage());
        }
        return secuenciales;
    }

    /**
     * Obtiene el ultimo secuencial usado en la primera area, o "1" si no se ha usado ninguno.
     */
    public String getSecuencialEtiqueta(Integer codigoCompania, Long codigoEtiqueta, Integer[] areas) {
        try (Connection conexion = EtiquetadoFactory.getInstancia().obtenerConexion()) {
            // Only areas[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
            Long ultimo = obtenerValor(conexion, codigoCompania, codigoEtiqueta, areas[0]);
            return ultimo == null ? "1" : String.valueOf(ultimo);
        } catch (final SQLException e) {
            throw new EtiquetadoException(e.getMessage());
        }
    }

    private Long obtenerValor(Connection conexion, Integer codigoCompania, Long codigoEtiqueta, Integer area) throws SQLException {
        try (PreparedStatement sentencia = preparar(conexion, "SELECT VALOR FROM SECUENCIAL_ETIQUETA" + CONDICION, codigoCompania,
                        codigoEtiqueta, area)) {
            ResultSet resultado = sentencia.executeQuery();
            // Null marks a missing row; in devolverSecuencialRango the row always exists by this
            // point, so unboxing there is safe from null.
            return resultado.next() ? resultado.getLong(1) : null;
        }
    }

    private int ejecutar(Connection conexion, String sql, Object... parametros) throws SQLException {
        try (PreparedStatement sentencia = preparar(conexion, sql, parametros)) {
            // Returns the affected row count, which devolverSecuencialRango uses to detect a
            // missing counter row.
            return sentencia.executeUpdate();
        }
    }

    /**
     * Prepara la sentencia con sus parametros en orden.
     */
    static PreparedStatement preparar(Connection conexion, String sql, Object... parametros) throws SQLException {
        // Binds by position with setObject, so the argument order must match the placeholders. The
        // statement is returned open for the caller to close.
        PreparedStatement sentencia = conexion.prepareStatement(sql);
        for (int i = 0; i < parametros.length; i++) {
            sentencia.setObject(i + 1, parametros[i]);
        }
        return sentencia;
    }
}
