package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.job.JobFileValidation;
import gov.zenleza.cmdp.persist.entity.job.JobFileValidationDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * The JobFileValidationService interface.
 * 
 */
public interface JobFileValidationService {
	
	/**
	 * Save JobFileValidationDTO object.
	 * 
	 * @param userOrg
	 * @param jfvDTO
	 * @return
	 */
	public JobFileValidationDTO saveJobFileValidation(UserOrganization userOrg,
			JobFileValidationDTO jfvDTO) 
			throws CmdpDatabaseException;
	
	/**
	 * Process and validate the XML of a job file.
	 * 
	 * @param userOrg
	 * @param jobFileId
	 * @param userRoles
	 * @return
	 */
	public List<JobFileValidation> processXmlFile(UserOrganization userOrg, int jobFileId, List<String> userRoles)
			throws CmdpDatabaseException;
	
	/**
	 * Retrieve the job file validations by job file id.
	 * 
	 * @param userOrg
	 * @param jobFileId
	 * @return
	 */
	public List<JobFileValidation> getJobFileValidationById(UserOrganization userOrg, Integer jobFileId) 
			throws CmdpDatabaseException;

	/**
	 * Process and validate the file after it is created.
	 * 
	 * @param jobFileId
	 */
	public void processXmlFile(String jobFileId);
	
	/**
	 * Retrieve the job file validation based on job file id and category
	 * 
	 * @param userOrg
	 * @param jobFileId
	 * @param category
	 * 
	 * @return JobFileValidation's list
	 */
	public List<JobFileValidation> getJobFileValidationByIdAndSampleCategory(UserOrganization userOrg, Integer jobFileId, String category) 
			throws CmdpDatabaseException, IllegalArgumentException;

}
