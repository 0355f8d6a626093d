package ec.com.smx.sic.cliente.common.factory;

import ec.com.smx.corpv2.dto.AreaTrabajoDTO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Sustituto de la fabrica del sistema de bodegas, que no se puede obtener: lee las areas de trabajo
 * del recurso <code>/areas-trabajo.txt</code> del classpath, una por linea:
 * <code>codigo;nombre;tipo;codigo del padre;usuarios separados por coma</code>, el padre antes que
 * sus hijas.
 */
public final class SICFactory {

    private static final SICFactory INSTANCIA = new SICFactory();

    public final Bodega bodega = new Bodega();

    public static SICFactory getInstancia() {
        return INSTANCIA;
    }

    /**
     * Acceso a los servicios de bodega.
     */
    public static class Bodega {

        private final BodegaServicio bodegaServicio = new BodegaServicio();

        public BodegaServicio getBodegaServicio() {
            return bodegaServicio;
        }
    }

    /**
     * Servicio de bodega.
     */
    public static class BodegaServicio {

        /**
         * Obtiene las areas de trabajo asignadas al usuario cuyo tipo es uno de los pedidos, cada
         * una con sus areas hijas.
         */
        public Collection<AreaTrabajoDTO> obtenerAreasTrabajoPorUsuario(String usuarioId, String... tiposAreaTrabajo) throws IOException {
            Map<String, AreaTrabajoDTO> areas = new HashMap<String, AreaTrabajoDTO>();
            Collection<AreaTrabajoDTO> asignadas = new ArrayList<AreaTrabajoDTO>();
            try (BufferedReader lector = new BufferedReader(new InputStreamReader(SICFactory.class.getResourceAsStream("/areas-trabajo.txt"),
                            StandardCharsets.UTF_8))) {
                for (String linea = lector.readLine(); linea != null; linea = lector.readLine()) {
                    String[] campos = linea.split(";", -1);
                    AreaTrabajoDTO area = new AreaTrabajoDTO();
                    area.setCodigoReferencia(Integer.valueOf(campos[0]));
                    area.setNombreAreaTrabajo(campos[1]);
                    area.setTipoAreaTrabajoValor(campos[2]);
                    areas.put(campos[0], area);
                    if (areas.containsKey(campos[3])) {
                        areas.get(campos[3]).getAreasTrabajoHijas().add(area);
                    }
                    if (Arrays.asList(campos[4].split(",")).contains(usuarioId)
                                    && Arrays.asList(tiposAreaTrabajo).contains(area.getTipoAreaTrabajoValor())) {
                        asignadas.add(area);
                    }
                }
            }
            return asignadas;
        }
    }
}
