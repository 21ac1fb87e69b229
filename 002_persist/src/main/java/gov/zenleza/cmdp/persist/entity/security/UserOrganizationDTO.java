package gov.zenleza.cmdp.persist.entity.security;

import gov.zenleza.cmdp.persist.util.ObjectUtil;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * The primary key is the user plus the organization, through UserOrganizationKey. That key class
 * must declare fields named user and organization with matching types. This class does not extend
 * BaseDTO, so its audit columns are declared here, and unlike UserRoleDTO it has no CREATE_ID.
 */
@Entity()
@Table(name = "C_USER_ORGANIZATION")
@IdClass(value = UserOrganizationKey.class)
public class UserOrganizationDTO {

	/**
	 * JPA checks this on every update. If another transaction changed the row first, the update
	 * fails with an optimistic lock exception. The column is not nullable, so the provider fills
	 * it in on persist.
	 */
	@Version
	@Column(name = "VERSION", nullable = false, unique = false)
	private Integer version;
	
	/**
	 * This is one half of the primary key. It must be set before persisting, and changing it
	 * afterwards changes the row's identity instead of updating the row.
	 */
	@Id
	@ManyToOne(targetEntity = UserDTO.class)
	@JoinColumn(name = "USER_ID", referencedColumnName = "USER_ID", foreignKey = @ForeignKey(name = "FK_UORG_USER_ID"), nullable = false, insertable = true, updatable = true)
	private UserDTO user;

	/**
	 * This is the other half of the primary key. A user can have only one row per organization,
	 * whatever its active or removal state.
	 */
	@Id
	@ManyToOne(targetEntity = OrganizationDTO.class)
	@JoinColumn(name = "ORGANIZATION_ID", referencedColumnName = "ORGANIZATION_ID", foreignKey = @ForeignKey(name = "FK_UORG_ORG_ID"), nullable = false, insertable = true, updatable = true)
	private OrganizationDTO organization;

	/**
	 * The column is not nullable, so active must be set before flush.
	 */
	@Column(name = "ACTIVE_STATUS", nullable = false, unique = false)
	private Boolean active;

	// Standard CMDP audit columns for insert
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DT")
	private Date createDt;

	// Standard CMDP audit columns for updating
	@Column(name = "UPDATE_ID")
	private Integer updateId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFIED_DT")
	private Date updateDt;

	// Standard CMDP audit columns for removal
	@Column(name = "REMOVE_ID")
	private Integer removeId;

	/**
	 * This is not part of any key here, so a removed link still occupies its user and organization
	 * pair.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REMOVE_DT")
	private Date removeDt;

	/**
	 * @return the user
	 */
	public UserDTO getUser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(UserDTO user) {
		this.user = user;
	}

	/**
	 * @return the organization
	 */
	public OrganizationDTO getOrganization() {
		return organization;
	}

	/**
	 * @param organization
	 *            the organization to set
	 */
	public void setOrganization(OrganizationDTO organization) {
		this.organization = organization;
	}

	/**
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * @param active
	 *            the active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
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
	 * @return the createDt
	 */
	public Date getCreateDt() {
		return createDt;
	}

	/**
	 * @param createDt
	 *            the createDt to set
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
	 * @param updateId
	 *            the updateId to set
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
	 * @param updateDt
	 *            the updateDt to set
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
	 * @param removeId
	 *            the removeId to set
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
	 * @param removeDt
	 *            the removeDt to set
	 */
	public void setRemoveDt(Date removeDt) {
		this.removeDt = removeDt;
	}

	/**
	 * @return the string representation of this object.
	 */
	@Override
	public String toString() {
		return ObjectUtil.generateNVPair(this);
	}

}
