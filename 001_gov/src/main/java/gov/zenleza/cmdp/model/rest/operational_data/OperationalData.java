/*
 * Top-level record for one operational-data job, holding the record, job, ws and facility ids, the
 * sample type and display names such as the job status. It extends BaseModel and binds to XML root
 * operationalData and to JSON only through public getters and setters. The id and sample-type
 * setters pass each value to setFieldValue, while the display-name setters mostly just assign.
 * assignIdentifierFields names the four fields that identify a record to the base model.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "operationalData")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OperationalData extends BaseModel {

    private Long opDataId;
    private Integer jobId;
    private String wsId;
    private Long facilityId;
    private String sampleType;
    private String wsName;
    private String facilityName;
    private String facilityIdName;
    private String stateAssignedFacId;
    private String jobStatusName;

    /**
     * Empty overrides: no key fields or field validators are registered for this record.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    protected void assignFieldValidators() {

    }

    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        // The facility is identified by facilityName, not facilityId. OpDataTthmHaa5 repeats these
        // four names and adds the period month value and year.
        identifierFields.add("jobId");
        identifierFields.add("wsId");
        identifierFields.add("facilityName");
        identifierFields.add("sampleType");
    }

    public String getJobStatusName() {
        return jobStatusName;
    }

    /**
     * No setFieldValue call here, unlike the id setters. jobStatusName, facilityIdName and
     * stateAssignedFacId are only stored.
     */
    public void setJobStatusName(String jobStatusName) {
        this.jobStatusName = jobStatusName;
    }

    public Long getOpDataId() {
        return opDataId;
    }

    public void setOpDataId(Long opDataId) {
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        setFieldValue("sampleType", sampleType);
        this.sampleType = sampleType;
    }

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        setFieldValue("jobId", jobId);
        this.jobId = jobId;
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

    public void setWsName(String wsName) {
        // Registers the WaterSystem label but, unlike setFacilityName, passes no value to
        // setFieldValue.
        setAuditFieldName("wsName", "WaterSystem");
        this.wsName = wsName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        setFieldValue("facilityName", facilityName);
        // The label is registered under the same key as the value, so facilityName carries both
        // its value and its label.
        setAuditFieldName("facilityName", "facility Name");
        this.facilityName = facilityName;
    }

    public String getFacilityIdName() {
        return facilityIdName;
    }

    public void setFacilityIdName(String facilityIdName) {
        this.facilityIdName = facilityIdName;
    }

    public String getStateAssignedFacId() {
        return stateAssignedFacId;
    }

    public void setStateAssignedFacId(String stateAssignedFacId) {
        this.stateAssignedFacId = stateAssignedFacId;
    }
}
