/*
 * Saves batches of water systems, facility sampling points and labs. Each method loops over its
 * list, hands every item to the matching single-item service, and collects the returned objects in
 * input order. Each batch method opens one transaction that rolls back on any exception, checked
 * ones included. The single-item services run inside that transaction unless they start their own,
 * as ApiFacilitiesServiceImpl.saveFacSamplingPoint does.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;
import gov.zenleza.cmdp.transform.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "apiDseService")
public class ApiDseServiceImpl implements ApiDseService {

    @Autowired
    KeyValueRefRepository kvrRepository;

    @Autowired
    private ApiWaterSystemService apiWaterSystemService;

    @Autowired
    private LegalEntityService legalEntityService;

    @Autowired
    private ApiLegalEntityService apiLegalEntityService;

    @Autowired
    private ApiFacilitiesService apiFacilitiesService;

    @Autowired
    private ApiLabService apiLabService;

    @Autowired
    private Transformer modelDtoTransformer;

    /**
     * Expects a non-null list: unlike the other two methods it has no null or empty guard, so a
     * null list throws before anything is saved.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<WaterSystem> saveWaterSystems(UserOrganization userOrg, List<WaterSystem> waterSystems, List<String> userRoles)
            throws CmdpDatabaseException {
        List<WaterSystem> output = new ArrayList<>();
        for (WaterSystem w : waterSystems)
            output.add(apiWaterSystemService.saveWaterSystem(userOrg, w, userRoles));
        return output;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<FacSamplingPoint> saveFacSamplingPoints(
            UserOrganization userOrg,
            List<FacSamplingPoint> facSamplingPoints,
            List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
        List<FacSamplingPoint> output = new ArrayList<>();
        // A null or empty input gives an empty list rather than null. Each point is saved in its
        // own new transaction by apiFacilitiesService, so a point that fails validation rolls back
        // alone and comes back carrying its errors. Points already committed are not undone by a
        // later failure.
        if (facSamplingPoints != null && !facSamplingPoints.isEmpty()) {
            for (FacSamplingPoint f : facSamplingPoints) {
                output.add(apiFacilitiesService.saveFacSamplingPoint(userOrg, f, userRoles));
            }
        }
        return output;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<Lab> saveLabs(UserOrganization userOrg, List<Lab> labs, List<String> userRoles)
            throws CmdpDatabaseException, IllegalArgumentException {
        List<Lab> output = new ArrayList<>();
        // Same guard as for sampling points: null or empty labs give an empty list, and each lab's
        // saved result is added in input order.
        if (labs != null && !labs.isEmpty()) {
            for (Lab lab : labs) {
                output.add(apiLabService.saveLab(userOrg, lab, userRoles));
            }
        }
        return output;
    }

}
