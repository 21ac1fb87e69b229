/*
 * Reads and soft-deletes the TTHM/HAA5 record kept per operational data id, and counts it as live
 * only while removeDt is null. removeByJobId selects ids through live OperationalDataDTO rows of
 * the job rather than through its own rows, so it must run while those parents are still live.
 * After the parent removal the subquery finds nothing and the returned count is 0.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmHaa5DTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdTthmHaa5Repository extends PagingAndSortingRepository<OdTthmHaa5DTO, Long> {
	@Query("from OdTthmHaa5DTO t where t.opDataId = :id and t.removeDt is null ")
	OdTthmHaa5DTO findById(@Param("id") long id);

	/*Removal of OdTthmHaa5DTO by id */
	@Modifying
	@Query( "update OdTthmHaa5DTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
	int removeById(@Param("removeId") int removeId,@Param("id") long id);
	
	/* Removal of OdTthmHaa5DTO by jobId*/
	@Modifying
	@Query("update OdTthmHaa5DTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.opDataId in  (SELECT s.operationalDataId from OperationalDataDTO s where s.job.jobId = :jobId "
			+ " AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,@Param("jobId") int jobId);
	
	/**
	 * Returns the operational data ids of live records whose live parent matches the water system,
	 * facility, sampling point and year. The mntrgPeriodMonth argument is compared to
	 * mntrgPeriodQuarterly, and an empty list means no match.
	 */
	@Query("select t.opDataId from OdTthmHaa5DTO t"
	+ " where "
	+ " t.opData.waterSystem.waterSystemId = :wsId "
	+ " and t.opData.facility.facilityId = :facilityId"
	+ " and t.mntrgPeriodQuarterly = :mntrgPeriodMonth "
	+ " and t.facSamplingPoint.facSamplingPointId = :samplingPointId "
	+ " and t.mntrgPeriodYear = :mntrgPeriodYear "
	+ " and t.removeDt is null and t.opData.removeDt is null")
	public List<Object> findByCreteria(@Param("wsId") String wsId, 
			@Param("facilityId") Long facilityId, 
			@Param("samplingPointId") Long samplingPointId, 
			@Param("mntrgPeriodMonth") Integer mntrgPeriodMonth, 
			@Param("mntrgPeriodYear") Integer mntrgPeriodYear); 
}
