package gov.zenleza.cmdp.persist.entity.job;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * DTO to store information about job file record. This table stores
 * information per job file record: its job, record category and sample
 * identifier.
 * 
 * JOB_FILE_DATA holds the job file record data.
 */
@Entity
@Table(name = "C_JOB_FILE_VALIDATION")
public class JobFileValidationDTO extends BaseDTO {

    /**
     * With allocationSize 1, each id is one sequence value. This must agree with the increment of
     * C_JOB_FILE_VALIDATION_SEQ.
     */
    @Id
    @SequenceGenerator(name = "C_JOB_FILE_VALIDATION_SEQ_GEN", sequenceName = "C_JOB_FILE_VALIDATION_SEQ", allocationSize = 1)
    @GeneratedValue(generator = "C_JOB_FILE_VALIDATION_SEQ_GEN", strategy = GenerationType.SEQUENCE)
    @Column(name = "C_JOB_FILE_VALIDATION_ID", unique = true, nullable = false)
    private Integer jobFileValidationId;

    /**
     * Each record row must belong to a job, and many rows can point to one job.
     */
    @ManyToOne
    @JoinColumn(name = "JOB_ID", nullable = false)
    private JobDTO job;

    /**
     * The category is stored as a bare id, with its name kept alongside in sampleCatNm rather than
     * as an association. The two stay in step only if the caller sets both.
     */
    @Column(name = "SAMPLE_CAT_ID")
    private Integer sampleCat;

    @Column(name = "SAMPLE_CAT_NM", length = 100)
    private String sampleCatNm;

    @Column(name = "SAMPLE_RESULT_TYPE", length = 100)
    private String sampleResultType;

    /**
     * Mapping is on fields, so queries must use the spelling sampleIdentifer.
     */
    @Column(name = "SAMPLE_IDENTIFIER")
    private String sampleIdentifer;

    /**
     * contains the validation failures of the record
     */
    @Column(name = "VALIDATION_ERRORS", length = 4000)
    private String jobValidationErrors;

    /**
     * Raw bytes of this single record. Unlike the job file content, this column may be null.
     */
    @Lob
    @Column(name = "JOB_FILE_DATA")
    private byte[] jobFileData;

    /**
     * @return the jobFileValidationId
     */
    public Integer getJobFileValidationId() {
        return jobFileValidationId;
    }

    /**
     * @param jobFileValidationId the jobFileValidationId to set
     */
    public void setJobFileValidationId(Integer jobFileValidationId) {
        this.jobFileValidationId = jobFileValidationId;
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
     * @return the sampleCat
     */
    public Integer getSampleCat() {
        return sampleCat;
    }

    /**
     * @param sampleCat the sampleCat to set
     */
    public void setSampleCat(Integer sampleCat) {
        this.sampleCat = sampleCat;
    }

    /**
     * @return the sampleCatNm
     */
    public String getSampleCatNm() {
        return sampleCatNm;
    }

    /**
     * @param sampleCatNm the sampleCatNm to set
     */
    public void setSampleCatNm(String sampleCatNm) {
        this.sampleCatNm = sampleCatNm;
    }

    /**
     * @return the sampleResultType
     */
    public String getSampleResultType() {
        return sampleResultType;
    }

    /**
     * @param sampleResultType the sampleResultType to set
     */
    public void setSampleResultType(String sampleResultType) {
        this.sampleResultType = sampleResultType;
    }

    /**
     * @return the sampleIdentifer
     */
    public String getSampleIdentifer() {
        return sampleIdentifer;
    }

    /**
     * @param sampleIdentifer the sampleIdentifer to set
     */
    public void setSampleIdentifer(String sampleIdentifer) {
        this.sampleIdentifer = sampleIdentifer;
    }

    /**
     * @return the jobValidationErrors
     */
    public String getJobValidationErrors() {
        return jobValidationErrors;
    }

    /**
     * @param jobValidationErrors the jobValidationErrors to set
     */
    public void setJobValidationErrors(String jobValidationErrors) {
        this.jobValidationErrors = jobValidationErrors;
    }

    /**
     * @return the jobFileData
     */
    public byte[] getJobFileData() {
        return jobFileData;
    }

    /**
     * @param jobFileData the jobFileData to set
     */
    public void setJobFileData(byte[] jobFileData) {
        this.jobFileData = jobFileData;
    }

}
