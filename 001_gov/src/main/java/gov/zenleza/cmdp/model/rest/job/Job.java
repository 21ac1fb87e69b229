/*
 * Carries one job record for XML or JSON transfer and mirrors most of its properties into the
 * field map inherited from BaseModel. Jackson field visibility is off and JAXB uses property
 * access, so serialization goes through the public getters and setters only. The BaseModel
 * constructor runs the assign hooks before any setter can run; here they add only "jobId" as an
 * identifier field and leave key fields and validators empty, so validate() reports no errors.
 * Each mirroring setter writes the map entry before the property, and only setJobId also registers
 * an audit display name.
 */
package gov.zenleza.cmdp.model.rest.job;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "job")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class Job extends BaseModel {

    /**
     * Primitive int, so an unset job id reads back as 0 rather than null; setJobId stores it boxed
     * as an Integer in the field map.
     */
    private int jobId;

    private String description;

    private String status;

    private String ownerOrgCode;

    private String ownerOrgType;

    private String ownerPrimacyAgency;

    private String createdByUser;

    private String createdOn;

    private String reviewedByUser;

    private String reviewedOn;

    private Integer reviewedById;

    private Date reviewedDt;

    private String certifiedByUser;

    private String certifiedOn;

    private Integer certifiedById;

    private Date certifiedDt;

    private String filename;

    private String fileValidationStatus;

    private String rejectReason;

    private String documentId;

    private String sampleCategories;

    private String fileAttachments;

    /**
     * Adds no key fields, so validate() never reports a mandatory-field error for a job.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    /**
     * With no validators registered, the per-field pass in validate() finds no validator for any
     * entry in the field map.
     */
    @Override
    protected void assignFieldValidators() {

    }

    /**
     * Called from the BaseModel constructor; "jobId" is the only identifier, and it matches the
     * field-map key that setJobId writes.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("jobId");
    }

    public int getJobId() {
        return jobId;
    }

    /**
     * Also maps "jobId" to the audit display name "Job Id"; calling it again overwrites the same
     * entries, because both maps are keyed by field name.
     */
    public void setJobId(int jobId) {
        setFieldValue("jobId", jobId);
        setAuditFieldName("jobId", "Job Id");
        this.jobId = jobId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        setFieldValue("description", description);
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        setFieldValue("status", status);
        this.status = status;
    }

    public String getOwnerOrgCode() {
        return ownerOrgCode;
    }

    public void setOwnerOrgCode(String ownerOrgCode) {
        setFieldValue("ownerOrgCode", ownerOrgCode);
        this.ownerOrgCode = ownerOrgCode;
    }

    public String getOwnerOrgType() {
        return ownerOrgType;
    }

    public void setOwnerOrgType(String ownerOrgType) {
        setFieldValue("ownerOrgType", ownerOrgType);
        this.ownerOrgType = ownerOrgType;
    }

    public String getOwnerPrimacyAgency() {
        return ownerPrimacyAgency;
    }

    public void setOwnerPrimacyAgency(String ownerPrimacyAgency) {
        setFieldValue("ownerPrimacyAgency", ownerPrimacyAgency);
        this.ownerPrimacyAgency = ownerPrimacyAgency;
    }

    public Integer getReviewedById() {
        return reviewedById;
    }

    /**
     * A null argument still creates a "reviewedById" entry with a null value, because
     * setFieldValue puts the value as given.
     */
    public void setReviewedById(Integer reviewedById) {
        setFieldValue("reviewedById", reviewedById);
        this.reviewedById = reviewedById;
    }

    public String getReviewedOn() {
        return reviewedOn;
    }

    /**
     * Sets only the property, with no field-map entry, so reviewedOn is absent from fields(). The
     * same holds for setCertifiedOn, setRejectReason, setSampleCategories and setFileAttachments.
     */
    public void setReviewedOn(String reviewedOn) {
        this.reviewedOn = reviewedOn;
    }

    public Date getReviewedDt() {
        return reviewedDt;
    }

    /**
     * The field map holds the same Date instance as the property, so changing that object changes
     * both.
     */
    public void setReviewedDt(Date reviewedDt) {
        setFieldValue("reviewedDt", reviewedDt);
        this.reviewedDt = reviewedDt;
    }

    public Integer getCertifiedById() {
        return certifiedById;
    }

    public void setCertifiedById(Integer certifiedById) {
        setFieldValue("certifiedById", certifiedById);
        this.certifiedById = certifiedById;
    }

    public String getCertifiedOn() {
        return certifiedOn;
    }

    public void setCertifiedOn(String certifiedOn) {
        this.certifiedOn = certifiedOn;
    }

    public Date getCertifiedDt() {
        return certifiedDt;
    }

    public void setCertifiedDt(Date certifiedDt) {
        setFieldValue("certifiedDt", certifiedDt);
        this.certifiedDt = certifiedDt;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        setFieldValue("filename", filename);
        this.filename = filename;
    }

    public String getFileValidationStatus() {
        return fileValidationStatus;
    }

    public void setFileValidationStatus(String fileValidationStatus) {
        setFieldValue("fileValidationStatus", fileValidationStatus);
        this.fileValidationStatus = fileValidationStatus;
    }

    public String getCreatedByUser() {
        return createdByUser;
    }

    /**
     * The field-map key is "createdBy", not the property name. setReviewedByUser and
     * setCertifiedByUser likewise use "reviewedBy" and "certifiedBy", so code reading fields()
     * must use these keys.
     */
    public void setCreatedByUser(String createdByUser) {
        setFieldValue("createdBy", createdByUser);
        this.createdByUser = createdByUser;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        setFieldValue("createdOn", createdOn);
        this.createdOn = createdOn;
    }

    public String getReviewedByUser() {
        return reviewedByUser;
    }

    public void setReviewedByUser(String reviewedByUser) {
        setFieldValue("reviewedBy", reviewedByUser);
        this.reviewedByUser = reviewedByUser;
    }

    public String getCertifiedByUser() {
        return certifiedByUser;
    }

    public void setCertifiedByUser(String certifiedByUser) {
        setFieldValue("certifiedBy", certifiedByUser);
        this.certifiedByUser = certifiedByUser;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        setFieldValue("documentId", documentId);
        this.documentId = documentId;
    }

    public String getSampleCategories() {
        return sampleCategories;
    }

    public void setSampleCategories(String sampleCategories) {
        this.sampleCategories = sampleCategories;
    }

    public String getFileAttachments() {
        return fileAttachments;
    }

    public void setFileAttachments(String fileAttachments) {
        this.fileAttachments = fileAttachments;
    }
}
