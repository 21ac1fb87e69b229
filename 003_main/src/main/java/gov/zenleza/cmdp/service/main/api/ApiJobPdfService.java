/*
 * Declares a lookup that returns a job's sample and operational data as an XML string.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

public interface ApiJobPdfService {
	
	String apiFindSampleAndOperationalDataXmlString(UserOrganization userPA,
			Integer jobId) throws CmdpDatabaseException;

}
