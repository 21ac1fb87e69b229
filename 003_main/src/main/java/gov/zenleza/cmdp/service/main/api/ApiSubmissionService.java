/*
 * Declares the API save of an XML submission, taking the parsed object, the raw XML text and the
 * caller's roles and returning a JobFile.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface ApiSubmissionService {
	JobFile saveXmlSubmission(UserOrganization userOrg, Object pojo, List<String> userRoles, String xmlString)
			throws CmdpDatabaseException, IllegalArgumentException;
}
