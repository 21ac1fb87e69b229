/*
 * Reads and saves water-system inventory records: facilities, their source, treatment and other
 * subtypes, and facility sampling points. Each lookup picks a repository query from the caller's
 * organization type or the given ids, then converts entities to REST models through the shared
 * transformer. Each save clears the model's errors and loads the entity by id or starts a new one.
 * saveFacility, saveSourceFacility and saveFacSamplingPoint then check required keys and every key
 * in the model's fields() map against length limits and reference tables, and copy accepted values
 * onto the entity before saving. The source, treatment and other saves first run saveFacility on
 * the same model, merge its errors and enforce their category code, and roll back their own new
 * transaction when any error remains.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.FacilitiesBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.SamplingPoints;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.OtherFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.SourceFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.TreatmentFacility;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.AddressDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.FacilitiesBasicInfoDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.SamplingPointsDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.OtherFacilityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.SourceFacilityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.TreatmentPlantFacilityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.AddressRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacilitiesBasicInfoRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.OtherFacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.SourceFacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.TreatmentPlantFacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.SamplingPointsRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Registered as the Spring bean named "facilities"; all collaborators are injected, and the class
 * holds no per-call state, so every method works only on its arguments and the repositories.
 */
@Service("facilities")
public class FacilitiesServiceImpl implements FacilitiesService{

	/**
	 * Converts in both directions: entities to REST models on reads and after saves, and REST
	 * models back to entities where a saved Facility or Address is attached to a subtype entity.
	 */
	@Autowired
	private Transformer modelDtoTransformer;
	
	@Autowired
	private FacilitiesBasicInfoRepository facilitiesBasicInfoRepository;
	
	@Autowired
	private FacilityRepository facilityRepository;
	
	@Autowired
	private SamplingPointsRepository samplingPointsRepository;
	
	/**
	 * Reference-table lookups: by id within a category name, by code within a category, and by id,
	 * category and parent id for the facility type/category pairing.
	 */
	@Autowired
	private KeyValueRefRepository kvrRepository;
	
	@Autowired
	private OtherFacilityRepository otherFacilityRepository;
	
	@Autowired 
	private SourceFacilityRepository sourceFacilityRepository;
	
	@Autowired
	private TreatmentPlantFacilityRepository treatmentPlantFacilityRepository;
	
	@Autowired 
	private AddressRepository addressRepository;
	
	@Autowired
	private FacSamplingPointRepository facSamplingPointRepository;
	
   /**
    * Gives getValidWS and getValidFacility, which resolve a water system or a facility for the
    * caller's organization and return null when the caller cannot use it.
    */
   @Autowired
	ServiceUtil serviceUtil;
	
	/**
	 * Saves nested addresses for treatment facilities and sampling points and returns the address
	 * model carrying any validation errors.
	 */
	@Autowired
	AddressService addressService;

	@Override
	@Transactional(readOnly = true)
	public List<FacilitiesBasicInfo> findFacilitiesBasicInfoByWaterSystemId(String userOrgState,
			String waterSystemId, Long facilityId) {
		// The query is chosen by which id is usable: a non-null, non-zero facilityId wins over
		// waterSystemId, so passing both returns only that facility's rows.
		List<FacilitiesBasicInfoDTO> dtoList = new ArrayList<FacilitiesBasicInfoDTO>();
		
		if (facilityId != null && facilityId != 0){
			dtoList = facilitiesBasicInfoRepository.findWSFByFacilityId(facilityId);
		}else{
			dtoList = facilitiesBasicInfoRepository.findWSFByWaterSystemId(waterSystemId);
		}
		FacilitiesBasicInfo model = null;
		// Order follows the repository result; each entry gets a display label built from its ids.
		List<FacilitiesBasicInfo> output = new LinkedList<FacilitiesBasicInfo>();
		
		for (FacilitiesBasicInfoDTO dto : dtoList) {
			model = (FacilitiesBasicInfo)modelDtoTransformer.transformObject(dto, FacilitiesBasicInfo.class);
			// Builds the label from the transformed model, e.g. wsfId "12" and facilityName "Well
			// A" give "12 - Well A".
			model.setFacilityIdName(model.getWsfId() + " - "  + model.getFacilityName());
			output.add(model);
		}
		
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public List<SamplingPoints> findSamplingPointsByFacilityId(
			String userOrgState, String waterSystemId, long facilityId) {
		List<SamplingPoints> output = null;
		List<SamplingPointsDTO> dto = null;
		
		// A facilityId of 0 means "no facility given" and switches to the whole water system; the
		// facility query still filters by waterSystemId as well.
		if (facilityId != 0){
			 dto  = samplingPointsRepository.findSamplingPointsByFacilityId(waterSystemId, facilityId);
		}else{
			// With neither a facility nor a water system there is nothing to filter by, so an
			// empty list is returned without any query.
			if (waterSystemId == null){
				return new ArrayList<SamplingPoints>();
			}
			 dto  = samplingPointsRepository.findSamplingPointsByWaterSystemId(waterSystemId);
		}
		
		output = TransformerUtil.transformList(dto, SamplingPoints.class, modelDtoTransformer);
		
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public List<SamplingPoints> findFacilitySamplingPointsByWaterSystemId(
			String userOrgState, String waterSystemId, String facilityType) {
		// Builds light models by hand instead of using the transformer: only the sampling point
		// row id and a display label are filled in.
		List<SamplingPoints> output = new ArrayList<SamplingPoints>();
		
		 List<SamplingPointsDTO>  dtoList = samplingPointsRepository.findFaciltySamplingPointsByWaterSystemId(waterSystemId, facilityType);
		
		 for (SamplingPointsDTO dto : dtoList) {
			 SamplingPoints model = new SamplingPoints();
			 model.setFacSamplingPointId(dto.getFacSamplingPointId());
			 // The label reuses the samplingPointId field, e.g. wsfId "3" and sampling point
			 // "SP-01" give "3 - SP-01", so callers get a label in this field, not the raw id.
			 model.setSamplingPointId(dto.getWsfId() + " - " + dto.getSamplingPointId());
			 output.add(model);
		 }
		 return output;
	}

	@Override
	@Transactional(readOnly = true)
	public SamplingPoints findFacSamplingPointByFacSamplingPointId(UserOrganization userOrg, Long facSamplingPointId) {
		SamplingPoints output = null;
		SamplingPointsDTO dto = null;
		// The lookup uses only the id; userOrg is not used to filter this query.
		dto  = samplingPointsRepository.findFacSamplingPointById(facSamplingPointId);
		
		output = (SamplingPoints)modelDtoTransformer.transformObject(dto, SamplingPoints.class);
		
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public List<FacSamplingPoint> findFacSamplingPointBySamplingPointId(
			UserOrganization userOrg, String waterSystemId, Long facilityId,
			String samplingPointId) throws CmdpDatabaseException{
		List<FacSamplingPoint> output = null;
		List<FacSamplingPointDTO> dto = null;
		// Access check first: when the caller cannot use this water system the result stays null,
		// which differs from the empty list a valid system with no matches gives.
		if (this.serviceUtil.getValidWS(userOrg, waterSystemId) != null){
			// The repository filters by sampling point id, facility, water system and the caller's
			// state together.
			dto = facSamplingPointRepository.findFacSamplingPointsBySamplingPointId(samplingPointId, facilityId, waterSystemId, userOrg.getOrgState());
			output = TransformerUtil.transformList(dto, FacSamplingPoint.class, modelDtoTransformer);
		}
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public Facility findFacilityByFacilityId(UserOrganization userOrg, long facilityId) {
		Facility output = null;
		FacilityDTO dto = null;
		// The three org types scope the same query differently: WS passes its own org code as the
		// water system filter, LB passes its state, and ST passes its org code in the state
		// position. Any other org type leaves dto null, and that null goes to the transformer.
		if (OrganizationType.WS.name().equals(userOrg.getOrgType())){
			dto = facilityRepository.findFacilityByFacilityId(facilityId, userOrg.getOrgCode(), null);	
		}else if (OrganizationType.LB.name().equals(userOrg.getOrgType())){
			dto = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgState());
		}else if (OrganizationType.ST.name().equals(userOrg.getOrgType())){
			dto = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgCode());	
		}
		
		output = (Facility)modelDtoTransformer.transformObject(dto, Facility.class);
		
		return output;		
	}

	@Override
	@Transactional(readOnly = true)
	public SourceFacility findSourceFacilityByFacilityId(UserOrganization userOrg, long facilityId) throws CmdpDatabaseException {
		SourceFacility output = null;
		SourceFacilityDTO dto = null;
		// Same organization-type scoping as findFacilityByFacilityId, here against the source
		// facility table.
		if (OrganizationType.WS.name().equals(userOrg.getOrgType())){
			dto = sourceFacilityRepository.findByFacilityId(facilityId, userOrg.getOrgCode(), null);	
		}else if (OrganizationType.LB.name().equals(userOrg.getOrgType())){
			dto = sourceFacilityRepository.findByFacilityId(facilityId, null, userOrg.getOrgState());
		}else if (OrganizationType.ST.name().equals(userOrg.getOrgType())){
			dto = sourceFacilityRepository.findByFacilityId(facilityId, null, userOrg.getOrgCode());	
		}
		
		output = (SourceFacility)modelDtoTransformer.transformObject(dto, SourceFacility.class);
		
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public OtherFacility findOtherFacilityByFacilityId(UserOrganization userOrg,
			long facilityId) throws CmdpDatabaseException {
		OtherFacility output = null;
		OtherFacilityDTO dto = null;
		// Same organization-type scoping as findFacilityByFacilityId, here against the other
		// facility table.
		if (OrganizationType.WS.name().equals(userOrg.getOrgType())){
			dto = otherFacilityRepository.findByFacilityId(facilityId, userOrg.getOrgCode(), null);	
		}else if (OrganizationType.LB.name().equals(userOrg.getOrgType())){
			dto = otherFacilityRepository.findByFacilityId(facilityId, null, userOrg.getOrgState());
		}else if (OrganizationType.ST.name().equals(userOrg.getOrgType())){
			dto = otherFacilityRepository.findByFacilityId(facilityId, null, userOrg.getOrgCode());	
		}
		
		output = (OtherFacility)modelDtoTransformer.transformObject(dto, OtherFacility.class);
		
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public TreatmentFacility findTreatmentPlantFacilityByFacilityId(
			UserOrganization userOrg, long facilityId)
			throws CmdpDatabaseException {
		TreatmentFacility output = null;
		TreatmentPlantFacilityDTO dto = null;
		
		// Same organization-type scoping as findFacilityByFacilityId, here against the treatment
		// plant table.
		if (OrganizationType.WS.name().equals(userOrg.getOrgType())){
			dto = treatmentPlantFacilityRepository.findByFacilityId(facilityId, userOrg.getOrgCode(), null);	
		}else if (OrganizationType.LB.name().equals(userOrg.getOrgType())){
			dto = treatmentPlantFacilityRepository.findByFacilityId(facilityId, null, userOrg.getOrgState());
		}else if (OrganizationType.ST.name().equals(userOrg.getOrgType())){
			dto = treatmentPlantFacilityRepository.findByFacilityId(facilityId, null, userOrg.getOrgCode());	
		}
		
		output = (TreatmentFacility)modelDtoTransformer.transformObject(dto, TreatmentFacility.class);
		
		return output;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Facility saveFacility(UserOrganization userOrg, Facility facility, Facility oldFacility, List<String> userRoles) 
			throws CmdpDatabaseException, IllegalArgumentException{
		// Only used as the result on success; on validation failure the input model itself is
		// returned with its errors.
		Facility output = new Facility();
		if (facility != null){
			// Errors from any earlier call are dropped, so the returned error map describes only
			// this save attempt. Subtype saves pass their own model here, so this also clears
			// errors they recorded before calling.
			facility.getValidationErrors().clear();
		}
		
		FacilityDTO entity = null;
		// An id means update: the entity must exist under the given water system and the caller's
		// state, otherwise an error is recorded and a fresh entity is prepared.
		if (facility.getFacilityId() != null) {
			entity = facilityRepository.findFacilityByFacilityId(facility.getFacilityId(), facility.getWaterSystemId(), userOrg.getOrgState());
			if (entity == null){
				facility.addValidationErrorField("facilityId", "Invalid Facility Id.");
			}
		}
		// New entities record the creator; updateUserId is set only just before the save.
		if (entity == null){
			entity = new FacilityDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		//Validate required fields (key fields)
		validateFacilityRequiredFields(Arrays.asList("waterSystemId","facTypeId", "stateAssignedFacId", 
				"facNm", "facActivityStatusId", "facActivityStatusDt"), facility, entity==null || entity.getFacilityId()==null);
		
		//Validate all the fields in the facility added by the user. Don't looks at other field to save
		validateFacility(userOrg, facility.fields(), facility, userRoles);
		
		// Validation errors stop the method before any field is copied, so nothing is written and
		// the caller receives its own model back with the errors.
		if (facility.getValidationErrors() != null && !facility.getValidationErrors().isEmpty()) {
			return facility;
		}
		// Only keys present in fields() are copied, so fields the client did not send keep their
		// stored values on an update.
		Map<String, Object> changedFields = facility.fields();
		
		for (String field : changedFields.keySet()) {
			switch(field){
			case "waterSystemId": 
				// Reference and water-system lookups repeat those in validateFacility; a value
				// that fails to resolve here leaves the entity's existing value in place.
				if (!Validation.isEmpty((String)changedFields.get("waterSystemId"))){
					WaterSystemDTO ws = this.serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId") );
					if (ws != null){
						entity.setWaterSystem(ws);
					}
				}
				break;
			case "fedFacId": 
				break;
			case "stateAssignedFacId": 
				entity.setStateAssignedFacId((String)changedFields.get("stateAssignedFacId"));
				break;
			case "facTypeId": 
				if ((Integer)changedFields.get("facTypeId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facTypeId")).intValue(), "FACILITY_TYPE");
					if (keyValueRef != null){
						entity.setFacType(keyValueRef);
					}
				}
				break;
			case "facCategoryId": 
				if ((Integer)changedFields.get("facCategoryId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facCategoryId")).intValue(), "FACILITY_CATEGORY");
					if (keyValueRef != null){
						entity.setFacCategory(keyValueRef);
					}
				}break;
			case "facNm": 
				entity.setFacNm((String)changedFields.get("facNm"));
				break;
			case "facLocalNm": 
				entity.setFacLocalNm((String)changedFields.get("facLocalNm"));
				break;
			case "facAvailabilityId": 
				if ((Integer)changedFields.get("facAvailabilityId") != null){
				KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facAvailabilityId")).intValue(), "FACILITY_AVAILABILITY");
				if (keyValueRef != null){
					entity.setFacAvailability(keyValueRef);
				}
			}break;
			case "facActivityStatusId": 
				if ((Integer)changedFields.get("facActivityStatusId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facActivityStatusId")).intValue(), "FACILITY_ACTIVITY_STATUS");
					if (keyValueRef != null){
						entity.setFacActivityStatus(keyValueRef);
					}
				}			
				break;
			case "facActivityStatusDt": 
				// The date arrives as a string and is parsed here; validateFacility has already
				// rejected strings that do not parse.
				entity.setFacActivityStatusDt(DateUtility.getValidDate((String)changedFields.get("facActivityStatusDt")));
				break;
			}
		}
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
			//Save Facility
			entity.setUpdateUserId(userOrg.getUsername());
			// Persists and converts the saved entity back to a model; the activity date is then
			// written as a string from the entity, so the response carries the formatted form.
			output = (Facility)modelDtoTransformer.transformObject(facilityRepository.save(entity), Facility.class);
			output.setFacActivityStatusDt(DateUtility.getDateStr(entity.getFacActivityStatusDt()));
		}
		
		return output;
	}
	
	/**
	 * Checks each key in changedFields on its own and records one error per failing field on the
	 * model; it never stops early and returns the same model it was given.
	 */
	private Facility validateFacility(UserOrganization userOrg, Map<String, Object> changedFields, Facility output, List<String> userRoles ){
			for (String field : changedFields.keySet()) {
				switch(field){
				case "waterSystemId":
					// An empty water system id is not flagged here; the required-field check
					// handles a missing or null key.
					if (!Validation.isEmpty((String)changedFields.get("waterSystemId"))){
						WaterSystemDTO ws = this.serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId") );
						if (ws == null){
							output.addValidationErrorField("waterSystemId", "Invalid Water System Id.");
						}
					}
					break;
				case "fedFacId": 
					// Maximum lengths are 12 for the federal id, 40 for the state id and 80 for
					// both names.
					if (!Validation.isValidLength((String)changedFields.get("fedFacId"), 12)) {
						output.addValidationErrorField("fedFacId","Invalid number of characters.  The maximum number of characters allowed is  12") ;
					}
					break;
				case "stateAssignedFacId": 
					if (!Validation.isValidLength((String)changedFields.get("stateAssignedFacId"), 40)) {
						output.addValidationErrorField("stateAssignedFacId","Invalid number of characters.  The maximum number of characters allowed is  40") ;
					}else{
						
						// The uniqueness check runs only when no facilityId was sent, i.e. for a
						// new facility; updates may keep their own state id without tripping it.
						if ((Long)changedFields.get("facilityId") == null){ //Adding a new Facility
							// Duplicates are sought within the sent water system and the caller's
							// state, so the same state id can exist in another water system.
							FacilityDTO dto = facilityRepository.findFacilityByStateAssignedFacId((String)changedFields.get("stateAssignedFacId"), (String)changedFields.get("waterSystemId"), userOrg.getOrgState());
							if (dto != null){
								output.addValidationErrorField("stateAssignedFacId","State Assigned Facility Id already exists.") ;
							}
						}
					}
					break;
				case "facTypeId": 
					if ((Integer)changedFields.get("facTypeId") != null){
						KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facTypeId")).intValue(), "FACILITY_TYPE");
						if (keyValueRef == null){
							output.addValidationErrorField("facTypeId","Invalid Facility Type") ;
						}else{
							// When a valid category is also sent, the type must be a child of that
							// category, e.g. type 5 with category 2 needs a FACILITY_TYPE row with
							// id 5 and parent 2.
							if ((Integer)changedFields.get("facCategoryId") != null){
								KeyValueRefDTO facCatRef = kvrRepository.findRefById(((Integer)changedFields.get("facCategoryId")).intValue(), "FACILITY_CATEGORY");
								if (facCatRef != null){
									KeyValueRefDTO kvr = kvrRepository.findRefByIdAndRefCategoryAndParentId((Integer)changedFields.get("facTypeId"),"FACILITY_TYPE",facCatRef.getId());
									if (kvr == null){
										output.addValidationErrorField("facTypeId","Invalid Facility Type for the Facility Category") ;
									}
								}
							}
						}
					}
					break;
				case "facCategoryId": 
					if ((Integer)changedFields.get("facCategoryId") != null){
						KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facCategoryId")).intValue(), "FACILITY_CATEGORY");
						if (keyValueRef == null){
							output.addValidationErrorField("facCategoryId","Invalid Facility Category") ;
						}
					}break;
				case "facNm": 
					if (!Validation.isValidLength((String)changedFields.get("facNm"), 80)) {
						output.addValidationErrorField("facNm","Invalid number of characters.  The maximum number of characters allowed is  80") ;
					}
					break;
				case "facLocalNm": 
					if (!Validation.isValidLength((String)changedFields.get("facLocalNm"), 80)) {
						output.addValidationErrorField("facLocalNm","Invalid number of characters.  The maximum number of characters allowed is  80") ;
					}
					break;
				case "facAvailabilityId": 
					if ((Integer)changedFields.get("facAvailabilityId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facAvailabilityId")).intValue(), "FACILITY_AVAILABILITY");
					if (keyValueRef == null){
						output.addValidationErrorField("facAvailabilityId","Invalid Facility Availability");
					}
				}break;
				case "facActivityStatusId": 
					if ((Integer)changedFields.get("facActivityStatusId") != null){
						KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("facActivityStatusId")).intValue(), "FACILITY_ACTIVITY_STATUS");
						if (keyValueRef == null){
							output.addValidationErrorField("facActivityStatusId","Invalid Facility Status") ;
						}
					}
					break;
				case "facActivityStatusDt": 
					// A null date is accepted; only a non-null string that cannot be parsed is an
					// error.
					if ((String)changedFields.get("facActivityStatusDt") != null &&
					DateUtility.getValidDate((String)changedFields.get("facActivityStatusDt")) == null){
						output.addValidationErrorField("facActivityStatusDt","Activity Status Date is not a valid date in the required format.") ;
					}
					break;
				}
			}

		return output;
	}

	/*
	 * Flags key fields that were sent as null, or that are missing from a new record.
	 */
	private void validateFacilityRequiredFields(List<String> keyFields, Facility model, boolean isNewRecord){
				
		// A key is required when it was sent as null, or when it is absent and the record is new.
		// E.g. a new facility without "facNm" gets "facNm is required.", while an update without
		// that key passes.
		Map<String, Object> changedFields = model.fields();
		
		for (String field : keyFields ) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null) || (!changedFields.containsKey(field) && isNewRecord) ){
				model.addValidationErrorField(field, field + " is required.");
			}
		}
		
	}

	/*
	 * Save Other Facility object 
	 */
	@Override
	@Transactional(
		      propagation = Propagation.REQUIRES_NEW,
		      rollbackFor = Exception.class
		    )
	public OtherFacility saveOtherFacility(UserOrganization userOrg, OtherFacility otherFacility, OtherFacility oldOtherFacility,
			List<String> userRoles)	throws CmdpDatabaseException, IllegalArgumentException{
		OtherFacility output = new OtherFacility();
		if (otherFacility != null){
			otherFacility.getValidationErrors().clear();
		}
		
		OtherFacilityDTO entity = null;
		// An id means update: the existing subtype row must match the water system and caller
		// state, otherwise a new entity is prepared.
		if (otherFacility.getFacilityId() != null) {
			entity = otherFacilityRepository.findByFacilityId(otherFacility.getFacilityId(), otherFacility.getWaterSystemId(), userOrg.getOrgState());	
			if (entity == null){
				otherFacility.addValidationErrorField("facilityId", "Invalid Facility Id.");
			}
		}
		if (entity == null){
			entity = new OtherFacilityDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		//Save the Facility object
		Facility facility = saveFacility(userOrg, otherFacility, new Facility(), userRoles);
		
		// On failure the facility errors are copied, keys already on this model are removed so its
		// messages win, and the rest are added. On success the saved facility is converted back to
		// an entity and linked.
		if (facility.getValidationErrors() != null && !facility.getValidationErrors().isEmpty()) {
			Map tmp = new HashMap(facility.getValidationErrors());

			// keep only the facility errors not already reported on the other facility
			tmp.keySet().removeAll(otherFacility.getValidationErrors().keySet());
			
			otherFacility.getValidationErrors().putAll(tmp);
		}else{
			entity.setFacility((FacilityDTO)modelDtoTransformer.transformObject(facility, FacilityDTO.class));
		}
		
		// The category must be the FACILITY_CATEGORY row with code "O"; if that reference row
		// cannot be found, the check is skipped.
		if (otherFacility.getFacCategoryId() != null){
			KeyValueRefDTO kvr = this.kvrRepository.findRefByCode("O", "FACILITY_CATEGORY");
			if (kvr != null && !otherFacility.getFacCategoryId().equals(kvr.getId())) {
				otherFacility.addValidationErrorField("facilityCategoryId", "Invalid Facility Category.  Other Facility must have Category equal to 'O'.");
			}
		}
		
		// Marking the current transaction rollback-only undoes the facility row saved above, since
		// saveFacility joins this transaction; REQUIRES_NEW keeps the caller's transaction
		// unaffected, and no exception is thrown.
		if (otherFacility.getValidationErrors() != null && !otherFacility.getValidationErrors().isEmpty()) {
	    	TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
	    	return otherFacility;
		}
		
		entity.setUpdateUserId(userOrg.getUsername());
		
		output = (OtherFacility)modelDtoTransformer.transformObject(otherFacilityRepository.save(entity), OtherFacility.class);
		// The string form of the activity date comes from the saved facility result, because the
		// converted subtype does not carry it.
		output.setFacActivityStatusDt(facility.getFacActivityStatusDt());
		
		return output;
	}

	@Override
	@Transactional(
		      propagation = Propagation.REQUIRES_NEW,
		      rollbackFor = Exception.class
		    )
	public SourceFacility saveSourceFacility(UserOrganization userOrg, SourceFacility sourceFacility,
			SourceFacility oldSourceFacility, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		SourceFacility output = new SourceFacility();
		
		if (sourceFacility != null){
			sourceFacility.getValidationErrors().clear();
		}
		
		SourceFacilityDTO entity = null;
		// An id means update: the source row must match the water system and caller state;
		// otherwise an error is recorded and a new entity is prepared.
		if (sourceFacility.getFacilityId() != null) {
			entity = sourceFacilityRepository.findByFacilityId(sourceFacility.getFacilityId(), sourceFacility.getWaterSystemId(), userOrg.getOrgState());
			if (entity == null){
				sourceFacility.addValidationErrorField("facilityId", "Invalid Facility Id.");
			}
		}
		if (entity == null){
			entity = new SourceFacilityDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		
		//Save the Facility object
		Facility facility = saveFacility(userOrg, sourceFacility, new Facility(), userRoles);
		
		// Facility errors are merged without overwriting messages already on the model; on success
		// the saved facility is converted to an entity and linked to the source row.
		if (facility.getValidationErrors() != null && !facility.getValidationErrors().isEmpty()) {
			Map tmp = new HashMap(facility.getValidationErrors());

			// keep only the facility errors not already reported on the source facility
			tmp.keySet().removeAll(sourceFacility.getValidationErrors().keySet());
			
			sourceFacility.getValidationErrors().putAll(tmp);
		}else{
			entity.setFacility((FacilityDTO)modelDtoTransformer.transformObject(facility, FacilityDTO.class));
		}
		
		if (sourceFacility.getFacCategoryId() != null){
			// The category must match the FACILITY_CATEGORY row with code "S"; a missing reference
			// row skips the check.
			KeyValueRefDTO kvr = this.kvrRepository.findRefByCode("S", "FACILITY_CATEGORY");
			if (kvr != null && !sourceFacility.getFacCategoryId().equals(kvr.getId())) {
				sourceFacility.addValidationErrorField("facilityCategoryId", "Invalid Facility Category.  Source Facility must have Category equal to 'S'.");
			}
		}
		
		//Validate required fields (key fields)
		validateSourceFacilityRequiredFields(Arrays.asList("waterSourceTypeId", "facAvailabilityId" ), sourceFacility, entity==null || entity.getFacilityId()==null);

		//Validate the Source Facility object
		validateSourceFacility(userOrg, sourceFacility.fields(), sourceFacility, userRoles);
		
		// Any error, from the facility save or from the source checks, rolls back this new
		// transaction, including the facility row, and returns the model with its errors.
		if (sourceFacility.getValidationErrors() != null && !sourceFacility.getValidationErrors().isEmpty()) {
	    	TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
	    	return sourceFacility;
		}
		
		// Only sent keys are copied; references that fail to resolve leave the entity unchanged,
		// though validation has already rejected them.
		Map<String, Object> changedFields = sourceFacility.fields();
		
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "waterSourceTypeId": 
				if ((Integer)changedFields.get("waterSourceTypeId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("waterSourceTypeId")).intValue(), "WATER_SOURCE_TYPE");
					if (keyValueRef != null){
						entity.setWaterSourceType(keyValueRef);
					}
				}
				// falls through
			case "sourceTreatmentStatusId": 
				// Reached for this key and, through the fall-through above, for waterSourceTypeId
				// too, so the status lookup may run twice when both are sent; each run sets the
				// same reference.
				if ((Integer)changedFields.get("sourceTreatmentStatusId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("sourceTreatmentStatusId")).intValue(), "FACILITY_SOURCE_TREATMENT_STATUS");
					if (keyValueRef != null){
						entity.setWaterSourceTreatStatus(keyValueRef);
					}
				}
				break;
			case "waterSourceTypeDate": 
				// A null date is skipped rather than cleared, so an update cannot blank a stored
				// date this way.
				if ((String)changedFields.get("waterSourceTypeDate") != null){
					entity.setWaterSourceTypeDate(DateUtility.getValidDate((String)changedFields.get("waterSourceTypeDate")));
				}
				break;
			}
		}//End of For
		
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
			//Save Source Facility
			entity.setUpdateUserId(userOrg.getUsername());
			
			// The date is returned as a formatted string from the entity, and the facility
			// activity date is copied from the saved facility result.
			output = (SourceFacility)modelDtoTransformer.transformObject(sourceFacilityRepository.save(entity), SourceFacility.class);
			output.setWaterSourceTypeDate(DateUtility.getDateStr(entity.getWaterSourceTypeDate()));
			output.setFacActivityStatusDt(facility.getFacActivityStatusDt());
		}
		
		return output;
	}
	
	/**
	 * Validates each sent source field against its reference category or date format, recording
	 * one error per failing field and returning the model it was given.
	 */
	private SourceFacility validateSourceFacility(UserOrganization userOrg, Map<String, Object> changedFields, SourceFacility output, List<String> userRoles ){
		for (String field : changedFields.keySet()) {
			switch(field){
			case "waterSourceTypeId":
				// A sent waterSourceTypeId also runs the treatment status check below through the
				// fall-through, so one bad status can be reported from either case; the error key
				// stays the same.
				if ((Integer)changedFields.get("waterSourceTypeId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("waterSourceTypeId")).intValue(), "WATER_SOURCE_TYPE");
					if (keyValueRef == null){
						output.addValidationErrorField("waterSourceTypeId", "Invalid Water Source Type");
					}
				}
				// falls through
			case "sourceTreatmentStatusId":
				if ((Integer)changedFields.get("sourceTreatmentStatusId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("sourceTreatmentStatusId")).intValue(), "FACILITY_SOURCE_TREATMENT_STATUS");
					if (keyValueRef == null){
						output.addValidationErrorField("sourceTreatmentStatusId", "Invalid Source Treatment Status");
					}
				}
				break;
			case "waterSourceTypeDate": 
					// A null date passes; only an unparseable non-null string is an error.
					if ((String)changedFields.get("waterSourceTypeDate") != null &&
					DateUtility.getValidDate((String)changedFields.get("waterSourceTypeDate")) == null){
						output.addValidationErrorField("waterSourceTypeDate","Date is not a valid date in the required format.") ;
					}
				break;
			}
			
		}
		
		return output;
	}
	
	/*
	 * Flags Source Facility key fields that were sent as null, or that are missing from a new record.
	 */
	private void validateSourceFacilityRequiredFields(List<String> keyFields, SourceFacility model, boolean isNewRecord){
				
		// Same rule as for facilities: a key is required when sent as null, or when absent and the
		// record is new. E.g. a new source without "facAvailabilityId" gets "facAvailabilityId is
		// required.".
		Map<String, Object> changedFields = model.fields();
			
		for (String field : keyFields ) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null) || (!changedFields.containsKey(field) && isNewRecord) ){
				model.addValidationErrorField(field, field + " is required.");
			}	
		}
		
	}

	@Override
	@Transactional(
		      propagation = Propagation.REQUIRES_NEW,
		      rollbackFor = Exception.class
		    )
	public TreatmentFacility saveTreatmentFacility(UserOrganization userOrg, TreatmentFacility treatmentFacility,
			TreatmentFacility oldTreatmentFacility, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		TreatmentFacility output = new TreatmentFacility();
		Address savedAddress = null;
		// Holds the stored address id of an existing plant so that the address sent with it
		// updates that row instead of creating another.
		Long addressId = null;
		if (treatmentFacility != null){
			treatmentFacility.getValidationErrors().clear();
		}
		
		TreatmentPlantFacilityDTO entity = null;
		// An id means update: the plant row must match the water system and caller state; its
		// linked address id, if any, is kept for reuse.
		if (treatmentFacility.getFacilityId() != null) {
			entity = treatmentPlantFacilityRepository.findByFacilityId(treatmentFacility.getFacilityId(), treatmentFacility.getWaterSystemId(), userOrg.getOrgState());
			if (entity == null){
				treatmentFacility.addValidationErrorField("facilityId", "Invalid Facility Id.");
			}else{
				if (entity.getAddress() != null && entity.getAddress().getAddressId() != null){
					addressId = entity.getAddress().getAddressId();
				}
			}
		}
		if (entity == null){
			entity = new TreatmentPlantFacilityDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		
		//Save the Facility object
		Facility facility = saveFacility(userOrg, treatmentFacility, new Facility(), userRoles);
		
		// Facility errors are merged without overwriting messages already on the model; on success
		// the saved facility is linked to the plant entity.
		if (facility.getValidationErrors() != null && !facility.getValidationErrors().isEmpty()) {
			Map tmp = new HashMap(facility.getValidationErrors());

			// keep only the facility errors not already reported on the treatment facility
			tmp.keySet().removeAll(treatmentFacility.getValidationErrors().keySet());
			
			treatmentFacility.getValidationErrors().putAll(tmp);
		}else{
			entity.setFacility((FacilityDTO)modelDtoTransformer.transformObject(facility, FacilityDTO.class));
		}
		
		if (treatmentFacility.getFacCategoryId() != null){
			// The category must match the FACILITY_CATEGORY row with code "T"; a missing reference
			// row skips the check.
			KeyValueRefDTO kvr = this.kvrRepository.findRefByCode("T", "FACILITY_CATEGORY");
			if (kvr != null && !treatmentFacility.getFacCategoryId().equals(kvr.getId())) {
				treatmentFacility.addValidationErrorField("facilityCategoryId", "Invalid Facility Category.  Treatment Facility must have Category equal to 'T'.");
			}
		}	
		
		//save address if provided
		if (treatmentFacility.getAddress() != null){
			Address address = treatmentFacility.getAddress();
			// Both error maps on the address are cleared so its result reflects only this save.
			address.getValidationErrors().clear();
			address.getFieldValidationErrors().clear();
			if (addressId != null){
				address.setAddressId(addressId);
			}
			// The address is saved before the plant's errors are checked; a later rollback-only
			// mark undoes it along with the facility, as it runs within this transaction.
			savedAddress = this.addressService.saveAddress(userOrg, address, null, userRoles);
			
			//Check for validation errors
			if (savedAddress.getValidationErrors() != null && !savedAddress.getValidationErrors().isEmpty()){
				// Address errors stay on the returned address; the plant gets one "address" error
				// pointing to them, and its entity is linked only to an address that saved without
				// errors.
				treatmentFacility.addValidationErrorField("address", "See validation errors under Address.");
			}else{
				entity.setAddress((AddressDTO)this.modelDtoTransformer.transformObject(savedAddress, AddressDTO.class));
			}
		}
		
		// Any error rolls back this new transaction and returns the input model with its errors,
		// without throwing.
		if (treatmentFacility.getValidationErrors() != null && !treatmentFacility.getValidationErrors().isEmpty()) {
	    	TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
	    	return treatmentFacility;
		}
		
		//Save Treatment Facility
		entity.setUpdateUserId(userOrg.getUsername());
		output = (TreatmentFacility)modelDtoTransformer.transformObject(treatmentPlantFacilityRepository.save(entity), TreatmentFacility.class);
		output.setFacActivityStatusDt(facility.getFacActivityStatusDt());
		
		// The saved address model, with its own fields, replaces whatever the converted entity
		// carried.
		if (savedAddress != null){
			output.setAddress(savedAddress);
		}
		
		return output;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public FacSamplingPoint saveFacSamplingPoint(UserOrganization userOrg, FacSamplingPoint facSamplingPoint, 
		FacSamplingPoint oldFacSamplingPoint, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		// The unknown-id error below is placed on this result rather than on the input, so it is
		// this object's error check that later skips the save.
		FacSamplingPoint output = new FacSamplingPoint();
		Address addressSaved = null;
		Long addressId = null;
		
		if (facSamplingPoint != null){
			facSamplingPoint.getValidationErrors().clear();
		}
		
		FacSamplingPointDTO entity = null;
		// An id means update: the row must match the sampling point id, facility, water system and
		// caller state; its address id is kept for reuse.
		if (facSamplingPoint.getFacSamplingPointId() != null) {
			entity = facSamplingPointRepository.findFacSamplingPointsByFacSamplingPointId(facSamplingPoint.getFacSamplingPointId() ,facSamplingPoint.getFacilityId(), facSamplingPoint.getWaterSystemId(), userOrg.getOrgState());
			if (entity == null){
				output.addValidationErrorField("facSamplingPointId", "Invalid Facility Sampling Point Id.");
			}else if (entity.getAddress() != null && entity.getAddress().getAddressId() != null){
				addressId = entity.getAddress().getAddressId();
			}
		}
		if (entity == null){
			entity = new FacSamplingPointDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		
		//Save Address object
		if (facSamplingPoint.getAddress() != null){
            Address address = facSamplingPoint.getAddress();
            address.getValidationErrors().clear();
            address.getFieldValidationErrors().clear();
            if (addressId != null){
	            address.setAddressId(addressId);
            }
            addressSaved = this.addressService.saveAddress(userOrg, address, null, userRoles);
            
            //Check for validation errors
            if (addressSaved.getValidationErrors() != null && !addressSaved.getValidationErrors().isEmpty()){
                // Address errors stay on the address; the sampling point gets one "address" error
                // referring to them.
                facSamplingPoint.addValidationErrorField("address", "See validation errors under address.");
            }
        }
		
		//Validate required fields (key fields)
		validateFacSamplingPointRequiredFields(Arrays.asList("waterSystemId", "facilityId", "smpPntActivityStatusDt", "samplingPointId", "smpPntTypeRefId", 
				"smpPntActivityStatusId"), facSamplingPoint, entity ==null || entity.getFacSamplingPointId() == null);
		
		//Validate the input
		validateFacSamplingPoint(userOrg, facSamplingPoint.fields(), facSamplingPoint, userRoles);
		
		// Returns the input with its errors; unlike the subtype saves, this method runs in the
		// caller's transaction and does not mark it rollback-only.
		if (facSamplingPoint.getValidationErrors() != null && !facSamplingPoint.getValidationErrors().isEmpty()) {
	    	return facSamplingPoint;
		}

		Map<String, Object> changedFields = facSamplingPoint.fields();
		
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "comments": 
				// Empty comments, names and ids are not copied, so these fields cannot be blanked
				// through an update.
				if (!Validation.isEmpty((String)changedFields.get("comments"))){
					entity.setComments((String)changedFields.get("comments"));
				}
				break;
			case "smpPntActivityStatusDt": 
				// The date is copied only when it parses; validation has already flagged strings
				// that do not.
				if ((String)changedFields.get("smpPntActivityStatusDt") != null && DateUtility.getValidDate((String)changedFields.get("smpPntActivityStatusDt")) != null){
					entity.setSmpPntActivityStatusDt(DateUtility.getValidDate((String)changedFields.get("smpPntActivityStatusDt")));
				}
				break;
			case "facilityId": 
				// The facility is resolved only when the water system id was sent in the same
				// request, since getValidFacility checks the pair.
				if ((Long)changedFields.get("facilityId") != null && !Validation.isEmpty((String)changedFields.get("waterSystemId"))){
					FacilityDTO facility = serviceUtil.getValidFacility(userOrg, (Long)changedFields.get("facilityId"), (String)changedFields.get("waterSystemId"));
					if (facility != null){
						entity.setFacility(facility);
					}
				}
				break;
			case "smpPntTypeRefId": 
				if ((Integer)changedFields.get("smpPntTypeRefId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("smpPntTypeRefId")).intValue(), "SAMPLING_POINT_TYPE");
					if (keyValueRef != null){
						entity.setSmpPntTypeRef(keyValueRef);
					}
				}
				break;
			case "smpPntWatertreatStatId":
				if ((Integer)changedFields.get("smpPntWatertreatStatId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("smpPntWatertreatStatId")).intValue(), "SMP_PNT_WATERTREAT_STAT");
					if (keyValueRef != null){
						entity.setSmpPntWatertreatStat(keyValueRef);
					}
				}
				break;
			case "smpPntActivityStatusId": 
				if ((Integer)changedFields.get("smpPntActivityStatusId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("smpPntActivityStatusId")).intValue(), "SAMPLING_POINT_ACTIVITY_STATUS");
					if (keyValueRef != null){
						entity.setSmpPntActivityStatus(keyValueRef);
					}
				}
				break;
			case "samplingPointNm": 
				if(!Validation.isEmpty((String)changedFields.get("samplingPointNm"))) {
					entity.setSamplingPointNm((String)changedFields.get("samplingPointNm"));
                }
                break;
			case "samplingPointId": 
				if(!Validation.isEmpty((String)changedFields.get("samplingPointId"))) {
					entity.setSamplingPointId((String)changedFields.get("samplingPointId"));
                }
                break;
			case "address": 
				// Links a stored address by id; when an address was saved above, the assignment
				// after this loop replaces this one.
				if ( facSamplingPoint.getAddress() != null  && facSamplingPoint.getAddress().getAddressId() != null) {
					AddressDTO addressDTO = addressRepository.findById(facSamplingPoint.getAddress().getAddressId()).orElse(null);
					if ( addressDTO != null ) {
						entity.setAddress(addressDTO);
					}
				}
				break;
				
			}
		}
		
		
		// Skips the save when the sampling point id given for an update did not match; otherwise
		// sets the updater, attaches the saved address and persists.
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
			//Save Facility Sampling Point
			entity.setUpdateUserId(userOrg.getUsername());
			if ( addressSaved != null ) {
				entity.setAddress((AddressDTO)modelDtoTransformer.transformObject(addressSaved, AddressDTO.class));
			}
			output = (FacSamplingPoint)modelDtoTransformer.transformObject(facSamplingPointRepository.save(entity), FacSamplingPoint.class);
			// The response carries the activity date as a formatted string taken from the entity.
			output.setSmpPntActivityStatusDt(DateUtility.getDateStr(entity.getSmpPntActivityStatusDt()));
		}
		// The saved address model is returned even when the save was skipped, so callers still see
		// its fields.
		if (addressSaved != null){
			output.setAddress(addressSaved);
		}
		
		return output;
	}
	
	/**
	 * Checks each sent field and records one error per problem; facilityId and waterSystemId are
	 * checked as a pair, and the duplicate check compares against stored sampling points.
	 */
	private FacSamplingPoint validateFacSamplingPoint(UserOrganization userOrg, Map<String, Object> changedFields, FacSamplingPoint output, List<String> userRoles ){
		for (String field : changedFields.keySet()) {
			switch(field){
			case "waterSystemId":
				// Unlike facility validation, an empty water system id sent here is an error in
				// its own right.
				if (!Validation.isEmpty((String)changedFields.get("waterSystemId"))){
					WaterSystemDTO ws = this.serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId") );
					if (ws == null){
						output.addValidationErrorField("waterSystemId", "Invalid Water System Id.");
					}
				}else{
					output.addValidationErrorField("waterSystemId", "Water System Id is required.");
				}
				break;
			case "facilityId":
				// A sent facilityId needs a water system id in the same request; getValidFacility
				// then checks that the facility belongs to it.
				if ((Long)changedFields.get("facilityId") != null){
					//Check if WS/Facility pair already exists
					
					if (!Validation.isEmpty((String)changedFields.get("waterSystemId"))){
						FacilityDTO facility = serviceUtil.getValidFacility(userOrg, (Long)changedFields.get("facilityId"), (String)changedFields.get("waterSystemId"));
						if (facility == null){
							output.addValidationErrorField("facilityId", "Invalid Facility Id."); //WS/Facility combination does not exists
						}
					}else{
						output.addValidationErrorField("waterSystemId", "Water System Id is required.");
					}
				}else{
					output.addValidationErrorField("facilityId", "Facility Id is required.");
				}
				break;
			case "samplingPointId": 
				// Maximum lengths are 20 for the sampling point id, 50 for its name and 255 for
				// comments.
				if (!Validation.isValidLength((String)changedFields.get("samplingPointId"), 20)) {
					output.addValidationErrorField("samplingPointId","Invalid number of characters.  The maximum number of characters allowed is  20") ;
				}
				
				//Check if sampling point id exist for the facility 
				if (!Validation.isEmpty((Long)changedFields.get("facSamplingPointId")) && !Validation.isEmpty((String)changedFields.get("waterSystemId")) && (Long)changedFields.get("facilityId") != null){
					List<FacSamplingPointDTO> existingDto = facSamplingPointRepository.findFacSamplingPointsBySamplingPointId((String)changedFields.get("samplingPointId"), (Long)changedFields.get("facilityId"), (String)changedFields.get("waterSystemId"), userOrg.getOrgState());
					if (existingDto != null){
						for (FacSamplingPointDTO dto : existingDto){
							// Any stored row with the same sampling point id but a different row
							// id is a duplicate, e.g. updating row 7 to "SP-1" while row 9 already
							// holds "SP-1"; one error is enough, so the loop stops.
							if (!((Long)changedFields.get("facSamplingPointId")).equals(dto.getFacSamplingPointId())){
								output.addValidationErrorField("samplingPointId", "Sampling Point Id already exists");
								break;
							}
						}
					}
				}
				break;
			case "samplingPointNm": 
				if (!Validation.isValidLength((String)changedFields.get("samplingPointNm"), 50)) {
					output.addValidationErrorField("samplingPointNm","Invalid number of characters.  The maximum number of characters allowed is  50") ;
				}
				break;
			case "comments": 
				if (!Validation.isValidLength((String)changedFields.get("comments"), 255)) {
					output.addValidationErrorField("comments","Invalid number of characters.  The maximum number of characters allowed is  255") ;
				}
				break;
			case "smpPntTypeRefId":
				if ((Integer)changedFields.get("smpPntTypeRefId") != null){
				KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("smpPntTypeRefId")).intValue(), "SAMPLING_POINT_TYPE");
				if (keyValueRef == null){
					output.addValidationErrorField("smpPntTypeRefId", "Invalid Sampling Point Type");
				}
				}
				break;
			case "smpPntActivityStatusId": 
				if ((Integer)changedFields.get("smpPntActivityStatusId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("smpPntActivityStatusId")).intValue(), "SAMPLING_POINT_ACTIVITY_STATUS");
					if (keyValueRef == null){
						output.addValidationErrorField("smpPntActivityStatusId", "Invalid Activity Status");
					}
				}
				break;
			case "smpPntWatertreatStatId": 
				if ((Integer)changedFields.get("smpPntWatertreatStatId") != null){
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("smpPntWatertreatStatId")).intValue(), "SMP_PNT_WATERTREAT_STAT");
					if (keyValueRef == null){
						output.addValidationErrorField("smpPntWatertreatStatId", "Invalid Water Treatement Status");
					}
				}
				break;
			case "smpPntActivityStatusDt": 
					// A null date passes; only an unparseable non-null string is an error.
					if ((String)changedFields.get("smpPntActivityStatusDt") != null &&
					DateUtility.getValidDate((String)changedFields.get("smpPntActivityStatusDt")) == null){
						output.addValidationErrorField("smpPntActivityStatusDt","Sampling Point Activity Status Date is not a valid date in the required format.") ;
					}
				break;
			}
		}
				
		return output;
	}
	
	/*
	 * Flags Facility Sampling Point key fields that were sent as null, or that are missing from a new record.
	 */
	private void validateFacSamplingPointRequiredFields(List<String> keyFields, FacSamplingPoint model, boolean isNewRecord){
		// A key is required when sent as null, or when absent and the record is new. E.g. a new
		// sampling point without "samplingPointId" gets "samplingPointId is required.", while an
		// update without it passes.
		Map<String, Object> changedFields = model.fields();
		
		for (String field : keyFields ) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null) || (!changedFields.containsKey(field) && isNewRecord) ){
				model.addValidationErrorField(field, field + " is required.");
			}	
		}
	}
	
}
