/*
 * Adds chemistry measurements to a composite sample result: a not-detected flag, the measured
 * value with its unit, a standard deviation, and a reporting level with its unit. It inherits all
 * shared result fields and the accessor-based JAXB and Jackson binding from CompositeSampleResult.
 * Its setters follow the same pattern, recording each value with BaseModel before storing it. It
 * also gives BaseModel analyteName as its identifier field and four inherited properties as
 * validation fields, and CompositeSample holds a list of these as its chemistry results.
 */
package gov.zenleza.cmdp.model.rest.submission;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * The chemical analysis results for a composite sample.
 * 
 */
@XmlRootElement(name = "compositeSampleResultChem")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class CompositeSampleResultChem extends CompositeSampleResult {

	/**
	 * A primitive that reads false until set; nothing in this class ties it to result, so a result
	 * can be present while notDetected is true.
	 */
	private boolean notDetected;
	private BigDecimal result;
	/**
	 * Unit ids pair with unit names just as in the parent class; each id setter registers its
	 * label under the matching name key.
	 */
	private Integer resultUomId;
	private String resultUomName;
	private BigDecimal standardDeviation;
	private BigDecimal reportingLevel;
	private Integer reportingLevelUomId;
	private String reportingLevelUomName;

	/** {@inheritDoc} */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	/** {@inheritDoc} */
	@Override
	protected void assignFieldValidators() {
	}
	
	/**
	 * Contributes analyteName, a property declared in CompositeSampleResult, as the only
	 * identifier for a chemistry result.
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("analyteName");
	}

	/**
	 * All four keys name inherited properties, and each label matches the text those properties'
	 * setters use for auditing. The volume and method labels are audited under their name keys,
	 * but the keys here are the id keys.
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		validationFields.put("volumeAssayedId", "Volume Assayed");
		validationFields.put("methodId", "Method");
		validationFields.put("analysisStartDt", "Analysis Start Date");
		validationFields.put("analysisStartTime", "Analysis Start Time");
	}
	
	public boolean getNotDetected() {
		return notDetected;
	}

	public void setNotDetected(boolean notDetected) {
		this.setFieldValue("notDetected", notDetected);
		this.setAuditFieldName("notDetected", "Not Detected");
		this.notDetected = notDetected;
	}

	public BigDecimal getResult() {
		return result;
	}

	public void setResult(BigDecimal result) {
		this.setFieldValue("result", result);
		this.setAuditFieldName("result", "Result");
		this.result = result;
	}

	public Integer getResultUomId() {
		return resultUomId;
	}

	/**
	 * The unit's label UOM is registered under resultUomName, the display-name key, not under
	 * resultUomId.
	 */
	public void setResultUomId(Integer resultUomId) {
		this.setFieldValue("resultUomId", resultUomId);
		this.setAuditFieldName("resultUomName", "UOM");
		this.resultUomId = resultUomId;
	}

	public String getResultUomName() {
		return resultUomName;
	}

	public void setResultUomName(String resultUomName) {
		this.setFieldValue("resultUomName", resultUomName);
		this.resultUomName = resultUomName;
	}

	public BigDecimal getStandardDeviation() {
		return standardDeviation;
	}

	public void setStandardDeviation(BigDecimal standardDeviation) {
		this.setFieldValue("standardDeviation", standardDeviation);
		this.setAuditFieldName("standardDeviation", "Standard Deviation");
		this.standardDeviation = standardDeviation;
	}

	public BigDecimal getReportingLevel() {
		return reportingLevel;
	}

	public void setReportingLevel(BigDecimal reportingLevel) {
		this.setFieldValue("reportingLevel", reportingLevel);
		this.setAuditFieldName("reportingLevel", "Reporting Level");
		this.reportingLevel = reportingLevel;
	}

	public Integer getReportingLevelUomId() {
		return reportingLevelUomId;
	}

	/**
	 * Same pairing as the result unit: the label goes to the reportingLevelUomName key.
	 */
	public void setReportingLevelUomId(Integer reportingLevelUomId) {
		this.setFieldValue("reportingLevelUomId", reportingLevelUomId);
		this.setAuditFieldName("reportingLevelUomName", "Report Level UOM");
		this.reportingLevelUomId = reportingLevelUomId;
	}

	public String getReportingLevelUomName() {
		return reportingLevelUomName;
	}

	/**
	 * The unit name is recorded with BaseModel but registers no audit label.
	 */
	public void setReportingLevelUomName(String reportingLevelUomName) {
		this.setFieldValue("reportingLevelUomName", reportingLevelUomName);
		this.reportingLevelUomName = reportingLevelUomName;
	}

}
