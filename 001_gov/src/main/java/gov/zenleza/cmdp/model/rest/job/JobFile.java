/*
 * REST model that links a job file id to its job id and, optionally, to the whole Job. It is
 * written as the XML root jobFile through its properties, and Jackson uses only the public
 * accessors.
 */
package gov.zenleza.cmdp.model.rest.job;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "jobFile")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class JobFile extends BaseModel {

    private Integer jobFileId;

    private Integer jobId;

    /**
     * Job and jobId are set separately, so nothing here keeps them in agreement.
     */
    private Job job;

    private String createdBy;

    /**
     * Key fields and field validators are both left empty.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    @Override
    protected void assignFieldValidators() {
    }

    /**
     * jobFileId is the only identifier field this model adds to the list passed in.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("jobFileId");
    }

    public Integer getJobFileId() {
        return jobFileId;
    }

    /**
     * Setters assign directly and do not call setFieldValue.
     */
    public void setJobFileId(Integer jobFileId) {
        this.jobFileId = jobFileId;
    }

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

}
