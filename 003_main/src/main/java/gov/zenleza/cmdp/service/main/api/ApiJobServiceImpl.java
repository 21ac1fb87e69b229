/*
 * Validates a job id and the caller's access, then sets a Submitted job's status to "Accepted by
 * State" through JobService inside one transaction. Validation problems do not throw; they come
 * back as field errors on a Job that carries only the id. Exceptions from the update are wrapped
 * in CmdpDatabaseException.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobService;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.transform.Transformer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("apiJobService")
public class ApiJobServiceImpl implements ApiJobService {
	@Autowired
	private Transformer modelDtoTransformer;
	@Autowired
	private JobService jobService;
	@Autowired
	private ServiceUtil serviceUtil;

	@Override
	@Transactional
	public Job updateJobStatus(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException {
		Job output = new Job();
		output.setJobId(jobId);


		// Validate jobId
		if (jobId == null || jobId == 0) {
			output.addValidationErrorField("jobId", "Job Id is required.");
		} else {
			// Reached only for a non-null, non-zero id; null from getValidJob means this
			// organization has no access to the job.
			JobDTO jobDTO = serviceUtil.getValidJob(userOrg, jobId);
			if (jobDTO == null) {
				output.addValidationErrorField("jobId", "User does not have privileges to access job.");
			} else {
				if (!jobDTO.getJobStatus().getCode().equalsIgnoreCase("Submitted")) {
					output.addValidationErrorField("jobId", "Job must be in Submitted status.");
				}
			}
		}

		// Any error from the checks above returns here, so the update below runs only for an
		// accessible job in Submitted status.
		if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
			return output;
		}

		// The update request is a fresh Job holding only the id and the target status text, and
		// the Job returned by updateJob replaces the validation holder as the result.
		Job job = new Job();
		job.setJobId(jobId);
		job.setStatus("Accepted by State");

		try {
			output = jobService.updateJob(userOrg, job, null);
		} catch (Exception ex) {
			throw new CmdpDatabaseException(ex);
		}

		return output;
	}

}
