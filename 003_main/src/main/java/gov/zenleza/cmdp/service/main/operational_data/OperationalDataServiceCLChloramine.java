/*
 * Declares the ClChloramineDs operational data service: one save that receives the new and old
 * versions with the caller's roles, and one lookup by operational data id.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface OperationalDataServiceCLChloramine {

    public OpDataClChloramineDs saveOpDataClChloramineDs(UserOrganization userOrg, OpDataClChloramineDs opDataClChloramineDs, OpDataClChloramineDs oldOpDataClChloramineDs, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataClChloramineDs getOpDataClChloramineDsByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException;
}
