/*
 * Stores extra measured values for a sample result in C_SAMPLE_RESULT_MEASURE, each row naming a
 * measure type, its value and its unit. Unlike the field and micro tables, it has its own sequence
 * key and links to the result through a plain Long column. One result can therefore have many
 * measures, and the caller must copy the result's id in by hand.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "C_SAMPLE_RESULT_MEASURE")
public class SampleResultMeasureDTO extends BaseDTO {

	@Id
	@SequenceGenerator(name = "C_SAMPLE_RESULT_MEASURE_SEQ_GEN", sequenceName = "C_SAMPLE_RESULT_MEASURE_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_SAMPLE_RESULT_MEASURE_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_SAMPLE_RESULT_MEASURE_ID", unique = true, nullable = false)
	private Long CSampleResultMeasureId;

	/**
	 * The column is mapped nullable=false, so setCSampleResultId must be called before saving.
	 * Nothing here checks that the id names an existing result.
	 */
	@Column(name = "C_SAMPLE_RESULT_ID", nullable = false)
	private Long CSampleResultId;

	/**
	 * The measure type is a generic key/value reference, and it is nullable.
	 */
	@ManyToOne
	@JoinColumn(name = "MEASURE_ID")
	private KeyValueRefDTO measureId;

	/**
	 * This uses the same 8/4 precision as SampleResultFieldDTO.result, so a value above 9999.9999
	 * in magnitude does not fit.
	 */
	@Column(name = "RESULT", precision = 8, scale = 4)
	private BigDecimal result;

	@ManyToOne
	@JoinColumn(name = "UOM_ID")
	private KeyValueRefDTO uomId;

	public Long getCSampleResultMeasureId() {
		return CSampleResultMeasureId;
	}

	public void setCSampleResultMeasureId(Long CSampleResultMeasureId) {
		this.CSampleResultMeasureId = CSampleResultMeasureId;
	}

	public Long getCSampleResultId() {
		return CSampleResultId;
	}

	public void setCSampleResultId(Long CSampleResultId) {
		this.CSampleResultId = CSampleResultId;
	}

	public KeyValueRefDTO getMeasureId() {
		return measureId;
	}

	public void setMeasureId(KeyValueRefDTO measureId) {
		this.measureId = measureId;
	}

	public BigDecimal getResult() {
		return result;
	}

	public void setResult(BigDecimal result) {
		this.result = result;
	}

	public KeyValueRefDTO getUomId() {
		return uomId;
	}

	public void setUomId(KeyValueRefDTO uomId) {
		this.uomId = uomId;
	}
}
