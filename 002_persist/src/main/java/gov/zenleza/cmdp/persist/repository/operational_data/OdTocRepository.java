/*
 * Reads and soft-deletes table-of-contents rows keyed by their operational data id, and treats a
 * row as live only while removeDt is null. removeById stamps the row whether or not it was already
 * removed. removeByJobId picks its targets through live OperationalDataDTO rows of the job, so it
 * has to run before those parent rows are removed. Once OperationalDataRepository.removeByJobId
 * has stamped them, the subquery is empty and 0 rows change.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdTocRepository extends PagingAndSortingRepository<OdTocDTO, Long> {
	@Query("from OdTocDTO toc where toc.opDataId = :id and toc.removeDt is null ")
	OdTocDTO findOdTocById(@Param("id") long id);
	
	/*Removal of OdTocDTO by id */
	@Modifying
	@Query( "update OdTocDTO toc set toc.removeId = :removeId ,toc.removeDt = CURRENT_TIMESTAMP where toc.opDataId = :id ")
	int removeById(@Param("removeId") int removeId,@Param("id") long id);
	
	/* Removal of OdTocDTO by jobId*/
	@Modifying
	@Query("update OdTocDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.opDataId in  (SELECT s.operationalDataId from OperationalDataDTO s where s.job.jobId = :jobId "
			+ " AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,@Param("jobId") int jobId);
	
	/**
	 * Returns the ids of live rows whose live parent matches the water system, facility and year;
	 * the mntrgPeriodMonth argument is compared to reportingPeriodQuarterly. An empty list means
	 * nothing matched.
	 */
	@Query("select t.opDataId from OdTocDTO t"
	+ " where "
	+ " t.opData.waterSystem.waterSystemId = :wsId "
	+ " and t.opData.facility.facilityId = :facilityId"
	+ " and t.reportingPeriodQuarterly = :mntrgPeriodMonth "
	+ " and t.reportingPeriodYear = :mntrgPeriodYear "
	+ " and t.removeDt is null and t.opData.removeDt is null")
	public List<Object> findByCreteria(@Param("wsId") String wsId, 
			@Param("facilityId") Long facilityId, 
			@Param("mntrgPeriodMonth") Integer mntrgPeriodMonth, 
			@Param("mntrgPeriodYear") Integer mntrgPeriodYear); 
}
