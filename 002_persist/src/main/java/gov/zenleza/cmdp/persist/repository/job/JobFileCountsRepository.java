/*
 * Reads and soft-deletes JobFileCountsDTO rows for a job.
 */
package gov.zenleza.cmdp.persist.repository.job;

import gov.zenleza.cmdp.persist.entity.job.JobFileCountsDTO;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface JobFileCountsRepository extends PagingAndSortingRepository<JobFileCountsDTO, Integer> {

	/**
	 * Skips rows whose removeDt is set, so soft-deleted counts are never returned.
	 */
	@Query("select j from JobFileCountsDTO j where 1=1 AND j.job.jobId = :jobId and removeDt is null order by createDt desc ")
	JobFileCountsDTO findByJobId(@Param("jobId") int jobId);
	
	/**
	 * Soft delete: stamps removeId and the current database time instead of deleting rows. Returns
	 * the number of rows updated, and as a bulk update it needs an active transaction.
	 */
	@Modifying
	@Query("update JobFileCountsDTO j  SET j.removeId = :removeId , removeDt = CURRENT_TIMESTAMP where j.jobId = :jobId ")
	int removeByJobId(@Param("removeId") int removeId , @Param("jobId") int jobId);

}
