/*
 * Turns API facility and sampling point models, which carry reference values as codes or names,
 * into the id-based form that FacilitiesService saves, and reads facilities back by name. Each
 * save first clears the model's old validation errors. It then runs transform methods that walk
 * the keys of model.fields() and, for each recognised key, look the code up in the key-value
 * reference tables and set the matching id on the same model. Empty names clear the id to null,
 * while unknown codes store a Constants invalid value. Lookups by name first turn the name into a
 * facility id through transformFacilityName.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facilities;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.OtherFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.SourceFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.TreatmentFacility;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.state_inventory.FacilitiesService;
import gov.zenleza.cmdp.service.main.util.ApiServiceUtil;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service(value = "apiFacilitiesService")
public class ApiFacilitiesServiceImpl implements ApiFacilitiesService {

    /**
     * Source of most code-to-id lookups in the transform methods; each findRefByCode call pairs
     * the code with the name of its reference category.
     */
    @Autowired
    KeyValueRefRepository kvrRepository;

    @Autowired
    private FacilitiesService facilitiesService;

    @Autowired
    private ApiServiceUtil apiServiceUtil;

    @Autowired
    private ServiceUtil serviceUtil;

    @Autowired
    private FacilityRepository facilityRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Facilities saveFacilities(UserOrganization userOrg, Facilities facilities, List<String> userRoles)
            throws CmdpDatabaseException {
        // Only categories that are present and non-empty in the input get a list on the output;
        // the others stay as a new Facilities leaves them.
        Facilities output = new Facilities();
        List<OtherFacility> otherFacilities = new ArrayList<>();
        List<SourceFacility> sourceFacilities = new ArrayList<>();
        List<TreatmentFacility> treatmentFacilities = new ArrayList<>();
        boolean bValid = true;
        boolean bValidChild = true;
        // Errors left on the object by an earlier pass are cleared before the transform so they
        // are not carried into this save; both error getters must return non-null collections.
        if (facilities.getOtherFacility() != null && !facilities.getOtherFacility().isEmpty()) {
            for (OtherFacility f : facilities.getOtherFacility()) {
                f.getValidationErrors().clear();
                f.getFieldValidationErrors().clear();
                transformFacilityCodeToId(userOrg, f);
                otherFacilities.add(facilitiesService.saveOtherFacility(userOrg, f, null, userRoles));
            }
            output.setOtherFacility(otherFacilities);
        }

        // Source facilities get the shared transform first, then the source-only one for water
        // source type and treatment status.
        if (facilities.getSourceFacility() != null && !facilities.getSourceFacility().isEmpty()) {
            for (SourceFacility f : facilities.getSourceFacility()) {
                f.getValidationErrors().clear();
                f.getFieldValidationErrors().clear();
                transformFacilityCodeToId(userOrg, f);
                transformSourceFacilityCodeToId(userOrg, f);
                sourceFacilities.add(facilitiesService.saveSourceFacility(userOrg, f, null, userRoles));
            }
            output.setSourceFacility(sourceFacilities);
        }

        if (facilities.getTreatmentFacility() != null && !facilities.getTreatmentFacility().isEmpty()) {
            for (TreatmentFacility f : facilities.getTreatmentFacility()) {
                f.getValidationErrors().clear();
                f.getFieldValidationErrors().clear();
                transformFacilityCodeToId(userOrg, f);
                // A treatment facility's address is optional; its state and city names are turned
                // into ids only when it is present.
                if (f.getAddress() != null) {
                    transformAddressCodeToId(userOrg, f.getAddress());
                }
                treatmentFacilities.add(facilitiesService.saveTreatmentFacility(userOrg, f, null, userRoles));
            }
            output.setTreatmentFacility(treatmentFacilities);
        }

        // Holds the models as the service returned them, in input order within each category.
        return output;
    }

    /**
     * Resolves the facility-level names found among the keys of model.fields() into ids on the
     * same model; keys not named in a case are ignored. The keys are copied into a snapshot list
     * first, so the loop is not disturbed if the setters called below change that map.
     */
    private void transformFacilityCodeToId(UserOrganization userOrg, Facility model) {
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<>(new ArrayList<>(changedFields.keySet()));

        FacilityDTO dto;
        KeyValueRefDTO keyValue;
        for (String field : keySetList) {
            switch(field) {
                // With stateAssignedFacId as the only key and an empty facTypeName, this case sets
                // facilityId (null when no stored facility matches) and then, by falling through,
                // clears facTypeId and facCategoryId. If facTypeName is also a key, the type is
                // resolved a second time when that key is visited.
                case "stateAssignedFacId":
                    if (!Validation.isEmpty(model.getStateAssignedFacId())) {
                        // The lookup is scoped to the model's water system and the user's
                        // organization state; an empty stateAssignedFacId leaves facilityId as it
                        // was.
                        dto = facilityRepository.findFacilityByStateAssignedFacId(model.getStateAssignedFacId(),
                                model.getWaterSystemId(), userOrg.getOrgState());
                        if (dto != null) {
                            model.setFacilityId(dto.getFacilityId());
                        } else
                            model.setFacilityId(null);
                    }
                    // falls through: the facility type is resolved as well
                case "facTypeName":
                    if (!Validation.isEmpty(model.getFacTypeName())) {
                        // An unknown type code stores Constants.INVALID_INT_VALUE in facTypeId,
                        // while an empty name stores null, so the two cases stay apart.
                        keyValue = kvrRepository.findRefByCode(model.getFacTypeName(),
                                "FACILITY_TYPE");
                        if (keyValue != null) {
                            model.setFacTypeId(keyValue.getId());
                            // The category is derived from the type: the type reference's parent
                            // id is looked up as a FACILITY_CATEGORY reference, so getParentId()
                            // must be non-null here.
                            KeyValueRefDTO facCatRef = kvrRepository.findRefById(keyValue.getParentId().intValue(),
                                    "FACILITY_CATEGORY");
                            if (facCatRef != null)
                                model.setFacCategoryId(facCatRef.getId());
                            else
                                model.setFacCategoryId(Constants.INVALID_INT_VALUE);
                        } else
                            model.setFacTypeId(Constants.INVALID_INT_VALUE);
                    } else {
                        // An empty type name clears both the type and category ids. If
                        // facCategoryName is visited afterwards it sets the category again, so the
                        // final category depends on the order in which the keys are visited.
                        model.setFacTypeId(null);
                        model.setFacCategoryId(null);
                    }
                    break;
                // Sets the category straight from its own code; if this key is visited before
                // facTypeName, the value is replaced by the category derived from the type.
                case "facCategoryName":
                    if (!Validation.isEmpty(model.getFacCategoryName())) {
                        keyValue = kvrRepository.findRefByCode(model.getFacCategoryName(),
                                "FACILITY_CATEGORY");
                        if (keyValue != null)
                            model.setFacCategoryId(keyValue.getId());
                        else
                            model.setFacCategoryId(Constants.INVALID_INT_VALUE);
                    } else
                        model.setFacCategoryId(null);
                    break;
                case "facAvailabilityName":
                    if (!Validation.isEmpty(model.getFacAvailabilityName())) {
                        // Same rule as the other lookups: found gives the reference id, unknown
                        // gives Constants.INVALID_INT_VALUE, empty gives null.
                        keyValue = kvrRepository.findRefByCode(model.getFacAvailabilityName(),
                                "FACILITY_AVAILABILITY");
                        if (keyValue != null)
                            model.setFacAvailabilityId(keyValue.getId());
                        else
                            model.setFacAvailabilityId(Constants.INVALID_INT_VALUE);
                    } else
                        model.setFacAvailabilityId(null);
                    break;
                case "facActivityStatusName":
                    if (!Validation.isEmpty(model.getFacActivityStatusName())) {
                        // Activity status goes through ApiServiceUtil.findKeyValueRefId with the
                        // user organization instead of a direct repository lookup, so how an
                        // unknown code is handled is decided there.
                        model.setFacActivityStatusId(apiServiceUtil.findKeyValueRefId(userOrg, model.getFacActivityStatusName(),
                                "FACILITY_ACTIVITY_STATUS"));
                    } else {
                        model.setFacActivityStatusId(null);
                    }
                    break;
            }
        }
    }

    /**
     * Resolves the two source-only names into ids, using the same snapshot loop and null or
     * invalid rules as transformFacilityCodeToId.
     */
    private void transformSourceFacilityCodeToId(UserOrganization userOrg, SourceFacility model) {
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<>(new ArrayList<>(changedFields.keySet()));

        KeyValueRefDTO keyValue;
        for (String field : keySetList) {
            switch(field) {
                case "waterSourceTypeName":
                    if (!Validation.isEmpty(model.getWaterSourceTypeName())) {
                        keyValue = kvrRepository.findRefByCode(model.getWaterSourceTypeName(),
                                "WATER_SOURCE_TYPE");
                        if (keyValue != null)
                            model.setWaterSourceTypeId(keyValue.getId());
                        else
                            model.setWaterSourceTypeId(Constants.INVALID_INT_VALUE);
                    } else {
                        model.setWaterSourceTypeId(null);
                    }
                    break;
                case "sourceTreatmentStatusName":
                    if (!Validation.isEmpty(model.getSourceTreatmentStatusName())) {
                        keyValue = kvrRepository.findRefByCode(model.getSourceTreatmentStatusName(),
                                "FACILITY_SOURCE_TREATMENT_STATUS");
                        if (keyValue != null)
                            model.setSourceTreatmentStatusId(keyValue.getId());
                        else
                            model.setSourceTreatmentStatusId(Constants.INVALID_INT_VALUE);
                    } else {
                        model.setSourceTreatmentStatusId(null);
                    }
                    break;
            }
        }
    }

    /**
     * Resolves an address's state and city names into ids, again only for keys present in
     * model.fields().
     */
    private void transformAddressCodeToId(UserOrganization userOrg, Address model) {
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<>(new ArrayList<>(changedFields.keySet()));

        KeyValueRefDTO keyValue;
        for (String field : keySetList) {
            switch(field) {
                // Visiting usStateName falls through and also re-resolves the city, because the
                // city lookup is keyed by the state. For example, a changed state with an
                // unchanged city name still updates usCityId.
                case "usStateName":
                    if (!Validation.isEmpty(model.getUsStateName())) {
                        keyValue = kvrRepository.findRefByCode(model.getUsStateName(),
                                "STATE_PROVINCE");
                        if (keyValue != null)
                            model.setUsStateId(keyValue.getId());
                        else
                            model.setUsStateId(Constants.INVALID_INT_VALUE);
                    } else {
                        model.setUsStateId(null);
                    }
                    // falls through: the city depends on the state
                case "usCityName":
                    if (!Validation.isEmpty(model.getUsCityName())) {
                        // The state is looked up again from its name rather than reusing
                        // usStateId. When no state matches, the city search gets a null parent id
                        // along with the user's organization state.
                        KeyValueRefDTO state = kvrRepository.findRefByCode(model.getUsStateName(),
                                "STATE_PROVINCE");
                        keyValue = kvrRepository.findCityByNameAndRefCategoryAndParentId(
                                model.getUsCityName(), "US_CITY",
                                state != null ? state.getId() : null, userOrg.getOrgState());

                        if (keyValue != null)
                            model.setUsCityId(keyValue.getId());
                        else
                            model.setUsCityId(Constants.INVALID_INT_VALUE);
                    } else {
                        model.setUsCityId(null);
                    }
                    break;
            }
        }
    }

    /**
     * Runs in a new transaction that suspends any caller's, so each sampling point commits or
     * rolls back on its own. On validation errors it marks only this transaction rollback-only and
     * returns the input model with the errors copied onto it, instead of throwing.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public FacSamplingPoint saveFacSamplingPoint(UserOrganization userOrg, FacSamplingPoint facSamplingPoint, List<String> userRoles)
            throws CmdpDatabaseException {
        boolean bValid = true;
        boolean bValidChild = true;
        FacSamplingPoint output = null;
        // Old errors are cleared first, so the input model ends up carrying only the errors from
        // this save.
        facSamplingPoint.getFieldValidationErrors().clear();
        facSamplingPoint.getValidationErrors().clear();
        // The optional address is resolved before the sampling point's own fields.
        if (facSamplingPoint.getAddress() != null) {
            Address address = facSamplingPoint.getAddress();
            transformAddressCodeToId(userOrg, address);
        }
        transformFacSamplingPointCodeToId(userOrg, facSamplingPoint);
        output = facilitiesService.saveFacSamplingPoint(userOrg, facSamplingPoint, null, userRoles);
        // Expects the service to return a non-null result; a null or empty error map counts as
        // valid.
        if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
            bValid = false;
            for (Map.Entry<String, String> entry : output.getValidationErrors().entrySet()) {
                facSamplingPoint.addValidationErrorField(entry.getKey(), entry.getValue());
            }
        }

        // Returning the caller's model instead of output keeps the values as submitted, now with
        // errors attached. setRollbackOnly needs an active transaction, which the annotation on
        // this method provides.
        if (!bValid) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return facSamplingPoint;
        }
        return output;
    }

    /**
     * Resolves the sampling point's reference names and facility name into ids, then looks for a
     * stored point with the same sampling point id, facility and water system.
     */
    private void transformFacSamplingPointCodeToId(UserOrganization userOrg, FacSamplingPoint model) {
        Map<String, Object> changedFields = model.fields();
        List<String> keySetList = new CopyOnWriteArrayList<>(new ArrayList<>(changedFields.keySet()));

        KeyValueRefDTO keyValue;
        FacilityDTO facility;
        for (String field : keySetList) {
            switch(field) {
                case "smpPntWatertreatStatName":
                    if (!Validation.isEmpty(model.getSmpPntWatertreatStatName())) {
                        // Treatment status goes through ApiServiceUtil.findKeyValueRefId with the
                        // user organization, unlike the repository lookups in the next two cases.
                        model.setSmpPntWatertreatStatId(apiServiceUtil.findKeyValueRefId(userOrg,
                                model.getSmpPntWatertreatStatName(), "SMP_PNT_WATERTREAT_STAT"));
                    } else {
                        model.setSmpPntWatertreatStatId(null);
                    }
                    break;
                case "smpPntActivityStatusName":
                    if (!Validation.isEmpty(model.getSmpPntActivityStatusName())) {
                        keyValue = kvrRepository.findRefByCode(model.getSmpPntActivityStatusName(),
                                "SAMPLING_POINT_ACTIVITY_STATUS");
                        if (keyValue != null)
                            model.setSmpPntActivityStatusId(keyValue.getId());
                        else
                            model.setSmpPntActivityStatusId(Constants.INVALID_INT_VALUE);
                    } else {
                        model.setSmpPntActivityStatusId(null);
                    }
                    break;

                case "smpPntTypeRefName":
                    if (!Validation.isEmpty(model.getSmpPntTypeRefName())) {
                        keyValue = kvrRepository.findRefByCode(model.getSmpPntTypeRefName(),
                                "SAMPLING_POINT_TYPE");
                        if (keyValue != null)
                            model.setSmpPntTypeRefId(keyValue.getId());
                        else
                            model.setSmpPntTypeRefId(Constants.INVALID_INT_VALUE);
                    } else {
                        model.setSmpPntTypeRefId(null);
                    }
                    break;
                case "facilityName":
                    // The facility is found by name within the model's water system, and both must
                    // be non-empty, otherwise facilityId is cleared. An unknown name stores
                    // Constants.INVALID_LONG_VALUE.
                    if (!Validation.isEmpty(model.getFacilityName()) && !Validation.isEmpty(model.getWaterSystemId())) {
                        facility = apiServiceUtil.getFacilityByName(userOrg, model.getFacilityName(),
                                model.getWaterSystemId());
                        if (facility != null)
                            model.setFacilityId(facility.getFacilityId());
                        else
                            model.setFacilityId(Constants.INVALID_LONG_VALUE);
                    } else {
                        model.setFacilityId(null);
                    }
                    break;
            }
        }

        // Runs after the loop so that facilityId is already final. When a stored point matches,
        // its key is copied onto the model; when none matches, facSamplingPointId is left
        // unchanged.
        if (!Validation.isEmpty(model.getSamplingPointId()) && !Validation.isEmpty(model.getFacilityId()) && !Validation.isEmpty(model.getWaterSystemId())) {
            FacSamplingPointDTO entity = apiServiceUtil.getFacSamplingPointBySamplingPointId(userOrg, model.getSamplingPointId(),
                    model.getFacilityId(), model.getWaterSystemId());
            if (entity != null)
                model.setFacSamplingPointId(entity.getFacSamplingPointId());
        }
    }

    /**
     * Read-only lookup that calls the service only when the facility name resolves to a non-null,
     * non-zero id, and otherwise returns null.
     */
    @Override
    @Transactional(readOnly = true)
    public List<FacSamplingPoint> findFacSamplingPointBySamplingPointId(UserOrganization userOrg, String waterSystemId,
                                                                        String facilityName, String samplingPointId)
            throws CmdpDatabaseException {
        List<FacSamplingPoint> output = null;
        Long facilityId = null;
        facilityId = transformFacilityName(userOrg, waterSystemId, facilityName);
        if (facilityId != null && facilityId != 0L) {
            output = facilitiesService.findFacSamplingPointBySamplingPointId(userOrg,
                    waterSystemId, facilityId, samplingPointId);
        }
        return output;
    }

    /**
     * Returns null when either argument is empty, the facility id when a facility with that name
     * exists in the water system, and Constants.INVALID_LONG_VALUE otherwise.
     */
    private Long transformFacilityName(UserOrganization userOrg, String waterSystemId, String facilityName) {
        FacilityDTO facility;
        Long facilityId = null;
        if (!Validation.isEmpty(facilityName) && !Validation.isEmpty(waterSystemId)) {
            facility = apiServiceUtil.getFacilityByName(userOrg, facilityName, waterSystemId);
            if (facility != null) {
                facilityId = facility.getFacilityId();
            } else
                facilityId = Constants.INVALID_LONG_VALUE;
        }
        return facilityId;
    }

    @Override
    @Transactional(readOnly = true)
    public Facilities findFacilityByFacilityName(UserOrganization userOrg, String waterSystemId, String facilityName) throws CmdpDatabaseException {
        Facilities output = null;
        Long facilityId = null;
        facilityId = transformFacilityName(userOrg, waterSystemId, facilityName);
        if (facilityId != null && facilityId != 0L) {
            // getValidFacility may return null, which leaves an empty Facilities rather than null.
            FacilityDTO facilityDto = serviceUtil.getValidFacility(userOrg, facilityId, waterSystemId);
            output = new Facilities();
            if (facilityDto != null) {
                // The category code picks the loader: O for other, S for source, T for treatment.
                // For example, code S gives a Facilities whose sourceFacility list holds one item,
                // and any other code leaves every list unset. getFacCategory() must be non-null.
                switch (facilityDto.getFacCategory().getCode()) {
                    case "O":
                        List<OtherFacility> otherFac = new ArrayList<>();
                        otherFac.add(facilitiesService.findOtherFacilityByFacilityId(userOrg, facilityId));
                        output.setOtherFacility(otherFac);
                        break;
                    case "S":
                        List<SourceFacility> sourceFac = new ArrayList<>();
                        sourceFac.add(facilitiesService.findSourceFacilityByFacilityId(userOrg, facilityId));
                        output.setSourceFacility(sourceFac);
                        break;
                    case "T":
                        List<TreatmentFacility> treatFac = new ArrayList<>();
                        treatFac.add(facilitiesService.findTreatmentPlantFacilityByFacilityId(userOrg, facilityId));
                        output.setTreatmentFacility(treatFac);
                        break;
                }
            }
        }
        return output;
    }
}
