package ec.com.smx.corpv2.etiquetado.servicio;

import ec.com.smx.corpv2.etiquetado.commons.enumeration.impresion.ImpresionEnum;
import ec.com.smx.corpv2.etiquetado.exception.EtiquetadoException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

/**
 * Envia los documentos a las impresoras de etiquetas por su puerto de impresion directa.
 */
public class ImpresionEtiquetaServicio {

    /**
     * Abre una conexion TCP con host:puerto, escribe el documento <code>copias</code> veces y la
     * cierra. Cada llamada usa su propia conexion, por lo que <code>ultimo</code> no se usa.
     * @throws EtiquetadoException si falta el nombre o el host de la impresora, o si el envio falla
     */
    public void imprimir(String documento, String nombreImpresora, String hostImpresora, Integer puerto, ImpresionEnum tipo,
                    int copias, Boolean ultimo) {
        if (StringUtils.isEmpty(nombreImpresora) || StringUtils.isEmpty(hostImpresora)) {
            throw new EtiquetadoException("La impresora requiere nombre y host");
        }
        try (Socket socket = new Socket(hostImpresora, puerto); OutputStream salida = socket.getOutputStream()) {
            byte[] datos = documento.getBytes(StandardCharsets.UTF_8);
            for (int copia = 0; copia < copias; copia++) {
                salida.write(datos);
            }
        } catch (final IOException e) {
            throw new EtiquetadoException("No se pudo imprimir en " + nombreImpresora + ": " + e.getMessage());
        }
    }
}
