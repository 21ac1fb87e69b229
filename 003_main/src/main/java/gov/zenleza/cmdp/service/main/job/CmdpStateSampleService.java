/*
 * Declares converting a job's samples into a state XML string, scoped by the caller's
 * organization.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

public interface CmdpStateSampleService {

	public String convertSamplesToStateXML(UserOrganization userOrg, Integer jobId)throws CmdpDatabaseException;
}
