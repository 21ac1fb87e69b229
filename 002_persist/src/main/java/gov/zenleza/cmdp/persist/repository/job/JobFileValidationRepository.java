/*
 * Reads and soft-deletes JobFileValidationDTO rows. Reads hide rows whose removeDt is set and
 * return newest-created first.
 */
package gov.zenleza.cmdp.persist.repository.job;

import gov.zenleza.cmdp.persist.entity.job.JobFileValidationDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface JobFileValidationRepository extends PagingAndSortingRepository<JobFileValidationDTO, Integer> {

	/**
	 * Matches on jobFileValidationId, the entity's own id, not on a job-file id; returns null when
	 * no live row matches.
	 */
	@Query("select j from JobFileValidationDTO j where 1=1 AND ((:jobFileValidationId is null) or (:jobFileValidationId is not null and j.jobFileValidationId = :jobFileValidationId)) and removeDt is null order by createDt desc ")
	JobFileValidationDTO findByJobFileId(@Param("jobFileValidationId") int jobFileValidationId);

	@Query("select j from JobFileValidationDTO j where 1=1 AND ((:jobId is null) or (:jobId is not null and j.job.jobId = :jobId)) and removeDt is null order by createDt desc ")
	List<JobFileValidationDTO> findByJobId(@Param("jobId") int jobId);
	
	/**
	 * A null sampleCat drops the category filter and gives the same rows as findByJobId. Otherwise
	 * sampleCatNm must equal sampleCat exactly.
	 */
	@Query("select j from JobFileValidationDTO j where 1=1 AND ((:jobId is null) or (:jobId is not null and j.job.jobId = :jobId)) AND ((:sampleCat is null) or (:sampleCat is not null and j.sampleCatNm = :sampleCat)) and removeDt is null order by createDt desc ")
	List<JobFileValidationDTO> findByJobIdAndSampleCat(@Param("jobId") int jobId , @Param("sampleCat") String sampleCat);

	/**
	 * Soft-deletes all validation rows of the job; returns the number updated and needs a
	 * transaction.
	 */
	@Modifying
	@Query("update JobFileValidationDTO j  SET j.removeId = :removeId , removeDt = CURRENT_TIMESTAMP where j.job.jobId = :jobId ")
	int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}
