/*
 * Holds one analysis result of a sample in C_SAMPLE_RESULT. It records the parent sample, the
 * analyte and method, the volume assayed and its reference, analysis start and completion times,
 * data quality and reject reason, the analysing lab, the receipt date and comments. Every field
 * ending in Id except the key holds a whole referenced entity rather than a number;
 * getAnalyteId(), for example, returns an AnalyteRefDTO. SampleResultFieldDTO and
 * SampleResultMicroDTO take this row's key as their own primary key, so this row must be saved
 * with its id before either of them.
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
@Table(name = "C_SAMPLE_RESULT")
public class SampleResultDTO extends BaseDTO {

	/**
	 * The Long key comes from C_SAMPLE_RESULT_SEQ, one value per insert, because allocationSize is
	 * 1.
	 */
	@Id
	@SequenceGenerator(name = "C_SAMPLE_RESULT_SEQ_GEN", sequenceName = "C_SAMPLE_RESULT_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_SAMPLE_RESULT_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_SAMPLE_RESULT_ID", unique = true, nullable = false)
	private Long CSampleResultId;

	/**
	 * The join is mapped non-null, so a result cannot be written without its sample. Despite its
	 * name, CSampleId holds the SampleDTO itself.
	 */
	@ManyToOne
	@JoinColumn(name = "C_SAMPLE_ID", nullable = false)
	private SampleDTO CSampleId;

	@ManyToOne
	@JoinColumn(name = "ANALYTE_ID")
	private AnalyteRefDTO analyteId;

	/**
	 * volumeAssayedId is a key/value reference kept beside the numeric volumeAssayed below.
	 */
	@ManyToOne
	@JoinColumn(name = "VOLUME_ASSAYED_ID")
	private KeyValueRefDTO volumeAssayedId;

	/**
	 * Precision 9 with scale 2 allows seven digits before the point and two after, so 9999999.99
	 * is the largest magnitude. A value such as 12.345 has more decimals than the column holds.
	 */
	@Column(name = "VOLUME_ASSAYED", precision = 9, scale = 2)
	private BigDecimal volumeAssayed;

	@ManyToOne
	@JoinColumn(name = "METHOD_ID")
	private MethodCodeRefDTO methodId;

	/**
	 * TemporalType.TIMESTAMP keeps the time of day for analysis start and completion, unlike
	 * agencyReceivedDt, which stores only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_START_DT", length = 7)
	private Date analysisStartDt;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_COMPL_DT", length = 7)
	private Date analysisComplDt;

	@ManyToOne
	@JoinColumn(name = "DATA_QUALITY_ID")
	private KeyValueRefDTO dataQualityId;

	/**
	 * The column is named REJECT_REASON with no _ID suffix, while the field is rejectReasonId.
	 * Queries use the field name.
	 */
	@ManyToOne
	@JoinColumn(name = "REJECT_REASON")
	private KeyValueRefDTO rejectReasonId;

	@Temporal(TemporalType.DATE)
	@Column(name = "AGENCY_RECEIVED_DT", nullable = true, length = 7)
	private Date agencyReceivedDt;

	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	/**
	 * The lab link is nullable, so a result may be saved with no analysing lab.
	 */
	@ManyToOne
	@JoinColumn(name = "ANALYZING_LAB_ID", nullable = true)
	private LegalEntityDTO analyzingLab;

	public Long getCSampleResultId() {
		return CSampleResultId;
	}

	public void setCSampleResultId(Long CSampleResultId) {
		this.CSampleResultId = CSampleResultId;
	}

	public SampleDTO getCSampleId() {
		return CSampleId;
	}

	public void setCSampleId(SampleDTO CSampleId) {
		this.CSampleId = CSampleId;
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

	public BigDecimal getVolumeAssayed() {
		return volumeAssayed;
	}

	public void setVolumeAssayed(BigDecimal volumeAssayed) {
		this.volumeAssayed = volumeAssayed;
	}

	public MethodCodeRefDTO getMethodId() {
		return methodId;
	}

	public void setMethodId(MethodCodeRefDTO methodId) {
		this.methodId = methodId;
	}

	public Date getAnalysisStartDt() {
		return analysisStartDt;
	}

	public void setAnalysisStartDt(Date analysisStartDt) {
		this.analysisStartDt = analysisStartDt;
	}

	public Date getAnalysisComplDt() {
		return analysisComplDt;
	}

	public void setAnalysisComplDt(Date analysisComplDt) {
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
}
