/*
 * Flat record of an operational-data job, bound under the XML root operationalDataView through
 * public getters and setters only. It carries most of the same ids and names as OperationalData,
 * plus a job status id, a sample type id and the period month, month value and year. The id,
 * sample-type and job-status setters pass their values to setFieldValue; the name and period
 * setters only assign. No setter registers an audit label, and the class does not override
 * assignIdentifierFields, so BaseModel's implementation is used.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "operationalDataView")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OperationalDataView extends BaseModel {

    private Long opDataId;
    private Integer jobId;
    /**
     * jobStatusId and jobStatusName are both kept and set independently; nothing here keeps them
     * in step.
     */
    private Integer jobStatusId;
    private String jobStatusName;
    private String wsId;
    private Long facilityId;
    /**
     * sampleTypeId and sampleType are likewise separate, and each reaches setFieldValue on its
     * own.
     */
    private Long sampleTypeId;
    private String sampleType;
    private String wsName;
    private String facilityName;
    /**
     * The period is kept as a number, a display string and a year. Their setters assign directly
     * without setFieldValue.
     */
    private Integer mntrgPeriodMonth;
    private String mntrgPeriodMonthValue;
    private Integer mntrgPeriodYear;

    public Long getOpDataId() {
        return opDataId;
    }

    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public Long getSampleTypeId() {
        return sampleTypeId;
    }

    public void setSampleTypeId(Long sampleTypeId) {
        setFieldValue("sampleTypeId", sampleTypeId);
        this.sampleTypeId = sampleTypeId;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        setFieldValue("sampleType", sampleType);
        this.sampleType = sampleType;
    }

    /**
     * Empty overrides: no key fields or field validators are registered for the view.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    protected void assignFieldValidators() {

    }

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        setFieldValue("jobId", jobId);
        this.jobId = jobId;
    }

    public Integer getJobStatusId() {
        return jobStatusId;
    }

    public void setJobStatusId(Integer jobStatusId) {
        setFieldValue("jobStatusId", jobStatusId);
        this.jobStatusId = jobStatusId;
    }

    public String getJobStatusName() {
        return jobStatusName;
    }

    public void setJobStatusName(String jobStatusName) {
        setFieldValue("jobStatusName", jobStatusName);
        this.jobStatusName = jobStatusName;
    }

    public String getWsId() {
        return wsId;
    }

    public void setWsId(String wsId) {
        setFieldValue("wsId", wsId);
        this.wsId = wsId;
    }

    public Long getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(Long facilityId) {
        setFieldValue("facilityId", facilityId);
        this.facilityId = facilityId;
    }

    public String getWsName() {
        return wsName;
    }

    /**
     * wsName and facilityName bypass setFieldValue and carry no audit label here, unlike in
     * OperationalData.
     */
    public void setWsName(String wsName) {
        this.wsName = wsName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public Integer getMntrgPeriodMonth() {
        return mntrgPeriodMonth;
    }

    public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
        this.mntrgPeriodMonth = mntrgPeriodMonth;
    }

    public String getMntrgPeriodMonthValue() {
        return mntrgPeriodMonthValue;
    }

    public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
        this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
    }

    public Integer getMntrgPeriodYear() {
        return mntrgPeriodYear;
    }

    public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
        this.mntrgPeriodYear = mntrgPeriodYear;
    }
}
