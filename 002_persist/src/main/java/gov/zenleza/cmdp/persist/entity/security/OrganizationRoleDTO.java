/*
 * Maps a C_ORGANIZATION_ROLE row: a role code within an organization type, with an optional
 * display name and description. Ids come from C_ORGANIZATION_ROLE_SEQ, one value per insert. The
 * rest of the class is plain getters and setters that store values as given.
 */
package gov.zenleza.cmdp.persist.entity.security;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * <strong>Description</strong><br/>
 * Role that a user can hold in an organization of a given type
 */
@Entity
@Table(name = "C_ORGANIZATION_ROLE")
public class OrganizationRoleDTO extends BaseDTO {

	@Id()
	@SequenceGenerator(name = "C_ORGANIZATION_ROLE_SEQ_GEN", sequenceName = "C_ORGANIZATION_ROLE_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_ORGANIZATION_ROLE_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "ORGANIZATION_ROLE_ID", nullable = false, unique = true)
	private Integer id;

	/**
	 * Required organization type code of at most two characters.
	 */
	@Column(name = "ORG_TYPE", nullable = false, length = 2)
	private String orgType;

	/**
	 * Required role code of at most 60 characters.
	 */
	@Column(name = "ROLE_CODE", nullable = false, length = 60)
	private String roleCode;

	/**
	 * Optional display name; roleDescription below holds up to 255 characters of longer text.
	 */
	@Column(name = "ROLE_NAME", length = 100)
	private String roleName;

	@Column(name = "ROLE_DESCRIPTION", length = 255)
	private String roleDescription;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDescription() {
		return roleDescription;
	}

	public void setRoleDescription(String roleDescription) {
		this.roleDescription = roleDescription;
	}
}
