/*
 * Holds one audit log entry as plain string properties plus a list of detail lines. It does not
 * extend BaseModel, so it has no field map, validation or audit-field bookkeeping, and each
 * property stays null until its setter is called.
 */
package gov.zenleza.cmdp.model.rest.job;

import java.util.List;

public class AuditLog {

    /**
     * Kept as text rather than a date or number, so its format and any ordering by time depend on
     * whoever fills it in.
     */
    private String logTime;
    private String loggedBy;
    private String category;
    private String operationName;
    private String jobId;
    private String keyParamValues;
    private String comments;
    private List<String> auditDetail;

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getLoggedBy() {
        return loggedBy;
    }

    public void setLoggedBy(String loggedBy) {
        this.loggedBy = loggedBy;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getKeyParamValues() {
        return keyParamValues;
    }

    public void setKeyParamValues(String keyParamValues) {
        this.keyParamValues = keyParamValues;
    }

    public List<String> getAuditDetail() {
        return auditDetail;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show through
     * getAuditDetail.
     */
    public void setAuditDetail(List<String> details) {
        this.auditDetail = details;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
