/*
 * JPA entity for one row of C_AUDIT_LOG, recording who did which operation in which category,
 * when, and from what address. The two argument-taking constructors stamp the entry with the
 * current time and turn the organization type, category and operation objects into plain strings.
 * They also cap the key parameter text at 255 characters. The setters store values unchanged, and
 * toString hands the whole object to ObjectUtil.generateNVPair.
 */
package gov.zenleza.cmdp.persist.entity.auditlog;

import gov.zenleza.cmdp.persist.util.ObjectUtil;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.shared.util.KeyValuePairs;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "C_AUDIT_LOG")
public class AuditLogDTO {

	/**
	 * The constructors leave this null. The provider assigns it on insert from C_AUDIT_LOG_SEQ,
	 * drawing one sequence value per row because allocationSize is 1.
	 */
	@Id
    @SequenceGenerator(name="C_AUDIT_LOG_SEQ_GEN", sequenceName="C_AUDIT_LOG_SEQ",allocationSize=1)
    @GeneratedValue(generator="C_AUDIT_LOG_SEQ_GEN",strategy=GenerationType.SEQUENCE)	
	@Column(name = "AUDIT_LOG_ID", nullable = false, unique = true)
	private Integer id;
	
	/**
	 * The argument-taking constructors fill this with the moment the object is built, not the
	 * moment it is saved.
	 */
	@Column(name = "LOG_TIME", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date logTime;
	
	@Column(name = "REMOTE_IPADDRESS", nullable = true, length = 20)
	private String remoteIpAddress;
		
	@Column(name = "LOGGED_BY", nullable = false, length = 128)
	private String loggedBy;

	/**
	 * Holds OrganizationType.name(), so only constant names of at most two characters fit this
	 * column.
	 */
	@Column(name = "USER_ORG_TYPE", nullable = true, length = 2)
	private String userOrganizationType;

	@Column(name = "USER_ORG_ID", nullable = true, length = 15)
	private String userOrganizationId;
	
	@Column(name = "CATEGORY", nullable = false, length = 255)
	private String category;

	@Column(name = "OPERATION_NAME", nullable = false, length = 32)
	private String operationName;
	
	@Column(name = "JOB_ID", nullable = true, length = 10)
	private String jobId;
	
	/**
	 * The column allows 512 characters, but both argument-taking constructors keep at most 255 of
	 * them.
	 */
	@Column(name = "KEY_PARAM_VALUES", nullable = true, length = 512)
	private String keyParamValues;
	
	@Column(name = "COMMENTS", length = 255)
	private String comments;
	
	/**
	 * No-argument constructor that JPA uses to create instances when loading rows; every field
	 * starts null.
	 */
	public AuditLogDTO() {
		
	}
	
	/**
	 * userOrganizationType, category and operationName are dereferenced, so passing null for any
	 * of them throws NullPointerException. The remaining arguments may be null, and comments stays
	 * null.
	 */
	public AuditLogDTO(String loggedBy, String remoteIpAddress,
			OrganizationType userOrganizationType, String userOrganizationId,
			AuditLogCategory category, AuditLogOperation operationName,
			String jobId, KeyValuePairs keyParamValues) {

		this.logTime = new Date();
		this.remoteIpAddress = remoteIpAddress;
		this.loggedBy = loggedBy;
		this.userOrganizationType = userOrganizationType.name();
		this.userOrganizationId = userOrganizationId;
		this.category = category.getCategory();		
		this.operationName = operationName.getName();
		this.jobId = jobId;
		
		// Ensure only 255 characters go into the Audit Log
		if (keyParamValues != null) {
			// Example: a 300-character pair string is cut to its first 255 characters, while one
			// of exactly 255 characters is kept whole.
			this.keyParamValues = keyParamValues.getKeyValuePairAsString();
			if (this.keyParamValues.length() > 255) {
				this.keyParamValues = keyParamValues.getKeyValuePairAsString()
						.substring(0, 255);
			}
		}
		
	}

	/**
	 * Same steps as the constructor above, plus a free-text comment that is stored without any
	 * length check.
	 */
	public AuditLogDTO(String loggedBy, String remoteIpAddress,
			OrganizationType userOrganizationType, String userOrganizationId,
			AuditLogCategory category, AuditLogOperation operationName,
			String jobId, KeyValuePairs keyParamValues, String comments) {

		this.logTime = new Date();
		this.remoteIpAddress = remoteIpAddress;
		this.loggedBy = loggedBy;
		this.userOrganizationType = userOrganizationType.name();
		this.userOrganizationId = userOrganizationId;
		this.category = category.getCategory();		
		this.operationName = operationName.getName();
		this.jobId = jobId;
		
		// Ensure only 255 characters go into the Audit Log
		if (keyParamValues != null) {
			this.keyParamValues = keyParamValues.getKeyValuePairAsString();
			if (this.keyParamValues.length() > 255) {
				this.keyParamValues = keyParamValues.getKeyValuePairAsString()
						.substring(0, 255);
			}
		}
		// Unlike keyParamValues, this value is not shortened, even though the column holds 255
		// characters.
		this.comments = comments;
	}

	
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		// AuditLogParamsKey calls this on a bare instance so it can refer to an existing log row
		// by id alone.
		this.id = id;
	}

	/**
	 * @return the logTime
	 */
	public Date getLogTime() {
		return logTime;
	}

	/**
	 * @param logTime the logTime to set
	 */
	public void setLogTime(Date logTime) {
		// Replaces the timestamp that was taken at construction.
		this.logTime = logTime;
	}

	/**
	 * @return the remoteIpAddress
	 */
	public String getRemoteIpAddress() {
		return remoteIpAddress;
	}

	/**
	 * @param remoteIpAddress the remoteIpAddress to set
	 */
	public void setRemoteIpAddress(String remoteIpAddress) {
		this.remoteIpAddress = remoteIpAddress;
	}

	/**
	 * @return the loggedBy
	 */
	public String getLoggedBy() {
		return loggedBy;
	}

	/**
	 * @param loggedBy the loggedBy to set
	 */
	public void setLoggedBy(String loggedBy) {
		this.loggedBy = loggedBy;
	}

	/**
	 * @return the userOrganizationType
	 */
	public String getUserOrganizationType() {
		return userOrganizationType;
	}

	/**
	 * @param userOrganizationType the userOrganizationType to set
	 */
	public void setUserOrganizationType(String userOrganizationType) {
		this.userOrganizationType = userOrganizationType;
	}

	/**
	 * @return the userOrganizationId
	 */
	public String getUserOrganizationId() {
		return userOrganizationId;
	}

	/**
	 * @param userOrganizationId the userOrganizationId to set
	 */
	public void setUserOrganizationId(String userOrganizationId) {
		this.userOrganizationId = userOrganizationId;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the operationName
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @param operationName the operationName to set
	 */
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * @return the jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @param jobId the jobId to set
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * @return the keyParamValues
	 */
	public String getKeyParamValues() {
		return keyParamValues;
	}

	/**
	 * @param keyParamValues the keyParamValues to set
	 */
	public void setKeyParamValues(String keyParamValues) {
		// Stores the value as given, without the 255-character cap that the constructors apply.
		this.keyParamValues = keyParamValues;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ObjectUtil.generateNVPair(this);
	}
	
	
}
