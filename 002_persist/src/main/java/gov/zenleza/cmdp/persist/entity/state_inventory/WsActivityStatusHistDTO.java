/*
 * Maps one WS_ACTIVITY_STATUS_HIST row, a dated activity-status entry for a water system. The
 * status and an optional inactivity reason are KeyValueRefDTO references, with start and end dates
 * alongside. It extends PrimeBaseDTO, unlike the BaseDTO entities shown. Ids come from
 * WS_ACTIVITY_STATUS_HIST_SEQ, one value per insert, and the water system link is required.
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
@Table(name = "WS_ACTIVITY_STATUS_HIST")
public class WsActivityStatusHistDTO extends PrimeBaseDTO {

	/**
	 * Integer id generated on insert; null before persist.
	 */
	@Id
	@SequenceGenerator(name = "WS_ACTIVITY_STATUS_HIST_SEQ_GEN", sequenceName = "WS_ACTIVITY_STATUS_HIST_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "WS_ACTIVITY_STATUS_HIST_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "WS_ACTIVITY_STATUS_HIST_ID", unique = true, nullable = false)
	private Integer wsActivityStatusHistId;

	/**
	 * Required and eager by the many-to-one default, so loading a history row also loads its
	 * WaterSystemDTO.
	 */
	@ManyToOne
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem;

	/**
	 * Nullable reference into KEY_VALUE_REF for the status value itself.
	 */
	@ManyToOne
	@JoinColumn(name = "WS_ACTIVITY_STATUS_ID")
	private KeyValueRefDTO wsActivityStatus;

	/**
	 * Both dates keep the calendar day only, with any time of day dropped; neither is declared
	 * non-null, so an open entry can have a null end date.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "WS_ACTIVITY_START_DT", length = 7)
	private Date wsActivityStartDt;

	@Temporal(TemporalType.DATE)
	@Column(name = "WS_ACTIVITY_END_DT", length = 7)
	private Date wsActivityEndDt;

	/**
	 * Optional reference; it stays null when no reason is recorded.
	 */
	@ManyToOne
	@JoinColumn(name = "INACTIVITY_REASON_ID")
	private KeyValueRefDTO inactivityReason;

	public Integer getWsActivityStatusHistId() {
		return wsActivityStatusHistId;
	}

	public void setWsActivityStatusHistId(Integer wsActivityStatusHistId) {
		this.wsActivityStatusHistId = wsActivityStatusHistId;
	}

	public WaterSystemDTO getWaterSystem() {
		return waterSystem;
	}

	public void setWaterSystem(WaterSystemDTO waterSystem) {
		this.waterSystem = waterSystem;
	}

	public KeyValueRefDTO getWsActivityStatus() {
		return wsActivityStatus;
	}

	public void setWsActivityStatus(KeyValueRefDTO wsActivityStatus) {
		this.wsActivityStatus = wsActivityStatus;
	}

	public Date getWsActivityStartDt() {
		return wsActivityStartDt;
	}

	public void setWsActivityStartDt(Date wsActivityStartDt) {
		this.wsActivityStartDt = wsActivityStartDt;
	}

	public Date getWsActivityEndDt() {
		return wsActivityEndDt;
	}

	public void setWsActivityEndDt(Date wsActivityEndDt) {
		this.wsActivityEndDt = wsActivityEndDt;
	}

	public KeyValueRefDTO getInactivityReason() {
		return inactivityReason;
	}

	public void setInactivityReason(KeyValueRefDTO inactivityReason) {
		this.inactivityReason = inactivityReason;
	}
}
