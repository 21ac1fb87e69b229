package gov.zenleza.cmdp.persist.entity.job;

import gov.zenleza.cmdp.persist.entity.security.UserDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * Persistent class for the C_JOB_FILE database table.
 * 
 */
@Entity
@Table(name = "C_JOB_FILE")
public class JobFileDTO {

    /**
     * With allocationSize 1, each new id is one fetch from C_JOB_FILE_SEQ. This setting has to
     * agree with the sequence's increment in the database.
     */
    @Id
    @SequenceGenerator(name = "C_JOB_FILE_SEQ_GEN", sequenceName = "C_JOB_FILE_SEQ", allocationSize = 1)
    @GeneratedValue(generator = "C_JOB_FILE_SEQ_GEN", strategy = GenerationType.SEQUENCE)
    @Column(name = "JOB_FILE_ID", unique = true, nullable = false)
    private Integer jobFileId;

    /**
     * The whole file is held in memory as one byte array. It is required, so an insert without
     * content fails at the database.
     */
    @Lob
    @Column(name = "JOB_FILE", nullable = false)
    private byte[] jobFile;

    @Column(name = "FILENAME", nullable = false)
    private String filename;

    /**
     * Type is limited to 25 characters and is required.
     */
    @Column(name = "TYPE", length = 25, nullable = false)
    private String type;

    /**
     * Status is limited to 25 characters and is required.
     */
    @Column(name = "STATUS", length = 25, nullable = false)
    private String status;

    @Column(name = "DESCRIPTION", length = 255, nullable = true)
    private String description;

    /**
     * Optimistic lock counter kept by the persistence provider. Each update increments it, and an
     * update from a copy read before the last change is rejected. Setting it by hand changes which
     * version the update is checked against.
     */
    @Version
    @Column(name = "VERSION", nullable = false, unique = false)
    private Integer version;

    /**
     * Unlike updateId and removeId, which hold plain integers, the creator is a reference to the
     * user row, joined on CREATE_ID.
     */
    @ManyToOne
    @JoinColumn(name = "CREATE_ID")
    private UserDTO createId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATE_DT")
    private Date createDt;

    @Column(name = "UPDATE_ID")
    private Integer updateId;

    /**
     * Maps to MODIFIED_DT, not to UPDATE_DT.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "MODIFIED_DT")
    private Date updateDt;

    /**
     * The removal fields are filled only through their setters; no callback here sets them.
     */
    @Column(name = "REMOVE_ID")
    private Integer removeId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "REMOVE_DT")
    private Date removeDt;

    @Column(name = "DOCUMENT_ID")
    private String documentId;

    /**
     * Every file must belong to a job. JOB_ID refers to the job's JOB_ID column.
     */
    @ManyToOne(targetEntity = JobDTO.class)
    @JoinColumn(name = "JOB_ID", referencedColumnName = "JOB_ID", foreignKey = @ForeignKey(name = "JOBID_FKEY"), nullable = false, insertable = true, updatable = true)
    private JobDTO job;

    public JobFileDTO() {
    }

    /**
     * @param jobFileId
     * @param jobFile
     * @param filename
     * @param type
     * @param status
     * @param createdBy
     * @param createdDt
     * @param version
     * @param job
     */
    public JobFileDTO(Integer jobFileId, byte[] jobFile, String filename, String type,
            String status, String createdBy, Date createdDt, Integer version, JobDTO job) {
        super();
        this.jobFileId = jobFileId;
        this.jobFile = jobFile;
        this.filename = filename;
        this.type = type;
        this.status = status;
        // description is left null; the column allows it.
        this.job = job;

    }

    /**
     * @param jobFileId
     * @param jobFile
     * @param filename
     * @param type
     * @param status
     * @param description
     * @param createdBy
     * @param createdDt
     * @param modifiedBy
     * @param modifiedDt
     * @param removedBy
     * @param removedDt
     * @param version
     * @param job
     */
    public JobFileDTO(Integer jobFileId, byte[] jobFile, String filename, String type,
            String status, String description, String createdBy, Date createdDt, String modifiedBy,
            Date modifiedDt, String removedBy, Date removedDt, Integer version, JobDTO job) {
        super();
        this.jobFileId = jobFileId;
        this.jobFile = jobFile;
        this.filename = filename;
        this.type = type;
        this.status = status;
        this.job = job;
        this.description = description;
    }

    /**
     * @return the jobFileId
     */
    public Integer getJobFileId() {
        return jobFileId;
    }

    /**
     * @param jobFileId the jobFileId to set
     */
    public void setJobFileId(Integer jobFileId) {
        this.jobFileId = jobFileId;
    }

    /**
     * @return the jobFile
     */
    public byte[] getJobFile() {
        return jobFile;
    }

    /**
     * @param jobFile the jobFile to set
     */
    public void setJobFile(byte[] jobFile) {
        this.jobFile = jobFile;
    }

    /**
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @param filename the filename to set
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the job
     */
    public JobDTO getJob() {
        return job;
    }

    /**
     * @param job the job to set
     */
    public void setJob(JobDTO job) {
        this.job = job;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * @return the createId
     */
    public UserDTO getCreateId() {
        return createId;
    }

    /**
     * @param createId the createId to set
     */
    public void setCreateId(UserDTO createId) {
        this.createId = createId;
    }

    /**
     * @return the createDt
     */
    public Date getCreateDt() {
        return createDt;
    }

    /**
     * @param createDt the createDt to set
     */
    public void setCreateDt(Date createDt) {
        this.createDt = createDt;
    }

    /**
     * @return the updateId
     */
    public Integer getUpdateId() {
        return updateId;
    }

    /**
     * @param updateId the updateId to set
     */
    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    /**
     * @return the updateDt
     */
    public Date getUpdateDt() {
        return updateDt;
    }

    /**
     * @param updateDt the updateDt to set
     */
    public void setUpdateDt(Date updateDt) {
        this.updateDt = updateDt;
    }

    /**
     * @return the removeId
     */
    public Integer getRemoveId() {
        return removeId;
    }

    /**
     * @param removeId the removeId to set
     */
    public void setRemoveId(Integer removeId) {
        this.removeId = removeId;
    }

    /**
     * @return the removeDt
     */
    public Date getRemoveDt() {
        return removeDt;
    }

    /**
     * @param removeDt the removeDt to set
     */
    public void setRemoveDt(Date removeDt) {
        this.removeDt = removeDt;
    }

    @PrePersist
    protected void onCreate() {
        // Both timestamps get the same instant on insert, replacing any createDt set beforehand.
        updateDt = createDt = new Date();
    }

    @PreUpdate
    protected void onUpdate() {
        // Runs only when the provider flushes a change to this entity; createDt is left as it is.
        updateDt = new Date();
    }

    /**
     * @return the documentId
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * @param documentId the documentId to set
     */
    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

}
