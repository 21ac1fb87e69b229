package gov.zenleza.cmdp.model.rest.job;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Record counts of a job file for one category.
 */
@XmlRootElement(name = "jobFileCounts")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class JobFileCounts extends BaseModel {

    /**
     * Identifier of the job these counts belong to.
     */
    private Long jobId;
    /**
     * Number of valid records in the file for this category.
     */
    private Long countValid;
    /**
     * Number of invalid records in the file for this category.
     */
    private Long countInvalid;
    /**
     * Total number of records in the file for this category.
     */
    private Long countTotal;

    /**
     * The category these counts belong to.
     */
    private String category;

    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    /**
     * None of this class's setters write to the fields map. These identifier names have no values
     * unless the map is filled through setFields.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("labId");
        identifierFields.add("primacyAgencyCd");
    }

    @Override
    public void assignValidationFields(Map<String, String> validationFields) {

    }

    /**
     * No key fields and no validators, so validate always returns an empty map.
     */
    @Override
    protected void assignFieldValidators() {
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getCountValid() {
        return countValid;
    }

    public void setCountValid(Long countValid) {
        this.countValid = countValid;
    }

    public Long getCountInvalid() {
        return countInvalid;
    }

    public void setCountInvalid(Long countInvalid) {
        this.countInvalid = countInvalid;
    }

    public Long getCountTotal() {
        return countTotal;
    }

    /**
     * Each count is stored independently. Nothing here derives the total, so 8 valid and 2 invalid
     * do not set countTotal to 10.
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
