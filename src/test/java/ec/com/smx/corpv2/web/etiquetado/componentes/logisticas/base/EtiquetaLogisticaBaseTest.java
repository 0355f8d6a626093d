/*
 * Tests each step of EtiquetaLogisticaBase through an anonymous subclass, sharing one
 * EtiquetaLogisticaEstructura across the steps. System.out is captured so the messages the screen
 * writes can be asserted. Printing tests open a local ServerSocket on the raw printing port, let
 * the screen print to the configured printer, and return the bytes received. This needs the
 * printer data to point at this machine and the port to be free. The static valores helper turns a
 * collection into one property per element, so it compares with plain lists.
 */
package ec.com.smx.corpv2.web.etiquetado.componentes.logisticas.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ec.com.smx.corpv2.common.util.CorporativoConstantes;
import ec.com.smx.corpv2.dto.AreaTrabajoDTO;
import ec.com.smx.corpv2.dto.DefinicionImpresoraDTO;
import ec.com.smx.corpv2.etiquetado.commons.constantes.EtiquetadoConstantes;
import ec.com.smx.corpv2.etiquetado.commons.enumeration.TipoEtiquetasLogisticasEnum;
import ec.com.smx.corpv2.etiquetado.modelo.dto.TagDTO;
import ec.com.smx.corpv2.etiquetado.modelo.dto.TagFormatDTO;
import ec.com.smx.corpv2.etiquetado.modelo.nopersistente.bean.etiqueta.EtiquetaLogisticaEstructura;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Scanner;

import org.apache.commons.beanutils.BeanToPropertyValueTransformer;
import org.apache.commons.collections.CollectionUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Prueba cada trabajo de la base a traves de una pantalla de prueba, con H2 en memoria.
 */
public class EtiquetaLogisticaBaseTest {

    /**
     * The empty inicializarDatos lets each test drive the steps itself instead of running a whole
     * flow.
     */
    private final EtiquetaLogisticaBase pantalla = new EtiquetaLogisticaBase() {
        @Override
        public void inicializarDatos() {
        }
    };
    private final EtiquetaLogisticaEstructura estructura = new EtiquetaLogisticaEstructura();
    private final ByteArrayOutputStream consola = new ByteArrayOutputStream();
    /**
     * The original stream, kept so terminar can restore it after each test.
     */
    private final PrintStream salida = System.out;

    @Before
    public void iniciar() {
        pantalla.setCodigoCompania(2);
        pantalla.setUsuarioId("u1");
        pantalla.setEtiquetaLogisticaEstructura(estructura);
        // Redirects console output into consola so assertions can search the messages.
        System.setOut(new PrintStream(consola, true));
    }

    @After
    public void terminar() {
        System.setOut(salida);
    }

    @Test
    public void obtieneLasAreasDelUsuarioYSusHijas() {
        Collection<AreaTrabajoDTO> areas = pantalla.obtenerAreasTrabajoUsuario("u1");
        assertEquals(Arrays.asList(1, 2), valores(areas, "codigoReferencia"));
        AreaTrabajoDTO centro = pantalla.obtenerAreaTrabajoSeleccionada(areas, "1");
        // Selecting an area also records its code in the shared structure.
        assertEquals(Integer.valueOf(1), estructura.getCodigoAreaTrabajo());
        assertEquals(Arrays.asList(2), valores(pantalla.obtenerAreaTrabajoHijas(centro, CorporativoConstantes.TIPO_AREATRABAJO_SUBBODEGA),
                        "codigoReferencia"));
        assertTrue(pantalla.verificarExisteAreaTrabajoIngresada("2", areas));
        assertFalse(pantalla.verificarExisteAreaTrabajoIngresada("4", areas));
        // An empty user id yields null rather than an empty collection.
        assertNull(pantalla.obtenerAreasTrabajoUsuario(""));
    }

    @Test
    public void areaSinHijasEIdsNoNumericosDevuelvenNulo() {
        Collection<AreaTrabajoDTO> areas = pantalla.obtenerAreasTrabajoUsuario("u1");
        assertNull(pantalla.obtenerAreaTrabajoHijas(pantalla.obtenerAreaTrabajoSeleccionada(areas, "2"),
                        CorporativoConstantes.TIPO_AREATRABAJO_SUBBODEGA));
        // An area with no children of the requested type yields null and writes an error naming
        // that area.
        assertTrue(consola.toString().contains("ERROR: El \u00c1rea de Trabajo Subbodega Quito, no contiene"));
        // Non-numeric codes yield null instead of throwing.
        assertNull(pantalla.obtenerAreaTrabajoSeleccionada(areas, "x"));
        assertNull(pantalla.obtenerEtiquetaSeleccionada(pantalla.obtenerEtiquetasDisponibles(2, 10L), "x"));
    }

    @Test
    public void obtieneYSeleccionaLasEtiquetasActivasDeLaCompania() {
        Collection<TagDTO> etiquetas = pantalla.obtenerEtiquetasDisponibles(2, 10L);
        // Expects codes 1 and 2, in that order, for company 2 and process 10.
        assertEquals(Arrays.asList(1L, 2L), valores(etiquetas, "id.tagCode"));
        assertEquals(Long.valueOf(2), pantalla.obtenerEtiquetaSeleccionada(etiquetas, "2").getId().getTagCode());
    }

    @Test
    public void seleccionaElFormato() {
        TagFormatDTO primero = new TagFormatDTO();
        TagFormatDTO segundo = new TagFormatDTO();
        primero.getId().setTagCodeFormat(1L);
        segundo.getId().setTagCodeFormat(2L);
        Collection<TagFormatDTO> formatos = Arrays.asList(primero, segundo);
        // An empty code selects the first format; assertSame checks that the same instance comes
        // back.
        assertSame(primero, pantalla.obtenerFormatoEtiquetaSeleccionado(formatos, ""));
        assertSame(segundo, pantalla.obtenerFormatoEtiquetaSeleccionado(formatos, "2"));
        assertNull(pantalla.obtenerFormatoEtiquetaSeleccionado(formatos, "x"));
    }

    @Test
    public void obtieneYSeleccionaLaImpresoraDelArea() {
        Collection<DefinicionImpresoraDTO> impresoras = pantalla.obtenerImpresorasDisponibles(2, 1L, "ZPL", 1,
                        CorporativoConstantes.TIPO_AREATRABAJO_CENTRO_DISTRIBUCION);
        assertEquals(Arrays.asList(1L), valores(impresoras, "id.codigoImpresora"));
        // The name comes from the single matching printer row.
        assertEquals("Zebra anden 1", pantalla.obtenerNombreImpresoraSeleccionada(pantalla.obtenerImpresoraSeleccionada(impresoras, 1L)));
    }

    @Test
    public void imprimeEtiquetasDePalletConSecuencialesReservados() throws IOException {
        estructura.setTipoEtiquetasLogisticasEnum(TipoEtiquetasLogisticasEnum.ETIQUETA_PALLET_AGRUPADOR);
        estructura.setCodigoAreaTrabajo(1);
        estructura.setNumeroEtiquetas(3);
        // The first print reserves three codes from a fresh counter, so codes 1 to 3 each fill the
        // pallet template once.
        assertEquals("^XA^BCN,80^FD1^FS^XZ^XA^BCN,80^FD2^FS^XZ^XA^BCN,80^FD3^FS^XZ", imprimir());
        // After printing, both range ends hold 4, and the next print sends only code 4.
        assertEquals(Integer.valueOf(4), estructura.getNumeroInicial());
        assertEquals(Integer.valueOf(4), estructura.getNumeroFinal());
        assertEquals("^XA^BCN,80^FD4^FS^XZ", imprimir());
        assertTrue(consola.toString().contains("INFO: La impresi\u00f3n de las etiquetas se ejecut\u00f3 correctamente."));
    }

    @Test
    public void imprimeEtiquetasDeOtroTipoDesdeElNumeroInicial() throws IOException {
        estructura.setTipoEtiquetasLogisticasEnum(TipoEtiquetasLogisticasEnum.ETIQUETA_LOCAL);
        estructura.setNumeroInicial(5);
        estructura.setNumeroEtiquetas(2);
        pantalla.sumarEtiquetas();
        // The range 5 to 6 comes from numeroInicial 5 and numeroEtiquetas 2 through
        // sumarEtiquetas, and each code fills the local template.
        assertEquals("^XA^FDLOCAL 5^FS^XZ^XA^FDLOCAL 6^FS^XZ", imprimir());
    }

    @Test
    public void impresoraInalcanzableAvisaElErrorSinExito() {
        estructura.setTipoEtiquetasLogisticasEnum(TipoEtiquetasLogisticasEnum.ETIQUETA_LOCAL);
        estructura.setNumeroInicial(1);
        estructura.setNumeroFinal(1);
        // No ServerSocket is open here, so the connection fails; the screen must report the error
        // and not the success message.
        pantalla.imprimirEtiqueta(estructura, impresora());
        assertTrue(consola.toString().contains("ERROR: Ocurri\u00f3 un error al imprimir las etiquetas"));
        assertFalse(consola.toString().contains("correctamente"));
    }

    @Test
    public void formateaLaFechaEnMayusculas() {
        // GregorianCalendar months start at zero, so 11 is December; the expected text is upper
        // case.
        assertEquals("17 DE 12 2026", pantalla.formatearFecha(new GregorianCalendar(2026, 11, 17).getTime(), "dd 'de' MM yyyy"));
        // A null date gives an empty string rather than an error.
        assertEquals("", pantalla.formatearFecha(null, "dd"));
    }

    /**
     * Looks up printer 1 of area 1 for each print test.
     */
    private DefinicionImpresoraDTO impresora() {
        return pantalla.obtenerImpresoraSeleccionada(pantalla.obtenerImpresorasDisponibles(2, 1L, "ZPL", 1,
                        CorporativoConstantes.TIPO_AREATRABAJO_CENTRO_DISTRIBUCION), 1L);
    }

    /** Imprime en una impresora de prueba en localhost y devuelve lo que le llego. */
    private String imprimir() throws IOException {
        // The listener is bound before printing so the screen's connection has a target; binding
        // fails if the port is taken.
        try (ServerSocket servidor = new ServerSocket(EtiquetadoConstantes.PUERTO_SERVIDOR)) {
            // With this timeout, accept throws SocketTimeoutException after five seconds instead
            // of hanging when nothing connects.
            servidor.setSoTimeout(5000);
            // Runs before accept; the incoming connection waits in the listen backlog until accept
            // takes it.
            pantalla.imprimirEtiqueta(estructura, impresora());
            try (Socket cliente = servidor.accept(); Scanner lector = new Scanner(cliente.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() return everything up to end of stream; an empty
                // stream throws NoSuchElementException.
                return lector.useDelimiter("\\A").next();
            }
        }
    }

    /**
     * Collects the named property from each bean into a new collection in iteration order; dotted
     * paths such as id.tagCode reach into the nested key.
     */
    static Collection<?> valores(Collection<?> beans, String propiedad) {
        return CollectionUtils.collect(beans, new BeanToPropertyValueTransformer(propiedad));
    }
}
