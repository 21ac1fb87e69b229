/*
 * Spring Data JPA repository over OrganizationScsUpdatesDTO rows that adds two aggregate queries.
 */
package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.OrganizationScsUpdatesDTO;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface OrganizationScsUpdatesRepository extends PagingAndSortingRepository<OrganizationScsUpdatesDTO, Integer>  {

	@Query("select count(o.id) from OrganizationScsUpdatesDTO o ")
	public Integer getNumberOfRecs();
	
	/**
	 * Returns null, not zero, when the table is empty, since SQL min over no rows yields null.
	 */
	@Query("select min(o.scsExtOrgId) from OrganizationScsUpdatesDTO o ")
	public Integer minScsExtOrgId();

	
	
	
}
