/*
 * Holds one bromate lab result that belongs to an operational data record. It is exposed to XML
 * through JAXB property access and to JSON only through public getters and setters, because
 * Jackson field detection is turned off. Most setters first pass the field name and new value to
 * setFieldValue from BaseModel, and many then call setAuditFieldName with a readable label before
 * storing the value. Each Id setter puts its label on the matching Name field, for example
 * setMethodId labels methodName, while the Name setter only records the value. The assign
 * overrides fill the list and map that BaseModel passes in, naming the identifier field and the
 * validation fields with their labels.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * PROPERTY access makes JAXB read and write through the getters and setters, not the private
 * fields, which matches the Jackson settings on the next annotation.
 */
@XmlRootElement(name = "bromateResult")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataBromateResult extends BaseModel {

    /** Unique identifier */
    private Long bromateResultId;

    /** Reference to the OperationalData of which this model is a part */
    private Long opDataId;

    /**
     * Primitive, so it is false until set and can never be null, unlike every other value field
     * here.
     */
    private boolean notDetected;

    private BigDecimal result;

    /**
     * Paired with resultUomName below; setResultUomId carries the audit label for the pair.
     */
    private Integer resultUomId;
    private String resultUomName;

    private BigDecimal reportingLimit;

    private Integer reportingLimitUomId;
    private String reportingLimitUomName;

    /**
     * Dates and times are kept as separate plain strings, and this class does no parsing or format
     * checking on them.
     */
    private String analysisStartDt;
    private String analysisStartTime;

    private String analysisComplDt;
    private String analysisComplTime;

    private Integer methodId;
    private String methodName;

    private String resultDt;

    /** Analyzing laboratory */
    private Integer legalEntityId;
    /**
     * Laboratory name paired with legalEntityId; its "Analyzing Laboratory" audit label is set
     * from setLegalEntityId, not from setName.
     */
    private String name;

    private String sampleCd;

    /**
     * labId and methodCd have setters that only assign, so unlike the other fields they never
     * reach setFieldValue and get no audit label.
     */
    private String labId;
    private String methodCd;

    /**
     * Adds nothing, so the key field list passed in is left as it was.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) { }

    /**
     * resultDt is the only identifier field this model adds.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("resultDt");
    }

    /**
     * Keys are property names and values are display labels; the "Method" entry is keyed on
     * methodId, while the audit label for method is stored under methodName.
     */
    @Override
    public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("methodId", "Method");
        validationFields.put("analysisStartDt", "Analysis Start Date");
    }

    /**
     * Registers no per-field validators.
     */
    @Override
    protected void assignFieldValidators() { }

    public Long getOpDataId() {
        return opDataId;
    }

    /**
     * Records the value through setFieldValue but sets no audit label, as setBromateResultId also
     * does.
     */
    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId", opDataId);

        this.opDataId = opDataId;
    }

    public Integer getLegalEntityId() {
        return legalEntityId;
    }

    /**
     * The audit label goes on name rather than legalEntityId, following the same pattern as the
     * other Id setters.
     */
    public void setLegalEntityId(Integer legalEntityId) {
        setFieldValue("legalEntityId", legalEntityId);
        setAuditFieldName("name", "Analyzing Laboratory");
        this.legalEntityId = legalEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setFieldValue("name", name);

        this.name = name;
    }

    public Long getBromateResultId() {
        return bromateResultId;
    }

    public void setBromateResultId(Long bromateResultId) {
        setFieldValue("bromateResultId", bromateResultId);
        this.bromateResultId = bromateResultId;
    }

    public boolean isNotDetected() {
        return notDetected;
    }

    /**
     * The primitive is autoboxed to a Boolean when passed to setFieldValue.
     */
    public void setNotDetected(boolean notDetected) {
        setFieldValue("notDetected", notDetected);
        setAuditFieldName("notDetected", "Not Detected");

        this.notDetected = notDetected;
    }

    public BigDecimal getResult() {
        return result;
    }

    public void setResult(BigDecimal result) {
        setFieldValue("result", result);
        setAuditFieldName("result", "Result");

        this.result = result;
    }

    public Integer getResultUomId() {
        return resultUomId;
    }

    /**
     * Labels resultUomName, not resultUomId, so the unit pair is labelled once, under its name
     * field.
     */
    public void setResultUomId(Integer resultUomId) {
        setFieldValue("resultUomId", resultUomId);
        setAuditFieldName("resultUomName", "Result UOM");

        this.resultUomId = resultUomId;
    }

    public String getResultUomName() {
        return resultUomName;
    }

    public void setResultUomName(String resultUomName) {
        setFieldValue("resultUomName", resultUomName);

        this.resultUomName = resultUomName;
    }

    public BigDecimal getReportingLimit() {
        return reportingLimit;
    }

    /**
     * Tracked setters follow one order: setFieldValue, then setAuditFieldName, then the field
     * assignment.
     */
    public void setReportingLimit(BigDecimal reportingLimit) {
        setFieldValue("reportingLimit", reportingLimit);
        setAuditFieldName("reportingLimit", "Reporting Limit");

        this.reportingLimit = reportingLimit;
    }

    public Integer getReportingLimitUomId() {
        return reportingLimitUomId;
    }

    public void setReportingLimitUomId(Integer reportingLimitUomId) {
        setFieldValue("reportingLimitUomId", reportingLimitUomId);
        setAuditFieldName("reportingLimitUomName", "Reporting Limit UOM");

        this.reportingLimitUomId = reportingLimitUomId;
    }

    public String getReportingLimitUomName() {
        return reportingLimitUomName;
    }

    public void setReportingLimitUomName(String reportingLimitUomName) {
        setFieldValue("reportingLimitUomName", reportingLimitUomName);

        this.reportingLimitUomName = reportingLimitUomName;
    }

    public String getAnalysisStartDt() {
        return analysisStartDt;
    }

    /**
     * analysisStartDt is also a validation field, and both maps use the text "Analysis Start
     * Date".
     */
    public void setAnalysisStartDt(String analysisStartDt) {
        setFieldValue("analysisStartDt", analysisStartDt);
        setAuditFieldName("analysisStartDt", "Analysis Start Date");

        this.analysisStartDt = analysisStartDt;
    }

    public String getAnalysisStartTime() {
        return analysisStartTime;
    }

    public void setAnalysisStartTime(String analysisStartTime) {
        setFieldValue("analysisStartTime", analysisStartTime);
        setAuditFieldName("analysisStartTime", "Analysis Start Time");

        this.analysisStartTime = analysisStartTime;
    }

    public String getAnalysisComplDt() {
        return analysisComplDt;
    }

    public void setAnalysisComplDt(String analysisComplDt) {
        setFieldValue("analysisComplDt", analysisComplDt);
        setAuditFieldName("analysisComplDt", "Analysis Completed Date");

        this.analysisComplDt = analysisComplDt;
    }

    public String getAnalysisComplTime() {
        return analysisComplTime;
    }

    public void setAnalysisComplTime(String analysisComplTime) {
        setFieldValue("analysisComplTime", analysisComplTime);
        setAuditFieldName("analysisComplTime", "Analysis Completed Time");

        this.analysisComplTime = analysisComplTime;
    }

    public Integer getMethodId() {
        return methodId;
    }

    /**
     * Both the validation entry on methodId and this audit label on methodName use the text
     * "Method".
     */
    public void setMethodId(Integer methodId) {
        setFieldValue("methodId", methodId);
        setAuditFieldName("methodName", "Method");

        this.methodId = methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        setFieldValue("methodName", methodName);

        this.methodName = methodName;
    }

    public String getResultDt() {
        return resultDt;
    }

    /**
     * The identifier field is tracked and labelled like any other value.
     */
    public void setResultDt(String resultDt) {
        setFieldValue("resultDt", resultDt);
        setAuditFieldName("resultDt", "Result Date");

        this.resultDt = resultDt;
    }

    public String getSampleCd() {
        return sampleCd;
    }

    /**
     * Stored as sampleCd but labelled "Sample ID" for the audit entry.
     */
    public void setSampleCd(String sampleCd) {
        setFieldValue("sampleCd", sampleCd);
        setAuditFieldName("sampleCd", "Sample ID");

        this.sampleCd = sampleCd;
    }

    public String getLabId() {
        return labId;
    }

    /**
     * Plain assignment, with no setFieldValue call.
     */
    public void setLabId(String labId) {
        this.labId = labId;
    }

    public String getMethodCd() {
        return methodCd;
    }

    public void setMethodCd(String methodCd) {
        this.methodCd = methodCd;
    }
}
