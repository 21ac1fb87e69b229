/*
 * Maps one C_OD_IFE_IND_FILTER row, an individual filter event owned by an OdIfeDTO. The row holds
 * the filter number, an event-type reference, the trigger time and a turbidity reading. This side
 * owns the C_OPERATION_DATA_ID link column, so the parent's ifeIndFilter list is filled from it,
 * and rows are saved through the parent's cascade.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.math.BigDecimal;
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

/**
 * Individual filter events belonging to an IFE operational data record.
 */
@Entity
@Table(name = "C_OD_IFE_IND_FILTER")
public class OdIfeIndFilterDTO extends BaseDTO {

	/**
	 * Taken from C_OD_IFE_IND_FILTER_SEQ, one value per insert; null until persisted.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_IFE_IND_FILTER_SEQ_GEN", sequenceName = "C_OD_IFE_IND_FILTER_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_IFE_IND_FILTER_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_IFE_IND_FILTER_ID", unique = true, nullable = false)
	private Long indFilterId;

	/**
	 * Owning side of the parent link and declared non-null, so it must be set before the row is
	 * saved.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdIfeDTO ife;

	/**
	 * Stored as text, so filter numbers compare as strings, e.g. "10" sorts before "2".
	 */
	@Column(name = "FILTER_NUM")
	private String filterNum;

	@ManyToOne
	@JoinColumn(name = "IND_FILTER_EVENT_ID")
	private KeyValueRefDTO indFilterEvent;

	/**
	 * TIMESTAMP keeps both date and time of the triggering event.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EXCEEDING_TRIGGER_DT")
	private Date exceedingTriggerDt;

	/**
	 * Precision 5 with scale 3 leaves two integer digits, so 99.999 is the largest reading that
	 * fits.
	 */
	@Column(name = "TURBIDITY", precision = 5, scale = 3)
	private BigDecimal turbidity;

	public Long getIndFilterId() {
		return indFilterId;
	}

	public void setIndFilterId(Long indFilterId) {
		this.indFilterId = indFilterId;
	}

	public OdIfeDTO getIfe() {
		return ife;
	}

	public void setIfe(OdIfeDTO ife) {
		this.ife = ife;
	}

	public String getFilterNum() {
		return filterNum;
	}

	public void setFilterNum(String filterNum) {
		this.filterNum = filterNum;
	}

	public KeyValueRefDTO getIndFilterEvent() {
		return indFilterEvent;
	}

	public void setIndFilterEvent(KeyValueRefDTO indFilterEvent) {
		this.indFilterEvent = indFilterEvent;
	}

	public Date getExceedingTriggerDt() {
		return exceedingTriggerDt;
	}

	public void setExceedingTriggerDt(Date exceedingTriggerDt) {
		this.exceedingTriggerDt = exceedingTriggerDt;
	}

	public BigDecimal getTurbidity() {
		return turbidity;
	}

	public void setTurbidity(BigDecimal turbidity) {
		this.turbidity = turbidity;
	}
}
