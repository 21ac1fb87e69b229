/*
 * Holds one validation error message, tying a job and a sample to the validation type and error
 * text. It extends BaseModel but registers no key fields or field validators, so it acts as a
 * plain data carrier with getters and setters.
 */
package gov.zenleza.cmdp.model.rest.validation;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

/**
 * <p>
 * Bean representing a validation log message.
 * 
 */
public class ValidationLog extends BaseModel {

    /**
     * The fields have package access, so code in this package can read or write them without going
     * through the setters.
     */
    Integer jobId;
    Long sampleId;
    String sampleCategory;
    String validationType;
    String sampleIdentifier;
    String errorDescription;

    /**
     * Adds nothing to keyFields, so this bean contributes no key fields.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
	// no-op
    }

    /**
     * Registers no field validators, so BaseModel validation checks none of these fields.
     */
    @Override
    protected void assignFieldValidators() {
	// no-op
    }

    public Integer getJobId() {
	return jobId;
    }

    public void setJobId(Integer jobId) {
	this.jobId = jobId;
    }

    public Long getSampleId() {
	return sampleId;
    }

    public void setSampleId(Long sampleId) {
	this.sampleId = sampleId;
    }

    public String getSampleCategory() {
	return sampleCategory;
    }

    public void setSampleCategory(String sampleCategory) {
	this.sampleCategory = sampleCategory;
    }

    public String getValidationType() {
	return validationType;
    }

    public void setValidationType(String validationType) {
	this.validationType = validationType;
    }

    public String getSampleIdentifier() {
	return sampleIdentifier;
    }

    public void setSampleIdentifier(String sampleIdentifier) {
	this.sampleIdentifier = sampleIdentifier;
    }

    public String getErrorDescription() {
	return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
	this.errorDescription = errorDescription;
    }

}
