/*
 * Abstract base for logistic label screens: it looks up the user's work areas, labels, formats and
 * printers through service factories, picks the user's choice out of each list by matching one
 * bean property, and then builds a label document and sends it to the chosen printer. Most lookup
 * methods catch every exception, log it and return null, so callers must expect null rather than
 * an exception. The protected fields hold the state that subclasses and these methods share,
 * chiefly etiquetaLogisticaEstructura, which selection and printing write into. For pallet labels,
 * printing runs in a fixed order: fetch sequentials, build the format, print, then recompute the
 * initial and final numbers.
 */
package ec.com.smx.corpv2.web.etiquetado.componentes.logisticas.base;

import ec.com.smx.corpv2.common.util.CorporativoConstantes;
import ec.com.smx.corpv2.dto.AreaTrabajoDTO;
import ec.com.smx.corpv2.dto.DefinicionImpresoraDTO;
import ec.com.smx.corpv2.etiquetado.commons.EtiquetadoLogger;
import ec.com.smx.corpv2.etiquetado.commons.constantes.EtiquetadoConstantes;
import ec.com.smx.corpv2.etiquetado.commons.enumeration.impresion.ImpresionEnum;
import ec.com.smx.corpv2.etiquetado.commons.factory.EtiquetadoFactory;
import ec.com.smx.corpv2.etiquetado.exception.EtiquetadoException;
import ec.com.smx.corpv2.etiquetado.modelo.dto.TagDTO;
import ec.com.smx.corpv2.etiquetado.modelo.dto.TagFormatDTO;
import ec.com.smx.corpv2.etiquetado.modelo.nopersistente.bean.etiqueta.EtiquetaLogisticaEstructura;
import ec.com.smx.framework.jsf.messages.MessagesController;
import ec.com.smx.sic.cliente.common.factory.SICFactory;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.BeanPredicate;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.PredicateUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * LOG, used throughout without a declaration here, comes from the EtiquetadoLogger interface.
 */
public abstract class EtiquetaLogisticaBase implements EtiquetadoLogger, Serializable {

    /**
     * Shared working structure. It must be non-null before obtenerAreaTrabajoSeleccionada or
     * imprimirEtiqueta run, because both write into it without a null check.
     */
    protected EtiquetaLogisticaEstructura etiquetaLogisticaEstructura;
    protected Integer codigoCompania;
    protected String usuarioId;
    protected Boolean existeCD;
    protected Boolean existeBodega;
    protected Boolean existeSubBodega;
    protected Collection<TagDTO> etiquetasDisponibles;
    protected TagDTO etiqueta;
    protected String idEtiquetaSel;
    protected Collection<DefinicionImpresoraDTO> impresoras;
    /**
     * Field holding the chosen printer; imprimirEtiqueta ignores it and uses its own parameter of
     * the same name instead.
     */
    protected DefinicionImpresoraDTO impresoraDTO;
    protected Long idImpresoraSel;
    protected String nombreImpresoraSeleccionada;

    /**
     * Sets nothing, so every field stays null until a subclass or caller assigns it.
     */
    protected EtiquetaLogisticaBase() {
    }
    
    /**
     * Subclasses fill the shared fields here, before any lookup or print method is used.
     */
    public abstract void inicializarDatos();
    
    /**
     * Queries only the distribution-center and sub-warehouse area types, passing null as the last
     * filter. It returns null when the user is empty or the service call fails.
     */
    protected Collection<AreaTrabajoDTO> obtenerAreasTrabajoUsuario(String usuarioId) {
        Collection<AreaTrabajoDTO> areasTrabajo = null;
        try {
            if (StringUtils.isNotEmpty(usuarioId)) {
                areasTrabajo = SICFactory.getInstancia().bodega.getBodegaServicio().obtenerAreasTrabajoPorUsuario(usuarioId,
                                CorporativoConstantes.TIPO_AREATRABAJO_CENTRO_DISTRIBUCION, CorporativoConstantes.TIPO_AREATRABAJO_SUBBODEGA, null);
            } else {
                LOG.error("El usuario no puede estar vacio");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return areasTrabajo;
    }

    /**
     * Filters the parent's children whose tipoAreaTrabajoValor equals the given type. A null
     * parent, or a parent without children, returns null; the second case also shows a JSF error.
     * A filter that matches nothing yields an empty collection instead. Although the method
     * declares EtiquetadoException, every exception is caught here and logged.
     */
    @SuppressWarnings("unchecked")
    protected Collection<AreaTrabajoDTO> obtenerAreaTrabajoHijas(AreaTrabajoDTO areaTrabajoPadre, String tipoAreasTrabajoHijas)
                    throws EtiquetadoException {
        
        Collection<AreaTrabajoDTO> areas = null;
        try {
            if (areaTrabajoPadre == null) {
                LOG.error("El area de trabajo Padre es requerido");
            } else if (CollectionUtils.isNotEmpty(areaTrabajoPadre.getAreasTrabajoHijas())) {
                areas = (Collection<AreaTrabajoDTO>) CollectionUtils.select(areaTrabajoPadre.getAreasTrabajoHijas(), new BeanPredicate("tipoAreaTrabajoValor",
                                PredicateUtils.equalPredicate(tipoAreasTrabajoHijas)));
            } else {
                LOG.error("{}", "El Area de Trabajo " + areaTrabajoPadre.getNombreAreaTrabajo() + " , no contiene areas de trabajo hijas");
                MessagesController.addError(null, "El \u00c1rea de Trabajo " + areaTrabajoPadre.getNombreAreaTrabajo() + ", no contiene areas de trabajo hijas");

            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return areas;
    }

    /**
     * Parses the id into an Integer and looks for an area whose codigoReferencia equals it, so the
     * property must hold an Integer for equals to match. On a match, the area code is also written
     * into the shared structure. If the id does not parse or no area matches, the exception raised
     * is caught and null is returned, leaving the structure unchanged.
     */
    @SuppressWarnings("unchecked")
    protected AreaTrabajoDTO obtenerAreaTrabajoSeleccionada(Collection<AreaTrabajoDTO> areas, String areaTrabajoIdSeleccionada) {
        AreaTrabajoDTO areaTrabajo = null;
        try {
            if (StringUtils.isNotEmpty(areaTrabajoIdSeleccionada)) {
                areaTrabajo = (AreaTrabajoDTO) CollectionUtils.find(areas,
                                new BeanPredicate("codigoReferencia", PredicateUtils.equalPredicate(Integer
                                                .valueOf(areaTrabajoIdSeleccionada))));
                etiquetaLogisticaEstructura.setCodigoAreaTrabajo(areaTrabajo.getCodigoReferencia());
            } else {
                LOG.error("{}", "El areaTrabajoIdSeleccionada no puede estar vacio");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return areaTrabajo;
    }

    /**
     * True only when obtenerAreaTrabajoSeleccionada finds the area. Because that call also writes
     * the area code into the shared structure, this check has that side effect as well.
     */
    protected Boolean verificarExisteAreaTrabajoIngresada(String areaTrabajoIdSelected, Collection<AreaTrabajoDTO> areastrabajoDisponibles) {
        Boolean existe = Boolean.FALSE;
        AreaTrabajoDTO areaTrabajoDTO = null;
        try {
            areaTrabajoDTO = obtenerAreaTrabajoSeleccionada(areastrabajoDisponibles, areaTrabajoIdSelected);
            if (areaTrabajoDTO == null) {
                existe = Boolean.FALSE;
            } else {
                existe = Boolean.TRUE;
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        } finally {
            areaTrabajoDTO = null;
        }
        return existe;
    }

    /**
     * Both arguments must be non-null; otherwise, and on any service failure, the result is null.
     */
    protected Collection<TagDTO> obtenerEtiquetasDisponibles(Integer codigoCompania, Long codigoProceso) {
        Collection<TagDTO> etiquetas = null;
        try {
            if (codigoCompania != null && codigoProceso != null) {
                etiquetas = EtiquetadoFactory.getInstancia().getEtiquetadoLogisticoServicio().obtenerEtiquetasPorProceso(codigoCompania, codigoProceso, Boolean.TRUE);
            } else {
                LOG.error("Los campos codigoCompania y codigoProceso son requeridos");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return etiquetas;
    }

    /**
     * Matches the nested property id.tagCode against the string parsed as a Long. For example,
     * "15" becomes 15L, and only a Long 15 equals it, not an Integer. A non-numeric string is
     * caught and logged, and null is returned.
     */
    @SuppressWarnings("unchecked")
    protected TagDTO obtenerEtiquetaSeleccionada(Collection<TagDTO> etiquetas, String tipoEtiquetaSeleccionada) {
        TagDTO etiqueta = null;
        try {
            if ((etiquetas != null) && !StringUtils.isEmpty(tipoEtiquetaSeleccionada)) {
                etiqueta = (TagDTO) CollectionUtils.find(etiquetas, new BeanPredicate("id.tagCode", PredicateUtils.equalPredicate(Long
                                .valueOf(tipoEtiquetaSeleccionada))));
            } else {
                LOG.error("Los campos etiquetas y tipoEtiquetaSeleccionada son requeridos");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return etiqueta;
    }

    /**
     * An empty selection returns the first format. On an empty collection, next() throws
     * NoSuchElementException, which is caught, so the result is null. Otherwise it matches
     * id.tagCodeFormat against the parsed Long.
     */
    @SuppressWarnings("unchecked")
    protected TagFormatDTO obtenerFormatoEtiquetaSeleccionado(Collection<TagFormatDTO> formatos, String formatoSeleccionado) {
        TagFormatDTO formato = null;
        try {
            if (formatos == null) {
                LOG.error("El campo formatos es requerido");
            } else if (StringUtils.isEmpty(formatoSeleccionado)) {
                formato = formatos.iterator().next();
            } else {
                formato = (TagFormatDTO) CollectionUtils.find(formatos, new BeanPredicate("id.tagCodeFormat", PredicateUtils.equalPredicate(Long
                                .valueOf(formatoSeleccionado))));
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return formato;
    }

    /**
     * Passes every argument straight to the service without checking any of them; a failure yields
     * null.
     */
    protected Collection<DefinicionImpresoraDTO> obtenerImpresorasDisponibles(Integer codigoCompania, Long codigoGrupoImpresora,
                    String tipoImpresora, Integer codAreaTrabajo, String tipoAreaTrabajo) {
        Collection<DefinicionImpresoraDTO> impresoras = null;
        try {
            impresoras = EtiquetadoFactory.getInstancia().getEtiquetadoLogisticoServicio().obtenerImpresoras(codigoCompania, codigoGrupoImpresora, tipoImpresora, codAreaTrabajo, tipoAreaTrabajo);
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return impresoras;
    }

    /**
     * Matches id.codigoImpresora with equals on the given Long; if either argument is null, it
     * only logs and returns null.
     */
    @SuppressWarnings("unchecked")
    protected DefinicionImpresoraDTO obtenerImpresoraSeleccionada(Collection<DefinicionImpresoraDTO> impresoras, Long codigoImpresoraSeleccionada) {
        DefinicionImpresoraDTO impresoraDTO = null;
        try {
            if ((impresoras != null) && (codigoImpresoraSeleccionada != null)) {
                impresoraDTO = (DefinicionImpresoraDTO) CollectionUtils.find(impresoras, new BeanPredicate("id.codigoImpresora", PredicateUtils
                                .equalPredicate(codigoImpresoraSeleccionada)));
            } else {
                LOG.error("Los campos impresoras y codigoImpresoraSeleccionada son requeridos");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
        }
        return impresoraDTO;
    }

    /**
     * Returns an empty string for a null printer; otherwise it returns the description as is,
     * which may itself be null.
     */
    protected String obtenerNombreImpresoraSeleccionada(DefinicionImpresoraDTO impresora) {
        String nombre = "";
        if (impresora != null) {
            nombre = impresora.getDescripcionImpresora();
        }
        return nombre;
    }

    /**
     * Se encarga de asignar el numero inicial y final de las etiquetas a generar
     * ademas, genera el formato de estas, lo cual sera procesado en la impresion.
     * @param estructura
     * @param impresoraDTO
     */
    protected void imprimirEtiqueta(EtiquetaLogisticaEstructura estructura, DefinicionImpresoraDTO impresoraDTO) {
        // Every failure in this method, whether a null printer, a null label type, a sequential
        // error or a print error, ends in the same generic user message.
        String formato = "";
        try {
            // The printer is stored in the structure because realizarImpresionEtiqueta reads the
            // name and host from there, not from the parameter.
            etiquetaLogisticaEstructura.setImpresoraDTO(impresoraDTO);
            LOG.info(impresoraDTO.getDescripcionImpresora());
            switch (etiquetaLogisticaEstructura.getTipoEtiquetasLogisticasEnum()) {
                case ETIQUETA_PALLET_AGRUPADOR:
                case ETIQUETA_PALLET_RECEPCION:
                case ETIQUETA_PALLET_DESPACHO:
                case ETIQUETA_PALLET_PRODUCCION:
                case ETIQUETA_PALLET_TRANSFERENCIA:
                    // Pallet types get their sequentials before the format is built, so they are
                    // already on the structure. They are written to the field while the format
                    // uses the estructura parameter, so callers pass the same object for both.
                    agregarSecuencialEtiquetado(Long.parseLong(etiquetaLogisticaEstructura
                                    .getTipoEtiquetasLogisticasEnum().getCodigoEtiqueta()));
                    formato = EtiquetadoFactory.getInstancia().getEtiquetadoLogisticoServicio().obtenerFormatoEtiqueta(codigoCompania,  estructura);
                    realizarImpresionEtiqueta(formato,Boolean.TRUE);
                    break;
                case ETIQUETA_LOCAL:
                case ETIQUETA_FURGON:
                case ETIQUETA_ANDEN:
                case ETIQUETA_BIN:
                case ETIQUETA_CANASTAS:
                case ETIQUETA_RECEPCION_FECHA:
                case ETIQUETA_PRODUCTOS_SOLO_CON_PRECIOS:
                case ETIQUETA_PRODUCTOS_CODIGO_BARRAS_PRECIOS:
                case ETIQUETA_PRODUCTOS_CODIGO_BARRAS_ETIQ_PEQUENA:
                case ETIQUETA_PRODUCTOS_ROPA_PLASTIFLECHA:
                case ETIQUETA_PRODUCTOS_ROPA_TRIPLE_ADHESIVA:
                case ETIQUETA_UBICACION:
                case ETIQUETA_LOCAL_CON_FECHA:
                    // These types skip sequential handling and print without recomputing numbers
                    // afterward.
                    formato = EtiquetadoFactory.getInstancia().getEtiquetadoLogisticoServicio().obtenerFormatoEtiqueta(codigoCompania, estructura);
                    realizarImpresionEtiqueta(formato, Boolean.FALSE);
                    break;
                // Any other type prints nothing and shows no message at all.
                default:
                    break;
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
            MessagesController.addError(null, "Ocurrió un error al imprimir las etiquetas, revise el servicio de impresión o la conexión con la impresora");
        }
    }

    /**
     * Se encarga de realizar la impresion de la etiqueta actual.
     * @param formato the formato
     * @param reiniciarCampos the reiniciar campos
     */
    private final void realizarImpresionEtiqueta(String formato, Boolean reiniciarCampos) {
        // Sends one copy, marked as DOCUMENTO_ZPL, to the printer's name and host on the fixed
        // server port; the last argument is passed as null.
        EtiquetadoFactory.getInstancia().getImpresionEtiquetaServicio().imprimir(formato, etiquetaLogisticaEstructura.getImpresoraDTO()
                        .getNombreImpresora(), etiquetaLogisticaEstructura.getImpresoraDTO().getHostImpresora(), EtiquetadoConstantes.PUERTO_SERVIDOR,
                        ImpresionEnum.DOCUMENTO_ZPL, 1, null);
        // Resets the count to 1 after each print, so the number recalculation below counts a
        // single label.
        etiquetaLogisticaEstructura.setNumeroEtiquetas(1);
        if (reiniciarCampos) {
            // obtenerNumeroInicial already calls sumarEtiquetas, so the call after it recomputes
            // the same final number from unchanged values.
            obtenerNumeroInicial();
            sumarEtiquetas();
        }
        MessagesController.addInfo(null, "La impresión de las etiquetas se ejecutó correctamente.");
        LOG.info("Imprimir etiqueta: " + formato);
        
    }

	/**
	 * Se encarga de agregar el siguiente secuencial para la generación del código de barras de la 
	 * etiqueta de Pallets.
	 * @param codigoEtiqueta el código de la etiqueta.
	 * @throws EtiquetadoException si la etiqueta no contiene el correcto almacenamiento del secuencial. 
	 */
	@SuppressWarnings("unchecked")
	protected void agregarSecuencialEtiquetado(Long codigoEtiqueta) throws EtiquetadoException {
		// The current count and the structure's area code decide the size and scope of the
		// sequential range requested.
		Map<String, Collection<String>> secuencialesRango = null;
		
		try {
			Integer[] areas = {etiquetaLogisticaEstructura.getCodigoAreaTrabajo()};
			secuencialesRango = EtiquetadoFactory.getInstancia().getGeneracionDocumentoServicio().
				devolverSecuencialRango(codigoCompania, codigoEtiqueta, usuarioId, etiquetaLogisticaEstructura.getNumeroEtiquetas(), areas);
		
			// A null or empty map is treated as a failure instead of leaving the sequentials
			// unset.
			if (secuencialesRango == null || secuencialesRango.isEmpty()) {
				throw new EtiquetadoException("Error al obtener el secuencial");
			}
			// Only the values under the first key of the map's iteration order are kept; any other
			// keys are ignored.
			etiquetaLogisticaEstructura.setSecuenciales(secuencialesRango.get(secuencialesRango.keySet().iterator().next()));
		} catch (final Exception e) {
		    // Every exception, this method's own included, is rethrown as an EtiquetadoException
		    // carrying only the original message.
		    throw new EtiquetadoException(e.getMessage());
		}
	}
	
    /**
     * Se encarga de obtener el primer secuencial disponible para generar el código de barras.
     */
	protected void obtenerNumeroInicial() {
		Integer[] areas = {etiquetaLogisticaEstructura.getCodigoAreaTrabajo()};
		// The service returns the number as a string; a non-numeric value throws
		// NumberFormatException, which is not caught here.
		String numeroInicial = EtiquetadoFactory.getInstancia().getGeneracionDocumentoServicio().getSecuencialEtiqueta(
				codigoCompania,Long.valueOf(getEtiquetaLogisticaEstructura().getTipoEtiquetasLogisticasEnum().getCodigoEtiqueta()),areas);
		
		Integer numInicial = Integer.valueOf(numeroInicial);
		// A returned 1 is used as is; any other value is moved up by one. For example, "40" gives
		// an initial number of 41, and "0" gives 1.
		if(numInicial.intValue() == 1){
			etiquetaLogisticaEstructura.setNumeroInicial(numInicial);
			sumarEtiquetas();
		}else{			
			etiquetaLogisticaEstructura.setNumeroInicial(numInicial.intValue() + 1);
			sumarEtiquetas();
		}
	}

	/**
     * Se encarga de sumar las etiquetas si previamente ya se guardo una.
     */
    protected void sumarEtiquetas() {
		// Nothing changes while the count is null; numeroInicial must be set, or unboxing it
		// fails.
		if(etiquetaLogisticaEstructura.getNumeroEtiquetas() != null){
			// Both branches give count + initial - 1. With initial 1 and a count of 3, the final
			// number is 3; with initial 41 and a count of 5, it is 45.
			if(etiquetaLogisticaEstructura.getNumeroInicial().intValue() == 1){
				etiquetaLogisticaEstructura.setNumeroFinal(etiquetaLogisticaEstructura.getNumeroEtiquetas());
			}else{
				Integer numEti = etiquetaLogisticaEstructura.getNumeroEtiquetas();
				Integer numInicial = etiquetaLogisticaEstructura.getNumeroInicial();
		
				Integer numFinal = numEti.intValue() + numInicial.intValue() - 1;
				
				etiquetaLogisticaEstructura.setNumeroFinal(numFinal);
			}
		}
	}
    
    /**
     * Metodo encargado de formatear <code>Date</code> segun el formato indicado.
     * @param date fecha a formatear
     * @param pattern composición de la fecha
     * @return fecha formateada
     */
    protected final String formatearFecha(Date date, String pattern) {
        // Returns an empty string for a null date or an empty pattern. An invalid pattern throws
        // IllegalArgumentException, which is logged, and the empty string is returned.
        String fechaFormateada = "";
		try {
			if(date != null && StringUtils.isNotEmpty(pattern)){
				// A new formatter is created on each call, since SimpleDateFormat keeps internal
				// state and is not thread-safe.
				SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
				// Upper-casing affects text fields such as month names from MMM, not the digits.
				fechaFormateada = StringUtils.upperCase(dateFormat.format(date));
			}
		} catch (final Exception e) {
			LOG.error(e.getMessage());
		} 
    	return fechaFormateada;
    }

    /**
     * Returns the same structure instance that the selection and print methods modify.
     */
    public EtiquetaLogisticaEstructura getEtiquetaLogisticaEstructura() {
        return etiquetaLogisticaEstructura;
    }

    public void setEtiquetaLogisticaEstructura(EtiquetaLogisticaEstructura etiquetaLogisticaEstructura) {
        this.etiquetaLogisticaEstructura = etiquetaLogisticaEstructura;
    }

    public Integer getCodigoCompania() {
        return codigoCompania;
    }

    public void setCodigoCompania(Integer codigoCompania) {
        this.codigoCompania = codigoCompania;
    }

    public String getUsuarioId() {
        return usuarioId;
    }

    public void setUsuarioId(String usuarioId) {
        this.usuarioId = usuarioId;
    }

    public Boolean getExisteCD() {
        return existeCD;
    }

    public void setExisteCD(Boolean existeCD) {
        this.existeCD = existeCD;
    }

    public Boolean getExisteBodega() {
        return existeBodega;
    }

    public void setExisteBodega(Boolean existeBodega) {
        this.existeBodega = existeBodega;
    }

    public Collection<TagDTO> getEtiquetasDisponibles() {
        return etiquetasDisponibles;
    }

    public void setEtiquetasDisponibles(Collection<TagDTO> etiquetasDisponibles) {
        this.etiquetasDisponibles = etiquetasDisponibles;
    }

    public TagDTO getEtiqueta() {
        return etiqueta;
    }

    public void setEtiqueta(TagDTO etiqueta) {
        this.etiqueta = etiqueta;
    }

    public String getIdEtiquetaSel() {
        return idEtiquetaSel;
    }

    public void setIdEtiquetaSel(String idEtiquetaSel) {
        this.idEtiquetaSel = idEtiquetaSel;
    }

    public Collection<DefinicionImpresoraDTO> getImpresoras() {
        return impresoras;
    }

    public void setImpresoras(Collection<DefinicionImpresoraDTO> impresoras) {
        this.impresoras = impresoras;
    }

    public DefinicionImpresoraDTO getImpresoraDTO() {
        return impresoraDTO;
    }

    public void setImpresoraDTO(DefinicionImpresoraDTO impresoraDTO) {
        this.impresoraDTO = impresoraDTO;
    }

    public Long getIdImpresoraSel() {
        return idImpresoraSel;
    }

    public void setIdImpresoraSel(Long idImpresoraSel) {
        this.idImpresoraSel = idImpresoraSel;
    }

    public String getNombreImpresoraSeleccionada() {
        return nombreImpresoraSeleccionada;
    }

    public void setNombreImpresoraSeleccionada(String nombreImpresoraSeleccionada) {
        this.nombreImpresoraSeleccionada = nombreImpresoraSeleccionada;
    }

	public Boolean getExisteSubBodega() {
		return existeSubBodega;
	}

	public void setExisteSubBodega(Boolean existeSubBodega) {
		this.existeSubBodega = existeSubBodega;
	}
}
