package gov.zenleza.cmdp.model.rest.submission;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * This class represents one sample view
 */
@XmlRootElement(name = "sampleView")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleView extends BaseModel {

    /**
     * Each related record appears as an id plus a display name, such as jobStatusId with
     * jobStatusName and facilityId with facilityName. No method here registers an audit label.
     */
    private Long sampleId;

    private Long jobId;
    private Long jobStatusId;
    private String jobStatusName;

    /**
     * wsId is a String, unlike the numeric ids around it, so it is carried through with no numeric
     * conversion.
     */
    private String wsId;
    private String wsName;

    private Long facilityId;
    private String facilityName;

    /**
     * collectedDt is kept as a String. No date parsing or formatting happens in this class, so the
     * value passes through exactly as given.
     */
    private String collectedDt;
    private String labSampleCd;

    private Long sampleTypeId;
    private String sampleType;

    /**
     * labId is an Integer, while the sample, job, job status, facility and sample type ids are
     * Long.
     */
    private Integer labId;
    private String labName;

    private String sampleCategory;
    /**
     * analyteId is an Integer here but a Long in SampleResultField, so copying between the two
     * needs a conversion.
     */
    private Integer analyteId;

    private String analyte;

    /**
     * No key fields and no field validators are registered for this view.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    protected void assignFieldValidators() {

    }

    /**
     * @return the sampleId
     */
    public Long getSampleId() {
        return this.sampleId;
    }

    /**
     * @param sampleId
     *            the sampleId to set
     */
    public void setSampleId(Long sampleId) {
        setFieldValue("sampleId", sampleId);
        this.sampleId = sampleId;
    }

    /**
     * @return the jobId
     */
    public Long getJobId() {
        return this.jobId;
    }

    /**
     * @return the jobStatusId
     */
    public Long getJobStatusId() {
        return jobStatusId;
    }

    /**
     * @param jobStatusId
     *            the jobStatusId to set
     */
    public void setJobStatusId(Long jobStatusId) {
        setFieldValue("jobStatusId", jobStatusId);
        this.jobStatusId = jobStatusId;
    }

    /**
     * @return the jobStatusName
     */
    public String getJobStatusName() {
        return jobStatusName;
    }

    /**
     * @param jobStatusName
     *            the jobStatusName to set
     */
    public void setJobStatusName(String jobStatusName) {
        setFieldValue("jobStatusName", jobStatusName);
        this.jobStatusName = jobStatusName;
    }

    /**
     * @param jobId
     *            the jobId to set
     */
    public void setJobId(Long jobId) {
        setFieldValue("jobId", jobId);
        this.jobId = jobId;
    }

    /**
     * @return the wsId
     */
    public String getWsId() {
        return wsId;
    }

    /**
     * @param wsId
     *            the wsId to set
     */
    public void setWsId(String wsId) {
        setFieldValue("wsId", wsId);
        this.wsId = wsId;
    }

    /**
     * @return the wsName
     */
    public String getWsName() {
        return wsName;
    }

    /**
     * @param wsName
     *            the wsName to set
     */
    public void setWsName(String wsName) {
        setFieldValue("wsName", wsName);
        this.wsName = wsName;
    }

    /**
     * @return the facilityId
     */
    public Long getFacilityId() {
        return facilityId;
    }

    /**
     * @param facilityId
     *            the facilityId to set
     */
    public void setFacilityId(Long facilityId) {
        setFieldValue("facilityId", facilityId);
        this.facilityId = facilityId;
    }

    /**
     * @return the facilityName
     */
    public String getFacilityName() {
        return facilityName;
    }

    /**
     * @param facilityName
     *            the facilityName to set
     */
    public void setFacilityName(String facilityName) {
        setFieldValue("facilityName", facilityName);
        this.facilityName = facilityName;
    }

    /**
     * @return the collectedDt
     */
    public String getCollectedDt() {
        return collectedDt;
    }

    /**
     * @param collectedDt
     *            the collectedDt to set
     */
    public void setCollectedDt(String collectedDt) {
        setFieldValue("collectedDt", collectedDt);
        this.collectedDt = collectedDt;
    }

    /**
     * @return the labSampleCd
     */
    public String getLabSampleCd() {
        return labSampleCd;
    }

    /**
     * @param labSampleCd
     *            the labSampleCd to set
     */
    public void setLabSampleCd(String labSampleCd) {
        setFieldValue("labSampleCd", labSampleCd);
        this.labSampleCd = labSampleCd;
    }

    /**
     * @return the sampleTypeId
     */
    public Long getSampleTypeId() {
        return sampleTypeId;
    }

    /**
     * @param sampleTypeId
     *            the sampleTypeId to set
     */
    public void setSampleTypeId(Long sampleTypeId) {
        setFieldValue("sampleTypeId", sampleTypeId);
        this.sampleTypeId = sampleTypeId;
    }

    /**
     * @return the sampleType
     */
    public String getSampleType() {
        return sampleType;
    }

    /**
     * @param sampleType
     *            the sampleType to set
     */
    public void setSampleType(String sampleType) {
        setFieldValue("sampleType", sampleType);
        this.sampleType = sampleType;
    }

    /**
     * @return the labId
     */
    public Integer getLabId() {
        return labId;
    }

    /**
     * @param labId
     *            the labId to set
     */
    public void setLabId(Integer labId) {
        setFieldValue("labId", labId);
        this.labId = labId;
    }

    /**
     * @return the labName
     */
    public String getLabName() {
        return labName;
    }

    /**
     * @param labName
     *            the labName to set
     */
    public void setLabName(String labName) {
        setFieldValue("labName", labName);
        this.labName = labName;
    }

    /**
     * @return the sampleCategory
     */
    public String getSampleCategory() {
        return sampleCategory;
    }

    /**
     * @param sampleCategory
     *            the sampleCategory to set
     */
    public void setSampleCategory(String sampleCategory) {
        setFieldValue("sampleCategory", sampleCategory);
        this.sampleCategory = sampleCategory;
    }

    /**
     * @return the analyte
     */
    public String getAnalyte() {
        return analyte;
    }

    /**
     * @param analyte
     *            the analyte to set
     */
    public void setAnalyte(String analyte) {
        setFieldValue("analyte", analyte);
        this.analyte = analyte;
    }

    public Integer getAnalyteId() {
        setFieldValue("analyteId", analyteId);
        return analyteId;
    }

    public void setAnalyteId(Integer analyteId) {
        this.analyteId = analyteId;
    }

}
