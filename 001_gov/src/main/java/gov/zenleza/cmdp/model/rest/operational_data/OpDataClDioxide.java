/*
 * Holds one monthly chlorine dioxide operational-data record for a sampling point, and binds it to
 * XML and JSON through its public getters and setters. Most scalar setters first pass the value to
 * setFieldValue, and some also register a display label with setAuditFieldName, before storing it
 * in the field. The three nested summaries and three daily lists are plain assignments that make
 * neither call. assignIdentifierFields names the month text and the year, plus four properties not
 * declared in this class, as the values that identify a record.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * PROPERTY access and these Jackson settings make the public getter and setter pairs, rather than
 * the private fields, the serialized properties for both XML and JSON.
 */
@XmlRootElement(name = "chlorineDioxide")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
        setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY
)

public class OpDataClDioxide extends OpData {

    /**
     * Numeric month, whose setter puts its audit label on the companion mntrgPeriodMonthValue text
     * rather than on itself.
     */
    private Integer mntrgPeriodMonth;
    private String mntrgPeriodMonthValue;
    private Integer mntrgPeriodYear;
    private Long facSamplingPointId;
    private String samplingPointId;
    private String reportingCTValue;
    private String reportingCTValueName;
    private Integer legalEntityId;
    private String name;
    private String sampleCd;

    /**
     * Each category has a summary object and a separate list of daily rows, and nothing in this
     * class links a summary to its list.
     */
    private OpDataClDioxideNbc opDataClDioxideNbc;
    private List<OpDataCdNbcDaily> opDataCdNbcDaily;
    private OpDataClDioxideBc opDataClDioxideBc;
    private List<OpDataCdBcDaily> opDataCdBcDaily;
    private OpDataClDioxideChlorite opDataClDioxideChlorite;
    private List<OpDataCdChloriteDaily> opDataCdChloriteDaily;

    @Override
    protected void assignKeyFields(List<String> keyFields) {
        // no key fields for this class
    }

    @Override
    protected void assignFieldValidators() {
        // no field validators for this class
    }

    /**
     * Appends these six names in this order without clearing the list, so a second call adds them
     * again. The month is identified by its text form, not by the numeric mntrgPeriodMonth.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("jobId");
        identifierFields.add("wsId");
        identifierFields.add("facilityName");
        identifierFields.add("sampleType");
        identifierFields.add("mntrgPeriodMonthValue");
        identifierFields.add("mntrgPeriodYear");
    }

    @Override
    public Integer getMntrgPeriodMonth() {
        return mntrgPeriodMonth;
    }

    @Override
    public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
         // The number is recorded under mntrgPeriodMonth, but the 'Reporting Month' label is
         // registered under mntrgPeriodMonthValue, which pairs it with the text form of the month.
         setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
        setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
        this.mntrgPeriodMonth = mntrgPeriodMonth;
    }

    @Override
    public String getMntrgPeriodMonthValue() {
        return mntrgPeriodMonthValue;
    }
    
    @Override
    public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
        // Only assigns the field and makes no setFieldValue or setAuditFieldName call, even though
        // this is the month property listed among the identifier fields.
        this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
    }
    
    @Override
    public Integer getMntrgPeriodYear() {
        return mntrgPeriodYear;
    }

    @Override
    public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
        // The recorded value and the label both use mntrgPeriodYear, the same name listed as an
        // identifier field.
        setFieldValue("mntrgPeriodYear", mntrgPeriodYear);
        setAuditFieldName("mntrgPeriodYear", "Reporting Year");
        this.mntrgPeriodYear = mntrgPeriodYear;
    }

    @Override
    public Long getFacSamplingPointId() {
        return facSamplingPointId;
    }

    @Override
    public void setFacSamplingPointId(Long facSamplingPointId) {
        // The numeric id is recorded under facSamplingPointId, while 'Sampling Point' is
        // registered against samplingPointId, the text companion whose setter registers no label
        // of its own.
        setFieldValue("facSamplingPointId", facSamplingPointId);
        setAuditFieldName("samplingPointId", "Sampling Point");
        this.facSamplingPointId = facSamplingPointId;
    }

    @Override
    public String getSamplingPointId() {
        return samplingPointId;
    }

    @Override
    public void setSamplingPointId(String samplingPointId) {
        setFieldValue("samplingPointId", samplingPointId);
        this.samplingPointId = samplingPointId;
    }

    public String getReportingCTValue() {
        return reportingCTValue;
    }

    /**
     * Records the CT value's name with no label; only setReportingCTValue registers one, under
     * reportingCTValue.
     */
    public void setReportingCTValueName(String reportingCTValueName) {
        setFieldValue("reportingCTValueName", reportingCTValueName);
        this.reportingCTValueName = reportingCTValueName;
    }
    
    public String getReportingCTValueName() {
        return reportingCTValueName;
    }
    public void setReportingCTValue(String reportingCTValue) {
        setFieldValue("reportingCTValue", reportingCTValue);
        setAuditFieldName("reportingCTValue", "Reporting CT Value");
        this.reportingCTValue = reportingCTValue;
    }

    public Integer getLegalEntityId() {
        return legalEntityId;
    }

    /**
     * 'Reporting Laboratory ID' is registered under legalEntityId itself, while setName records
     * name with no label.
     */
    public void setLegalEntityId(Integer legalEntityId) {
        setFieldValue("legalEntityId", legalEntityId);
        setAuditFieldName("legalEntityId", "Reporting Laboratory ID");
        this.legalEntityId = legalEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setFieldValue("name", name);
        this.name = name;
    }

    @XmlElement(name = "chlorineDioxideNoBooster")
    public OpDataClDioxideNbc getOpDataClDioxideNbc() {
        return opDataClDioxideNbc;
    }

    /**
     * Assigns the reference only and never calls setFieldValue; a nested object's values pass
     * through setFieldValue only via that object's own setters.
     */
    public void setOpDataClDioxideNbc(OpDataClDioxideNbc opDataClDioxideNbc) {
        this.opDataClDioxideNbc = opDataClDioxideNbc;
    }

    @XmlElement(name = "chlorineDioxideBooster")
    public OpDataClDioxideBc getOpDataClDioxideBc() {
        return opDataClDioxideBc;
    }

    public void setOpDataClDioxideBc(OpDataClDioxideBc opDataClDioxideBc) {
        this.opDataClDioxideBc = opDataClDioxideBc;
    }

    @XmlElement(name = "chlorineDioxideBoosterDaily")
    public List<OpDataCdBcDaily> getOpDataCdBcDaily() {
        return opDataCdBcDaily;
    }

    public void setOpDataCdBcDaily(List<OpDataCdBcDaily> opDataCdBcDaily) {
        this.opDataCdBcDaily = opDataCdBcDaily;
    }

    @XmlElement(name = "chlorineDioxideNoBoosterDaily")
    public List<OpDataCdNbcDaily> getOpDataCdNbcDaily() {
        return opDataCdNbcDaily;
    }

    public void setOpDataCdNbcDaily(List<OpDataCdNbcDaily> opDataCdNbcDaily) {
        this.opDataCdNbcDaily = opDataCdNbcDaily;
    }

      @XmlElement(name = "chlorineDioxideChlorite")
    public OpDataClDioxideChlorite getOpDataClDioxideChlorite() {
        return opDataClDioxideChlorite;
    }

    public void setOpDataClDioxideChlorite(OpDataClDioxideChlorite opDataClDioxideChlorite) {
        this.opDataClDioxideChlorite = opDataClDioxideChlorite;
    }
    
    @XmlElement(name = "chlorineDioxideChloriteDaily")
    public List<OpDataCdChloriteDaily> getOpDataCdChloriteDaily() {
        return opDataCdChloriteDaily;
    }

    public void setOpDataCdChloriteDaily(List<OpDataCdChloriteDaily> opDataCdChloriteDaily) {
        this.opDataCdChloriteDaily = opDataCdChloriteDaily;
    }
    public String getSampleCd() {
        return sampleCd;
    }

    /**
     * 'Sample ID' is registered under sampleCd itself, after the value is recorded.
     */
    public void setSampleCd(String sampleCd) {
        setFieldValue("sampleCd", sampleCd);
        setAuditFieldName("sampleCd", "Sample ID");
        this.sampleCd = sampleCd;
    }


}
