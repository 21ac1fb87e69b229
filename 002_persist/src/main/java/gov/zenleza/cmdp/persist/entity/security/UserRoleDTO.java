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
 * The primary key is user, organization and role together, through UserRoleKey. One user can hold
 * several roles in the same organization, each as a separate row.
 */
@Entity()
@Table(name = "C_USER_ROLE")
@IdClass(value = UserRoleKey.class)
public class UserRoleDTO {
	/**
	 * Optimistic lock: an update made with a stale version fails. Leave it null on new rows so
	 * that persist sets the starting value.
	 */
	@Version
	@Column(name = "VERSION", nullable = false, unique = false)
	private Integer version;

	/**
	 * This is part of the primary key together with organization and role, so it must be non-null
	 * and set before persist.
	 */
	@Id
	@ManyToOne(targetEntity = UserDTO.class)
	@JoinColumn(name = "USER_ID", referencedColumnName = "USER_ID", foreignKey = @ForeignKey(name = "FK_USER_ID"), nullable = false, insertable = true, updatable = true)
	private UserDTO user;

	@Id
	@ManyToOne(targetEntity = OrganizationDTO.class)
	@JoinColumn(name = "ORGANIZATION_ID", referencedColumnName = "ORGANIZATION_ID", foreignKey = @ForeignKey(name = "FK_UROLE_ORG_ID"), nullable = false, insertable = true, updatable = true)
	private OrganizationDTO organization;

	/**
	 * This is the third key part. It refers to ORGANIZATION_ROLE_ID independently, so nothing in
	 * this mapping ties the role to the organization in the same row.
	 */
	@Id
	@ManyToOne(targetEntity = OrganizationRoleDTO.class)
	@JoinColumn(name = "ORGANIZATION_ROLE_ID", referencedColumnName = "ORGANIZATION_ROLE_ID", foreignKey = @ForeignKey(name = "FK_UROLE_ORG_ROLE_ID"), nullable = false, insertable = true, updatable = true)
	private OrganizationRoleDTO role;

	// Standard CMDP audit columns for insert
	@Column(name = "CREATE_ID")
	private Integer createId;

	/**
	 * TIMESTAMP keeps the time of day. Nothing in this class fills it in automatically.
	 */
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
	 * This is outside the key, so a removed assignment still blocks a new row with the same user,
	 * organization and role.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REMOVE_DT")
	private Date removeDt;

	/**
	 * Vanilla constructor.
	 */
	public UserRoleDTO() {
	}

	/**
	 * Initializing constructor.
	 * 
	 * @param user
	 * @param org
	 * @param orgRole
	 */
	public UserRoleDTO(UserDTO user, OrganizationDTO org, OrganizationRoleDTO orgRole) {
		// Only the three key parts are set here. Version, active state and all audit columns stay
		// null until set separately.
		this.user = user;
		this.organization = org;
		this.role = orgRole;
	}


	/**
	 * @return the version
	 */
	public Integer getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}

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
	 * @return the role
	 */
	public OrganizationRoleDTO getRole() {
		return role;
	}

	/**
	 * @param role
	 *            the role to set
	 */
	public void setRole(OrganizationRoleDTO role) {
		this.role = role;
	}

	/**
	 * @return the createId
	 */
	public Integer getCreateId() {
		return createId;
	}

	/**
	 * @param createId
	 *            the createId to set
	 */
	public void setCreateId(Integer createId) {
		this.createId = createId;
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
