/*
 * Declares the batch save operations for water systems, facility sampling points and labs. Each
 * takes the caller's organization and roles, and ApiDseServiceImpl returns one saved result for
 * each input item.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface ApiDseService {

    List<WaterSystem> saveWaterSystems(UserOrganization userOrg, List<WaterSystem> waterSystems, List<String> userRoles)
            throws CmdpDatabaseException;

    /**
     * The implementation returns an empty list, not null, when the input list is null or empty.
     */
    List<FacSamplingPoint> saveFacSamplingPoints(UserOrganization userOrg, List<FacSamplingPoint> facSamplingPoints,
            List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    List<Lab> saveLabs(
                UserOrganization userOrg,
                List<Lab> labs,
                List<String> userRoles
            ) throws CmdpDatabaseException, IllegalArgumentException;

}
