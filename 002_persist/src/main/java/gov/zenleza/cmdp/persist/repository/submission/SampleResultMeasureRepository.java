/*
 * Spring Data repository for SampleResultMeasureDTO rows, where a non-null removeDt marks a row as
 * soft-deleted. Both lookups skip soft-deleted rows. The two bulk updates stamp removeId and the
 * database's current timestamp on the measures of still-live sample results for a sample or a job,
 * and return the number of rows changed. Because they only match results whose removeDt is null,
 * they must run before SampleResultRepository soft-deletes those parent results, or they will
 * match nothing.
 */
package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Keyed by Long, and inherits the paging and sorting finders from PagingAndSortingRepository.
 */
public interface SampleResultMeasureRepository extends PagingAndSortingRepository<SampleResultMeasureDTO, Long> {

	/**
	 * Returns the live measure with this id, or null when it is absent or already soft-deleted.
	 */
	@Query("select m from SampleResultMeasureDTO m "
			+ " where m.CSampleResultMeasureId = :sampleResultMeasureId"
			+ " AND m.removeDt is NULL") 
	SampleResultMeasureDTO findSampleResultMeasureBySampleResultMeasureId(@Param("sampleResultMeasureId")long sampleResultMeasureId);


	@Modifying
	@Query("update SampleResultMeasureDTO m "
			+ " SET m.removeId = :removeId "
			+ ", removeDt = CURRENT_TIMESTAMP"
			+ " WHERE m.CSampleResultId in "
			+ " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.CSampleId = :sampleId AND s.removeDt is NULL)")
	int removeBySampleId(@Param("removeId") int removeId,@Param("sampleId")long sampleId);


	/**
	 * Same soft delete as by sample, but it reaches the job through the result's sample.
	 */
	@Modifying
	@Query("update SampleResultMeasureDTO t set t.removeId = :removeId "
			+ ",t.removeDt = CURRENT_TIMESTAMP  "
			+ " WHERE t.CSampleResultId in "
			+ " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
	
	/**
	 * Returns every live measure for one sample result, or an empty list when there is none.
	 */
	@Query("select m from SampleResultMeasureDTO m "
			+ " where  m.CSampleResultId = :sampleResultId"
			+ " AND m.removeDt is NULL") 
	List<SampleResultMeasureDTO> findSampleResultMeasureBySampleResultId(@Param("sampleResultId")long sampleResultId);
}
