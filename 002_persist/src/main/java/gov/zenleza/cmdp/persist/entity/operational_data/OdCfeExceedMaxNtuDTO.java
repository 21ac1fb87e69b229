/*
 * Maps one row of C_OD_CFE_EXCEED_MAX_NTU: a timed turbidity reading with a duration, tied to an
 * OdCfeDTO through the C_OPERATION_DATA_ID foreign key. The key comes from a database sequence on
 * insert, so a new instance has a null id until it is persisted. The accessors only read and write
 * fields and check nothing, so only the column constraints limit the values.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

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
 * Readings above the maximum turbidity belonging to a CFE operational data record.
 */
@Entity
@Table(name = "C_OD_CFE_EXCEED_MAX_NTU")
public class OdCfeExceedMaxNtuDTO extends BaseDTO {

	/**
	 * With allocationSize 1, each insert draws its own sequence value rather than reserving a
	 * block.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_CFE_EXCEED_MAX_NTU_SEQ_GEN", sequenceName = "C_OD_CFE_EXCEED_MAX_NTU_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_CFE_EXCEED_MAX_NTU_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_CFE_EXCEED_MAX_NTU_ID", unique = true, nullable = false)
	private Long exceedMaxNtuId;

	/**
	 * This field writes the foreign key, and the column is not nullable, so the parent must be set
	 * before the row is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdCfeDTO cfe;

	/**
	 * TIMESTAMP keeps the time of day, so two readings on the same date stay distinct.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "OCCURRED_DT")
	private Date occurredDt;

	/**
	 * Precision 5 with scale 3 leaves two digits before the point: 12.345 fits, 100.5 does not.
	 */
	@Column(name = "TURBIDITY", precision = 5, scale = 3)
	private BigDecimal turbidity;

	/**
	 * Scale 2 leaves three whole digits, so 999.99 is the largest value the column holds.
	 */
	@Column(name = "DURATION", precision = 5, scale = 2)
	private BigDecimal duration;

	public Long getExceedMaxNtuId() {
		return exceedMaxNtuId;
	}

	public void setExceedMaxNtuId(Long exceedMaxNtuId) {
		this.exceedMaxNtuId = exceedMaxNtuId;
	}

	public OdCfeDTO getCfe() {
		return cfe;
	}

	public void setCfe(OdCfeDTO cfe) {
		this.cfe = cfe;
	}

	public Date getOccurredDt() {
		return occurredDt;
	}

	public void setOccurredDt(Date occurredDt) {
		this.occurredDt = occurredDt;
	}

	public BigDecimal getTurbidity() {
		return turbidity;
	}

	public void setTurbidity(BigDecimal turbidity) {
		this.turbidity = turbidity;
	}

	public BigDecimal getDuration() {
		return duration;
	}

	public void setDuration(BigDecimal duration) {
		this.duration = duration;
	}
}
