/*
 * Holds one work area with its integer reference code, name and type value, plus its child areas,
 * so areas form a tree. Callers build the tree by adding children to the collection the getter
 * returns.
 */
package ec.com.smx.corpv2.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Area de trabajo (centro de distribucion, bodega o subbodega) con sus areas hijas.
 */
public class AreaTrabajoDTO implements Serializable {

    private Integer codigoReferencia;
    private String nombreAreaTrabajo;
    private String tipoAreaTrabajoValor;
    /**
     * Starts as an empty list and has no setter, so it is never null and children go in through
     * the getter, which returns this same list.
     */
    private Collection<AreaTrabajoDTO> areasTrabajoHijas = new ArrayList<AreaTrabajoDTO>();

    public Integer getCodigoReferencia() {
        return codigoReferencia;
    }

    public void setCodigoReferencia(Integer codigoReferencia) {
        this.codigoReferencia = codigoReferencia;
    }

    public String getNombreAreaTrabajo() {
        return nombreAreaTrabajo;
    }

    public void setNombreAreaTrabajo(String nombreAreaTrabajo) {
        this.nombreAreaTrabajo = nombreAreaTrabajo;
    }

    public String getTipoAreaTrabajoValor() {
        return tipoAreaTrabajoValor;
    }

    public void setTipoAreaTrabajoValor(String tipoAreaTrabajoValor) {
        this.tipoAreaTrabajoValor = tipoAreaTrabajoValor;
    }

    public Collection<AreaTrabajoDTO> getAreasTrabajoHijas() {
        return areasTrabajoHijas;
    }
}
