package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.UserRoleDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Every query drops removed users and removed role rows and matches the username ignoring case.
 * Role lists are ordered by role name. findUserRolesByRole returns Object[] rows of id, first
 * name, last name and email, one per role row, so a user holding the role in several organizations
 * of the state repeats.
 */
public interface UserRoleRepository extends PagingAndSortingRepository<UserRoleDTO, Integer> {
	/**
	 * Provide user roles with the given username
	 * @param userName mandatory
	 */
	@Query("select ur from UserRoleDTO ur where upper(ur.user.username) = upper(:userName) and ur.user.removeDt is null and ur.removeDt is null order by ur.organization.orgType asc,   ur.organization.orgState asc, ur.organization.orgCode asc,   ur.role.roleName asc")
	public List<UserRoleDTO> findUserRolesByUsername(@Param("userName") String userName);

	/**
	 * Provide user roles with the given username and organization
	 * @param userName
	 * @param orgType
	 * @param orgState
	 * @param orgCode
	 */
	@Query("select ur from UserRoleDTO ur where upper(ur.user.username) = upper(:userName) and ur.user.removeDt is null and ur.removeDt is null and ur.organization.orgType = :orgType and ur.organization.orgState = :orgState and ur.organization.orgCode = :orgCode order by ur.role.roleName asc")
	public List<UserRoleDTO> findUserRolesByUserOrganization(@Param("userName") String userName, @Param("orgType") String orgType, @Param("orgState") String orgState, @Param("orgCode") String orgCode);

	/**
	 * Provide user roles with the given username and organization
	 * @param userName
	 * @param orgId
	 */
	@Query("select ur from UserRoleDTO ur where upper(ur.user.username) = upper(:userName) and ur.user.removeDt is null and ur.removeDt is null and ur.organization.id = :orgId order by ur.role.roleName asc")
	public List<UserRoleDTO> findUserRolesByUserOrganizationId(@Param("userName") String userName, @Param("orgId") Integer orgId);

	/**
	 * Provide user roles with the given username and organizations
	 * @param userName
	 * @param orgIdList
	 */
	@Query("select ur from UserRoleDTO ur where upper(ur.user.username) = upper(:userName) and ur.user.removeDt is null and ur.removeDt is null and ur.organization.id in (:orgId)order by ur.role.roleName asc")
	public List<UserRoleDTO> findUserRolesByOrganizations(@Param("userName") String userName, @Param("orgId") List<Integer> orgIdList);

	/**
	 * Find users holding the given role in organizations of the given state
	 * @param roleCode
	 * @param userState
	 */
	@Query("select ur.user.id, ur.user.firstName, ur.user.lastName, ur.user.email from UserRoleDTO ur where ur.role.roleCode= :roleCode and ur.organization.orgState = :userState and ur.user.removeDt is null and ur.removeDt is null order by ur.role.roleName asc")
	public List<Object> findUserRolesByRole(@Param("roleCode") String roleCode, @Param("userState") String userState);

}
