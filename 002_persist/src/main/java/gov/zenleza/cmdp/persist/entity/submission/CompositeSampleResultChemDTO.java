/*
 * JPA entity for table C_COMPOSITE_SAMPLE_RESULT. Each row holds one chemistry result for a
 * CompositeSampleDTO, and both that parent and a data-quality reference value are required. Most
 * fields whose names end in "Id" hold the referenced entity object, not a number, and JPA writes
 * that object's key into the named foreign-key column. Measured values are BigDecimal columns with
 * fixed precision and scale, and dates are split between timestamp and date-only mappings. Unlike
 * SampleResultChemDTO, no callback supplies a default for the not-detected flag, so a null stays
 * null.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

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

@Entity
@Table(name = "C_COMPOSITE_SAMPLE_RESULT")
public class CompositeSampleResultChemDTO extends BaseDTO {

	/**
	 * The sequence is read once per insert because allocationSize is 1. Precision 13 and scale 0
	 * allow whole numbers of up to 13 digits.
	 */
	@Id
	@SequenceGenerator(allocationSize = 1, name = "C_COMPOSITE_SAMPLE_RESULT_SEQ_GEN", sequenceName = "C_COMPOSITE_SAMPLE_RESULT_SEQ")
	@GeneratedValue(generator = "C_COMPOSITE_SAMPLE_RESULT_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_COMPOSITE_SAMPLE_RESULT_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private Long CCompositeSampleResultId;

	/**
	 * Required link to the parent composite. Many result rows can share one composite sample.
	 */
	@ManyToOne
	@JoinColumn(name = "C_COMPOSITE_SAMPLE_ID", nullable = false)
	private CompositeSampleDTO compositeSample;

	/**
	 * Holds an AnalyteRefDTO entity. getAnalyteId returns that object, and its key goes into
	 * ANALYTE_ID.
	 */
	@ManyToOne
	@JoinColumn(name = "ANALYTE_ID")
	private AnalyteRefDTO analyteId;

	/**
	 * Reference value joined on VOLUME_ASSAYED_ID. It is separate from the numeric volumeAssayed
	 * field declared further down, and the two are stored independently.
	 */
	@ManyToOne
	@JoinColumn(name = "VOLUME_ASSAYED_ID")
	private KeyValueRefDTO volumeAssayedId;

	@ManyToOne
	@JoinColumn(name = "METHOD_ID")
	private MethodCodeRefDTO methodId;

	/**
	 * TIMESTAMP keeps both the date and the time of day for the analysis start and completion
	 * dates. The agency received date uses DATE and keeps only the calendar date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_START_DT", length = 7)
	private java.util.Date analysisStartDt;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_COMPL_DT", length = 7)
	private java.util.Date analysisComplDt;

	/**
	 * DATA_QUALITY_ID is not nullable, so every result must carry a data-quality reference before
	 * it is flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "DATA_QUALITY_ID", nullable = false)
	private KeyValueRefDTO dataQualityId;

	/**
	 * Its join column is REJECT_REASON, with no _ID suffix, unlike the other references here.
	 */
	@ManyToOne
	@JoinColumn(name = "REJECT_REASON")
	private KeyValueRefDTO rejectReasonId;

	/**
	 * TemporalType.DATE drops the time part, so two values on the same day but at different hours
	 * are stored the same.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "AGENCY_RECEIVED_DT", nullable = true, length = 7)
	private Date agencyReceivedDt;

	/**
	 * One-character flag. This class applies no default, so it is stored exactly as set, including
	 * null.
	 */
	@Column(name = "NOT_DETECTED", length = 1)
	private String notDetected;

	/**
	 * Precision 7 and scale 4 leave three digits before the point. For example, 123.4567 fits, but
	 * 1234.5 does not.
	 */
	@Column(name = "RESULT", precision = 7, scale = 4)
	private BigDecimal result;

	@ManyToOne
	@JoinColumn(name = "RESULT_UOM_ID")
	private KeyValueRefDTO resultUomId;

	/**
	 * Precision 7 and scale 2 allow values up to 99999.99.
	 */
	@Column(name = "STANDARD_DEVIATION", precision = 7, scale = 2)
	private BigDecimal standardDeviation;

	/**
	 * The field is called reportingLevel but maps to column REPORTING_LIMIT. It has the same 7,4
	 * range as result, so its largest value is 999.9999.
	 */
	@Column(name = "REPORTING_LIMIT", precision = 7, scale = 4)
	private BigDecimal reportingLevel;

	/**
	 * Unit for the reporting limit. It is a separate reference from resultUomId, so the two values
	 * can carry different units.
	 */
	@ManyToOne
	@JoinColumn(name = "REPORTING_LIMIT_UOM_ID")
	private KeyValueRefDTO reportingLevelUomId;

	/**
	 * Free text of up to 2000 characters.
	 */
	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	/**
	 * Optional, and independent of the lab set on the parent CompositeSampleDTO.
	 */
	@ManyToOne
	@JoinColumn(name = "ANALYZING_LAB_ID", nullable = true)
	private LegalEntityDTO analyzingLab;

	/**
	 * Numeric volume with precision 9 and scale 2, so values run up to 9999999.99.
	 */
	@Column(name = "VOLUME_ASSAYED", precision = 9, scale = 2)
	private BigDecimal volumeAssayed;

	public Long getCCompositeSampleResultId() {
		return CCompositeSampleResultId;
	}

	public void setCCompositeSampleResultId(Long cCompositeSampleResultId) {
		CCompositeSampleResultId = cCompositeSampleResultId;
	}

	public CompositeSampleDTO getCompositeSample() {
		return compositeSample;
	}

	public void setCompositeSample(CompositeSampleDTO compositeSample) {
		this.compositeSample = compositeSample;
	}

	public AnalyteRefDTO getAnalyteId() {
		return analyteId;
	}

	public void setAnalyteId(AnalyteRefDTO analyteId) {
		this.analyteId = analyteId;
	}

	public KeyValueRefDTO getVolumeAssayedId() {
		return volumeAssayedId;
	}

	public void setVolumeAssayedId(KeyValueRefDTO volumeAssayedId) {
		this.volumeAssayedId = volumeAssayedId;
	}

	public MethodCodeRefDTO getMethodId() {
		return methodId;
	}

	public void setMethodId(MethodCodeRefDTO methodId) {
		this.methodId = methodId;
	}

	public java.util.Date getAnalysisStartDt() {
		return analysisStartDt;
	}

	public void setAnalysisStartDt(java.util.Date analysisStartDt) {
		this.analysisStartDt = analysisStartDt;
	}

	public java.util.Date getAnalysisComplDt() {
		return analysisComplDt;
	}

	public void setAnalysisComplDt(java.util.Date analysisComplDt) {
		this.analysisComplDt = analysisComplDt;
	}

	public KeyValueRefDTO getDataQualityId() {
		return dataQualityId;
	}

	public void setDataQualityId(KeyValueRefDTO dataQualityId) {
		this.dataQualityId = dataQualityId;
	}

	public KeyValueRefDTO getRejectReasonId() {
		return rejectReasonId;
	}

	public void setRejectReasonId(KeyValueRefDTO rejectReasonId) {
		this.rejectReasonId = rejectReasonId;
	}

	public Date getAgencyReceivedDt() {
		return agencyReceivedDt;
	}

	public void setAgencyReceivedDt(Date agencyReceivedDt) {
		this.agencyReceivedDt = agencyReceivedDt;
	}

	public String getNotDetected() {
		return notDetected;
	}

	public void setNotDetected(String notDetected) {
		this.notDetected = notDetected;
	}

	public BigDecimal getResult() {
		return result;
	}

	public void setResult(BigDecimal result) {
		this.result = result;
	}

	public KeyValueRefDTO getResultUomId() {
		return resultUomId;
	}

	public void setResultUomId(KeyValueRefDTO resultUomId) {
		this.resultUomId = resultUomId;
	}

	public BigDecimal getStandardDeviation() {
		return standardDeviation;
	}

	public void setStandardDeviation(BigDecimal standardDeviation) {
		this.standardDeviation = standardDeviation;
	}

	public BigDecimal getReportingLevel() {
		return reportingLevel;
	}

	public void setReportingLevel(BigDecimal reportingLevel) {
		this.reportingLevel = reportingLevel;
	}

	public KeyValueRefDTO getReportingLevelUomId() {
		return reportingLevelUomId;
	}

	public void setReportingLevelUomId(KeyValueRefDTO reportingLevelUomId) {
		this.reportingLevelUomId = reportingLevelUomId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public LegalEntityDTO getAnalyzingLab() {
		return analyzingLab;
	}

	public void setAnalyzingLab(LegalEntityDTO analyzingLab) {
		this.analyzingLab = analyzingLab;
	}

	public BigDecimal getVolumeAssayed() {
		return volumeAssayed;
	}

	public void setVolumeAssayed(BigDecimal volumeAssayed) {
		this.volumeAssayed = volumeAssayed;
	}

}
