/*
 * One-to-one extension of SampleResultDTO in C_SAMPLE_RESULT_FIELD. It adds a numeric result and
 * its unit, and shares the parent's primary key, so each sample result has at most one field row.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "C_SAMPLE_RESULT_FIELD")
public class SampleResultFieldDTO extends BaseDTO {

	/**
	 * The foreign generator copies the id of sampleResult into CSampleResultId at persist.
	 * setSampleResult must therefore be called with a result that already has its id before this
	 * row is saved.
	 */
	@Id
	@Column(name = "C_SAMPLE_RESULT_ID")
	@GeneratedValue(generator = "foreign")
	@GenericGenerator(name = "foreign", strategy = "foreign", parameters = {@Parameter(name = "property", value = "sampleResult")})
	private Long CSampleResultId;

	/**
	 * Precision 8 with scale 4 leaves four digits before the point and four after, so 9999.9999 is
	 * the largest magnitude that fits.
	 */
	@Column(name = "RESULT", precision = 8, scale = 4)
	private BigDecimal result;

	@ManyToOne
	@JoinColumn(name = "UOM_ID")
	private KeyValueRefDTO uomId;

	/**
	 * The one-to-one reuses C_SAMPLE_RESULT_ID as both key and join column, so there is no
	 * separate foreign key column to fill.
	 */
	@OneToOne
	@PrimaryKeyJoinColumn(name = "C_SAMPLE_RESULT_ID", referencedColumnName = "CSampleResultId")
	private SampleResultDTO sampleResult;

	public Long getCSampleResultId() {
		return CSampleResultId;
	}

	public void setCSampleResultId(Long CSampleResultId) {
		this.CSampleResultId = CSampleResultId;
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

	public SampleResultDTO getSampleResult() {
		return sampleResult;
	}

	public void setSampleResult(SampleResultDTO sampleResult) {
		this.sampleResult = sampleResult;
	}
}
