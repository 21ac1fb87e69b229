/*
 * Groups one Tthm sample and one Haa5 sample for a reporting period. The class extends OpData and
 * overrides its id, month, year and sampling-point accessors with fields of its own, and it adds a
 * reporting laboratory. It nests an OpDataTthm, an OpDataHaa5 and lists of Tthm and Haa5 detail
 * rows. Binding goes through public getters and setters under the XML root tthmHaa5, so the nested
 * objects and lists appear as tthm, haa5, tthmDetail and haa5Detail elements. The overridden
 * scalar setters feed setFieldValue and setAuditFieldName, while the nested objects and lists are
 * only stored.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "tthmHaa5")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataTthmHaa5 extends OpData{
    /**
     * The overrides below read and write only these fields and never call super, so any OpData
     * implementation of the same properties is bypassed.
     */
    private Long opDataId;
    private Integer mntrgPeriodMonth;
    private Integer mntrgPeriodYear;
    private Long facSamplingPointId;
    private String samplingPointId;
    private String mntrgPeriodMonthValue;
    private Integer reportingLabId;
    private String reportingLabName;
    private OpDataTthm opDataTthm;
    private OpDataHaa5 opDataHaa5;
    private List<OpDataTthmDetail> opDataTthmDetailHaa5;
    private List<OpDataHaa5Detail> opDataHaa5DetailHaa5;

    @Override
    public String getMntrgPeriodMonthValue() {
        return mntrgPeriodMonthValue;
    }

    @Override
    public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
        // Stored without a setFieldValue call. The label for this field is registered by
        // setMntrgPeriodMonth instead.
        this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
    }

    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        // These are the same four names that OperationalData lists, followed by the month value
        // and the year. There is no super call, so this body alone decides what this class adds.
        identifierFields.add("jobId");
        identifierFields.add("wsId");
        identifierFields.add("facilityName");
        identifierFields.add("sampleType");
        identifierFields.add("mntrgPeriodMonthValue");
        identifierFields.add("mntrgPeriodYear");
    }

    @Override
    public Long getOpDataId() {
        return opDataId;
    }

    @Override
    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId",opDataId);
        this.opDataId = opDataId;
    }

    @Override
    public Integer getMntrgPeriodMonth() {
        return mntrgPeriodMonth;
    }

    @Override
    public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
        setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
        // The value is recorded under the number field and the label under the display-value
        // field. For example, setMntrgPeriodMonth(4) records 4 under mntrgPeriodMonth and the
        // label Reporting Month under mntrgPeriodMonthValue.
        setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
        this.mntrgPeriodMonth = mntrgPeriodMonth;
    }

    @Override
    public Integer getMntrgPeriodYear() {
        return mntrgPeriodYear;
    }

    @Override
    public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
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
        setFieldValue("facSamplingPointId", facSamplingPointId);
        // The value is recorded under the numeric facSamplingPointId, but the label goes to the
        // string samplingPointId.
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

    public Integer getReportingLabId() {
        return reportingLabId;
    }

    public void setReportingLabId(Integer reportingLabId) {
        setFieldValue("reportingLabId", reportingLabId);
        setAuditFieldName("reportingLabId", "Reporting Laboratory ID");
        this.reportingLabId = reportingLabId;
    }

    public String getReportingLabName() {
        return reportingLabName;
    }

    public void setReportingLabName(String reportingLabName) {
        setFieldValue("reportingLabName", reportingLabName);
        this.reportingLabName = reportingLabName;
    }

    /**
     * Changes to the nested objects and lists are not reported through this object's
     * setFieldValue. They are only stored and returned by reference.
     */
    @XmlElement(name = "tthm")
    public OpDataTthm getOpDataTthm() {
        return opDataTthm;
    }

    public void setOpDataTthm(OpDataTthm opDataTthm) {
        this.opDataTthm = opDataTthm;
    }

    @XmlElement(name = "haa5")
    public OpDataHaa5 getOpDataHaa5() {
        return opDataHaa5;
    }

    public void setOpDataHaa5(OpDataHaa5 opDataHaa5) {
        this.opDataHaa5 = opDataHaa5;
    }

    /**
     * The field is named opDataTthmDetailHaa5, but the property name comes from this getter: XML
     * writes tthmDetail and the bean property is opDataTthmDetail. The list is returned as held,
     * not copied.
     */
    @XmlElement(name = "tthmDetail")
    public List<OpDataTthmDetail> getOpDataTthmDetail() {
        return opDataTthmDetailHaa5;
    }

    public void setOpDataTthmDetail(final List<OpDataTthmDetail> opDataTthmDetailHaa5) {
        this.opDataTthmDetailHaa5 = opDataTthmDetailHaa5;
    }


    /**
     * Same split between field and property as the Tthm detail list: the field is
     * opDataHaa5DetailHaa5, the property is opDataHaa5Detail and the element is haa5Detail.
     */
    @XmlElement(name = "haa5Detail")
    public List<OpDataHaa5Detail> getOpDataHaa5Detail() {
        return opDataHaa5DetailHaa5;
    }

    public void setOpDataHaa5Detail(final List<OpDataHaa5Detail> opDataHaa5DetailHaa5) {
        this.opDataHaa5DetailHaa5 = opDataHaa5DetailHaa5;
    }

}
