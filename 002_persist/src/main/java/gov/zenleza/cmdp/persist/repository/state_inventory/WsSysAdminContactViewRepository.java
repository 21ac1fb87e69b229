/*
 * Finds system admin contact view rows for a job id.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.WsSysAdminContactViewDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface WsSysAdminContactViewRepository extends PagingAndSortingRepository <WsSysAdminContactViewDTO, Integer> {
	
	
	/**
	 * distinct drops duplicate results, and a job with no rows gives an empty list.
	 */
	@Query("select distinct v from WsSysAdminContactViewDTO v "+
	 " where v.jobId = :jobId ")
	List<WsSysAdminContactViewDTO> findContactByJobId(@Param("jobId") int jobId);



}
