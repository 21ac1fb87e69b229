/*
 * Records how many people a water system serves for one population type over a span of time. Each
 * row references its water system and a key/value population type, and holds the count, effective
 * begin and end dates, two short text bounds for a service period, and free comments. Ids come
 * from WS_POPULATION_SERVED_SEQ one at a time, because allocationSize is 1.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "WS_POPULATION_SERVED")
public class WsPopulationServedDTO extends PrimeBaseDTO {

	@Id
	@SequenceGenerator(name = "WS_POPULATION_SERVED_SEQ_GEN", sequenceName = "WS_POPULATION_SERVED_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "WS_POPULATION_SERVED_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "WS_POPULATION_SERVED_ID", unique = true, nullable = false)
	private Integer wsPopulationServedId;

	/**
	 * The join is mapped non-null, so the water system must be set before the row is written. As a
	 * many-to-one, several rows can point at the same system.
	 */
	@ManyToOne
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem;

	@ManyToOne
	@JoinColumn(name = "POPULATION_TYPE_ID")
	private KeyValueRefDTO populationType;

	/**
	 * populationCnt is an Integer wrapper, so a missing count stays null and is kept distinct from
	 * zero.
	 */
	@Column(name = "POPULATION_CNT")
	private Integer populationCnt;

	/**
	 * TemporalType.DATE drops the time of day on both effective dates.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "POP_EFFEC_BEGIN_DT", length = 7)
	private Date popEffecBeginDt;

	@Temporal(TemporalType.DATE)
	@Column(name = "POP_EFFEC_END_DT", length = 7)
	private Date popEffecEndDt;

	/**
	 * The service-period bounds are text of at most five characters, not dates. No date conversion
	 * or validation happens on them here, and comparing them in a query orders them as strings.
	 */
	@Column(name = "POP_SERVICE_PD_BEGIN_DT", length = 5)
	private String popServicePdBeginDt;

	@Column(name = "POP_SERVICE_PD_END_DT", length = 5)
	private String popServicePdEndDt;

	/**
	 * comments holds free text up to 2000 characters, the length used when the schema is generated
	 * from this mapping.
	 */
	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	public Integer getWsPopulationServedId() {
		return wsPopulationServedId;
	}

	public void setWsPopulationServedId(Integer wsPopulationServedId) {
		this.wsPopulationServedId = wsPopulationServedId;
	}

	public WaterSystemDTO getWaterSystem() {
		return waterSystem;
	}

	public void setWaterSystem(WaterSystemDTO waterSystem) {
		this.waterSystem = waterSystem;
	}

	public KeyValueRefDTO getPopulationType() {
		return populationType;
	}

	public void setPopulationType(KeyValueRefDTO populationType) {
		this.populationType = populationType;
	}

	public Integer getPopulationCnt() {
		return populationCnt;
	}

	public void setPopulationCnt(Integer populationCnt) {
		this.populationCnt = populationCnt;
	}

	public Date getPopEffecBeginDt() {
		return popEffecBeginDt;
	}

	public void setPopEffecBeginDt(Date popEffecBeginDt) {
		this.popEffecBeginDt = popEffecBeginDt;
	}

	public Date getPopEffecEndDt() {
		return popEffecEndDt;
	}

	public void setPopEffecEndDt(Date popEffecEndDt) {
		this.popEffecEndDt = popEffecEndDt;
	}

	public String getPopServicePdBeginDt() {
		return popServicePdBeginDt;
	}

	public void setPopServicePdBeginDt(String popServicePdBeginDt) {
		this.popServicePdBeginDt = popServicePdBeginDt;
	}

	public String getPopServicePdEndDt() {
		return popServicePdEndDt;
	}

	public void setPopServicePdEndDt(String popServicePdEndDt) {
		this.popServicePdEndDt = popServicePdEndDt;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
