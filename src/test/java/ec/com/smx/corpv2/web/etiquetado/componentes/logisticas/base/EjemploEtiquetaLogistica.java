/*
 * Runs the screen flow by hand against the configured database and prints each step's result, so
 * the base class can be watched outside JUnit. It chooses work areas, labels, a format and a
 * printer in screen order. It then prints pallet labels twice, showing the range left in the
 * structure after each print. Finally it switches to local labels printed from a starting number.
 */
package ec.com.smx.corpv2.web.etiquetado.componentes.logisticas.base;

import static ec.com.smx.corpv2.web.etiquetado.componentes.logisticas.base.EtiquetaLogisticaBaseTest.valores;

import ec.com.smx.corpv2.common.util.CorporativoConstantes;
import ec.com.smx.corpv2.dto.AreaTrabajoDTO;
import ec.com.smx.corpv2.etiquetado.commons.enumeration.TipoEtiquetasLogisticasEnum;
import ec.com.smx.corpv2.etiquetado.modelo.dto.TagFormatDTO;
import ec.com.smx.corpv2.etiquetado.modelo.nopersistente.bean.etiqueta.EtiquetaLogisticaEstructura;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

/**
 * Ejemplo de pantalla de etiquetas logisticas: recorre los trabajos de la base en el orden de una
 * pantalla e imprime lo que devuelve cada paso.
 */
public class EjemploEtiquetaLogistica extends EtiquetaLogisticaBase {

    /**
     * Entry point; all the work happens in inicializarDatos.
     */
    public static void main(String[] args) {
        new EjemploEtiquetaLogistica().inicializarDatos();
    }

    @Override
    public void inicializarDatos() {
        // Inherited fields that the service calls below read.
        codigoCompania = 2;
        usuarioId = "u1";
        EtiquetaLogisticaEstructura estructura = new EtiquetaLogisticaEstructura();
        // Set before any step so the selection methods can record choices in it; the test expects
        // choosing area "1" to set its codigoAreaTrabajo.
        etiquetaLogisticaEstructura = estructura;
        Collection<AreaTrabajoDTO> areas = obtenerAreasTrabajoUsuario(usuarioId);
        System.out.println("Areas del usuario: " + valores(areas, "nombreAreaTrabajo"));
        // Codes are passed as text; the test expects a non-numeric code to yield null.
        AreaTrabajoDTO centro = obtenerAreaTrabajoSeleccionada(areas, "1");
        System.out.println("Centro de distribucion 1: " + centro.getNombreAreaTrabajo() + ", subbodegas: " + valores(
                        obtenerAreaTrabajoHijas(centro, CorporativoConstantes.TIPO_AREATRABAJO_SUBBODEGA), "nombreAreaTrabajo"));
        System.out.println("Existe el area 4: " + verificarExisteAreaTrabajoIngresada("4", areas));
        etiquetasDisponibles = obtenerEtiquetasDisponibles(codigoCompania, 10L);
        etiqueta = obtenerEtiquetaSeleccionada(etiquetasDisponibles, "1");
        System.out.println("Etiquetas del proceso 10: " + valores(etiquetasDisponibles, "id.tagCode")
                        + ", la de pallet: " + etiqueta.getId().getTagCode());
        TagFormatDTO formato = new TagFormatDTO();
        formato.getId().setTagCodeFormat(7L);
        System.out.println("Formato: " + obtenerFormatoEtiquetaSeleccionado(Arrays.asList(formato), "7").getId().getTagCodeFormat());
        // Arguments are company, printer group 1, type ZPL, and area 1 of the distribution-center
        // type; the test data has one such printer.
        impresoras = obtenerImpresorasDisponibles(codigoCompania, 1L, "ZPL", 1, CorporativoConstantes.TIPO_AREATRABAJO_CENTRO_DISTRIBUCION);
        impresoraDTO = obtenerImpresoraSeleccionada(impresoras, 1L);
        nombreImpresoraSeleccionada = obtenerNombreImpresoraSeleccionada(impresoraDTO);
        System.out.println("Impresoras: " + valores(impresoras, "id.codigoImpresora") + ", elegida: "
                        + nombreImpresoraSeleccionada);
        estructura.setTipoEtiquetasLogisticasEnum(TipoEtiquetasLogisticasEnum.ETIQUETA_PALLET_AGRUPADOR);
        estructura.setNumeroEtiquetas(3);
        // Printing twice shows what the first print leaves in the range. In the test, three pallet
        // labels 1 to 3 leave numeroInicial and numeroFinal at 4, and the second print sends only
        // code 4.
        for (int impresion = 0; impresion < 2; impresion++) {
            imprimirEtiqueta(estructura, impresoraDTO);
            System.out.println("Pallet: numeroInicial " + estructura.getNumeroInicial() + ", numeroFinal "
                            + estructura.getNumeroFinal());
        }
        estructura.setTipoEtiquetasLogisticasEnum(TipoEtiquetasLogisticasEnum.ETIQUETA_LOCAL);
        // Clearing secuenciales makes obtenerFormatoEtiqueta use the numeric range instead of any
        // codes left from the pallet prints.
        estructura.setSecuenciales(null);
        estructura.setNumeroInicial(5);
        estructura.setNumeroEtiquetas(2);
        // Called after numeroInicial and numeroEtiquetas are set; the test expects 5 and 2 to
        // print the codes 5 and 6.
        sumarEtiquetas();
        imprimirEtiqueta(estructura, impresoraDTO);
        // The quoted de stays literal in the pattern; the test expects the formatted result in
        // upper case.
        System.out.println("Fecha: " + formatearFecha(new Date(), "dd 'de' MMMM yyyy"));
    }
}
