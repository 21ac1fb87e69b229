/*
 * Queries and updates JobFileDTO rows. Each read hides soft-deleted rows (removeDt set), sorts
 * newest-created first and scopes results by the owning job's org code, org type and primacy
 * agency. String filters use the form (:p is null) or (... = :p), so null turns that filter off;
 * jobFileId uses 0 the same way. Overloads with a jobStatus list also keep only files whose job
 * status code is in that list. The two update methods are bulk JPQL updates: they need a
 * transaction and do not refresh entities already loaded.
 */
package gov.zenleza.cmdp.persist.repository.job;

import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface JobFileRepository extends PagingAndSortingRepository<JobFileDTO, Integer> {

	/**
	 * Single-result lookup. It returns null when the file is missing, removed, or belongs to a job
	 * outside the given org scope.
	 */
	@Query("select j from JobFileDTO j where 1=1 AND ((:jobFileId is null) or (:jobFileId is not null and j.jobFileId = :jobFileId)) AND ((:orgCode is null) or (:orgCode is not null and j.job.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.job.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.job.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by createDt desc ")
	JobFileDTO findJobFileByJobFileId(@Param("jobFileId") int jobFileId , @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency);

	/**
	 * Each element is an Object[] in select order: 0 jobFileId, 1 filename, 2 type, 3 status, 4
	 * description, 5 version, 6 createDt, 7-9 the creator's username, first name and last name, 10
	 * the job id. jobId is required: 0 fails the <> 0 test and yields an empty list. jobFileId 0
	 * returns every file of the job.
	 */
	@Query("select j.jobFileId,j.filename,j.type,j.status,j.description,j.version,j.createDt,j.createId.username,j.createId.firstName,j.createId.lastName,j.job.jobId from JobFileDTO j where 1=1 AND (:jobId <> 0 and j.job.jobId = :jobId) AND ((:jobFileId = 0) or (:jobFileId <> 0 and j.jobFileId = :jobFileId)) AND ((:jobFileType is null) or (:jobFileType is not null and j.type = :jobFileType)) AND ((:orgCode is null) or (:orgCode is not null and j.job.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.job.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.job.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by createDt desc ")
	List<Object> findJobFilesByCriteria(@Param("jobId") int jobId , @Param("jobFileId") int jobFileId,
			@Param("jobFileType") String jobFileType, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency);

	/**
	 * Same columns and rules as the overload above, plus the required job-status code list.
	 */
	@Query("select j.jobFileId,j.filename,j.type,j.status,j.description,j.version,j.createDt,j.createId.username,j.createId.firstName,j.createId.lastName,j.job.jobId from JobFileDTO j where 1=1 AND (:jobId <> 0 and j.job.jobId = :jobId) AND (j.job.jobStatus.code in (:jobStatus)) AND ((:jobFileId = 0) or (:jobFileId <> 0 and j.jobFileId = :jobFileId)) AND ((:jobFileType is null) or (:jobFileType is not null and j.type = :jobFileType)) AND ((:orgCode is null) or (:orgCode is not null and j.job.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.job.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.job.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by createDt desc ")
	List<Object> findJobFilesByCriteria(@Param("jobId") int jobId , @Param("jobFileId") int jobFileId,
			@Param("jobFileType") String jobFileType, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobStatus") List<String> jobStatus);

	/**
	 * Arguments are jobFileId, then documentId. Also refreshes updateDt, and returns the count of
	 * updated rows, which is 0 when the id does not exist.
	 */
	@Modifying
	@Query("update JobFileDTO j  SET j.documentId = :documentId , updateDt = CURRENT_TIMESTAMP where j.jobFileId = :jobFileId ")
	int updateJobFileDocumentId(@Param("jobFileId") int jobFileId , @Param("documentId") String documentId);

	/**
	 * Returns whole entities rather than columns; as in the criteria query, jobId 0 returns
	 * nothing.
	 */
	@Query("select j from JobFileDTO j where 1=1 AND (:jobId <> 0 and j.job.jobId = :jobId) AND ((:orgCode is null) or (:orgCode is not null and j.job.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.job.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.job.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by createDt desc ")
	List<JobFileDTO> findJobFilesByJobId(@Param("jobId") int jobId , @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency);

	@Query("select j from JobFileDTO j where 1=1 AND (:jobId <> 0 and j.job.jobId = :jobId) AND (j.job.jobStatus.code in (:jobStatus)) AND ((:orgCode is null) or (:orgCode is not null and j.job.ownerOrgCode = :orgCode)) AND ((:orgType is null) or (:orgType is not null and j.job.ownerOrgType = :orgType)) AND ((:primacyAgency is null) or (:primacyAgency is not null and j.job.ownerPrimacyAgency = :primacyAgency)) and removeDt is null order by createDt desc ")
	List<JobFileDTO> findJobFilesByJobId(@Param("jobId") int jobId , @Param("orgCode") String orgCode,
			@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobStatus") List<String> jobStatus);

	
	/**
	 * Soft-deletes every file of the job by stamping removeId and the current time, and returns
	 * how many rows were updated.
	 */
	@Modifying
	@Query("update JobFileDTO j  SET j.removeId = :removeId , removeDt = CURRENT_TIMESTAMP where j.job.jobId = :jobId ")
	int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}
