/*
 * Spring Data JPA repository for OrganizationRoleDTO rows, offering paging and sorting plus two
 * queries that select roles by organization type.
 */
package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.OrganizationRoleDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OrganizationRoleRepository extends PagingAndSortingRepository<OrganizationRoleDTO, Integer> {
	
	/**
	 * Matches one type exactly and applies no removeDt filter, so removed roles are returned too;
	 * the list variant below drops them.
	 */
	@Query("from OrganizationRoleDTO where orgType = :orgType")
	List<OrganizationRoleDTO> findByOrganizationType(@Param("orgType") String orgType);

	/**
	 * Find all active organization roles (codes) for given organization types
	 * @param orgType
	 */
	@Query("from OrganizationRoleDTO where orgType in (:orgType) and removeDt is null")
	List<OrganizationRoleDTO> findOrganizationsByType(@Param("orgType") List<String> orgType);
}
