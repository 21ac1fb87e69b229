/*
 * Spring Data JPA repository for UserDTO that finds users by name, id, search criteria,
 * organization and role. Most queries join users to UserOrganizationDTO or UserRoleDTO rows and
 * skip users with a removeDt set, and usernames match case-insensitively by comparing upper-cased
 * values. An organization id of -1 turns off the organization filter.
 */
package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.UserDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface UserRepository extends PagingAndSortingRepository<UserDTO, Integer> {

	/**
	 * With orgId -1 and userName "abc", this matches an active user named ABC through any active
	 * organization link, and a user with two such links can appear twice because the join yields
	 * one row per link.
	 */
	@Query("select u from UserDTO u, UserOrganizationDTO uo where upper(u.username) = upper(:userName) and u.id = uo.user.id and uo.active = true and ((:userOrgId = -1) or (:userOrgId != -1and uo.organization.id = :userOrgId)) and u.active = true and u.removeDt is null ")
	List<UserDTO> findActiveUserByUsername(@Param("userOrgId") Integer orgId, @Param("userName") String user);

	@Query("select u from UserDTO u where  upper(u.username) = upper(:userName)  and u.active = true  and u.removeDt is null ")
	UserDTO findActiveUserByUsername(@Param("userName") String user);	

	/**
	 * Unlike findActiveUserByUsername, this ignores the active flags of both user and link, so
	 * deactivated users are found while removed ones are not.
	 */
	@Query("select u from UserDTO u, UserOrganizationDTO uo where u.id = uo.user.id and ((:userOrgId = -1) or (:userOrgId != -1and uo.organization.id = :userOrgId)) and upper(u.username) = upper(:userName) and u.removeDt is null ")
	UserDTO findUserByUsername(@Param("userOrgId") Integer orgId, @Param("userName") String user);	

	@Query("select u from UserDTO u, UserOrganizationDTO uo where u.id = uo.user.id and uo.active = true and ((:userOrgId = -1) or (:userOrgId != -1and uo.organization.id = :userOrgId)) and u.id = :userId and u.removeDt is null ")
	UserDTO findUserById(@Param("userOrgId") Integer orgId, @Param("userId") Integer userId);	

	/**
	 * Each null criterion switches off its own filter, so passing only lastName "Smith" with orgId
	 * -1 pages through all non-removed users with exactly that last name; activeStatus is cast to
	 * integer before comparison with uo.active.
	 */
	@Query("select u from UserDTO u, UserOrganizationDTO uo where u.id = uo.user.id and ((:userOrgId = -1) or (:userOrgId != -1and uo.organization.id = :userOrgId)) and ((:username is null) or (:username is not null and upper(u.username) = upper(:username) )) and ((:firstName is null) or (:firstName is not null and u.firstName = :firstName)) and ((:lastName is null) or (:lastName is not null and u.lastName = :lastName)) and ((:activeStatus is null) or (:activeStatus IS NOT null and uo.active = CAST(:activeStatus AS integer))) and u.removeDt is null ")
	Page<List<UserDTO>> findUsersByCriteria(Pageable page, @Param("userOrgId") Integer orgId, @Param("username") String username, @Param("firstName") String firstName, @Param("lastName") String lastName, @Param("activeStatus") String activeStatus);	

	/**
	 * Requires both an organization link, filtered by orgId, and a role in the organization named
	 * by type, state and code; results are sorted by username.
	 */
	@Query("select u from UserDTO u, UserRoleDTO ur, UserOrganizationDTO uo where u.id = ur.user.id and u.id = uo.user.id and ((:userOrgId = -1) or (:userOrgId != -1and uo.organization.id = :userOrgId)) and u.removeDt is null and ur.organization.orgType = :orgType and ur.organization.orgState = :orgState and ur.organization.orgCode = :orgCode order by u.username asc ")
	List<UserDTO> findOrganizationUsers(Pageable pageable, @Param("userOrgId") Integer orgId, @Param("orgType") String organizationType, @Param("orgState") String organizationState, @Param("orgCode") String organizationCode);

	/**
	 * Find all users for a specific role in an organization 
	 * @param orgId
	 * @param orgRole
	 */
	@Query("select DISTINCT(usacc.id) , usacc.firstName, usacc.lastName,usacc.email from UserDTO usacc, UserRoleDTO usrole where usacc.id = usrole.user.id and usrole.organization.id=:userOrgId and usrole.role.roleCode in (:orgRole) and usacc.removeDt is null and usrole.removeDt is null order by usacc.id asc ")
	List<Object> findUsersByRole(@Param("userOrgId") Integer orgId, @Param("orgRole") List<String> orgRole);
}
