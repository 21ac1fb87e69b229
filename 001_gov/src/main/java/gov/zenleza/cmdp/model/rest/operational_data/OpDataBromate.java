/*
 * Extends OpData with bromate reporting: the sample count, quarterly RAA, CT value and laboratory,
 * plus the lists of result and ozone rows. It redeclares the period and sampling-point fields and
 * overrides their accessors without calling super. On this class those values therefore live in
 * its own fields, and OpData's private copies are not written. Setters follow OpData's pattern,
 * calling setFieldValue and often setAuditFieldName before storing. The assign hooks supply
 * validation labels and identifier names, and leave key fields and validators empty.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Rest representation of the Operational Data for Bromate.
 * 
 */
@XmlRootElement(name = "bromate")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataBromate extends OpData {
    /**
     * Shadows OpData's private field of the same name; the overriding getter and setter below read
     * and write this copy.
     */
    private Integer mntrgPeriodMonth;

    private String mntrgPeriodMonthValue;

    private Integer mntrgPeriodYear;

    /**
     * This field and samplingPointId below are package-private, unlike the others, so code in this
     * package can read or set them directly without the setFieldValue call their setters make.
     */
    Long facSamplingPointId;

    String samplingPointId;

    // Properties
    private Integer totalNumSampleTaken;
    private BigDecimal quarterlyBromateRaa;
    private String reportingCtValue;
    private String reportingCtValueName;
    private Integer reportingLabId;
    private String reportingLabName;

    // Collections of the operational data bromate relational properties.
    private List<OpDataBromateResult> opDataBromateResult;
    private List<OpDataBromateOzone> opDataBromateOzone;

    /**
     * Maps property names to labels for the RAA and the sample count. The count's label here
     * differs in case from the one its setter registers, "Total Number of Samples Taken".
     */
    @Override
    public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("quarterlyBromateRaa", "Quarterly Bromate RAA");
        validationFields.put("totalNumSampleTaken",
                "Total number of samples taken");
    }

    /**
     * This hook and assignFieldValidators below are empty, so the class adds no key fields or
     * validators of its own.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    /**
     * Adds seven names in order; jobId, wsId, facilityName and sampleType are not declared in this
     * class or OpData. mntrgPeriodMonthValue is listed rather than mntrgPeriodMonth, matching the
     * key the month label is registered under.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        // Define loggable/identifier fields.
        identifierFields.add("jobId");
        identifierFields.add("wsId");
        identifierFields.add("facilityName");
        identifierFields.add("sampleType");
        identifierFields.add("mntrgPeriodMonthValue");
        identifierFields.add("mntrgPeriodYear");
        identifierFields.add("samplingPointId");
    }

    @Override
    protected void assignFieldValidators() {
    }

    /**
     * @return the mntrgPeriodMonth
     */
    @Override
    public Integer getMntrgPeriodMonth() {
        return mntrgPeriodMonth;
    }

    /**
     * @param mntrgPeriodMonth
     *            the mntrgPeriodMonth to set
     */
    @Override
    public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
        setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
        // As in OpData, the month label is registered under mntrgPeriodMonthValue, while the value
        // is recorded under mntrgPeriodMonth.
        setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
        this.mntrgPeriodMonth = mntrgPeriodMonth;
    }

    /**
     * @return the mntrgPeriodMonthValue
     */
    @Override
    public String getMntrgPeriodMonthValue() {
        return mntrgPeriodMonthValue;
    }

    /**
     * @param mntrgPeriodMonthValue
     *            the mntrgPeriodMonthValue to set
     */
    @Override
    public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
        // Stores only; the text month is not passed to setFieldValue.
        this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
    }

    /**
     * @return the mntrgPeriodYear
     */
    @Override
    public Integer getMntrgPeriodYear() {
        return mntrgPeriodYear;
    }

    /**
     * @param mntrgPeriodYear
     *            the mntrgPeriodYear to set
     */
    @Override
    public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
        setFieldValue("mntrgPeriodYear", mntrgPeriodYear);
        setAuditFieldName("mntrgPeriodYear", "Reporting Year");
        this.mntrgPeriodYear = mntrgPeriodYear;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * gov.zenleza.cmdp.model.rest.operational_data.OpData#getFacSamplingPointId()
     */
    @Override
    public Long getFacSamplingPointId() {
        return facSamplingPointId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * gov.zenleza.cmdp.model.rest.operational_data.OpData#setFacSamplingPointId
     * (java.lang.Long)
     */
    @Override
    public void setFacSamplingPointId(Long facSamplingPointId) {
        setFieldValue("facSamplingPointId", facSamplingPointId);
        // The label is keyed to samplingPointId, the readable id, not to facSamplingPointId.
        setAuditFieldName("samplingPointId", "Sampling Point");
        this.facSamplingPointId = facSamplingPointId;
    }

    @Override
    public String getSamplingPointId() {
        return samplingPointId;
    }

    @Override
    public void setSamplingPointId(String samplingPointId) {
        // Records the value without an audit label; that label comes from setFacSamplingPointId.
        setFieldValue("samplingPointId", samplingPointId);
        this.samplingPointId = samplingPointId;
    }

    /**
     * @return the totalNumSampleTaken
     */
    public Integer getTotalNumSampleTaken() {
        return totalNumSampleTaken;
    }

    /**
     * @param totalNumSampleTaken
     *            the totalNumSampleTaken to set
     */
    public void setTotalNumSampleTaken(Integer totalNumSampleTaken) {
        // Recorded under totalNumSampleTaken, the same key that assignValidationFields labels.
        setFieldValue("totalNumSampleTaken", totalNumSampleTaken);
        setAuditFieldName("totalNumSampleTaken",
                "Total Number of Samples Taken");
        this.totalNumSampleTaken = totalNumSampleTaken;
    }

    /**
     * @return the quarterlyBromateRaa
     */
    public BigDecimal getQuarterlyBromateRaa() {
        return quarterlyBromateRaa;
    }

    /**
     * @param quarterlyBromateRaa
     *            the quarterlyBromateRaa to set
     */
    public void setQuarterlyBromateRaa(BigDecimal quarterlyBromateRaa) {
        // The value is stored as given, with no rounding or scale change here.
        setFieldValue("quarterlyBromateRaa", quarterlyBromateRaa);
        setAuditFieldName("quarterlyBromateRaa", "Quarterly Bromate RAA");
        this.quarterlyBromateRaa = quarterlyBromateRaa;
    }

    /**
     * @return the reportingCtValue
     */
    public String getReportingCtValue() {
        return reportingCtValue;
    }

    /**
     * @param reportingCtValue
     *            the reportingCtValue to set
     */
    public void setReportingCtValue(String reportingCtValue) {
        setFieldValue("reportingCtValue", reportingCtValue);
        setAuditFieldName("reportingCtValue", "Reporting CT lt2eswtr");
        this.reportingCtValue = reportingCtValue;
    }

    /**
     * @return the reportingCtValueName
     */
    public String getReportingCtValueName() {
        return reportingCtValueName;
    }

    /**
     * @param reportingCtValueName
     *            the reportingCtValueName to set
     */
    public void setReportingCtValueName(String reportingCtValueName) {
        // The name fields, reportingCtValueName here and reportingLabName below, are recorded but
        // get no audit label, unlike their value and ID counterparts.
        setFieldValue("reportingCtValueName", reportingCtValueName);
        this.reportingCtValueName = reportingCtValueName;
    }

    /**
     * @return the reportingLabId
     */
    public Integer getReportingLabId() {
        return reportingLabId;
    }

    /**
     * @param reportingLabId
     *            the reportingLabId to set
     */
    public void setReportingLabId(Integer reportingLabId) {
        setFieldValue("reportingLabId", reportingLabId);
        setAuditFieldName("reportingLabId", "Reporting Laboratory ID");
        this.reportingLabId = reportingLabId;
    }

    /**
     * @return the reportingLabName
     */
    public String getReportingLabName() {
        return reportingLabName;
    }

    /**
     * @param reportingLabName
     *            the reportingLabName to set
     */
    public void setReportingLabName(String reportingLabName) {
        setFieldValue("reportingLabName", reportingLabName);
        this.reportingLabName = reportingLabName;
    }

    /**
     * @return the opDataBromateResult
     */
    @XmlElement(name = "bromateResult")
    public List<OpDataBromateResult> getOpDataBromateResult() {
        // Serialised as repeated bromateResult elements, with no wrapper element since no wrapper
        // annotation is given.
        return opDataBromateResult;
    }

    /**
     * @param opDataBromateResult
     *            the opDataBromateResult to set
     */
    public void setOpDataBromateResult(
            List<OpDataBromateResult> opDataBromateResult) {
        // Keeps the caller's list itself, not a copy, and records nothing through setFieldValue,
        // so later edits to that list are visible here.
        this.opDataBromateResult = opDataBromateResult;
    }

    /**
     * @return the opDataBromateOzone
     */
    @XmlElement(name = "bromateOzone")
    public List<OpDataBromateOzone> getOpDataBromateOzone() {
        // Serialised as repeated bromateOzone elements, matching the root element name that
        // OpDataBromateOzone declares.
        return opDataBromateOzone;
    }

    /**
     * @param opDataBromateOzone
     *            the opDataBromateOzone to set
     */
    public void setOpDataBromateOzone(
            List<OpDataBromateOzone> opDataBromateOzone) {
        // Same as the result list: the reference is kept and nothing is recorded here. Each
        // OpDataBromateOzone row makes its own setFieldValue calls and lists day as its
        // identifier.
        this.opDataBromateOzone = opDataBromateOzone;
    }
}
