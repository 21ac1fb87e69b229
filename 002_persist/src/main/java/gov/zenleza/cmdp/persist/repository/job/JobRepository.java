/*
 * Searches, soft-deletes and updates JobDTO rows. Every read excludes jobs whose removeDt is set,
 * orders by updateDt with the most recent first, and restricts results by org code, org type and
 * primacy agency whenever those arguments are non-null. Optional filters use sentinels: 0 for
 * jobId and jobStatusId, null for Strings. The paged searches can add case-insensitive filename
 * and creator matches, a created-date range, and one or two required status-code lists.
 */
package gov.zenleza.cmdp.persist.repository.job;

import gov.zenleza.cmdp.persist.entity.job.JobDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for Job entity using Spring JPA.
 *
 */
public interface JobRepository extends PagingAndSortingRepository<JobDTO, Integer> {

	/**
	 * Example: jobId 0 with three nulls adds no filter beyond removeDt, so every live job comes
	 * back one page at a time; jobId 5 narrows the result to that single job.
	 */
	@Query("select j from JobDTO j where 1=1 AND ((:jobId = 0) or (:jobId <> 0 and j.jobId = :jobId)) AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by updateDt desc")
	Page<List<JobDTO>> findJobByCriteria(Pageable pageable , @Param("jobId") int jobId, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency);

	/**
	 * filename and createdBy match case-insensitively anywhere in the text. createdBy is tested
	 * against first name, a space, then last name, so a search term that spans the space can match
	 * the end of one and the start of the other. fromDt and toDt are YYYY-MM-DD strings converted
	 * by TO_DATE and compared inclusively with createDt; either may be null for an open-ended
	 * range.
	 */
	@Query("select j from JobDTO j where 1=1 AND ((:jobId = 0) or (:jobId <> 0 and j.jobId = :jobId)) AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency)) AND ((:jobStatusId = 0) or (:jobStatusId <> 0 and j.jobStatus.id = :jobStatusId)) AND ((:filename is null) or (:filename is not null and upper(j.filename) like upper(concat('%',:filename,'%')))) AND ((:createdBy is null) or (:createdBy is not null and upper(CONCAT(CONCAT(j.createId.firstName, ' '),j.createId.lastName)) like upper(concat('%',:createdBy,'%')))) AND (((:fromDt IS NULL AND 1=1) OR (:fromDt IS NOT NULL AND j.createDt >= TO_DATE(:fromDt, 'YYYY-MM-DD'))) AND ((:toDt IS NULL AND 1=1) OR (:toDt IS NOT NULL AND j.createDt <= TO_DATE(:toDt, 'YYYY-MM-DD')) )) and removeDt is null order by updateDt desc")
	Page<List<JobDTO>> findJobByCriteria(Pageable pageable , @Param("jobId") int jobId, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobStatusId") int jobStatusId,
			@Param("filename") String filename, @Param("createdBy") String createdBy, @Param("fromDt") String fromDt,  @Param("toDt") String toDt);
	
	/**
	 * Adds a required filter: the job's status code must be in jobStatus. Unlike the sentinel
	 * filters, no argument value switches it off.
	 */
	@Query("select j from JobDTO j where 1=1 AND ((:jobId = 0) or (:jobId <> 0 and j.jobId = :jobId)) AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency)) AND ((:jobStatusId = 0) or (:jobStatusId <> 0 and j.jobStatus.id = :jobStatusId)) AND ( j.jobStatus.code in (:jobStatus) ) AND ((:filename is null) or (:filename is not null and upper(j.filename) like upper(concat('%',:filename,'%')))) AND ((:createdBy is null) or (:createdBy is not null and upper(CONCAT(CONCAT(j.createId.firstName, ' '),j.createId.lastName)) like upper(concat('%',:createdBy,'%')))) AND (((:fromDt IS NULL AND 1=1) OR (:fromDt IS NOT NULL AND j.createDt >= TO_DATE(:fromDt, 'YYYY-MM-DD'))) AND ((:toDt IS NULL AND 1=1) OR (:toDt IS NOT NULL AND j.createDt <= TO_DATE(:toDt, 'YYYY-MM-DD')) )) and removeDt is null order by updateDt desc")
	Page<List<JobDTO>> findJobByCriteria(Pageable pageable , @Param("jobId") int jobId, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobStatusId") int jobStatusId,
			@Param("filename") String filename, @Param("createdBy") String createdBy, @Param("fromDt") String fromDt,  @Param("toDt") String toDt, @Param("jobStatus") List<String> jobStatus);

	/**
	 * Single-result lookup scoped by org; returns null when the job is missing, removed or outside
	 * the given org scope.
	 */
	@Query("select j from JobDTO j where 1=1 AND ((:jobId is null) or (:jobId is not null and j.jobId = :jobId)) AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by updateDt desc ")
	JobDTO findJobByJobId(@Param("jobId") int jobId , @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency);
	
	/**
	 * Marks only the job row; job files, file counts and validations each have their own
	 * removeByJobId. Returns the count of rows updated and, as a bulk update, needs a transaction.
	 */
	@Modifying
	@Query("update JobDTO j  SET j.removeId = :removeId , removeDt = CURRENT_TIMESTAMP where j.jobId = :jobId ")
	int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
	
	
	/**
	 * Applies both status lists, so a job's code must appear in jobStatus and in jobStatusName.
	 * For example, lists {A,B} and {B,C} keep only status B. The other filters behave as in
	 * findJobByCriteria.
	 */
	@Query("select j from JobDTO j where 1=1 AND ((:jobId = 0) or (:jobId <> 0 and j.jobId = :jobId)) AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency)) AND ((:jobStatusId = 0) or (:jobStatusId <> 0 and j.jobStatus.id = :jobStatusId)) AND ( j.jobStatus.code in (:jobStatus) ) AND ( j.jobStatus.code in (:jobStatusName)) AND ((:filename is null) or (:filename is not null and upper(j.filename) like upper(concat('%',:filename,'%')))) AND ((:createdBy is null) or (:createdBy is not null and upper(CONCAT(CONCAT(j.createId.firstName, ' '),j.createId.lastName)) like upper(concat('%',:createdBy,'%')))) AND (((:fromDt IS NULL AND 1=1) OR (:fromDt IS NOT NULL AND j.createDt >= TO_DATE(:fromDt, 'YYYY-MM-DD'))) AND ((:toDt IS NULL AND 1=1) OR (:toDt IS NOT NULL AND j.createDt <= TO_DATE(:toDt, 'YYYY-MM-DD')) )) and removeDt is null order by updateDt desc")
	Page<List<JobDTO>> findJobByMultiCriteria(Pageable pageable , @Param("jobId") int jobId, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobStatusId") int jobStatusId,
			@Param("jobStatusName") List<String> jobStatusName,
			@Param("filename") String filename, @Param("createdBy") String createdBy, @Param("fromDt") String fromDt,  @Param("toDt") String toDt, @Param("jobStatus") List<String> jobStatus);

	/**
	 * Same as the overload above but without jobStatus, so jobStatusName is the only required
	 * status list.
	 */
	@Query("select j from JobDTO j where 1=1 AND ((:jobId = 0) or (:jobId <> 0 and j.jobId = :jobId)) AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency)) AND ((:jobStatusId = 0) or (:jobStatusId <> 0 and j.jobStatus.id = :jobStatusId)) AND ( j.jobStatus.code in (:jobStatusName)) AND ((:filename is null) or (:filename is not null and upper(j.filename) like upper(concat('%',:filename,'%')))) AND ((:createdBy is null) or (:createdBy is not null and upper(CONCAT(CONCAT(j.createId.firstName, ' '),j.createId.lastName)) like upper(concat('%',:createdBy,'%')))) AND (((:fromDt IS NULL AND 1=1) OR (:fromDt IS NOT NULL AND j.createDt >= TO_DATE(:fromDt, 'YYYY-MM-DD'))) AND ((:toDt IS NULL AND 1=1) OR (:toDt IS NOT NULL AND j.createDt <= TO_DATE(:toDt, 'YYYY-MM-DD')) )) and removeDt is null order by updateDt desc")
	Page<List<JobDTO>> findJobByMultiCriteria(Pageable pageable , @Param("jobId") int jobId, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobStatusId") int jobStatusId,
			@Param("jobStatusName") List<String> jobStatusName,
			@Param("filename") String filename, @Param("createdBy") String createdBy, @Param("fromDt") String fromDt,  @Param("toDt") String toDt);
	
	
	/**
	 * Parameters are documentId, then jobId, the reverse of the JobFileRepository method. It also
	 * sets updateDt, which moves the job to the top of the updateDt-ordered searches.
	 */
	@Modifying
	@Query("update JobDTO j  SET j.documentId = :documentId , updateDt = CURRENT_TIMESTAMP where j.jobId = :jobId ")
	int updateJobDocumentId(@Param("documentId") String documentId , @Param("jobId") int jobId);
}
