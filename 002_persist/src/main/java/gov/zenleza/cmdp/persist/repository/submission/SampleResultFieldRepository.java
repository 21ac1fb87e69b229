package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Rows are soft-deleted: removal stamps removeId and removeDt, and every query here skips rows
 * whose removeDt is set.
 */
public interface SampleResultFieldRepository extends PagingAndSortingRepository<SampleResultFieldDTO, Long> {

	
	/**
	 * Each owner filter (org code, org type, primacy agency) applies only when its argument is
	 * non-null, so all three null returns the field regardless of owner. Returns null when nothing
	 * matches; more than one live match makes this single-result call fail.
	 */
	@Query("select m from SampleResultFieldDTO m "
			+ " where m.CSampleResultId = :sampleResultId"
			+ " AND ((:orgCode is null) " //If organization code is null don't add this to where clause 
			+ "or (:orgCode is not null and m.sampleResult.CSampleId.job.ownerOrgCode = :orgCode))"
			+ " AND ((:orgType is null) " //If organization type is null don't add this to where clause 
			+ "or (:orgType is not null and m.sampleResult.CSampleId.job.ownerOrgType = :orgType))"
			+ " AND ((:primacyAgency is null) " //If primacy agency is null don't add this to where clause
            + "or (:primacyAgency is not null and m.sampleResult.CSampleId.job.ownerPrimacyAgency = :primacyAgency))"
			+ " AND m.removeDt is NULL") 
	SampleResultFieldDTO findSampleResultFieldBySampleResultId(@Param("sampleResultId")long sampleResultId,
			@Param("orgCode") String orgCode,@Param("orgType") String orgType,
			@Param("primacyAgency") String primacyAgency);
	
	/**
	 * Same optional owner filters, keyed by sample instead, so one field per live result of the
	 * sample.
	 */
	@Query("select m from SampleResultFieldDTO m "
			+ " where m.sampleResult.CSampleId.CSampleId = :sampleId"
			+ " AND ((:orgCode is null) " //If organization code is null don't add this to where clause 
			+ "or (:orgCode is not null and m.sampleResult.CSampleId.job.ownerOrgCode = :orgCode))"
			+ " AND ((:orgType is null) " //If organization type is null don't add this to where clause 
			+ "or (:orgType is not null and m.sampleResult.CSampleId.job.ownerOrgType = :orgType))"
			+ " AND ((:primacyAgency is null) " //If primacy agency is null don't add this to where clause
            + "or (:primacyAgency is not null and m.sampleResult.CSampleId.job.ownerPrimacyAgency = :primacyAgency))"
			+ " AND m.removeDt is NULL") 
	List<SampleResultFieldDTO> findSampleResultFieldBySampleId(@Param("sampleId")long sampleId,
			@Param("orgCode") String orgCode,@Param("orgType") String orgType,@Param("primacyAgency") String primacyAgency);
	
	/**
	 * Only fields under results that are still live are marked, so this must run before the
	 * sample's results are removed; afterwards the subquery finds nothing and zero rows change.
	 * Returns the number of rows updated.
	 */
	@Modifying
	@Query("update SampleResultFieldDTO m "
			+ " SET m.removeId = :removeId "
			+ ", removeDt = CURRENT_TIMESTAMP"
			+ " WHERE m.CSampleResultId in "
			+ " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.CSampleId = :sampleId AND s.removeDt is NULL)")

	int removeBySampleId(@Param("removeId") int removeId,@Param("sampleId") long sampleId);



	/**
	 * Job-wide form of removeBySampleId, with the same rule to run it before the results are
	 * removed.
	 */
	@Modifying
	@Query("update SampleResultFieldDTO t set t.removeId = :removeId "
			+ ",t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.CSampleResultId in "
			+ " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
	
	/**
	 * Unlike the overload above, no owner filter is applied.
	 */
	@Query("select m from SampleResultFieldDTO m "
			+ " where m.sampleResult.CSampleId.CSampleId = :sampleId"
			+ " AND m.removeDt is NULL") 
	List<SampleResultFieldDTO> findSampleResultFieldBySampleId(@Param("sampleId")long sampleId);

}
