/*
 * JPA entity for the C_JOB_FILE_COUNTS table, holding one row of record counts per job. Each of
 * four sample groups (micro, crypto, chem-rad, composite) and operational data has a valid, an
 * invalid and a total count. The row has no key of its own: Hibernate's foreign generator copies
 * the identifier of the associated job into jobId when the row is persisted, so a row and its job
 * share one key. Callers build a row through one of the constructors or the setters, and each
 * count is stored exactly as given.
 */
package gov.zenleza.cmdp.persist.entity.job;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Field access applies here because the mapping annotations sit on fields, so JPQL and criteria
 * queries use the field names, not the accessor names. This matters for the invalid crypto count,
 * whose field and accessors are spelled differently.
 */
@Entity
@Table(name = "C_JOB_FILE_COUNTS")
public class JobFileCountsDTO extends BaseDTO {
    /**
     * The foreign strategy reads the identifier of the property named job at persist time. So job
     * must be set, and must refer to a job that already has an id, before this row is saved; a
     * null job leaves the generator with no key to copy.
     */
    @Id
    @Column(name = "JOB_ID")
    @GeneratedValue(generator = "foreign")
    @GenericGenerator(name = "foreign", strategy = "foreign", parameters = @Parameter(name = "property", value = "job"))
    private Integer jobId;

    /**
     * Joins on the shared primary key rather than a separate foreign-key column, so JOB_ID serves
     * as both this row's key and its link to the job.
     */
    @OneToOne
    @PrimaryKeyJoinColumn(name = "JOB_ID", referencedColumnName = "jobId")
    private JobDTO job;

    /**
     * Precision 13 with scale 0 describes a whole number of up to 13 digits (at most
     * 9,999,999,999,999) when the schema is generated. The wrapper Long lets a count be null,
     * meaning not recorded, as distinct from zero.
     */
    @Column(name = "SAMPLE_MICRO_COUNT_VALID", precision = 13, scale = 0)
    private Long sampleMicroCountValid;

    @Column(name = "SAMPLE_MICRO_COUNT_INVALID", precision = 13, scale = 0)
    private Long sampleMicroCountInvalid;

    /**
     * The total is its own column and is never computed from the valid and invalid counts. For
     * example, valid 8, invalid 2 and total 9 are all stored as given.
     */
    @Column(name = "SAMPLE_MICRO_COUNT_TOTAL", precision = 13, scale = 0)
    private Long sampleMicroCountTotal;

    @Column(name = "SAMPLE_CRYPTO_COUNT_VALID", precision = 13, scale = 0)
    private Long sampleCryptoCountValid;

    /**
     * Both the column and the field carry the spelling Crytpo, while the getter and setter use
     * Crypto. Queries by property name must use sampleCrytpoCountInvalid, and the column name must
     * match the database exactly.
     */
    @Column(name = "SAMPLE_CRYTPO_COUNT_INVALID", precision = 13, scale = 0)
    private Long sampleCrytpoCountInvalid;

    @Column(name = "SAMPLE_CRYPTO_COUNT_TOTAL", precision = 13, scale = 0)
    private Long sampleCryptoCountTotal;

    @Column(name = "SAMPLE_CHEM_RAD_COUNT_VALID", precision = 13, scale = 0)
    private Long sampleChemRadCountValid;

    @Column(name = "SAMPLE_CHEM_RAD_COUNT_INVALID", precision = 13, scale = 0)
    private Long sampleChemRadCountInvalid;

    @Column(name = "SAMPLE_CHEM_RAD_COUNT_TOTAL", precision = 13, scale = 0)
    private Long sampleChemRadCountTotal;

    @Column(name = "SAMPLE_COMPOSITE_COUNT_VALID", precision = 13, scale = 0)
    private Long sampleCompositeCountValid;

    @Column(name = "SAMPLE_COMPOSITE_COUNT_INVALID", precision = 13, scale = 0)
    private Long sampleCompositeCountInvalid;

    @Column(name = "SAMPLE_COMPOSITE_COUNT_TOTAL", precision = 13, scale = 0)
    private Long sampleCompositeCountTotal;

    /**
     * Operational-data counts follow the same valid, invalid and total pattern as the sample
     * groups, with the same 13-digit whole-number column definition.
     */
    @Column(name = "OP_DATA_COUNT_VALID", precision = 13, scale = 0)
    private Long opDataCountValid;

    @Column(name = "OP_DATA_COUNT_INVALID", precision = 13, scale = 0)
    private Long opDataCountInvalid;

    @Column(name = "OP_DATA_COUNT_TOTAL", precision = 13, scale = 0)
    private Long opDataCountTotal;

    /**
     * Default constructor
     */
    public JobFileCountsDTO() {

    }

    /**
     * @param jobId
     * @param job
     */
    public JobFileCountsDTO(Integer jobId, JobDTO job) {
        // Sets only the key and the association and leaves every count null. On persist, the
        // generator takes the key from job again, so that job's identifier is the one that counts.
        super();
        this.jobId = jobId;
        this.job = job;
    }

    /**
     * @param jobId
     * @param job
     * @param sampleMicroCountValid
     * @param sampleMicroCountInvalid
     * @param sampleMicroCountTotal
     * @param sampleCryptoCountValid
     * @param sampleCrytpoCountInvalid
     * @param sampleCryptoCountTotal
     * @param sampleChemRadCountValid
     * @param sampleChemRadCountInvalid
     * @param sampleChemRadCountTotal
     * @param opDataCountValid
     * @param opDataCountInvalid
     * @param opDataCountTotal
     * @param sampleCompositeCountValid
     * @param sampleCompositeCountInvalid
     * @param sampleCompositeCountTotal
     */
    public JobFileCountsDTO(Integer jobId, JobDTO job, Long sampleMicroCountValid,
            Long sampleMicroCountInvalid, Long sampleMicroCountTotal, Long sampleCryptoCountValid,
            Long sampleCrytpoCountInvalid, Long sampleCryptoCountTotal, Long sampleChemRadCountValid,
            Long sampleChemRadCountInvalid, Long sampleChemRadCountTotal, Long opDataCountValid, Long opDataCountInvalid,
            Long opDataCountTotal, Long sampleCompositeCountValid, Long sampleCompositeCountInvalid,
            Long sampleCompositeCountTotal) {
        // The parameter order here differs from the field order: the operational-data counts come
        // before the composite counts. Positional callers must follow the signature, not the
        // column layout.
        super();
        this.jobId = jobId;
        this.job = job;
        this.sampleMicroCountValid = sampleMicroCountValid;
        this.sampleMicroCountInvalid = sampleMicroCountInvalid;
        this.sampleMicroCountTotal = sampleMicroCountTotal;
        this.sampleCryptoCountValid = sampleCryptoCountValid;
        this.sampleCrytpoCountInvalid = sampleCrytpoCountInvalid;
        this.sampleCryptoCountTotal = sampleCryptoCountTotal;
        this.sampleChemRadCountValid = sampleChemRadCountValid;
        this.sampleChemRadCountInvalid = sampleChemRadCountInvalid;
        this.sampleChemRadCountTotal = sampleChemRadCountTotal;
        this.opDataCountValid = opDataCountValid;
        this.opDataCountInvalid = opDataCountInvalid;
        this.opDataCountTotal = opDataCountTotal;
        this.sampleCompositeCountValid = sampleCompositeCountValid;
        this.sampleCompositeCountInvalid = sampleCompositeCountInvalid;
        this.sampleCompositeCountTotal = sampleCompositeCountTotal;

    }

    /**
     * Constructor without JobId
     * 
     * @param job
     * @param sampleMicroCountValid
     * @param sampleMicroCountInvalid
     * @param sampleMicroCountTotal
     * @param sampleCryptoCountValid
     * @param sampleCrytpoCountInvalid
     * @param sampleCryptoCountTotal
     * @param sampleChemRadCountValid
     * @param sampleChemRadCountInvalid
     * @param sampleChemRadCountTotal
     * @param opDataCountValid
     * @param opDataCountInvalid
     * @param opDataCountTotal
     * @param sampleCompositeCountValid
     * @param sampleCompositeCountInvalid
     * @param sampleCompositeCountTotal
     */
    public JobFileCountsDTO(JobDTO job, Long sampleMicroCountValid, Long sampleMicroCountInvalid,
            Long sampleMicroCountTotal, Long sampleCryptoCountValid, Long sampleCrytpoCountInvalid,
            Long sampleCryptoCountTotal, Long sampleChemRadCountValid, Long sampleChemRadCountInvalid,
            Long sampleChemRadCountTotal, Long opDataCountValid, Long opDataCountInvalid, Long opDataCountTotal,
            Long sampleCompositeCountValid, Long sampleCompositeCountInvalid, Long sampleCompositeCountTotal) {
        // Leaves jobId null, so on persist the key is derived solely from the job's identifier.
        // Job must therefore be non-null and already carry an id.
        super();
        this.job = job;
        this.sampleMicroCountValid = sampleMicroCountValid;
        this.sampleMicroCountInvalid = sampleMicroCountInvalid;
        this.sampleMicroCountTotal = sampleMicroCountTotal;
        this.sampleCryptoCountValid = sampleCryptoCountValid;
        this.sampleCrytpoCountInvalid = sampleCrytpoCountInvalid;
        this.sampleCryptoCountTotal = sampleCryptoCountTotal;
        this.sampleChemRadCountValid = sampleChemRadCountValid;
        this.sampleChemRadCountInvalid = sampleChemRadCountInvalid;
        this.sampleChemRadCountTotal = sampleChemRadCountTotal;
        this.opDataCountValid = opDataCountValid;
        this.opDataCountInvalid = opDataCountInvalid;
        this.opDataCountTotal = opDataCountTotal;
        this.sampleCompositeCountValid = sampleCompositeCountValid;
        this.sampleCompositeCountInvalid = sampleCompositeCountInvalid;
        this.sampleCompositeCountTotal = sampleCompositeCountTotal;

    }

    /**
     * @return the jobId
     */
    public Integer getJobId() {
        return jobId;
    }

    /**
     * @param jobId the jobId to set
     */
    public void setJobId(Integer jobId) {
        // Setting the key by hand does not unlink it from the job; when the row is saved, the key
        // still comes from job through the foreign generator.
        this.jobId = jobId;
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
        // Replacing the job changes the key source for the next persist. The association and jobId
        // are not kept in step by this setter.
        this.job = job;
    }

    /**
     * @return the sampleMicroCountValid
     */
    public Long getSampleMicroCountValid() {
        return sampleMicroCountValid;
    }

    /**
     * @param sampleMicroCountValid the sampleMicroCountValid to set
     */
    public void setSampleMicroCountValid(Long sampleMicroCountValid) {
        this.sampleMicroCountValid = sampleMicroCountValid;
    }

    /**
     * @return the sampleMicroCountInvalid
     */
    public Long getSampleMicroCountInvalid() {
        return sampleMicroCountInvalid;
    }

    /**
     * @param sampleMicroCountInvalid the sampleMicroCountInvalid to set
     */
    public void setSampleMicroCountInvalid(Long sampleMicroCountInvalid) {
        this.sampleMicroCountInvalid = sampleMicroCountInvalid;
    }

    /**
     * @return the sampleMicroCountTotal
     */
    public Long getSampleMicroCountTotal() {
        return sampleMicroCountTotal;
    }

    /**
     * @param sampleMicroCountTotal the sampleMicroCountTotal to set
     */
    public void setSampleMicroCountTotal(Long sampleMicroCountTotal) {
        this.sampleMicroCountTotal = sampleMicroCountTotal;
    }

    /**
     * @return the sampleCryptoCountValid
     */
    public Long getSampleCryptoCountValid() {
        return sampleCryptoCountValid;
    }

    /**
     * @param sampleCryptoCountValid the sampleCryptoCountValid to set
     */
    public void setSampleCryptoCountValid(Long sampleCryptoCountValid) {
        this.sampleCryptoCountValid = sampleCryptoCountValid;
    }

    /**
     * @return the sampleCryptoCountInvalid
     */
    public Long getSampleCryptoCountInvalid() {
        // Reads the field spelled sampleCrytpoCountInvalid, which maps to column
        // SAMPLE_CRYTPO_COUNT_INVALID.
        return sampleCrytpoCountInvalid;
    }

    /**
     * @param sampleCryptoCountInvalid the sampleCryptoCountInvalid to set
     */
    public void setSampleCryptoCountInvalid(Long sampleCryptoCountInvalid) {
        // Writes the same differently spelled field, so this value and the crypto valid and total
        // counts reach three independent columns with no cross-check.
        this.sampleCrytpoCountInvalid = sampleCryptoCountInvalid;
    }

    /**
     * @return the sampleCryptoCountTotal
     */
    public Long getSampleCryptoCountTotal() {
        return sampleCryptoCountTotal;
    }

    /**
     * @param sampleCryptoCountTotal the sampleCryptoCountTotal to set
     */
    public void setSampleCryptoCountTotal(Long sampleCryptoCountTotal) {
        this.sampleCryptoCountTotal = sampleCryptoCountTotal;
    }

    /**
     * @return the sampleChemRadCountValid
     */
    public Long getSampleChemRadCountValid() {
        return sampleChemRadCountValid;
    }

    /**
     * @param sampleChemRadCountValid the sampleChemRadCountValid to set
     */
    public void setSampleChemRadCountValid(Long sampleChemRadCountValid) {
        this.sampleChemRadCountValid = sampleChemRadCountValid;
    }

    /**
     * @return the sampleChemRadCountInvalid
     */
    public Long getSampleChemRadCountInvalid() {
        return sampleChemRadCountInvalid;
    }

    /**
     * @param sampleChemRadCountInvalid the sampleChemRadCountInvalid to set
     */
    public void setSampleChemRadCountInvalid(Long sampleChemRadCountInvalid) {
        this.sampleChemRadCountInvalid = sampleChemRadCountInvalid;
    }

    /**
     * @return the sampleChemRadCountTotal
     */
    public Long getSampleChemRadCountTotal() {
        return sampleChemRadCountTotal;
    }

    /**
     * @param sampleChemRadCountTotal the sampleChemRadCountTotal to set
     */
    public void setSampleChemRadCountTotal(Long sampleChemRadCountTotal) {
        this.sampleChemRadCountTotal = sampleChemRadCountTotal;
    }

    /**
     * @return the sampleCompositeCountValid
     */
    public Long getSampleCompositeCountValid() {
        return sampleCompositeCountValid;
    }

    /**
     * @param sampleCompositeCountValid the sampleCompositeCountValid to set
     */
    public void setSampleCompositeCountValid(Long sampleCompositeCountValid) {
        this.sampleCompositeCountValid = sampleCompositeCountValid;
    }

    /**
     * @return the sampleCompositeCountInvalid
     */
    public Long getSampleCompositeCountInvalid() {
        return sampleCompositeCountInvalid;
    }

    /**
     * @param sampleCompositeCountInvalid the sampleCompositeCountInvalid to set
     */
    public void setSampleCompositeCountInvalid(Long sampleCompositeCountInvalid) {
        this.sampleCompositeCountInvalid = sampleCompositeCountInvalid;
    }

    /**
     * @return the sampleCompositeCountTotal
     */
    public Long getSampleCompositeCountTotal() {
        // The composite total, like every other total here, is returned as stored, and null is
        // returned if it was never set.
        return sampleCompositeCountTotal;
    }

    /**
     * @param sampleCompositeCountTotal the sampleCompositeCountTotal to set
     */
    public void setSampleCompositeCountTotal(Long sampleCompositeCountTotal) {
        this.sampleCompositeCountTotal = sampleCompositeCountTotal;
    }

    /**
     * @return the opDataCountValid
     */
    public Long getOpDataCountValid() {
        return opDataCountValid;
    }

    /**
     * @param opDataCountValid the opDataCountValid to set
     */
    public void setOpDataCountValid(Long opDataCountValid) {
        this.opDataCountValid = opDataCountValid;
    }

    /**
     * @return the opDataCountInvalid
     */
    public Long getOpDataCountInvalid() {
        return opDataCountInvalid;
    }

    /**
     * @param opDataCountInvalid the opDataCountInvalid to set
     */
    public void setOpDataCountInvalid(Long opDataCountInvalid) {
        this.opDataCountInvalid = opDataCountInvalid;
    }

    /**
     * @return the opDataCountTotal
     */
    public Long getOpDataCountTotal() {
        return opDataCountTotal;
    }

    /**
     * @param opDataCountTotal the opDataCountTotal to set
     */
    public void setOpDataCountTotal(Long opDataCountTotal) {
        // The operational-data total is assigned as given, with no check against the valid and
        // invalid operational counts.
        this.opDataCountTotal = opDataCountTotal;
    }

}
