/*
 * Serializable composite value pairing a UserDTO with an OrganizationDTO. equals and hashCode read
 * only the two entities' ids, null-safely, through the private helpers. As a result, keys built
 * from different object instances with the same ids are equal and hash alike.
 */
package gov.zenleza.cmdp.persist.entity.security;

import java.io.Serializable;
import java.util.Objects;

public class UserOrganizationKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private UserDTO user;

	private OrganizationDTO organization;

	public UserOrganizationKey() {
	}

	/**
	 * @return the user
	 */
	public UserDTO getUser() {
		return user;
	}

	/**
	 * @param user the user to set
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
	 * @param organization the organization to set
	 */
	public void setOrganization(OrganizationDTO organization) {
		this.organization = organization;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UserOrganizationKey)) {
			return false;
		}
		UserOrganizationKey other = (UserOrganizationKey) obj;
		return Objects.equals(userId(), other.userId()) && Objects.equals(organizationId(), other.organizationId());
	}

	@Override
	public int hashCode() {
		return Objects.hash(userId(), organizationId());
	}

	/**
	 * Returns null when no user is set. A key with no user therefore equals another key with no
	 * user and the same organization id, since Objects.equals(null, null) is true.
	 */
	private Integer userId() {
		return user == null ? null : user.getId();
	}

	private Integer organizationId() {
		return organization == null ? null : organization.getId();
	}
}
