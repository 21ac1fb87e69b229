package gov.zenleza.cmdp.persist.entity.security;

import java.io.Serializable;

public class UserRoleKey implements Serializable {

	private UserDTO user;

	private OrganizationDTO organization;

	private OrganizationRoleDTO role;

	public UserDTO getUserId() {
		return user;
	}

	public void setUserId(final UserDTO userId) {
		this.user = userId;
	}

	/**
	 * @return the organization
	 */
	public OrganizationDTO getOrganization() {
		return organization;
	}

	/**
	 * @param organization the organization to set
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
	 * @param role the role to set
	 */
	public void setRole(OrganizationRoleDTO role) {
		this.role = role;
	}

}
