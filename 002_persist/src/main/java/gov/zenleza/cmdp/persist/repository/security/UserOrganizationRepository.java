package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Usernames are compared with upper() on both sides, so matching ignores case. Single-result
 * methods return null when nothing matches and throw when several rows match.
 */
public interface UserOrganizationRepository extends PagingAndSortingRepository<UserOrganizationDTO, Integer> {

	/**
	 * Find all active organizations of a user
	 * @param username
	 */
	@Query("from UserOrganizationDTO t where upper(t.user.username) = upper(:username) and t.active=true and t.removeDt is null")
	public List<UserOrganizationDTO> findUserActiveOrganizations(@Param("username") String username);
	/**
	 * Find user active organization by its type
	 * @param username
	 * @param orgType
	 */
	@Query("from UserOrganizationDTO where upper(user.username) = upper(:username) and active=true and organization.orgType = :orgType")
	public List<UserOrganizationDTO> findUserActiveOrganizations(@Param("username") String username, @Param("orgType") String orgType);

	/**
	 * Find a user organizations by providing mandatory fields
	 * @param username
	 * @param orgType
	 * @param orgState
	 * @param orgCode
	 */
	@Query("select t.organization from UserOrganizationDTO t where upper(t.user.username) = upper(:username) and t.organization.orgType = :orgType and t.organization.orgState = :orgState and t.organization.orgCode = :orgCode and t.active=true")
	public OrganizationDTO findUserActiveOrganization(@Param("username") String username, @Param("orgType") String orgType, @Param("orgState") String orgState, @Param("orgCode") String orgCode);

	/**
	 * Find an organization for a user
	 * @param username
	 * @param orgId
	 */
	@Query("select t from UserOrganizationDTO t where upper(t.user.username) = upper(:username) and t.organization.id = :orgId and t.removeDt is null")
	public UserOrganizationDTO findUserOrganization(@Param("username") String username, @Param("orgId") Integer orgId);
	


}
