/*
 * Read-only, flattened view over samples in SAMPLE_VIEW, one row per ID. Each row joins a sample
 * with its job and job status, water system, facility, sample type and category, collection time,
 * lab sample code and lab, analyte, owning organization and removal time. Every link is a plain id
 * paired with its display name, so listing rows runs a single query without loading other
 * entities. Because the class is @Immutable, Hibernate skips dirty checking and never writes
 * changes back, so the setters only change the loaded copy.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "SAMPLE_VIEW")
public class SampleViewDTO {

	/**
	 * The column ID maps to the field sampleId, so JPQL must use sampleId. Rows sharing an ID
	 * collapse into one instance per session.
	 */
	@Id
	@Column(name = "ID")
	private Long sampleId;

	@Column(name = "JOB_ID")
	private Integer jobId;

	@Column(name = "JOB_STATUS_ID")
	private Integer jobStatusId;

	/**
	 * Several fields are named differently from their columns: jobStatusNm reads JOB_STATUS_DESC,
	 * wsNm reads WS_NAME and facilityName reads FAC_NM. Queries must use the field names.
	 */
	@Column(name = "JOB_STATUS_DESC")
	private String jobStatusNm;

	/**
	 * The water system id is text here, while the facility, lab and analyte ids below are
	 * Integers.
	 */
	@Column(name = "WATER_SYSTEM_ID")
	private String waterSystemId;

	@Column(name = "WS_NAME")
	private String wsNm;

	@Column(name = "FACILITY_ID")
	private Integer facilityId;

	@Column(name = "FAC_NM")
	private String facilityName;

	@Column(name = "SAMPLE_TYPE_ID")
	private Integer sampleTypeId;

	@Column(name = "SAMPLE_TYPE")
	private String sampleType;

	@Column(name = "SAMPLE_CATEGORY")
	private String sampleCategory;

	/**
	 * TemporalType.TIMESTAMP keeps the time of collection, not only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COLLECTED_DT")
	private Date collectedDt;

	/**
	 * labSampleCd is passed through as text with no lookup.
	 */
	@Column(name = "LAB_SAMPLE_CD")
	private String labSampleCd;

	@Column(name = "LAB_ID")
	private Integer labId;

	@Column(name = "LAB_NAME")
	private String labName;

	@Column(name = "ANALYTE_ID")
	private Integer analyteId;

	@Column(name = "ANALYTE")
	private String analyte;

	/**
	 * The owner organization code, type and primacy agency are text columns, read as the view
	 * returns them.
	 */
	@Column(name = "OWNER_ORG_CODE")
	private String ownerOrgCode;

	@Column(name = "OWNER_ORG_TYPE")
	private String ownerOrgType;

	@Column(name = "OWNER_PRIMACY_AGENCY")
	private String ownerPrimacyAgency;

	/**
	 * removeDt keeps both date and time. It is null for rows with no removal time, so any
	 * filtering on it is left to the queries that read this view.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REMOVE_DT")
	private Date removeDt;

	public Long getSampleId() {
		return sampleId;
	}

	public void setSampleId(Long sampleId) {
		this.sampleId = sampleId;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public Integer getJobStatusId() {
		return jobStatusId;
	}

	public void setJobStatusId(Integer jobStatusId) {
		this.jobStatusId = jobStatusId;
	}

	public String getJobStatusNm() {
		return jobStatusNm;
	}

	public void setJobStatusNm(String jobStatusNm) {
		this.jobStatusNm = jobStatusNm;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}

	public String getWsNm() {
		return wsNm;
	}

	public void setWsNm(String wsNm) {
		this.wsNm = wsNm;
	}

	public Integer getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(Integer facilityId) {
		this.facilityId = facilityId;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	public Integer getSampleTypeId() {
		return sampleTypeId;
	}

	public void setSampleTypeId(Integer sampleTypeId) {
		this.sampleTypeId = sampleTypeId;
	}

	public String getSampleType() {
		return sampleType;
	}

	public void setSampleType(String sampleType) {
		this.sampleType = sampleType;
	}

	public String getSampleCategory() {
		return sampleCategory;
	}

	public void setSampleCategory(String sampleCategory) {
		this.sampleCategory = sampleCategory;
	}

	public Date getCollectedDt() {
		return collectedDt;
	}

	public void setCollectedDt(Date collectedDt) {
		this.collectedDt = collectedDt;
	}

	public String getLabSampleCd() {
		return labSampleCd;
	}

	public void setLabSampleCd(String labSampleCd) {
		this.labSampleCd = labSampleCd;
	}

	public Integer getLabId() {
		return labId;
	}

	public void setLabId(Integer labId) {
		this.labId = labId;
	}

	public String getLabName() {
		return labName;
	}

	public void setLabName(String labName) {
		this.labName = labName;
	}

	public Integer getAnalyteId() {
		return analyteId;
	}

	public void setAnalyteId(Integer analyteId) {
		this.analyteId = analyteId;
	}

	public String getAnalyte() {
		return analyte;
	}

	public void setAnalyte(String analyte) {
		this.analyte = analyte;
	}

	public String getOwnerOrgCode() {
		return ownerOrgCode;
	}

	public void setOwnerOrgCode(String ownerOrgCode) {
		this.ownerOrgCode = ownerOrgCode;
	}

	public String getOwnerOrgType() {
		return ownerOrgType;
	}

	public void setOwnerOrgType(String ownerOrgType) {
		this.ownerOrgType = ownerOrgType;
	}

	public String getOwnerPrimacyAgency() {
		return ownerPrimacyAgency;
	}

	public void setOwnerPrimacyAgency(String ownerPrimacyAgency) {
		this.ownerPrimacyAgency = ownerPrimacyAgency;
	}

	public Date getRemoveDt() {
		return removeDt;
	}

	public void setRemoveDt(Date removeDt) {
		this.removeDt = removeDt;
	}
}
