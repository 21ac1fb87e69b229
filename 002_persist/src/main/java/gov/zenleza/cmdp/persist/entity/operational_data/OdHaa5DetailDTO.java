/*
 * Maps one replicate measurement row of C_OD_HAA5_DETAIL to a JPA entity. A row holds a dated
 * sample with its laboratory, result and reporting limit with their unit references, method and
 * analysis start and end times, and it is tied to its parent OdTthmHaa5DTO through
 * C_OPERATION_DATA_ID. Ids come from the C_OD_HAA5_DETAIL_SEQ sequence. A pre-persist callback
 * fills the not-detected flag before the first insert; the setters store values exactly as given.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Represents replicate for TTHM HAA5 operational data component (HAA5 measurement)
 */
@Entity
@Table(name = "C_OD_HAA5_DETAIL")
public class OdHaa5DetailDTO extends BaseDTO {

	/**
	 * allocationSize 1 makes the provider take one sequence value per insert, so the id stays null
	 * until the entity is persisted.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_HAA5_DETAIL_SEQ_GEN", sequenceName = "C_OD_HAA5_DETAIL_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_HAA5_DETAIL_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_HAA5_DETAIL_ID", unique = true, nullable = false)
	private Long haa5DetailId;

	/**
	 * Lazy: the parent loads only when first accessed, which needs an open persistence context.
	 * nullable=false means a detail cannot be saved without its parent.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdTthmHaa5DTO tthmHaa5;

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped
	 * when written.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "HAA5_DT", nullable = false, length = 7)
	private Date haa5Dt;

	@ManyToOne
	@JoinColumn(name = "LABORATORY_ID")
	private LegalEntityDTO lab;

	/**
	 * Required sample code of at most 25 characters.
	 */
	@Column(name = "SAMPLE_CD", length = 25, nullable = false)
	private String sampleCd;

	@Column(name = "NOT_DETECTED", length = 1)
	private String notDetected;

	/**
	 * Precision 8 with scale 4 allows four integer digits, e.g. 1234.5678 fits but 12345.0 does
	 * not.
	 */
	@Column(name = "RESULT", scale = 4, precision = 8)
	private BigDecimal result;

	@ManyToOne
	@JoinColumn(name = "RESULT_UOM_ID")
	private KeyValueRefDTO resultUomId;

	/**
	 * Precision 7 with scale 4 allows only three integer digits, so 999.9999 is the largest limit
	 * that fits.
	 */
	@Column(name = "REPORTING_LIMIT", scale = 4, precision = 7)
	private BigDecimal reportingLimit;

	@ManyToOne
	@JoinColumn(name = "REPORTING_LIMIT_UOM_ID")
	private KeyValueRefDTO reportingLimitUomId;

	@ManyToOne
	@JoinColumn(name = "METHOD_ID")
	private MethodCodeRefDTO methodId;

	/**
	 * TIMESTAMP keeps the time of day as well, unlike haa5Dt; the same holds for analysisComplDt.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_START_DT", length = 7)
	private Date analysisStartDt;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_COMPL_DT", length = 7)
	private Date analysisComplDt;

	public Long getHaa5DetailId() {
		return haa5DetailId;
	}

	public void setHaa5DetailId(Long haa5DetailId) {
		this.haa5DetailId = haa5DetailId;
	}

	public OdTthmHaa5DTO getTthmHaa5() {
		return tthmHaa5;
	}

	public void setTthmHaa5(OdTthmHaa5DTO tthmHaa5) {
		this.tthmHaa5 = tthmHaa5;
	}

	public Date getHaa5Dt() {
		return haa5Dt;
	}

	public void setHaa5Dt(Date haa5Dt) {
		this.haa5Dt = haa5Dt;
	}

	public LegalEntityDTO getLab() {
		return lab;
	}

	public void setLab(LegalEntityDTO lab) {
		this.lab = lab;
	}

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		this.sampleCd = sampleCd;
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

	public BigDecimal getReportingLimit() {
		return reportingLimit;
	}

	public void setReportingLimit(BigDecimal reportingLimit) {
		this.reportingLimit = reportingLimit;
	}

	public KeyValueRefDTO getReportingLimitUomId() {
		return reportingLimitUomId;
	}

	public void setReportingLimitUomId(KeyValueRefDTO reportingLimitUomId) {
		this.reportingLimitUomId = reportingLimitUomId;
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

	/**
	 * JPA calls this only before the first insert, never on update. A null flag then becomes "N",
	 * while a value already set, such as "Y", is kept.
	 */
	@PrePersist
	public void prePersist() {
		if (notDetected == null) {
			notDetected = "N";
		}
	}

}
