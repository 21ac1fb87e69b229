/*
 * JPA entity for table C_SAMPLE_RESULT_CHEM, which holds the chemistry values for one
 * SampleResultDTO. It has no sequence of its own: Hibernate's foreign generator copies the primary
 * key from the associated sampleResult. So setSampleResult must be given a result that already
 * has, or will get, an id before this row is persisted. A @PrePersist callback sets the
 * not-detected flag to "N" when it is still null at the first persist.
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
import javax.persistence.PrePersist;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "C_SAMPLE_RESULT_CHEM")
public class SampleResultChemDTO extends BaseDTO {

	// Shares its primary key with the associated sample result
	@Id
	@Column(name = "C_SAMPLE_RESULT_ID")
	@GeneratedValue(generator = "foreign")
	@GenericGenerator(name = "foreign", strategy = "foreign", parameters = {@Parameter(name = "property", value = "sampleResult")})
	private Long CSampleResultId;

	/**
	 * One-character flag. A null is replaced with "N" by prePersist when the row is first
	 * inserted.
	 */
	@Column(name = "NOT_DETECTED", length = 1)
	private String notDetected;

	/**
	 * Precision 8 and scale 4 leave four digits before the point, so values run up to 9999.9999.
	 * That is one digit more than the composite result column allows.
	 */
	@Column(name = "RESULT", precision = 8, scale = 4)
	private BigDecimal result;

	@ManyToOne
	@JoinColumn(name = "RESULT_UOM_ID")
	private KeyValueRefDTO resultUomId;

	/**
	 * Only precision 7 is given, so the annotation's default scale of 0 applies to this column.
	 */
	@Column(name = "STANDARD_DEVIATION", precision = 7)
	private BigDecimal standardDeviation;

	/**
	 * Precision 7 and scale 4, so values run up to 999.9999.
	 */
	@Column(name = "REPORTING_LEVEL", precision = 7, scale = 4)
	private BigDecimal reportingLevel;

	@ManyToOne
	@JoinColumn(name = "REPORTING_LEVEL_UOM_ID")
	private KeyValueRefDTO reportingLevelUomId;

	@OneToOne
	@PrimaryKeyJoinColumn(name="C_SAMPLE_RESULT_ID", referencedColumnName = "CSampleResultId")
	private SampleResultDTO sampleResult;

	public SampleResultChemDTO() {
	}

	/**
	 * Sets only the key. Every other field stays null, except that notDetected becomes "N" if the
	 * instance is later persisted.
	 */
	public SampleResultChemDTO(Long CSampleResultId) {
		this.CSampleResultId = CSampleResultId;
	}

	public Long getCSampleResultId() {
		return this.CSampleResultId;
	}

	public void setCSampleResultId(Long CSampleResultId) {
		this.CSampleResultId = CSampleResultId;
	}

	public String getNotDetected() {
		return this.notDetected;
	}

	public void setNotDetected(String notDetected) {
		this.notDetected = notDetected;
	}

	public BigDecimal getResult() {
		return this.result;
	}

	public void setResult(BigDecimal result) {
		this.result = result;
	}

	public KeyValueRefDTO getResultUomId() {
		return this.resultUomId;
	}

	public void setResultUomId(KeyValueRefDTO resultUomId) {
		this.resultUomId = resultUomId;
	}

	public BigDecimal getStandardDeviation() {
		return this.standardDeviation;
	}

	public void setStandardDeviation(BigDecimal standardDeviation) {
		this.standardDeviation = standardDeviation;
	}

	public BigDecimal getReportingLevel() {
		return this.reportingLevel;
	}

	public void setReportingLevel(BigDecimal reportingLevel) {
		this.reportingLevel = reportingLevel;
	}

	public KeyValueRefDTO getReportingLevelUomId() {
		return this.reportingLevelUomId;
	}

	public void setReportingLevelUomId(KeyValueRefDTO reportingLevelUomId) {
		this.reportingLevelUomId = reportingLevelUomId;
	}

	public SampleResultDTO getSampleResult() {
		return sampleResult;
	}

	public void setSampleResult(SampleResultDTO sampleResult) {
		this.sampleResult = sampleResult;
	}

	/**
	 * JPA calls this once, when the entity is first persisted, and not on later merges or updates.
	 * A notDetected set to null after the insert is stored as null.
	 */
	@PrePersist
	public void prePersist() {
		// Only a null is replaced. Any value already set, including an empty string, is kept as it
		// is.
		if (notDetected == null) {
			notDetected = "N";
		}
	}
}
