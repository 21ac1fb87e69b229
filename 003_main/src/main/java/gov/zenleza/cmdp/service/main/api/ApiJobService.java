/*
 * Declares the API operation that updates one job's status for the caller's organization and
 * returns the resulting Job.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

public interface ApiJobService {
	Job updateJobStatus(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException;
}
