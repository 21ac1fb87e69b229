/*
 * Holds the reporting period and sampling point of an operational data record on top of
 * OperationalData. Each setter hands its value to setFieldValue under the property name, and most
 * also register a display label with setAuditFieldName, before storing the field. Both JAXB and
 * Jackson are set to go through public getters and setters, so unmarshalling runs this bookkeeping
 * too.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Rest representation of the Operational Data.
 * 
 */
@XmlRootElement(name = "cfe")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpData extends OperationalData {
    private Integer mntrgPeriodMonth;

    private String mntrgPeriodMonthValue;

    private Integer mntrgPeriodYear;

    private Long facSamplingPointId;

    private String samplingPointId;

    /**
     * Both hooks are empty, so this class adds no key fields and no field validators of its own.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    @Override
    protected void assignFieldValidators() {
    }

    /**
     * @return the mntrgPeriodMonth
     */
    public Integer getMntrgPeriodMonth() {
        return mntrgPeriodMonth;
    }

    /**
     * @param mntrgPeriodMonth
     *            the mntrgPeriodMonth to set
     */
    public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
        setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
        // The label is keyed to mntrgPeriodMonthValue, the text form, not to the mntrgPeriodMonth
        // key passed to setFieldValue just above.
        setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
        this.mntrgPeriodMonth = mntrgPeriodMonth;
    }

    /**
     * @return the mntrgPeriodMonthValue
     */
    public String getMntrgPeriodMonthValue() {
        return mntrgPeriodMonthValue;
    }

    /**
     * @param mntrgPeriodMonthValue
     *            the mntrgPeriodMonthValue to set
     */
    public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
        // Plain store: unlike the other setters, this one passes nothing to setFieldValue or
        // setAuditFieldName.
        this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
    }

    /**
     * @return the mntrgPeriodYear
     */
    public Integer getMntrgPeriodYear() {
        return mntrgPeriodYear;
    }

    /**
     * @param mntrgPeriodYear
     *            the mntrgPeriodYear to set
     */
    public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
        setFieldValue("mntrgPeriodYear", mntrgPeriodYear);
        setAuditFieldName("mntrgPeriodYear", "Reporting Year");
        this.mntrgPeriodYear = mntrgPeriodYear;
    }

    /**
     * @return the facSamplingPointId
     */
    public Long getFacSamplingPointId() {
        return facSamplingPointId;
    }

    /**
     * @param facSamplingPointId
     *            the facSamplingPointId to set
     */
    public void setFacSamplingPointId(Long facSamplingPointId) {
        setFieldValue("facSamplingPointId", facSamplingPointId);
        // The label goes under samplingPointId, the readable id, while the value is recorded under
        // facSamplingPointId.
        setAuditFieldName("samplingPointId", "Sampling Point");
        this.facSamplingPointId = facSamplingPointId;
    }

    /**
     * @return the samplingPointId
     */
    public String getSamplingPointId() {
        return samplingPointId;
    }

    /**
     * @param samplingPointId
     *            the samplingPointId to set
     */
    public void setSamplingPointId(String samplingPointId) {
        // Records the value but registers no audit label; the label for this key comes from
        // setFacSamplingPointId.
        setFieldValue("samplingPointId", samplingPointId);
        this.samplingPointId = samplingPointId;
    }
}
