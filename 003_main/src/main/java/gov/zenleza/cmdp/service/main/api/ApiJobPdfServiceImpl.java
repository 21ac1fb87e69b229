/*
 * Checks that the caller may access a job and that the job is in Submitted status, then asks
 * JobPdfService for the job's sample and operational data as an XML string. Access or status
 * failures come back as plain message strings in place of XML. Any exception from the PDF service
 * is wrapped in CmdpDatabaseException.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobPdfService;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.transform.Transformer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("apiJobPdfService")
public class ApiJobPdfServiceImpl implements ApiJobPdfService {

	@Autowired
	private Transformer modelDtoTransformer;

	@Autowired
	private JobPdfService jobPdfService;

	@Autowired
	private ServiceUtil serviceUtil;

	@Override
	@Transactional(readOnly = true)
	public String apiFindSampleAndOperationalDataXmlString(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException {
		String output = null;

		JobDTO job = serviceUtil.getValidJob(userOrg, jobId);
		// A null job means getValidJob refused this id for the caller's organization, so the
		// method returns text instead of throwing.
		if (job == null) {
			return "User does not have privileges to access job. with jobId " + jobId;
		} else if (!job.getJobStatus().getCode().equalsIgnoreCase("Submitted")) {
			return "Job must be in Submitted status.";
		}

		try {
			// Runs only for an accessible Submitted job, and the read-only transaction covers both
			// the access check and building the XML.
			output = jobPdfService.findSampleAndOperationalDataXmlString(userOrg, jobId);
		} catch (Exception ex) {
			throw new CmdpDatabaseException(ex);
		}

		return output;
	}
}
