/*
 * Reads, counts and soft-deletes operational data rows. Removal sets removeId and the current
 * timestamp, and every query here ignores rows whose removeDt is set.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OperationalDataRepository extends PagingAndSortingRepository<OperationalDataDTO, Long> {

	@Query("from OperationalDataDTO od where od.operationalDataId = :id and od.removeDt is null ")
	OperationalDataDTO findById(@Param("id") long id);

	/**
	 * Returns the live rows of a job, or an empty list when it has none.
	 */
	@Query("from OperationalDataDTO od where od.job.jobId = :jobId and od.removeDt is null ")
	List<OperationalDataDTO> findByJobId(@Param("jobId") int jobId);

	/**
	 * Stamps the row even if it was already removed, which moves its removeDt to now. Since the
	 * match is on the id, the returned count is 1 when the id exists and 0 otherwise.
	 */
	@Modifying
	@Query("update OperationalDataDTO od SET od.removeId = :removeId , od.removeDt = CURRENT_TIMESTAMP where od.operationalDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);
	
	
	/* Removal of Operational Data by jobId*/
	@Modifying
	@Query("update OperationalDataDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.operationalDataId in  (SELECT s.operationalDataId from OperationalDataDTO s where s.job.jobId = :jobId "
			+ " AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,@Param("jobId") int jobId);
	
	/**
	 * Counts live rows only, so the result is 0 both for an unknown job and for a job whose rows
	 * are all removed.
	 */
	@Query("select count(*) from OperationalDataDTO t where t.job.jobId = :jobId  and t.removeDt is null")
	int opDataCountByJobId(@Param("jobId") int jobId);

}
