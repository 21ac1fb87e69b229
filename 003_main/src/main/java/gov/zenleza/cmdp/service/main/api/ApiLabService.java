/*
 * Declares the API save of a laboratory for a user's organization and roles, returning the Lab
 * with any validation errors.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface ApiLabService {
	Lab saveLab(UserOrganization userOrg, Lab lab, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException;

}
