/*
 * Reads labels, printers and label templates through one private helper. The helper opens a
 * connection from the factory, binds the parameters in order and copies each row into an Object
 * array before closing the statement and connection. Each public method maps those rows into DTOs
 * or, for templates, expands the first template once per code into a single document string. SQL
 * errors become EtiquetadoException carrying the driver's message.
 */
package ec.com.smx.corpv2.etiquetado.servicio;

import ec.com.smx.corpv2.dto.DefinicionImpresoraDTO;
import ec.com.smx.corpv2.etiquetado.commons.factory.EtiquetadoFactory;
import ec.com.smx.corpv2.etiquetado.exception.EtiquetadoException;
import ec.com.smx.corpv2.etiquetado.modelo.dto.TagDTO;
import ec.com.smx.corpv2.etiquetado.modelo.nopersistente.bean.etiqueta.EtiquetaLogisticaEstructura;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Consulta las etiquetas, las impresoras y los formatos de las etiquetas logisticas.
 */
public class EtiquetadoLogisticoServicio {

    /**
     * Obtiene las etiquetas de la compania y del proceso en el estado dado, por codigo.
     */
    public Collection<TagDTO> obtenerEtiquetasPorProceso(Integer codigoCompania, Long codigoProceso, Boolean activo) {
        Collection<TagDTO> etiquetas = new ArrayList<TagDTO>();
        // Rows are sorted by code, so the returned collection keeps that order; activo is bound as
        // a Boolean through setObject.
        for (Object[] fila : consultar("SELECT CODIGO_ETIQUETA FROM ETIQUETA WHERE CODIGO_COMPANIA = ? AND CODIGO_PROCESO = ? AND ACTIVO = ?"
                        + " ORDER BY CODIGO_ETIQUETA", codigoCompania, codigoProceso, activo)) {
            TagDTO etiqueta = new TagDTO();
            // Casts through Number because the driver may return the column as Integer, Long or
            // BigDecimal, depending on its SQL type.
            etiqueta.getId().setTagCode(((Number) fila[0]).longValue());
            etiquetas.add(etiqueta);
        }
        return etiquetas;
    }

    /**
     * Obtiene las impresoras de la compania del grupo, tipo y area de trabajo dados, por codigo.
     */
    public Collection<DefinicionImpresoraDTO> obtenerImpresoras(Integer codigoCompania, Long codigoGrupoImpresora, String tipoImpresora,
                    Integer codigoAreaTrabajo, String tipoAreaTrabajo) {
        Collection<DefinicionImpresoraDTO> impresoras = new ArrayList<DefinicionImpresoraDTO>();
        for (Object[] fila : consultar("SELECT CODIGO_IMPRESORA, DESCRIPCION_IMPRESORA, NOMBRE_IMPRESORA, HOST_IMPRESORA FROM DEFINICION_IMPRESORA"
                        + " WHERE CODIGO_COMPANIA = ? AND CODIGO_GRUPO_IMPRESORA = ? AND TIPO_IMPRESORA = ? AND CODIGO_AREA_TRABAJO = ?"
                        + " AND TIPO_AREA_TRABAJO = ? ORDER BY CODIGO_IMPRESORA", codigoCompania, codigoGrupoImpresora, tipoImpresora,
                        codigoAreaTrabajo, tipoAreaTrabajo)) {
            DefinicionImpresoraDTO impresora = new DefinicionImpresoraDTO();
            impresora.getId().setCodigoImpresora(((Number) fila[0]).longValue());
            impresora.setDescripcionImpresora((String) fila[1]);
            impresora.setNombreImpresora((String) fila[2]);
            impresora.setHostImpresora((String) fila[3]);
            impresoras.add(impresora);
        }
        return impresoras;
    }

    /**
     * Genera el documento ZPL: la plantilla del tipo de etiqueta de la estructura, una vez por
     * codigo. Los codigos son los secuenciales de la estructura cuando los tiene (pallets), si no
     * cada numero desde numeroInicial hasta numeroFinal.
     */
    public String obtenerFormatoEtiqueta(Integer codigoCompania, EtiquetaLogisticaEstructura estructura) {
        // The enum's string code is parsed to match CODIGO_ETIQUETA; ETIQUETA_PALLET_AGRUPADOR's
        // "1" becomes 1L.
        List<Object[]> filas = consultar("SELECT PLANTILLA FROM FORMATO_ETIQUETA WHERE CODIGO_COMPANIA = ? AND CODIGO_ETIQUETA = ?",
                        codigoCompania, Long.valueOf(estructura.getTipoEtiquetasLogisticasEnum().getCodigoEtiqueta()));
        // Fails rather than returning an empty document when the type has no template.
        if (filas.isEmpty()) {
            throw new EtiquetadoException("No existe el formato de la etiqueta " + estructura.getTipoEtiquetasLogisticasEnum());
        }
        Collection<String> codigos = estructura.getSecuenciales();
        // isEmpty treats null and empty alike, so both fall back to the range. If numeroFinal is
        // below numeroInicial, no code is produced and the document is empty.
        if (CollectionUtils.isEmpty(codigos)) {
            codigos = new ArrayList<String>();
            for (int numero = estructura.getNumeroInicial(); numero <= estructura.getNumeroFinal(); numero++) {
                codigos.add(String.valueOf(numero));
            }
        }
        StringBuilder formato = new StringBuilder();
        for (String codigo : codigos) {
            // The template is a String.format pattern with the code as its only argument, and only
            // the first matching row is used. The pieces are concatenated with no separator.
            formato.append(String.format((String) filas.get(0)[0], codigo));
        }
        return formato.toString();
    }

    /**
     * Returns an empty list when nothing matches. The column count comes from the metadata, so one
     * helper serves queries of any width, and values keep the driver's Java types.
     */
    private List<Object[]> consultar(String sql, Object... parametros) {
        List<Object[]> filas = new ArrayList<Object[]>();
        // Both resources close when the try ends, whether the query succeeds or throws.
        try (Connection conexion = EtiquetadoFactory.getInstancia().obtenerConexion();
                        PreparedStatement sentencia = GeneracionDocumentoServicio.preparar(conexion, sql, parametros)) {
            ResultSet resultado = sentencia.executeQuery();
            while (resultado.next()) {
                Object[] fila = new Object[resultado.getMetaData().getColumnCount()];
                for (int i = 0; i < fila.length; i++) {
                    fila[i] = resultado.getObject(i + 1);
                }
                filas.add(fila);
            }
        } catch (final SQLException e) {
            throw new EtiquetadoException(e.getMessage());
        }
        return filas;
    }
}
