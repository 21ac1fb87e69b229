package gov.zenleza.cmdp.persist.entity.job;

import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.util.ObjectUtil;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * A job row holding its owner, workflow status, review and certification stamps, and attached
 * files. The lifecycle callbacks below fill in the create and modify times.
 */
@Entity
@Table(name = "C_JOB")
public class JobDTO {
	
	/**
	 * With allocationSize=1, each jobId is drawn from C_JOB_SEQ one value at a time.
	 */
	@Id
    @SequenceGenerator(name="C_JOB_SEQ_GEN", sequenceName="C_JOB_SEQ",allocationSize=1)
    @GeneratedValue(generator="C_JOB_SEQ_GEN",strategy=GenerationType.SEQUENCE)	
	@Column(name = "JOB_ID", nullable = false, unique = true)
	private Integer jobId;
	
	/**
	 * Used for optimistic locking.
	 */
	@Version
	@Column(name="VERSION", nullable = false, unique = false)
	private Integer version;
	
	/**
	 * The user who created the record. Many jobs may share one creator.
	 */
	@ManyToOne
    @JoinColumn(name="CREATE_ID")
	private UserDTO createId;
	
	/**
	 * onCreate sets this at insert and overwrites any value set before persisting.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DT")
	private Date createDt; 
	
	/**
	 * User who last updated the record.
	 */
	@OneToOne
    @JoinColumn(name="UPDATE_ID")
	private UserDTO updateId;
	
	/**
	 * Set to the creation timestamp on persist and refreshed on every update.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFIED_DT")
	private Date updateDt;
	
	/**
	 * When the record is logically deleted, the user info will be updated in 
	 * this field.
	 */
	@Column(name = "REMOVE_ID")
	private Integer removeId;
	
	/**
	 * When the record is logically deleted, the timestamp will be entered
	 * in this field.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REMOVE_DT")
	private Date removeDt;

	@Column(name = "DESCRIPTION", length = 40)
	private String description;
	
	/**
	 * Required: STATUS_ID and the three owner columns below are declared not null, so they must be
	 * set before the job is persisted.
	 */
	@ManyToOne
	@JoinColumn(name = "STATUS_ID", nullable = false)
	private KeyValueRefDTO jobStatus;
	
	@Column(name = "OWNER_ORG_CODE", nullable=false, length = 20) 
	private String ownerOrgCode;
	
	@Column(name =  "OWNER_ORG_TYPE", nullable=false, length = 2) 
	private String ownerOrgType;
	
	@Column(name = "OWNER_PRIMACY_AGENCY", nullable=false, length = 2) 
	private String ownerPrimacyAgency;
	
	/**
	 * The reviewer, the certifier and their timestamps are separate columns that nothing in this
	 * class fills. They stay null until set.
	 */
	@ManyToOne
    @JoinColumn(name="REVIEWED_ID")
	private UserDTO reviewedBy;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REVIEWED_DT")
	private Date reviewedDt;
	
	@ManyToOne
    @JoinColumn(name="CERTIFIED_ID")
	private UserDTO certifiedBy;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CERTIFIED_DT")
	private Date certifiedDt;
	
	@Column(name = "FILENAME")
	private String filename;
	
	@Column(name = "DOCUMENT_ID")
	private String documentId;
	
	/**
	 * JobFileDTO owns the link through its job field. CascadeType.ALL saves, merges and removes
	 * the attachments together with the job. The list loads lazily, with a separate select on
	 * first access, so it has to be read while the session is still open.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="job")
    @Fetch(value = FetchMode.SELECT)	
	private List<JobFileDTO> attachments;

	/**
	 * No-argument constructor required by JPA.
	 */
	public JobDTO() {
		
	}
	
	/**
	 * createdBy, createdDt and version are accepted but not stored.
	 */
	public JobDTO(Integer jobId, KeyValueRefDTO jobStatus, String ownerOrgCode,
			String ownerOrgType, String ownerPrimacyAgency,
			Long createdBy, Date createdDt,
			Integer version) {
		// description stays null. createdBy, createdDt and version are ignored, so the persistence
		// provider sets version and onCreate sets both timestamps.
		this.jobId = jobId;
		this.jobStatus = jobStatus;
		this.ownerOrgCode = ownerOrgCode;
		this.ownerOrgType = ownerOrgType;
		this.ownerPrimacyAgency = ownerPrimacyAgency;
		
	}
	
	
	/**
	 * Same as above, plus description, which its column limits to 40 characters.
	 */
	public JobDTO(Integer jobId, 
			String description,
			KeyValueRefDTO jobStatus, 
			String ownerOrgCode,
			String ownerOrgType, 
			String ownerPrimacyAgency) {
		this.jobId = jobId;
		this.description = description;
		this.jobStatus = jobStatus;
		this.ownerOrgCode = ownerOrgCode;
		this.ownerOrgType = ownerOrgType;
		this.ownerPrimacyAgency = ownerPrimacyAgency;
		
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
		this.jobId = jobId;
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
		// The provider increments version on each update. An update whose version no longer
		// matches the row fails with OptimisticLockException, so take this value from the loaded
		// record.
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
	public UserDTO getUpdateId() {
		return updateId;
	}

	/**
	 * @param updateId the updateId to set
	 */
	public void setUpdateId(UserDTO updateId) {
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

	/**
	 * Gives createDt and updateDt the same instant at insert, replacing any values that callers
	 * set earlier.
	 */
	@PrePersist
	protected void onCreate() {
		updateDt = createDt = new Date();
	}

	/**
	 * Runs before each update is flushed and refreshes only updateDt. createDt keeps its insert
	 * value, and any updateDt set by a caller is overwritten.
	 */
	@PreUpdate
	protected void onUpdate() {
		updateDt = new java.util.Date();
	}
	
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ObjectUtil.generateNVPair(this);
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
	 * @return the jobStatus
	 */
	public KeyValueRefDTO getJobStatus() {
		return jobStatus;
	}

	/**
	 * @param jobStatus the jobStatus to set
	 */
	public void setJobStatus(KeyValueRefDTO jobStatus) {
		this.jobStatus = jobStatus;
	}

	/**
	 * @return the ownerOrgCode
	 */
	public String getOwnerOrgCode() {
		return ownerOrgCode;
	}

	/**
	 * @param ownerOrgCode the ownerOrgCode to set
	 */
	public void setOwnerOrgCode(String ownerOrgCode) {
		this.ownerOrgCode = ownerOrgCode;
	}

	/**
	 * @return the ownerOrgType
	 */
	public String getOwnerOrgType() {
		return ownerOrgType;
	}

	/**
	 * @param ownerOrgType the ownerOrgType to set
	 */
	public void setOwnerOrgType(String ownerOrgType) {
		this.ownerOrgType = ownerOrgType;
	}

	/**
	 * @return the ownerPrimacyAgency
	 */
	public String getOwnerPrimacyAgency() {
		return ownerPrimacyAgency;
	}

	/**
	 * @param ownerPrimacyAgency the ownerPrimacyAgency to set
	 */
	public void setOwnerPrimacyAgency(String ownerPrimacyAgency) {
		this.ownerPrimacyAgency = ownerPrimacyAgency;
	}

	/**
	 * @return the reviewedBy
	 */
	public UserDTO getReviewedBy() {
		return reviewedBy;
	}

	/**
	 * @param reviewedBy the reviewedBy to set
	 */
	public void setReviewedBy(UserDTO reviewedBy) {
		this.reviewedBy = reviewedBy;
	}

	/**
	 * @return the reviewedDt
	 */
	public Date getReviewedDt() {
		return reviewedDt;
	}

	/**
	 * @param reviewedDt the reviewedDt to set
	 */
	public void setReviewedDt(Date reviewedDt) {
		this.reviewedDt = reviewedDt;
	}

	/**
	 * @return the certifiedBy
	 */
	public UserDTO getCertifiedBy() {
		return certifiedBy;
	}

	/**
	 * @param certifiedBy the certifiedBy to set
	 */
	public void setCertifiedBy(UserDTO certifiedBy) {
		this.certifiedBy = certifiedBy;
	}

	/**
	 * @return the certifiedDt
	 */
	public Date getCertifiedDt() {
		return certifiedDt;
	}

	/**
	 * @param certifiedDt the certifiedDt to set
	 */
	public void setCertifiedDt(Date certifiedDt) {
		this.certifiedDt = certifiedDt;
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

	/**
	 * @return the attachments
	 */
	public List<JobFileDTO> getAttachments() {
		return attachments;
	}

	/**
	 * @param attachments the attachments to set
	 */
	public void setAttachments(List<JobFileDTO> attachments) {
		this.attachments = attachments;
	}

}
