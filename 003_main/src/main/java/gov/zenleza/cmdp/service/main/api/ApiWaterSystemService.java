package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/*
 * Business service interface for Water System handling within the Water System domain.
 *
 */
public interface ApiWaterSystemService {

    /*
     * Saves the given Water System. 
     * 
     * @param userOrg the user's organization
     * @param waterSystem the waterSystem model
     * @param userRoles the user's roles
     * @return the waterSystem
     * @throws CmdpDatabaseException if a database exception occurred
     */
    public WaterSystem saveWaterSystem(UserOrganization userOrg, WaterSystem waterSystem, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;


}
