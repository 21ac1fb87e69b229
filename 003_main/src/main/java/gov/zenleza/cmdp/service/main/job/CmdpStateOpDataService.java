/*
 * Declares converting a job's operational data into a state XML string for the caller's
 * organization.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

public interface CmdpStateOpDataService {
	public String convertOpdataToStateXML(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException;
}
