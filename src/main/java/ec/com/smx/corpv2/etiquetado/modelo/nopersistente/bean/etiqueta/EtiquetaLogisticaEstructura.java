/*
 * Carries one label print request between the screen and obtenerFormatoEtiqueta: which label
 * type's template to use and which codes to print in it. The codes come from secuenciales when
 * that collection is non-empty, otherwise from the inclusive range numeroInicial to numeroFinal. A
 * caller that wants the range must therefore clear secuenciales first.
 */
package ec.com.smx.corpv2.etiquetado.modelo.nopersistente.bean.etiqueta;

import ec.com.smx.corpv2.dto.DefinicionImpresoraDTO;
import ec.com.smx.corpv2.etiquetado.commons.enumeration.TipoEtiquetasLogisticasEnum;

import java.io.Serializable;
import java.util.Collection;

/**
 * Datos de la etiqueta logistica a imprimir: tipo, area de trabajo, impresora, rango de numeros y
 * secuenciales reservados.
 */
public class EtiquetaLogisticaEstructura implements Serializable {

    /**
     * Required by obtenerFormatoEtiqueta, which reads this type's code to look up the template.
     */
    private TipoEtiquetasLogisticasEnum tipoEtiquetasLogisticasEnum;
    private Integer codigoAreaTrabajo;
    private DefinicionImpresoraDTO impresoraDTO;
    /**
     * The tests set only this count for pallet labels and expect that many codes printed: 3 gives
     * the codes 1 to 3.
     */
    private Integer numeroEtiquetas;
    /**
     * Both range ends are included, and both must be non-null when secuenciales is empty, because
     * obtenerFormatoEtiqueta unboxes them; numeroInicial 5 and numeroFinal 6 give the codes 5 and
     * 6.
     */
    private Integer numeroInicial;
    private Integer numeroFinal;
    /**
     * Null or empty means the numeric range is used; the example sets it to null before switching
     * from pallet to local labels.
     */
    private Collection<String> secuenciales;

    public TipoEtiquetasLogisticasEnum getTipoEtiquetasLogisticasEnum() {
        return tipoEtiquetasLogisticasEnum;
    }

    public void setTipoEtiquetasLogisticasEnum(TipoEtiquetasLogisticasEnum tipoEtiquetasLogisticasEnum) {
        this.tipoEtiquetasLogisticasEnum = tipoEtiquetasLogisticasEnum;
    }

    public Integer getCodigoAreaTrabajo() {
        return codigoAreaTrabajo;
    }

    public void setCodigoAreaTrabajo(Integer codigoAreaTrabajo) {
        this.codigoAreaTrabajo = codigoAreaTrabajo;
    }

    public DefinicionImpresoraDTO getImpresoraDTO() {
        return impresoraDTO;
    }

    public void setImpresoraDTO(DefinicionImpresoraDTO impresoraDTO) {
        this.impresoraDTO = impresoraDTO;
    }

    public Integer getNumeroEtiquetas() {
        return numeroEtiquetas;
    }

    public void setNumeroEtiquetas(Integer numeroEtiquetas) {
        this.numeroEtiquetas = numeroEtiquetas;
    }

    public Integer getNumeroInicial() {
        return numeroInicial;
    }

    public void setNumeroInicial(Integer numeroInicial) {
        this.numeroInicial = numeroInicial;
    }

    public Integer getNumeroFinal() {
        return numeroFinal;
    }

    public void setNumeroFinal(Integer numeroFinal) {
        this.numeroFinal = numeroFinal;
    }

    public Collection<String> getSecuenciales() {
        return secuenciales;
    }

    public void setSecuenciales(Collection<String> secuenciales) {
        this.secuenciales = secuenciales;
    }
}
