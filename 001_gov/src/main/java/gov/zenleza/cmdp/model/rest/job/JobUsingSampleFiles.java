/*
 * REST model for a job built from sample files. It holds job and job-file ids, a description, a
 * source organization, a target primacy agency and a list of file strings. Its XML root element is
 * jobUsingSampleFile, in the singular, and Jackson uses only the public accessors.
 */
package gov.zenleza.cmdp.model.rest.job;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "jobUsingSampleFile")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class JobUsingSampleFiles extends BaseModel {

    private Integer jobId;

    private Integer jobFileId;

    private String description;

    private String sourceOrganization;

    private String targetPrimacyAgency;

    /**
     * The list reference is stored and returned as is, so it is null until set and callers share
     * each other's changes.
     */
    private List<String> files;

    /**
     * No key fields or validators are registered, and this class does not override
     * assignIdentifierFields as JobFile does.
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

    /**
     * Setters assign directly, with no setFieldValue or setAuditFieldName call.
     */
    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public Integer getJobFileId() {
        return jobFileId;
    }

    public void setJobFileId(Integer jobFileId) {
        this.jobFileId = jobFileId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSourceOrganization() {
        return sourceOrganization;
    }

    public void setSourceOrganization(String sourceOrganization) {
        this.sourceOrganization = sourceOrganization;
    }

    public String getTargetPrimacyAgency() {
        return targetPrimacyAgency;
    }

    public void setTargetPrimacyAgency(String targetPrimacyAgency) {
        this.targetPrimacyAgency = targetPrimacyAgency;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

}
