/*
 * Plain property holder carried in a JMS message. Jackson reads and writes it only through the
 * public getters and setters, because field detection is turned off.
 */
package gov.zenleza.cmdp.model.jms;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Content of a JMS message that asks for a job file or an organization to be processed.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class JmsMessageInfo extends BaseModel {

    private Integer jobId;

    private Integer jobFileId;

    private String userName;

    private Integer orgId;

    private Integer orgOrgId;

    /**
     * Registers no key fields, so the list passed in is left unchanged.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    /**
     * No field validators are set up for this message.
     */
    @Override
    protected void assignFieldValidators() {
    }

    public Integer getJobId() {
        return jobId;
    }

    /**
     * Setters here only store the value; unlike the operational-data models, they never call
     * setFieldValue or setAuditFieldName.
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgOrgId() {
        return orgOrgId;
    }

    public void setOrgOrgId(Integer orgOrgId) {
        this.orgOrgId = orgOrgId;
    }

}
