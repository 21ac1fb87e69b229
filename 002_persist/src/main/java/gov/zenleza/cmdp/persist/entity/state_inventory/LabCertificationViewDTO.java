/*
 * Maps rows of LAB_CERTIFICATION_VIEW to a serializable JPA entity. Each row pairs a lab and an
 * analyte with a certification level, its start and end dates, the analysis method and related
 * ids. The class holds no logic: the provider fills the fields from the columns, and plain getters
 * and setters expose them. It shares no state with the other entities in this package.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LAB_CERTIFICATION_VIEW")
public class LabCertificationViewDTO implements Serializable {
	/**
	 * Fixed at 1, so serialized instances stay readable after field changes only as far as Java
	 * serialization tolerates added or removed fields. Change it when a change must break
	 * compatibility.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Identity rests on LAB_ANALYTE_ID alone. Within one persistence context, rows with the same
	 * value resolve to a single instance, so a second row sharing it is not seen separately.
	 */
	@Id
    @Column(name = "LAB_ANALYTE_ID")
    private Integer labAnalyteId;
    @Column(name = "PRIMACY_AGENCY_CD")
    private String primacyAgencyCd;
    @Column(name = "LAB_ID")
    private String labId;
    @Column(name = "ANALYTE_CODE")
    private String analyteCode;
    @Column(name = "ANALYTE_NAME")
    private String analyteName;
    @Column(name = "CERTIFICATION_LEVEL")
    private String certificationLevel;
    /**
     * TemporalType.DATE keeps only the calendar date, so a time of day set on this Date is not
     * stored and does not come back when the row is read.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "CERTIFICATION_START_DATE")
    private Date certificationStartDate;
    @Temporal(TemporalType.DATE)
    @Column(name = "CERTIFICATION_END_DATE")
    private Date certificationEndDate;
    @Column(name = "LAB_CERTIFICATION_ID")
    private Integer labCertificationId;
    @Column(name = "LEGAL_ENTITY_ID")
    private Integer legalEntityId;
    @Column(name = "METHOD_NAME")
    private String methodName;
    @Column(name = "METHOD_NUMBER")
    private String methodNumber;
    public Integer getLabAnalyteId() {
		return labAnalyteId;
	}
	public void setLabAnalyteId(Integer labAnalyteId) {
		this.labAnalyteId = labAnalyteId;
	}
	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}
	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}
	public String getLabId() {
		return labId;
	}
	public void setLabId(String labId) {
		this.labId = labId;
	}
	public String getAnalyteCode() {
		return analyteCode;
	}
	public void setAnalyteCode(String analyteCode) {
		this.analyteCode = analyteCode;
	}
	public String getAnalyteName() {
		return analyteName;
	}
	public void setAnalyteName(String analyteName) {
		this.analyteName = analyteName;
	}
	public String getCertificationLevel() {
		return certificationLevel;
	}
	public void setCertificationLevel(String certificationLevel) {
		this.certificationLevel = certificationLevel;
	}
	public Date getCertificationStartDate() {
		return certificationStartDate;
	}
	public void setCertificationStartDate(Date certificationStartDate) {
		this.certificationStartDate = certificationStartDate;
	}
	public Date getCertificationEndDate() {
		return certificationEndDate;
	}
	public void setCertificationEndDate(Date certificationEndDate) {
		this.certificationEndDate = certificationEndDate;
	}
	public Integer getLabCertificationId() {
		return labCertificationId;
	}
	public void setLabCertificationId(Integer labCertificationId) {
		this.labCertificationId = labCertificationId;
	}
	public Integer getLegalEntityId() {
		return legalEntityId;
	}
	public void setLegalEntityId(Integer legalEntityId) {
		this.legalEntityId = legalEntityId;
	}
	public String getMethodName() {
		return methodName;
	}
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public String getMethodNumber() {
		return methodNumber;
	}
	public void setMethodNumber(String methodNumber) {
		this.methodNumber = methodNumber;
	}
    
}
