/*
 * Declares the facility operations used by the API layer. These are saving a set of facilities
 * grouped by category, saving one sampling point, and looking up sampling points or a facility by
 * facility name within a water system.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facilities;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface ApiFacilitiesService {

    Facilities saveFacilities(UserOrganization userOrg, Facilities facilities, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException;

    FacSamplingPoint saveFacSamplingPoint(UserOrganization userOrg,
                                          FacSamplingPoint facSamplingPoint, List<String> userRoles)
            throws CmdpDatabaseException;

    /**
     * The implementation returns null, not an empty list, when the facility name or water system
     * id is empty.
     */
    List<FacSamplingPoint> findFacSamplingPointBySamplingPointId(UserOrganization userOrg, String waterSystemId, String facilityName,
                                                                 String samplingPointId) throws CmdpDatabaseException;

    /**
     * Returns null when either argument is empty. Returns a Facilities with no list set when no
     * valid facility is found or its category code is none of O, S or T.
     */
    Facilities findFacilityByFacilityName(UserOrganization userOrg, String waterSystemId, String facilityName) throws CmdpDatabaseException;
}
