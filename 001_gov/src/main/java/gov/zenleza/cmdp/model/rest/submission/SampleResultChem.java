/*
 * Holds one chemistry result on top of the shared SampleResult data: a not-detected flag, a
 * numeric result, a standard deviation and a reporting level, with unit ids and names. JAXB and
 * Jackson both bind through the public getters and setters, so every value read from XML or JSON
 * passes through a setter. Each setter first hands the property name and value to setFieldValue,
 * and most also register a display label with setAuditFieldName, before storing the value. The
 * assign* overrides fill the identifier and validation lists passed to them.
 */
package gov.zenleza.cmdp.model.rest.submission;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * This class represents one chemistry sample result.
 */
@XmlRootElement(name = "sampleResultChem")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleResultChem extends SampleResult {

    /**
     * Kept in this class's own field because the id accessors are overridden here.
     */
    private Long sampleResultId;
    /**
     * Primitive, so it is false when no value is supplied and can never be null.
     */
    private boolean notDetected;
    private BigDecimal result;
    private Integer resultUomId;
    private String resultUomName;
    private BigDecimal standardDeviation;
    private BigDecimal reportingLevel;
    private Integer reportingLevelUomId;
    private String reportingLevelUomName;

    /**
     * Adds nothing, leaving the key field list as passed in.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    /**
     * No field validators are registered for this type.
     */
    @Override
    protected void assignFieldValidators() {

    }

    /**
     * The identifier is analyteName, a property not declared in this class.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("analyteName");
    }

    /**
     * Three required properties, each keyed by property name with its display label; a repeated
     * key would replace the earlier label.
     */
    @Override
    public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("methodId", "Method");
        validationFields.put("analysisStartDt", "Analysis Start Date");
        validationFields.put("analysisStartTime", "Analysis Start Time");
    }

    @Override
    public Long getSampleResultId() {
        return this.sampleResultId;
    }

    /**
     * Records the id through setFieldValue but registers no audit label, unlike the measured
     * values.
     */
    @Override
    public void setSampleResultId(Long sampleResultId) {
        setFieldValue("sampleResultId", sampleResultId);
        this.sampleResultId = sampleResultId;
    }

    /**
     * Named getNotDetected rather than isNotDetected; Jackson accepts the get prefix for a boolean
     * property.
     */
    public boolean getNotDetected() {
        return this.notDetected;
    }

    public void setNotDetected(boolean notDetected) {
        setFieldValue("notDetected", notDetected);
        setAuditFieldName("notDetected", "Not Detected");
        this.notDetected = notDetected;
    }

    public BigDecimal getResult() {
        return this.result;
    }

    public void setResult(BigDecimal result) {
        setFieldValue("result", result);
        setAuditFieldName("result", "Result");

        this.result = result;
    }

    public Integer getResultUomId() {
        return this.resultUomId;
    }

    /**
     * The UOM label is registered under resultUomName, not resultUomId, so a unit change is
     * labelled through its name property; setResultUomName itself registers no label.
     */
    public void setResultUomId(Integer resultUomId) {
        setFieldValue("resultUomId", resultUomId);
        setAuditFieldName("resultUomName", "UOM");

        this.resultUomId = resultUomId;
    }

    public String getResultUomName() {
        return this.resultUomName;
    }

    public void setResultUomName(String resultUomName) {
        setFieldValue("resultUomName", resultUomName);
        this.resultUomName = resultUomName;
    }

    public BigDecimal getStandardDeviation() {
        return this.standardDeviation;
    }

    public void setStandardDeviation(BigDecimal standardDeviation) {
        setFieldValue("standardDeviation", standardDeviation);
        setAuditFieldName("standardDeviation", "Standard Deviation");
        this.standardDeviation = standardDeviation;
    }

    public BigDecimal getReportingLevel() {
        return this.reportingLevel;
    }

    public void setReportingLevel(BigDecimal reportingLevel) {
        setFieldValue("reportingLevel", reportingLevel);
        setAuditFieldName("reportingLevel", "Reporting Level");
        this.reportingLevel = reportingLevel;
    }

    public Integer getReportingLevelUomId() {
        return this.reportingLevelUomId;
    }

    /**
     * As with the result unit, the label goes on reportingLevelUomName, and the name setter adds
     * none.
     */
    public void setReportingLevelUomId(Integer reportingLevelUomId) {
        setFieldValue("reportingLevelUomId", reportingLevelUomId);
        setAuditFieldName("reportingLevelUomName", "Report Level UOM");
        this.reportingLevelUomId = reportingLevelUomId;
    }

    public String getReportingLevelUomName() {
        return this.reportingLevelUomName;
    }

    public void setReportingLevelUomName(String reportingLevelUomName) {
        setFieldValue("reportingLevelUomName", reportingLevelUomName);
        this.reportingLevelUomName = reportingLevelUomName;
    }

}
