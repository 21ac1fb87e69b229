package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.job.AuditLog;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobUsingSampleFiles;
import gov.zenleza.cmdp.model.rest.validation.ValidationLog;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * Retrieves jobs details.
 */
public interface JobService {
	
	/**
	 * @param pageable paging properties
	 * @param userOrg user information
	 * @param start start number
	 * @param end end number
	 * @param columnname sorted column name
	 * @param sortDirection sort sorted direction
	 * @param filterValue filter value
	 * @param sortFilter sort filter
	 * @return jobs by criteria
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	PageResponse<List<Job>> findJobByCriteria(Pageable pageable, UserOrganization userOrg, int start, int end,
			String columnname, String sortDirection, String filterValue, String sortFilter) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg user information
	 * @param jobId jobId
	 * @return job information
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	public JobDTO findJobByJobId(UserOrganization userOrg, int jobId) throws CmdpDatabaseException;
	/**
	 * @param userOrg
	 * @param jobId
	 * @return
	 * @throws CmdpDatabaseException
	 */
	public Job findJobDetailsByJobId(UserOrganization userOrg, int jobId) throws CmdpDatabaseException;

	/**
	 * @param jobId jobId
	 * @return job details
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	public Job findJobDetailsByJobId(int jobId) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg UserOrganization
	 * @param sampleTypeName Sample Type Name
	 * @return Job
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	Job createJobFile(UserOrganization userOrg, String sampleTypeName)throws CmdpDatabaseException;
	
	/**
	 * @param userOrg UserOrganization
	 * @param sampleTypeName Sample Type Name
	 * @return Job
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	public Job createJob(UserOrganization userOrg, String sampleTypeName)throws CmdpDatabaseException;

	/**
	 * @param userOrg UserOrganization
	 * @param sampleTypeName SampleTypeName
	 * @param jobUsingSampleFiles JobUsingSampleFiles
	 * @param errors List<String>
	 * @return JobUsingSampleFiles
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	public JobUsingSampleFiles createJobUsingSampleFiles(UserOrganization userOrg, String sampleTypeName, JobUsingSampleFiles jobUsingSampleFiles,List<String> errors) throws CmdpDatabaseException;

	/**
	 * @param userOrg user information
	 * @param jobDto job map
	 * @param errors errors
	 * @return job
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
    Job removeJob(UserOrganization userOrg, Job jobDto, List<String> errors) throws CmdpDatabaseException;

    /**
     * @param userOrg user information
	 * @param jobDto job map
 	 * @param newJob job
     * @return job
     * @throws CmdpDatabaseException CmdpDatabaseException
     */
	public Job updateJob(UserOrganization userOrg, Job jobDto, Job newJob) throws CmdpDatabaseException;

	/**
	 * @param pageable paging properties
	 * @param userOrg user information
	 * @param jobId job id
	 * @return job history
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	PageResponse<List<AuditLog>> findJobHistory(Pageable pageable, UserOrganization userOrg, int jobId)
			throws CmdpDatabaseException;
	
	/**
	 * @param pageable
	 * @param userOrg
	 * @param start
	 * @param end
	 * @param withSamples
	 * @param columnname
	 * @param sortDirection
	 * @param filterValue
	 * @param sortFilter
	 * @return
	 * @throws CmdpDatabaseException
	 */
	PageResponse<List<Job>> findJobByMultiCriteria(Pageable pageable, UserOrganization userOrg, int start, int end,
			List<String> withSamples, String columnname, String sortDirection, String filterValue, String sortFilter) throws CmdpDatabaseException;

	/**
	 * To get validation log details 
	 * @param pageable
	 * @param userOrg
	 * @param jobId
	 * @return PageResponse<List<ValidationLog>>
	 * @throws CmdpDatabaseException
	 */
	PageResponse<List<ValidationLog>> findValidationLog(Pageable pageable, UserOrganization userOrg, int jobId) throws CmdpDatabaseException;
		
	/**
	 * @param jobId
	 * @param modelName 
	 * @return
	 * @throws CmdpDatabaseException
	 */
	int updateJobDocumentId(int jobId, String modelName) throws CmdpDatabaseException;
	
	/**
	 * @param pageable
	 * @param userOrg
	 * @param start
	 * @param end
	 * @param columnname
	 * @param sortDirection
	 * @param filterValue
	 * @param sortFilter
	 * @return
	 * @throws CmdpDatabaseException
	 */
	PageResponse<List<Job>> findDashboardJobByCriteria(Pageable pageable, UserOrganization userOrg, int start, int end, String columnname,
			String sortDirection, String filterValue, String sortFilter) throws CmdpDatabaseException;
	
	/**
	 * Dashboard counterpart of findJobByMultiCriteria, taking the same parameters: paging
	 * properties, user information, start and end number, withSamples, sorted column name, sort
	 * direction, filter value and sort filter. Returns a page of jobs and throws
	 * CmdpDatabaseException on failure.
	 */
	PageResponse<List<Job>> findDashboardJobByMultiCriteria(Pageable pageable, UserOrganization userOrg, int start, int end,
			List<String> withSamples, String columnname, String sortDirection, String filterValue, String sortFilter) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg - UserOrganization
	 * @param jobModelId - Object 
	 * @param sample - String 
	 * @return JobFile
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	JobFile createJobFileUsingSampleXml(UserOrganization userOrg, Object jobModelId, String sample)throws CmdpDatabaseException;

	/**
	 * @param userOrg - UserOrganization
	 * @param jobId - Integer
	 * @param jobFileId - Integer 
	 * @throws Exception 
	 */
	void sendJmsMessage(UserOrganization userOrg, Integer jobId, Integer jobFileId) throws Exception;
	
}
