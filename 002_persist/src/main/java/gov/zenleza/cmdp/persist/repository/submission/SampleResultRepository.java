package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Results are soft-deleted through removeId and removeDt; field, measure and micro rows hang off a
 * live result.
 */
public interface SampleResultRepository extends PagingAndSortingRepository<SampleResultDTO, Long> {

	/**
	 * Each owner filter applies only when its argument is non-null. Returns null when nothing
	 * matches; more than one live match makes this single-result call fail.
	 */
	@Query("select m from SampleResultDTO m "
			+ " where m.CSampleResultId = :sampleResultId"
			+ " AND ((:orgCode is null) " //If organization code is null don't add this to where clause 
			+ "or (:orgCode is not null and m.CSampleId.job.ownerOrgCode = :orgCode))"
			+ " AND ((:orgType is null) " //If organization type is null don't add this to where clause 
			+ "or (:orgType is not null and m.CSampleId.job.ownerOrgType = :orgType))"
			+ " AND ((:primacyAgency is null) " //If primacy agency is null don't add this to where clause
            + "or (:primacyAgency is not null and m.CSampleId.job.ownerPrimacyAgency = :primacyAgency))"
			+ " AND m.removeDt is NULL")
	SampleResultDTO findSampleResultBySampleResultId(@Param("sampleResultId")long sampleResultId, 
			@Param("orgCode") String orgCode,@Param("orgType") String orgType,@Param("primacyAgency") String primacyAgency);
	
	@Query("select m from SampleResultDTO m "
			+ " where m.CSampleId.CSampleId = :sampleId"
			+ " AND ((:orgCode is null) " //If organization code is null don't add this to where clause 
			+ "or (:orgCode is not null and m.CSampleId.job.ownerOrgCode = :orgCode))"
			+ " AND ((:orgType is null) " //If organization type is null don't add this to where clause 
			+ "or (:orgType is not null and m.CSampleId.job.ownerOrgType = :orgType))"
			+ " AND ((:primacyAgency is null) " //If primacy agency is null don't add this to where clause
            + "or (:primacyAgency is not null and m.CSampleId.job.ownerPrimacyAgency = :primacyAgency))"
			+ " AND m.removeDt is NULL")
	List<SampleResultDTO> findSampleResultBySampleId(@Param("sampleId")long sampleId,
			@Param("orgCode") String orgCode,@Param("orgType") String orgType,@Param("primacyAgency") String primacyAgency);
	
	/**
	 * Run after the field, measure and micro removals for the same sample, because their
	 * subqueries select only live results and would mark nothing once these are stamped.
	 */
	@Modifying
	@Query("update SampleResultDTO m "
			+ " SET m.removeId = :removeId "
			+ ", removeDt = CURRENT_TIMESTAMP"
			+ " where m.CSampleId.CSampleId = :sampleId"
			+ " AND m.removeDt is NULL")

	int removeBySampleId(@Param("removeId") int removeId,@Param("sampleId") long sampleId);




	/**
	 * The subquery reads this same table, and only results still live for the job are stamped;
	 * same ordering rule as removeBySampleId.
	 */
	@Modifying
	@Query("update SampleResultDTO t set t.removeId = :removeId "
			+ ",t.removeDt = CURRENT_TIMESTAMP  "
			+ " WHERE t.CSampleResultId in "
			+ " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
	
	/**
	 * Returns the full live result rows of the sample, with no owner filter.
	 */
	@Query("from SampleResultDTO t "
			+ " where t.CSampleId.CSampleId = :sampleId and t.removeDt is NULL")
	List<SampleResultDTO> findAnalysisDateBySampleId(@Param("sampleId")long sampleId);
}
