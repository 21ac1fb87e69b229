/*
 * Maps each row of the OPERATION_DATA_VIEW view onto a JPA entity. A row pairs a job and its
 * status with the water system, facility, sample type and monitoring period it concerns. Each
 * reference appears as both an id and a display name, with no entity links, so a row can be shown
 * without loading other records. The mapping annotations sit on the fields, so the provider reads
 * and writes the fields directly, and the getters and setters serve only application code.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPERATION_DATA_VIEW")
public class OperationalDataViewDTO {

  /**
   * ID is the only key column, so each view row must yield a distinct, non-null ID. Otherwise the
   * persistence context treats rows with equal ids as the same entity instance.
   */
  @Id
  @Column(name = "ID")
  private Long operationalDataId;

  @Column(name = "JOB_ID")
  private Integer jobId;

  @Column(name = "JOB_STATUS_ID")
  private Integer jobStatusId;

  /**
   * The field name ends in Nm, but the column is JOB_STATUS_DESC; queries written against the
   * entity must use jobStatusNm.
   */
  @Column(name = "JOB_STATUS_DESC")
  private String jobStatusNm;

  @Column(name = "WATER_SYSTEM_ID")
  private String waterSystemId;

  @Column(name = "WS_NAME")
  private String wsNm;

  @Column(name = "FACILITY_ID")
  private Integer facilityId;

  @Column(name = "FAC_NM")
  private String facNm;

  @Column(name = "SAMPLE_TYPE_ID")
  private Integer sampleTypeId;

  @Column(name = "SAMPLE_TYPE")
  private String sampleType;

  /**
   * Month, quarter and year are separate nullable Integer columns, so a row can fill any subset of
   * them. Only the month and year accessors carry the mntrg prefix; the quarter accessor does not.
   */
  @Column(name = "PERIOD_MONTH")
  private Integer mntrgPeriodMonth;
  
  @Column(name = "PERIOD_QUARTERLY")
  private Integer periodQuarterly;

  @Column(name = "PERIOD_YEAR")
  private Integer mntrgPeriodYear;

public Long getOperationalDataId() {
	return operationalDataId;
}

public void setOperationalDataId(Long operationalDataId) {
	this.operationalDataId = operationalDataId;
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

public String getFacNm() {
	return facNm;
}

public void setFacNm(String facNm) {
	this.facNm = facNm;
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

public Integer getPeriodQuarterly() {
	return periodQuarterly;
}

public void setPeriodQuarterly(Integer periodQuarterly) {
	this.periodQuarterly = periodQuarterly;
}

public Integer getMntrgPeriodMonth() {
	return mntrgPeriodMonth;
}

public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
	this.mntrgPeriodMonth = mntrgPeriodMonth;
}

public Integer getMntrgPeriodYear() {
	return mntrgPeriodYear;
}

public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
	this.mntrgPeriodYear = mntrgPeriodYear;
}
}
