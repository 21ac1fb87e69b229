/*
 * Maps C_OD_CL_DIOXIDE_CHLORITE, a single row that shares its key with an OdClDioxideDTO. It holds
 * sample counts, violation counts, the monthly average and the analyzing lab. The parent cascades
 * all operations to it through a mappedBy one-to-one. Because the key is not generated, opDataId
 * must first be set to the parent's key.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Persistent class for the <code>C_OD_CL_DIOXIDE_CHLORITE</code> table, one-to-one with the chlorine dioxide record.
 */
@Entity
@Table(name = "C_OD_CL_DIOXIDE_CHLORITE")
public class OdClDioxideChloriteDTO extends BaseDTO {

	/**
	 * Assigned, not generated: copy the parent dioxide record's opDataId here.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * The column is written from opDataId only; this field just loads the parent. unique allows
	 * one chlorite row per dioxide record.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OdClDioxideDTO odClDioxide;

	/**
	 * Optional lab reference, since nullable=false is not set.
	 */
	@ManyToOne
	@JoinColumn(name = "LAB_ID")
	private LegalEntityDTO lab;

	/**
	 * Precision 5 allows up to 99999 samples. numMclViolation has the same bound, and nothing
	 * checks that it stays at or below this total.
	 */
	@Column(name = "TOTAL_NUM_SAMPLE", precision = 5, scale = 0)
	private Integer totalNumSample;

	@Column(name = "NUM_MCL_VIOLATION", precision = 5, scale = 0)
	private Integer numMclViolation;

	/**
	 * Two whole digits and three decimals give a maximum of 99.999.
	 */
	@Column(name = "MONTHLY_ARITHMETIC_AVG", precision = 5, scale = 3)
	private BigDecimal monthlyArithmeticAvg;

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

	public LegalEntityDTO getLab() {
		return lab;
	}

	public void setLab(LegalEntityDTO lab) {
		this.lab = lab;
	}

	public Integer getTotalNumSample() {
		return totalNumSample;
	}

	public void setTotalNumSample(Integer totalNumSample) {
		this.totalNumSample = totalNumSample;
	}

	public Integer getNumMclViolation() {
		return numMclViolation;
	}

	public void setNumMclViolation(Integer numMclViolation) {
		this.numMclViolation = numMclViolation;
	}

	public BigDecimal getMonthlyArithmeticAvg() {
		return monthlyArithmeticAvg;
	}

	public void setMonthlyArithmeticAvg(BigDecimal monthlyArithmeticAvg) {
		this.monthlyArithmeticAvg = monthlyArithmeticAvg;
	}
}
