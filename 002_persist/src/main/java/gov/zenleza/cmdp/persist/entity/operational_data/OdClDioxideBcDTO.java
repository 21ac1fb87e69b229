/*
 * Maps C_OD_CL_DIOXIDE_BC, a single row keyed by the same C_OPERATION_DATA_ID as its
 * OdClDioxideDTO. The parent reaches this row through a mappedBy one-to-one and cascades to it.
 * opDataId must be assigned from the parent before saving.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Persistent class for the <code>C_OD_CL_DIOXIDE_BC</code> table, one-to-one with the chlorine dioxide record.
 */
@Entity
@Table(name = "C_OD_CL_DIOXIDE_BC")
public class OdClDioxideBcDTO extends BaseDTO {

	/**
	 * Must equal the parent OdClDioxideDTO's opDataId; nothing generates it.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * Read-only relation over the key column; unique keeps it to one row per dioxide record.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OdClDioxideDTO odClDioxide;

	/**
	 * Two digits at most: 31 fits, 100 does not.
	 */
	@Column(name = "DAYS_USE_CL_DIOXIDE", precision = 2, scale = 0)
	private Integer daysUseClDioxide;

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public OdClDioxideDTO getOdClDioxide() {
		return odClDioxide;
	}

	public void setOdClDioxide(OdClDioxideDTO odClDioxide) {
		this.odClDioxide = odClDioxide;
	}

	public Integer getDaysUseClDioxide() {
		return daysUseClDioxide;
	}

	public void setDaysUseClDioxide(Integer daysUseClDioxide) {
		this.daysUseClDioxide = daysUseClDioxide;
	}
}
