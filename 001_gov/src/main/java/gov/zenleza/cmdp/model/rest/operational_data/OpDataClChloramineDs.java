/*
 * Extends OpData with a monthly summary: reporting month and year, a quarterly running annual
 * average, an MRDL violation flag and name, a measurement count, a monthly average, current and
 * previous month percentages meeting a DS residual requirement, a detected-measurement count and a
 * sample code. assignIdentifierFields and assignValidationFields fill caller-supplied collections
 * with property names, the second with a label for each, so those strings must stay in step with
 * the accessors. Most setters record the value through setFieldValue and attach an audit label
 * before assigning the field. The month is kept both as a number and as a display string, and only
 * the number's setter calls the inherited hooks.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "chlorineChloramineDs")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE,getterVisibility=Visibility.PUBLIC_ONLY,setterVisibility=Visibility.PUBLIC_ONLY)

public class OpDataClChloramineDs extends OpData{

	/**
	 * mntrgPeriodMonth holds the month number and mntrgPeriodMonthValue its display text; the text
	 * is the form used as identifier and audit key.
	 */
	private Integer mntrgPeriodMonth;
	private String mntrgPeriodMonthValue;
	private Integer mntrgPeriodYear;
	private BigDecimal quarterlyRunningAnnualAvg;
	private String mrdlViolation;
	private String mrdlViolationName;
	private Integer numMeasurement;
	private BigDecimal monthlyAvg;
	private BigDecimal preMonthPctMtDSResiReq;
	private BigDecimal pctMtDSResiReq;
	private Integer noOfMsrDetectedMtDSResi;
	private String sampleCd;
	
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
	
		// jobId, wsId, facilityName and sampleType are not declared in this class; they name
		// properties that live outside it.
		identifierFields.add("jobId");
		identifierFields.add("wsId");
		identifierFields.add("facilityName");
		identifierFields.add("sampleType");
		// The month is identified by its display string rather than its number, paired with the
		// numeric year.
		identifierFields.add("mntrgPeriodMonthValue");
		identifierFields.add("mntrgPeriodYear");
	}
	
	@Override
	public void assignValidationFields(Map<String, String> validationFields){
		// Each entry maps a property name to its label. Only six properties are listed, so
		// quarterlyRunningAnnualAvg, sampleCd, the month and the year get no entry. The label here
		// ends in a question mark, which the audit label set in setMrdlViolation lacks.
		validationFields.put("mrdlViolation", "MRDL Violation?");
		
		validationFields.put("numMeasurement", "Number of Measurements");
		validationFields.put("noOfMsrDetectedMtDSResi", "Number of Measurement Detected DS Residual");
		validationFields.put("pctMtDSResiReq", "% Meeting DS Residual Requirement");
		validationFields.put("preMonthPctMtDSResiReq", "Previous Month % Meeting DS Residual Requirement");
		validationFields.put("monthlyAvg", "Monthly Average");
	}
	
	@Override
	public Integer getMntrgPeriodMonth() {
		return mntrgPeriodMonth;
	}
	@Override
	public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
		this.setFieldValue("mntrgPeriodMonth",mntrgPeriodMonth);
		// The audit label is registered under mntrgPeriodMonthValue while the value goes to
		// setFieldValue under mntrgPeriodMonth, so the label attaches to the display-string
		// property.
		this.setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
		this.mntrgPeriodMonth = mntrgPeriodMonth;
	}
	
	@Override
	public String getMntrgPeriodMonthValue() {
		return mntrgPeriodMonthValue;
	}
	@Override
	public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
		// Only the field is assigned; with no setFieldValue call, a change to the display string
		// alone goes through neither inherited hook.
		this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
	}
	
	@Override
	public Integer getMntrgPeriodYear() {
		return mntrgPeriodYear;
	}
	@Override
	public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
		this.setFieldValue("mntrgPeriodYear",mntrgPeriodYear);
		this.setAuditFieldName("mntrgPeriodYear", "Reporting Year");
		
		this.mntrgPeriodYear = mntrgPeriodYear;
	}
		
	public BigDecimal getQuarterlyRunningAnnualAvg() {
		return quarterlyRunningAnnualAvg;
	}
	public void setQuarterlyRunningAnnualAvg(BigDecimal quarterlyRunningAnnualAvg) {
		this.setFieldValue("quarterlyRunningAnnualAvg",quarterlyRunningAnnualAvg);
		// The running average is stored as supplied; nothing here computes it from monthly
		// figures.
		this.setAuditFieldName("quarterlyRunningAnnualAvg", "Quaterly RAA");
		this.quarterlyRunningAnnualAvg = quarterlyRunningAnnualAvg;
	}
	
	public String getMrdlViolation() {
		return mrdlViolation;
	}
	public void setMrdlViolation(String mrdlViolation) {
		this.setFieldValue("mrdlViolation",mrdlViolation);
		this.setAuditFieldName("mrdlViolation", "MRDL Violation");
		this.mrdlViolation = mrdlViolation;
	}
	
	public String getMrdlViolationName() {
		return mrdlViolationName;
	}
	public void setMrdlViolationName(String mrdlViolationName) {
		// Records the value but registers no audit label, unlike mrdlViolation.
		this.setFieldValue("mrdlViolationName",mrdlViolationName);
		this.mrdlViolationName = mrdlViolationName;
	}
	public Integer getNumMeasurement() {
		return numMeasurement;
	}
	public void setNumMeasurement(Integer numMeasurement) {
		this.setFieldValue("numMeasurement",numMeasurement);
		this.setAuditFieldName("numMeasurement", "Number of Measurements");
		this.numMeasurement = numMeasurement;
	}

	public BigDecimal getMonthlyAvg() {
		return monthlyAvg;
	}
	public void setMonthlyAvg(BigDecimal monthlyAvg) {
		this.setFieldValue("monthlyAvg",monthlyAvg);
		this.setAuditFieldName("monthlyAvg", "Monthly Average");
		this.monthlyAvg = monthlyAvg;
	}
	
	public BigDecimal getPreMonthPctMtDSResiReq() {
		return preMonthPctMtDSResiReq;
	}
	public void setPreMonthPctMtDSResiReq(BigDecimal preMonthPctMtDSResiReq) {
		// Previous and current month percentages are independent inputs; neither is derived from
		// the other or bounded to 0 through 100 here.
		this.setFieldValue("preMonthPctMtDSResiReq",preMonthPctMtDSResiReq);
		this.setAuditFieldName("preMonthPctMtDSResiReq", "Previous Month PCT Meeting DS Residual Requirement");
		this.preMonthPctMtDSResiReq = preMonthPctMtDSResiReq;
	}
	public BigDecimal getPctMtDSResiReq() {
		return pctMtDSResiReq;
	}
	public void setPctMtDSResiReq(BigDecimal pctMtDSResiReq) {
		this.setFieldValue("pctMtDSResiReq",pctMtDSResiReq);
		this.setAuditFieldName("pctMtDSResiReq", "PCT Meeting DS Residual Requirement");
		this.pctMtDSResiReq = pctMtDSResiReq;
	}
	public Integer getNoOfMsrDetectedMtDSResi() {
		return noOfMsrDetectedMtDSResi;
	}
	public void setNoOfMsrDetectedMtDSResi(Integer noOfMsrDetectedMtDSResi) {
		this.setFieldValue("noOfMsrDetectedMtDSResi",noOfMsrDetectedMtDSResi);
		this.setAuditFieldName("noOfMsrDetectedMtDSResi", "Number of Measurement Detected DS Residual");
		this.noOfMsrDetectedMtDSResi = noOfMsrDetectedMtDSResi;
	}
	
	public String getSampleCd() {
		return sampleCd;
	}
	public void setSampleCd(String sampleCd) {
		// sampleCd gets an audit label but no validation entry in assignValidationFields.
		this.setFieldValue("sampleCd",sampleCd);
		this.setAuditFieldName("sampleCd", "Sample ID");
		this.sampleCd = sampleCd;
	}
}
