package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OrganizationRepository extends PagingAndSortingRepository<OrganizationDTO, Integer> {

	/**
	 * Username is matched case-insensitively. One row comes back per role row, so an organization
	 * repeats once for each role the user holds there.
	 */
	@Query("select ur.organization from UserRoleDTO ur where upper(ur.user.username) = upper(:userName) and ur.user.removeDt is null")
	public List<OrganizationDTO> findUserOrganizations(@Param("userName") String userName);

	/**
	 * Same as findUserOrganizations, but organizations with active false are dropped.
	 */
	@Query("select ur.organization from UserRoleDTO ur where upper(ur.user.username) = upper(:userName) and ur.organization.active = true and ur.user.removeDt is null")
	public List<OrganizationDTO> findUserActiveOrganizations(@Param("userName") String userName);

	/**
	 * Single result. Spring Data returns null when nothing matches and throws when more than one
	 * row matches the type, state and code.
	 */
	@Query("from OrganizationDTO where orgType = :orgType and orgState = :orgState and orgCode = :orgCode and active = true and removeDt is null")
	public OrganizationDTO findActiveOrganization(@Param("orgType") String orgType, @Param("orgState") String orgState, @Param("orgCode") String orgCode);

	/**
	 * Returns null for an inactive or removed organization as well as for an unknown id.
	 */
	@Query("from OrganizationDTO where id = :orgId and active = true and removeDt is null")
	public OrganizationDTO findActiveOrganizationById(@Param("orgId") Integer orgId);

	/** Find active organization by scs org id */
	@Query("from OrganizationDTO where scrOrgId = :scsOrgId and active = true and removeDt is null")
	public List<OrganizationDTO> findActiveOrganizationBySCSOrgId(@Param("scsOrgId") Integer scsOrgId);

	/** Find active organizations based on the organization id list*/
	@Query("from OrganizationDTO where id in (:orgId) and active = true and removeDt is null")
	public List<OrganizationDTO> findActiveOrgsByOrgId(@Param("orgId") List<Integer> orgId);

    /**
     * Find all active state organizations
     * @return a list of states in alphabetical order by org name.
     */
    @Query("from OrganizationDTO where orgType = 'ST' and active = true and removeDt is null order by orgName")
    List<OrganizationDTO> findAllActiveStateOrganizations();

    /**
	 * Find all active organizations of the given type and state
	 * @param orgType
	 * @param orgState
	 */
	@Query("from OrganizationDTO where orgType = :orgType and orgState = :orgState and active = true and removeDt is null")
	public List<OrganizationDTO> findAllWS(@Param("orgType") String orgType, @Param("orgState") String orgState);


}
