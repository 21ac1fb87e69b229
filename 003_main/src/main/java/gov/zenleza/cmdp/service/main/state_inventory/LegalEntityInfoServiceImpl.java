/*
 * Reads and saves legal entities and their address, phone and email/URL child rows, converting
 * between persistence DTOs and REST models through the injected Transformer. Lookups by legal
 * entity id or name always pass the caller's organization state from UserOrganization alongside
 * the key. Each save method runs in roughly the same order. It clears old errors on the incoming
 * model, checks required keys, runs the field validators, and returns that model unsaved if it
 * collected errors. Otherwise it copies the changed fields onto a DTO, resolves reference ids
 * through KeyValueRefRepository and saves. Read methods use read-only transactions, and save
 * methods roll back on any exception.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.LeAddress;
import gov.zenleza.cmdp.model.rest.state_inventory.LeEmailUrl;
import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LeAddressDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LeEmailUrlDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LePhoneDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LeAddressRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LeEmailUrlRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LePhoneRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Legal entity service methods implementation
 */
@Service("legalEntityService")
public class LegalEntityInfoServiceImpl implements LegalEntityService {

	/**
	 * Converts between persistence DTOs and REST model classes; transformObject returns Object, so
	 * every call site casts to the class it passes as the target.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	/**
	 * Every call to this repository in this service passes userOrg.getOrgState() together with the
	 * id or name being looked up.
	 */
	@Autowired
	private LegalEntityRepository legalEntityRepository;

	/**
	 * Address repository; like the phone and email/URL repositories below it, it supplies
	 * findByLeId for reads and deactivatePrimaryByLegalEntityId, which the save methods call
	 * before saving a row whose primary flag is Y.
	 */
	@Autowired
	private LeAddressRepository leAddressRepository;

	@Autowired
	private LeEmailUrlRepository leEmailUrlRepository;

	@Autowired
	private LePhoneRepository lePhoneRepository;

	@Autowired
	private UserOrganizationRepository userOrgRepository;
	
	/**
	 * Reference-value lookups. findRefById takes an id plus a category string such as LE_STATUS,
	 * the AndPa variant also takes the org state, and the AndParentId variant takes a parent id; a
	 * null result is what this service treats as an unknown id.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;

	public LegalEntityInfoServiceImpl() {
		super();
	}

	/**
	 * Loads one legal entity within the caller's state, transforms it, and attaches its addresses,
	 * emails/URLs and phones through setLeChildren. The null checks skip the three child queries
	 * when the transform yields no model or a model without an id.
	 */
	@Override
	@Transactional(readOnly = true)
	public LegalEntity findLEByLEId(UserOrganization userOrg, Integer legalEntityId) throws CmdpDatabaseException {
		LegalEntity output = null;
		LegalEntityDTO dto = legalEntityRepository.findLEByLEId(legalEntityId, userOrg.getOrgState());
		output = (LegalEntity) modelDtoTransformer.transformObject(dto, LegalEntity.class);
		if (output != null && output.getLegalEntityId() != null) {
			setLeChildren(userOrg, output);
		}

		return output;
	}

	/**
	 * Same flow as findLEByLEId but matched on organization name and state; the child lists are
	 * then loaded by the id of the entity that was found.
	 */
	@Override
	@Transactional(readOnly = true)
	public LegalEntity findByLeOrgName(UserOrganization userOrg, String orgName) throws CmdpDatabaseException {
		LegalEntity output = null;
		LegalEntityDTO dto = legalEntityRepository.findLEByLegalEntityName(orgName, userOrg.getOrgState());
		output = (LegalEntity) modelDtoTransformer.transformObject(dto, LegalEntity.class);
		if (output != null && output.getLegalEntityId() != null) {
			setLeChildren(userOrg, output);
		}

		return output;
	}

	/**
	 * Reuses findByLeOrgName, so a lab gets the same state scoping and child lists, then converts
	 * that LegalEntity model into a Lab model with the same transformer.
	 */
	@Override
	@Transactional(readOnly = true)
	public Lab findByLabName(UserOrganization userOrg, String labName) throws CmdpDatabaseException {
		Lab output = (Lab) modelDtoTransformer.transformObject(findByLeOrgName(userOrg, labName), Lab.class);
		return output;
	}

	/**
	 * Creates or updates a legal entity. Errors from required-field and field validation are added
	 * to the incoming model, which is returned unsaved if any exist. Reference lookups that fail
	 * while fields are copied add errors to a separate output model instead, and the DTO is saved
	 * only when output has none. Spring rolls the transaction back on any Exception, checked ones
	 * included.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public LegalEntity saveLegalEntity(UserOrganization userOrg, LegalEntity legalEntity, LegalEntity oldLegalEntity,
			List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		// output starts empty and only gathers copy-time lookup errors; on success it is replaced
		// by the saved entity transformed back into a model.
		LegalEntity output = new LegalEntity();
		String category = null;
		boolean newRec = false;

		if (legalEntity != null) {
			// Clearing errors left from an earlier call means only errors found in this call
			// decide the early return below.
			legalEntity.getValidationErrors().clear();
		}

		LegalEntityDTO entity = null;
		// A supplied id means an update: the stored row is loaded within the caller's state, and
		// an id with no match there adds an error on the request model.
		if (legalEntity.getLegalEntityId() != null) {
			entity = legalEntityRepository.findLEByLEId(legalEntity.getLegalEntityId(), userOrg.getOrgState());
			if (entity == null) {
				legalEntity.addValidationErrorField("legalEntityId", "Invalid Legal Entity Id.");
			}
		}

		// With no stored row, a fresh DTO is started and stamped with the creating user's name;
		// the update user is set later, just before saving.
		if (entity == null) {
			entity = new LegalEntityDTO();
			entity.setCreateUserId(userOrg.getUsername());

			if (legalEntity.getLegalEntityId() == null) {
				newRec = true;
			}

		}

		// categoryId and statusId must be present and non-null. Example: a new entity sent with
		// categoryId=5 and no statusId gets "statusId is required."; an update that sends
		// statusId=null gets the same message, while an update that omits statusId passes and
		// keeps the stored status.
		validateLegalEntityRequiredFields(Arrays.asList("categoryId", "statusId"), legalEntity,
				entity == null || entity.getLegalEntityId()  == null);
		
		// Adds category-dependent required checks and length limits to the same legalEntity
		// object, which is why the early-return test reads legalEntity rather than output.
		validateLegalEntity(userOrg, legalEntity.fields(), legalEntity,userRoles);
		
		// Any error so far returns the request model with its errors, and nothing is written to
		// the database.
		if (legalEntity.getValidationErrors() != null && !legalEntity.getValidationErrors().isEmpty()) {
			return legalEntity;
		}

		// Only keys present in fields() are copied, so on update any field the caller left out
		// keeps its stored value.
		Map<String, Object> changedFields = legalEntity.fields();
		// This first pass resolves category and status and records the category code. The
		// category-specific fields are copied in later loops because keySet() order is not
		// guaranteed to put categoryId first.
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "categoryId": {
				if (changedFields.get("categoryId") != null) {
						// The value is cast to Integer, so category ids must arrive as Integer
						// objects; a lookup miss under LE_CATEGORY adds an error to output and
						// leaves category null, which also skips every category-specific loop
						// below.
						KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("categoryId"), "LE_CATEGORY");
						if(keyValueRef != null) {
							entity.setLegalEntityCategory(keyValueRef);
							category = keyValueRef.getCode();
						}else {
							output.addValidationErrorField("categoryId", "Invalid Category" );
						}
					
				}
				break;
			}
			case "statusId": {
				if (changedFields.get("statusId") != null) {
					// Status is resolved under the LE_STATUS category; a miss adds an error to
					// output, which blocks the save at the end.
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("statusId"), "LE_STATUS");
					if(keyValueRef != null) {
						entity.setLegalEntityStatus(keyValueRef);
					}else {
						output.addValidationErrorField("statusId", "Invalid Status" );
					}
				}
				break;
			}
			}
		}
		
		// Category code L copies labId, fedLabId and organizationNm, each only when non-null, so a
		// null value in the request never clears these columns.
		if(category != null && category.equalsIgnoreCase("L")) {
			for (String field : changedFields.keySet()) {
			switch (field) {
			case "labId": {
				if (changedFields.get("labId") != null) {
					entity.setLabId((String) changedFields.get("labId"));
				}
				break;
			}
			case "fedLabId": {
				if (changedFields.get("fedLabId") != null) {
					entity.setFedLabId((String) changedFields.get("fedLabId"));
				}
				break;
			}
			case "organizationNm" : {
				if (changedFields.get("organizationNm") != null) {
					entity.setOrganizationNm((String)changedFields.get("organizationNm"));
				}
				break;
			}
			}
		}
		}
		

		
		if(category != null && category.equalsIgnoreCase("I")) {
			for (String field : changedFields.keySet()) {
			switch (field) {
			case "individualSalutationId": {
				if (changedFields.get("individualSalutationId") != null) {
					// The salutation is resolved under LE_SALUTATION; an id that is not found is
					// skipped without adding an error.
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("individualSalutationId"), "LE_SALUTATION");
					if(keyValueRef != null) {
						entity.setIndividualSalutation(keyValueRef);
					}
				}
				break;
			}
			case "individualFirstNm": {
					entity.setIndividualFirstNm((String)changedFields.get("individualFirstNm"));
				break;
			}
			case "individualLastNm" : {
					entity.setIndividualLastNm((String) changedFields.get("individualLastNm"));
				break;
			}
			case "individualMiddleNm" : {
				entity.setIndividualMiddleNm((String) changedFields.get("individualMiddleNm"));
				break;
		}
			case "individualNmSuffix" : {
				entity.setIndividualNmSuffix((String) changedFields.get("individualNmSuffix"));
				break;
		}
			case "individualTitle" : {
				entity.setIndividualTitle((String) changedFields.get("individualTitle"));
				break;
		}
			case "individualProfQual" : {
				entity.setIndividualProfQual((String) changedFields.get("individualProfQual"));
				break;
		}
			}
		}
		}
		
		// Category code O copies the organization type and a non-null organizationNm.
		if(category != null && category.equalsIgnoreCase("O")) {
			for (String field : changedFields.keySet()) {
			switch (field) {
			case "organizationTypeId" : {
				if ((Integer)changedFields.get("organizationTypeId") != null) {
					// Unlike the category and status lookups, the organization type is filtered by
					// the caller's state as well as the LE_ORG_TYPE category; a type id not found
					// for that state is skipped without an error.
					KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("organizationTypeId"), "LE_ORG_TYPE", userOrg.getOrgState());
					if(keyValueRef != null) {
						entity.setOrganizationType(keyValueRef);
					}
				}
				break;
			}
			case "organizationNm" : {
				if (changedFields.get("organizationNm") != null) {
					entity.setOrganizationNm((String)changedFields.get("organizationNm"));
				}
			}
			
		}
		}
		
		}
		// The primacy agency code is set to the caller's state on every save, updates included.
		entity.setPrimacyAgencyCd(userOrg.getOrgState());
		
		// Saves only when the copy passes recorded no invalid reference, stamping the updating
		// user first; the DTO returned by save is transformed back into a LegalEntity model for
		// the caller.
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
			entity.setUpdateUserId(userOrg.getUsername());
			output = (LegalEntity) modelDtoTransformer.transformObject(legalEntityRepository.save(entity),
					LegalEntity.class);
		}
		return output;
	}

	/**
	 * Adds errors to output, which is the request model passed in, and returns that same object.
	 * Every call must carry categoryId, on update as well as on create, because the category code
	 * it resolves drives the required checks below.
	 */
	private LegalEntity validateLegalEntity(UserOrganization userOrg, Map<String, Object> changedFields,
			LegalEntity output, List<String> userRoles) {
		String leCategory = null;

		if((Integer) changedFields.get("categoryId") != null) {
			KeyValueRefDTO leCategoryId = kvrRepository.findRefById ((Integer)changedFields.get("categoryId"),"LE_CATEGORY");
			if(leCategoryId == null ) {
				output.addValidationErrorField("categoryId", "Invalid Category");
			}else {
				leCategory = leCategoryId.getCode();
			}
		}else {
			output.addValidationErrorField("categoryId", "Category is required");
		}
		
		if(leCategory !=null) {
			if(leCategory.equalsIgnoreCase("I")) {
				if(Validation.isEmpty((String)changedFields.get("individualFirstNm"))) {
					output.addValidationErrorField("individualFirstNm", "Individual First Name required when Category is 'I'.");
				}
				if(Validation.isEmpty((String) changedFields.get("individualLastNm"))) {
					output.addValidationErrorField("individualLastNm", "Individual Last Name required when Category is 'I'.");
				}
			}else {
				if(Validation.isEmpty((String)changedFields.get("organizationNm"))) {
					output.addValidationErrorField("organizationNm", "Organization Name required when Category is NOT 'I'.");
				}
			}
			
			if(leCategory.equalsIgnoreCase("L")) {
				if(Validation.isEmpty((String)changedFields.get("labId"))) {
					output.addValidationErrorField("labId", "Lab Id required when Category is 'L'.");
				}
			}
		}

		
		
		// Status lookup and length limits apply only to keys present in the map. organizationNm
		// may hold at most 200 characters and fedLabId 10; the 20-character labId limit is checked
		// only under code L, the only category for which labId is copied.
		for (String field : changedFields.keySet()) {
			switch (field) {

			case "statusId": {
				if ((Integer) changedFields.get("statusId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("statusId"), "LE_STATUS");
					if(keyValueRef == null) {
						output.addValidationErrorField("statusId", "Invalid Status");
					}
				}
				break;
			}
			case "organizationNm": {
				if((String) changedFields.get("organizationNm") != null    
						&& !Validation.isValidLength((String) changedFields.get("organizationNm"), 200)) {
					output.addValidationErrorField("organizationNm", "Invalid number of characters.  The maximum number of characters allowed is  200");
				}
				break;
			}
			case "labId": {
				if((String) changedFields.get("labId") != null  && "L".equalsIgnoreCase(leCategory)               
						&& !Validation.isValidLength((String) changedFields.get("labId"), 20)) {
					output.addValidationErrorField("labId", "Invalid number of characters.  The maximum number of characters allowed is  20");
				}
				break;
			}
			case "fedLabId": {
				if((String) changedFields.get("fedLabId") != null   
						&& !Validation.isValidLength((String) changedFields.get("fedLabId"), 10)) {
					output.addValidationErrorField("fedLabId", "Invalid number of characters.  The maximum number of characters allowed is  10");
				}
				break;
			}
		}
	}
		return output;
	}

	/**
	 * A listed key fails when it is present with a null value, or when it is absent and the record
	 * is new; an update may omit it and keep the stored value. The error goes on the model under
	 * the field name, with the message "<field> is required."
	 */
	private void validateLegalEntityRequiredFields(List<String> keyFields, LegalEntity model,
			boolean isNewRecord) {
		Map<String, Object> changedFields = model.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {

				model.addValidationErrorField(field, field + " is required.");
			}
		}
	}


	private void validateLabRequiredFields(List<String> keyFields, Lab model,
			boolean isNewRecord) {
		Map<String, Object> changedFields = model.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {

				model.addValidationErrorField(field, field + " is required.");
			}
		}
	}
	
	
	/**
	 * Adds an address to a legal entity. The international flag is checked first because it
	 * selects which required list and branch validator apply, and the general validator then
	 * checks every key that was sent. Any errors return the request model unsaved.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public LeAddress saveLeAddress(UserOrganization userOrg, LeAddress leAddress, LeAddress oldLeAddress,
			List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		LeAddress output = new LeAddress();
		if (leAddress != null) {
			leAddress.getValidationErrors().clear();
		}

		LeAddressDTO entity = null;

		// entity is always null at this point, so a new DTO stamped with the creating user is
		// built on every call, and the required-field checks below always run as for a new record.
		if (entity == null) {
			entity = new LeAddressDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		// A null flag, or one that fails the Y/N check, returns at once before any other
		// validation, because the branches below call equalsIgnoreCase on it.
		if(leAddress.getInternationalFlg() == null) {
			leAddress.addValidationErrorField("internationalFlg", "Address International Flag is required.");
			return leAddress;
		}else if (!Validation.isValidYesNo(leAddress.getInternationalFlg())) {
			leAddress.addValidationErrorField("internationalFlag", "International Flag Invalid value.  Valid values are Y/N.");
			return leAddress;
			}
		// Y requires the international city, province and country; any other valid value requires
		// the US city, state and ZIP. Example: flag N sent without zipCd yields "zipCd is
		// required."
		if(leAddress.getInternationalFlg().equalsIgnoreCase("Y")) {
		
		validateLeAddressRequiredFields(
				Arrays.asList("legalEntityId","addressTypeId", "address1", "internationalCity", "internationalProv", "internationalCountryId"),
				leAddress, entity == null || entity.getLeAddressId()  == null);
			
		validateLeAddressInternational(userOrg, leAddress.fields(), leAddress, userRoles);
		}else {

		validateLeAddressRequiredFields(
					Arrays.asList("legalEntityId","addressTypeId", "address1", "usCityId", "usStateId", "zipCd"),
					leAddress, entity == null || entity.getLeAddressId()  == null);
				
		validateLeAddressUs(userOrg, leAddress.fields(), leAddress, userRoles);
		}
		
		// validateLeAddress covers the legal entity, address type, address lines and flags, and
		// repeats the US and international checks for whichever keys were sent.
		validateLeAddress(userOrg, leAddress.fields(), leAddress, userRoles);

		if (leAddress.getValidationErrors() != null && !leAddress.getValidationErrors().isEmpty()) {
			return leAddress;
		} 

		Map<String, Object> changedFields = leAddress.fields();
		// Shared fields are copied first. A legal entity or address type id whose lookup returns
		// null here is left unset without an error; the address type is looked up under
		// LE_ADDRESS_TYPE without the state filter.
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "legalEntityId": {
				if ((Integer)changedFields.get("legalEntityId") != null) {
					// The owning legal entity is loaded again within the caller's state and
					// attached to the DTO; the primary-flag step at the end reads it back from
					// there.
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab != null) {
						entity.setLegalEntity(lab);
					}
				}
				break;
			}
			case "internationalFlg": {
				if ((String)changedFields.get("internationalFlg") != null) {
					if (!Validation.isValidYesNo((String) changedFields.get("internationalFlg"))) {
						output.addValidationErrorField("internationalFlg", "Invalid value.  Valid values are Y/N.");
						break;
					}
					String internationalFlg = (String) changedFields.get("internationalFlg");
					// Only the first character of the validated flag string is stored on the DTO.
					entity.setInternationalFlg(internationalFlg.charAt(0));
				}
				break;
			}
			case "addressTypeId": {
				if ((Integer)changedFields.get("addressTypeId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("addressTypeId"), "LE_ADDRESS_TYPE");
					if(keyValueRef != null) {
						entity.setLeAddressType(keyValueRef);
					}
				}
				break;
			}
			case "primaryAddressFlg": {
				if ((String)changedFields.get("primaryAddressFlg") != null) {
					if (!Validation.isValidYesNo((String) changedFields.get("primaryAddressFlg"))) {
						output.addValidationErrorField("primaryAddressFlg", "Invalid value.  Valid values are Y/N.");
						break;
					}
					String primaryAddressFlg = (String) changedFields.get("primaryAddressFlg");
					entity.setPrimaryAddressFlg(primaryAddressFlg.charAt(0));
				}
				break;
			}
			case "address1": {
				if ((String)changedFields.get("address1") != null) {
					entity.setAddress1((String)changedFields.get("address1"));
				}
				break;
			}
			case "address2": {
				if ((String)changedFields.get("address2") != null) {
					entity.setAddress2((String)changedFields.get("address2"));
				}
				break;
			}
			}
			
		}
		
		// Flag N copies the US city and ZIP, each only when non-null.
		if(leAddress.getInternationalFlg().equalsIgnoreCase("N")) {
			for (String field : changedFields.keySet()) {
				switch (field) {
					case "usStateId": {
						if ((Integer)changedFields.get("usStateId") != null) {
							KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("usStateId"), "STATE_PROVINCE");
							if(keyValueRef != null) {
								output.setUsStateId(keyValueRef.getId());
							}
						}
						break;
					}
					case "usCityId": {
						if ((Integer)changedFields.get("usCityId") != null) {
							// The city is looked up under US_CITY with the usStateId from the same
							// map as its parent id, so a city id is matched only together with the
							// state id that was sent.
							KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndParentId((Integer)changedFields.get("usCityId"), "US_CITY", (Integer)changedFields.get("usStateId"));
							if(keyValueRef != null) {
								entity.setUsCity(keyValueRef);
							}
						}
						break;
					}
					case "zipCd": {
						if ((String)changedFields.get("zipCd") != null) {
							entity.setZipCd((String)changedFields.get("zipCd"));
						}
						break;
					}
				}
			}
		}
		
		// Flag Y copies the international country, looked up under COUNTRY, together with the
		// city, province and postal code, each only when non-null.
		if(leAddress.getInternationalFlg().equalsIgnoreCase("Y")) {
			for (String field : changedFields.keySet()) {
				switch (field) {
					case "internationalCountryId": {
						if ((Integer)changedFields.get("internationalCountryId") != null) {
							KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("internationalCountryId"), "COUNTRY");
							if(keyValueRef != null) {
								entity.setInternationalCountry(keyValueRef);
							}
						}
						break;
					}
					case "internationalCity": {
						if ((String)changedFields.get("internationalCity") != null) {
							entity.setInternationalCity((String)changedFields.get("internationalCity"));
						}
						break;
					}
					case "internationalProv": {
						if ((String)changedFields.get("internationalProv") != null) {
							entity.setInternationalProv((String)changedFields.get("internationalProv"));
						}
						break;
					}
					case "internationalPostalCd": {
						if ((String)changedFields.get("internationalPostalCd") != null) {
							entity.setInternationalPostalCd((String)changedFields.get("internationalPostalCd"));
						}
						break;
					}
				}
			}
		}
		

		// A primary flag that was never sent defaults to N, so the comparison below never calls
		// toString on null.
		if (entity.getPrimaryAddressFlg()  == null) {
			entity.setPrimaryAddressFlg("N".charAt(0));
		}
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {

			// For a primary address, deactivatePrimaryByLegalEntityId runs for the owning entity
			// before the save. Both calls share this transaction, so an exception from the save
			// rolls that call back too.
			if (entity.getPrimaryAddressFlg().toString().equalsIgnoreCase("Y")) {
				leAddressRepository.deactivatePrimaryByLegalEntityId(entity.getLegalEntity().getLegalEntityId() ,userOrg.getUsername());
			}
			entity.setUpdateUserId(userOrg.getUsername());
			output = (LeAddress) modelDtoTransformer.transformObject(leAddressRepository.save(entity), LeAddress.class);
		}
		return output;
	}

	/**
	 * Checks each key present in the map and adds errors to output, which is the request model,
	 * then returns it. The legal entity is matched within the caller's state, and the address type
	 * uses the state-scoped lookup. Length limits are 60 for each address line, 10 for ZIP, 100
	 * for international city and province, and 20 for the postal code.
	 */
	private LeAddress validateLeAddress(UserOrganization userOrg, Map<String, Object> changedFields, LeAddress output,
			List<String> userRoles) {
		for (String field : changedFields.keySet()) {
			switch (field) {

			case "legalEntityId": {
				if ((Integer) changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab == null) {
						output.addValidationErrorField("legalEntityId", "Invalid Legal Entity Id.");
					}
				}
				break;
			}
			
			case "addressTypeId": {
				if ((Integer) changedFields.get("addressTypeId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("addressTypeId"), "LE_ADDRESS_TYPE", userOrg.getOrgState());
					if(keyValueRef == null) {
						output.addValidationErrorField("addressTypeId", "Invalid Address Type.");
					}
				}
				break;
			}
			case "usStateId": {
				if ((Integer) changedFields.get("usStateId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("usStateId"), "STATE_PROVINCE");
					if(keyValueRef == null) {
						output.addValidationErrorField("usStateId", "Invalid State.");
					}
				}
				break;
			}
			case "usCityId": {
				if ((Integer) changedFields.get("usCityId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndParentId((Integer)changedFields.get("usCityId"), "US_CITY", (Integer)changedFields.get("usStateId"));
					if(keyValueRef == null) {
						output.addValidationErrorField("usCityId", "Invalid City.");
					}
				}
				break;
			}
			case "primaryAddressFlg": {
				if ((String) changedFields.get("primaryAddressFlg") != null
						&& !Validation.isValidYesNo((String) changedFields.get("primaryAddressFlg"))) {
					output.addValidationErrorField("primaryAddressFlg", "Invalid value.  Valid values are Y/N.");
				}
				break;
			}
			case "address1": {
				if ((String) changedFields.get("address1") != null
						&& !Validation.isValidLength((String) changedFields.get("address1"), 60)) {
					output.addValidationErrorField("address1",
							"Invalid number of characters.  The maximum number of characters allowed is  60");
				}
				break;
			}
			case "address2": {
				if ((String) changedFields.get("address2") != null
						&& !Validation.isValidLength((String) changedFields.get("address2"), 60)) {
					output.addValidationErrorField("address2",
							"Invalid number of characters.  The maximum number of characters allowed is  60");
				}
				break;
			}
			case "zipCd": {
				if((String) changedFields.get("zipCd") != null && !Validation.isValidLength((String) changedFields.get("zipCd"), 10)) {
					output.addValidationErrorField("zipCd", "Invalid number of characters.  The maximum number of characters allowed is  10");
				}
				break;
			}
			case "internationalCountryId": {
				if ((Integer) changedFields.get("internationalCountryId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("internationalCountryId"), "COUNTRY");
					if(keyValueRef == null) {
						output.addValidationErrorField("internationalCountryId", "Invalid International Country.");
					}
				}
				break;
			}
			case "internationalFlg": {
				if ((String) changedFields.get("internationalFlg") != null
						&& !Validation.isValidYesNo((String) changedFields.get("internationalFlg"))) {
					output.addValidationErrorField("internationalFlg", "Invalid value.  Valid values are Y/N.");
				}
				break;
			}
			case "internationalCity": {
				if ((String) changedFields.get("internationalCity") != null
						&& !Validation.isValidLength((String) changedFields.get("internationalCity"), 100)) {
					output.addValidationErrorField("internationalCity",
							"Invalid number of characters.  The maximum number of characters allowed is  100");
				}
				break;
			}
			case "internationalProv": {
				if ((String) changedFields.get("internationalProv") != null
						&& !Validation.isValidLength((String) changedFields.get("internationalProv"), 100)) {
					output.addValidationErrorField("internationalProv",
							"Invalid number of characters.  The maximum number of characters allowed is  100");
				}
				break;
			}
			case "internationalPostalCd": {
				if ((String) changedFields.get("internationalPostalCd") != null
						&& !Validation.isValidLength((String) changedFields.get("internationalPostalCd"), 20)) {
					output.addValidationErrorField("internationalPostalCd",
							"Invalid number of characters.  The maximum number of characters allowed is  20");
				}
				break;
			}

			}
		}
		return output;
	}
	
	/**
	 * Checks only the US keys: the state under STATE_PROVINCE, the city under US_CITY with the
	 * state id as its parent, and a ZIP length of at most 10.
	 */
	private LeAddress validateLeAddressUs(UserOrganization userOrg, Map<String, Object> changedFields, LeAddress output,
			List<String> userRoles) {
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "usStateId": {
				if ((Integer) changedFields.get("usStateId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("usStateId"), "STATE_PROVINCE");
					if(keyValueRef == null) {
						output.addValidationErrorField("usStateId", "Invalid State.");
					}
				}
				break;
			}
			case "usCityId": {
				if ((Integer) changedFields.get("usCityId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndParentId((Integer)changedFields.get("usCityId"), "US_CITY", (Integer)changedFields.get("usStateId"));
					if(keyValueRef == null) {
						output.addValidationErrorField("usCityId", "Invalid City.");
					}
				}
				break;
			}
			case "zipCd": {
				if((String) changedFields.get("zipCd") != null && !Validation.isValidLength((String) changedFields.get("zipCd"), 10)) {
					output.addValidationErrorField("zipCd", "Invalid number of characters.  The maximum number of characters allowed is  10");
				}
				break;
			}
			}
		}
		return output;
	}
	
	/**
	 * Checks only the international keys: the country under COUNTRY, and length limits of 100 for
	 * city and province and 20 for the postal code.
	 */
	private LeAddress validateLeAddressInternational(UserOrganization userOrg, Map<String, Object> changedFields, LeAddress output,
			List<String> userRoles) {
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "internationalCountryId": {
				if ((Integer) changedFields.get("internationalCountryId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("internationalCountryId"), "COUNTRY");
					if(keyValueRef == null) {
						output.addValidationErrorField("internationalCountryId", "Invalid International Country.");
					}
				}
				break;
			}
			case "internationalCity": {
				if ((String) changedFields.get("internationalCity") != null
						&& !Validation.isValidLength((String) changedFields.get("internationalCity"), 100)) {
					output.addValidationErrorField("internationalCity",
							"Invalid number of characters.  The maximum number of characters allowed is  100");
				}
				break;
			}
			case "internationalProv": {
				if ((String) changedFields.get("internationalProv") != null
						&& !Validation.isValidLength((String) changedFields.get("internationalProv"), 100)) {
					output.addValidationErrorField("internationalProv",
							"Invalid number of characters.  The maximum number of characters allowed is  100");
				}
				break;
			}
			case "internationalPostalCd": {
				if ((String) changedFields.get("internationalPostalCd") != null
						&& !Validation.isValidLength((String) changedFields.get("internationalPostalCd"), 20)) {
					output.addValidationErrorField("internationalPostalCd",
							"Invalid number of characters.  The maximum number of characters allowed is  20");
				}
				break;
			}
			}
		}
		return output;
	}


	/**
	 * Same rule as the legal entity version, present-and-null or absent-on-new, applied to the key
	 * list chosen by the international flag.
	 */
	private void validateLeAddressRequiredFields(List<String> keyFields, LeAddress model,
			boolean isNewRecord) {
		Map<String, Object> changedFields = model.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {

				model.addValidationErrorField(field, field + " is required.");
			}
		}
	}


	/**
	 * Adds a phone to a legal entity. It follows the shape of saveLeAddress without the
	 * international branch, and legalEntityId, phoneTypeId and phoneNumber are required.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public LePhone saveLePhone(UserOrganization userOrg, LePhone lePhone, LePhone oldLePhone, List<String> userRoles)
			throws CmdpDatabaseException, IllegalArgumentException {
		LePhone output = new LePhone();
		if (lePhone != null) {
			lePhone.getValidationErrors().clear();
		}

		LePhoneDTO entity = null;

		// As with addresses, no stored row is loaded, so a new DTO is always built and the
		// required keys are checked as for a new record.
		if (entity == null) {
			entity = new LePhoneDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		validateLePhoneRequiredFields(
				Arrays.asList("legalEntityId","phoneTypeId", "phoneNumber"),
				lePhone, entity == null || entity.getLePhoneId()  == null);
			
		validateLePhone(userOrg, lePhone.fields(), lePhone, userRoles);
		
		if (lePhone.getValidationErrors() != null && !lePhone.getValidationErrors().isEmpty()) {
			return lePhone;
		}
		
		// In the copy pass the phone type is resolved under LE_PHONE_TYPE without the state filter
		// that validateLePhone applies, and a lookup miss leaves the type unset.
		Map<String, Object> changedFields = lePhone.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "legalEntityId": {
				if ((Integer)changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab != null) {
						entity.setLegalEntity(lab);
					}
				}
				break;
			}
			case "phoneTypeId": {
				if ((Integer)changedFields.get("phoneTypeId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("phoneTypeId"), "LE_PHONE_TYPE");
					if(keyValueRef != null) {
						entity.setLePhoneType(keyValueRef);
					}
				}
				break;
			}
			case "primaryPhoneFlg": {
				if ((String)changedFields.get("primaryPhoneFlg") != null) {
					String primaryPhoneFlg = (String) changedFields.get("primaryPhoneFlg");
					// Only the first character is stored; validateLePhone has already applied the
					// Y/N check to this value.
					entity.setPrimaryPhoneFlg(primaryPhoneFlg.charAt(0));
				}
				break;
			}
			case "phoneNumber": {
				if ((String)changedFields.get("phoneNumber") != null) {
					entity.setPhoneNumber((String)changedFields.get("phoneNumber"));
				}
				break;
			}
			case "phoneExt": {
				if ((String)changedFields.get("phoneExt") != null) {
					entity.setPhoneExt((String)changedFields.get("phoneExt"));
				}
				break;
			}

			}
			
		}
		

		// A phone with no primary flag sent is stored with N.
		if (entity.getPrimaryPhoneFlg() == null) {
			entity.setPrimaryPhoneFlg("N".charAt(0));
		}
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {

			// A primary phone triggers deactivatePrimaryByLegalEntityId for the owning entity
			// before the save, in the same transaction, so both roll back together on failure.
			if (entity.getPrimaryPhoneFlg().toString().equalsIgnoreCase("Y")) {
				lePhoneRepository.deactivatePrimaryByLegalEntityId(entity.getLegalEntity().getLegalEntityId() ,userOrg.getUsername());
			}
			entity.setUpdateUserId(userOrg.getUsername());
			output = (LePhone) modelDtoTransformer.transformObject(lePhoneRepository.save(entity), LePhone.class);
		}
		return output;
	}

	/**
	 * Adds errors to the request model passed in as output. The legal entity is matched within the
	 * caller's state, the phone type uses the state-scoped lookup, the primary flag must pass the
	 * Y/N check, and the number and extension are limited to 25 and 8 characters.
	 */
	private LePhone validateLePhone(UserOrganization userOrg, Map<String, Object> changedFields, LePhone output,
			List<String> userRoles) {
		for (String field : changedFields.keySet()) {
			switch (field) {

			case "legalEntityId": {
				if ((Integer) changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab == null) {
						output.addValidationErrorField("legalEntityId", "Invalid Legal Entity Id.");
					}
				}
				break;
			}
			
			case "phoneTypeId": {
				if ((Integer) changedFields.get("phoneTypeId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("phoneTypeId"), "LE_PHONE_TYPE", userOrg.getOrgState());
					if(keyValueRef == null) {
						output.addValidationErrorField("phoneTypeId", "Invalid Phone Type.");
					}
				}
				break;
			}

			case "primaryPhoneFlg": {
				if ((String) changedFields.get("primaryPhoneFlg") != null
						&& !Validation.isValidYesNo((String) changedFields.get("primaryPhoneFlg"))) {
					output.addValidationErrorField("primaryPhoneFlg", "Invalid value.  Valid values are Y/N.");
				}
				break;
			}
			case "phoneNumber": {
				if ((String) changedFields.get("phoneNumber") != null
						&& !Validation.isValidLength((String) changedFields.get("phoneNumber"), 25)) {
					output.addValidationErrorField("phoneNumber",
							"Invalid number of characters.  The maximum number of characters allowed is  25");
				}
				break;
			}
			case "phoneExt": {
				if ((String) changedFields.get("phoneExt") != null
						&& !Validation.isValidLength((String) changedFields.get("phoneExt"), 8)) {
					output.addValidationErrorField("phoneExt",
							"Invalid number of characters.  The maximum number of characters allowed is  8");
				}
				break;
			}

			}
		}
		return output;
	}

	/**
	 * Same present-and-null or absent-on-new rule, applied to the phone's required keys.
	 */
	private void validateLePhoneRequiredFields(List<String> keyFields, LePhone model,
			boolean isNewRecord) {
		Map<String, Object> changedFields = model.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {

				model.addValidationErrorField(field, field + " is required.");
			}
		}
	}
	


	/**
	 * Adds an email or URL to a legal entity with the same flow as saveLePhone; legalEntityId,
	 * emailUrlTypeId and emailUrlAddress are required.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public LeEmailUrl saveLeEmailUrl(UserOrganization userOrg, LeEmailUrl leEmailUrl, LeEmailUrl oldLeEmailUrl,
			List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
		LeEmailUrl output = new LeEmailUrl();
		if (leEmailUrl != null) {
			leEmailUrl.getValidationErrors().clear();
		}

		LeEmailUrlDTO entity = null;

		// No stored row is loaded, so a fresh DTO stamped with the creating user is built on every
		// call.
		if (entity == null) {
			entity = new LeEmailUrlDTO();
			entity.setCreateUserId(userOrg.getUsername());
		}
		
		validateLeEmailUrlRequiredFields(
				Arrays.asList("legalEntityId","emailUrlTypeId", "emailUrlAddress"),
				leEmailUrl, entity == null || entity.getLeEmailUrlId()  == null);
			
		validateLeEmailUrl(userOrg, leEmailUrl.fields(), leEmailUrl, userRoles);
		
		if (leEmailUrl.getValidationErrors() != null && !leEmailUrl.getValidationErrors().isEmpty()) {
			return leEmailUrl;
		}

		// The type is copied through the state-scoped LE_EMAIL_TYPE lookup and left unset when
		// that returns null; validateLeEmailUrl checks the same id without the state filter.
		Map<String, Object> changedFields = leEmailUrl.fields();
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "legalEntityId": {
				if ((Integer)changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab != null) {
						entity.setLegalEntity(lab);
					}
				}
				break;
			}
			case "emailUrlTypeId": {
				if ((Integer)changedFields.get("emailUrlTypeId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("emailUrlTypeId"), "LE_EMAIL_TYPE", userOrg.getOrgState());
					if(keyValueRef != null) {
						entity.setLeEmailUrlType(keyValueRef);
					}
				}
				break;
			}
			case "primaryEmailFlg": {
				if ((String)changedFields.get("primaryEmailFlg") != null) {
					String primaryEmailFlg = (String) changedFields.get("primaryEmailFlg");
					entity.setPrimaryEmailFlg(primaryEmailFlg.charAt(0));
				}
				break;
			}
			case "emailUrlAddress": {
				if ((String)changedFields.get("emailUrlAddress") != null) {
					entity.setEmailUrlAddress((String)changedFields.get("emailUrlAddress"));
				}
				break;
			}

			}
			
		}
		

		// An email/URL with no primary flag sent is stored with N.
		if (entity.getPrimaryEmailFlg() == null) {
			entity.setPrimaryEmailFlg("N".charAt(0));
		}
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {

			// A primary email/URL triggers deactivatePrimaryByLegalEntityId for its entity before
			// the save, within the same transaction.
			if (entity.getPrimaryEmailFlg().toString().equalsIgnoreCase("Y")) {
				leEmailUrlRepository.deactivatePrimaryByLegalEntityId(entity.getLegalEntity().getLegalEntityId() ,userOrg.getUsername());
			}
			entity.setUpdateUserId(userOrg.getUsername());
			output = (LeEmailUrl) modelDtoTransformer.transformObject(leEmailUrlRepository.save(entity),
					LeEmailUrl.class);
		}
		return output;
	}

	/**
	 * Adds errors to the request model passed in. The legal entity is matched within the caller's
	 * state, the type is checked under LE_EMAIL_TYPE without the state filter, the primary flag
	 * must pass the Y/N check, and the address is limited to 200 characters.
	 */
	private LeEmailUrl validateLeEmailUrl(UserOrganization userOrg, Map<String, Object> changedFields,
			LeEmailUrl output, List<String> userRoles) {
		for (String field : changedFields.keySet()) {
			switch (field) {

			case "legalEntityId": {
				if ((Integer) changedFields.get("legalEntityId") != null) {
					LegalEntityDTO lab = legalEntityRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
					if(lab == null) {
						output.addValidationErrorField("legalEntityId", "Invalid Legal Entity Id.");
					}
				}
				break;
			}
			
			case "emailUrlTypeId": {
				if ((Integer) changedFields.get("emailUrlTypeId") != null) {
					KeyValueRefDTO keyValueRef = kvrRepository.findRefById((Integer)changedFields.get("emailUrlTypeId"), "LE_EMAIL_TYPE");
					if(keyValueRef == null) {
						output.addValidationErrorField("emailUrlTypeId", "Invalid Email Type.");
					}
				}
				break;
			}

			case "primaryEmailFlg": {
				if ((String) changedFields.get("primaryEmailFlg") != null
						&& !Validation.isValidYesNo((String) changedFields.get("primaryEmailFlg"))) {
					output.addValidationErrorField("primaryEmailFlg", "Invalid value.  Valid values are Y/N.");
				}
				break;
			}
			case "emailUrlAddress": {
				if ((String) changedFields.get("emailUrlAddress") != null
						&& !Validation.isValidLength((String) changedFields.get("emailUrlAddress"), 200)) {
					output.addValidationErrorField("emailUrlAddress",
							"Invalid number of characters.  The maximum number of characters allowed is  200");
				}
				break;
			}

			}
		}
		return output;
	}
	
	/**
	 * Same present-and-null or absent-on-new rule, applied to the email/URL required keys.
	 */
	private void validateLeEmailUrlRequiredFields(List<String> keyFields, LeEmailUrl model,
			boolean isNewRecord) {
		Map<String, Object> changedFields = model.fields();

		for (String field : keyFields) {
			if ((changedFields.containsKey(field) && changedFields.get(field) == null)
					|| (!changedFields.containsKey(field) && isNewRecord)) {

				model.addValidationErrorField(field, field + " is required.");
			}
		}
	}
	
	/**
	 * Lists an entity's addresses within the caller's state and converts each DTO to a model
	 * through TransformerUtil.transformList; it does not check here that the legal entity itself
	 * exists.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<LeAddress> getLeAddressesByLeId(UserOrganization userOrg, Integer legalEntityId)
			throws CmdpDatabaseException {
		List<LeAddressDTO> dbData = leAddressRepository.findByLeId(legalEntityId, userOrg.getOrgState());
		List<LeAddress> output = TransformerUtil.transformList(dbData, LeAddress.class, modelDtoTransformer);

		return output;
	}

	/**
	 * Lists an entity's phones within the caller's state and converts them with the shared
	 * transformer.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<LePhone> getLePhonesByLeId(UserOrganization userOrg, Integer legalEntityId)
			throws CmdpDatabaseException {
		List<LePhoneDTO> dbData = lePhoneRepository.findByLeId(legalEntityId, userOrg.getOrgState());
		List<LePhone> output = TransformerUtil.transformList(dbData, LePhone.class, modelDtoTransformer);

		return output;
	}
	
	/**
	 * Lists an entity's emails and URLs within the caller's state and converts them with the
	 * shared transformer.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<LeEmailUrl> getLeEmailUrlsByLeId(UserOrganization userOrg, Integer legalEntityId)
			throws CmdpDatabaseException {
		List<LeEmailUrlDTO> dbData = leEmailUrlRepository.findByLeId(legalEntityId,userOrg.getOrgState());
		List<LeEmailUrl> output = TransformerUtil.transformList(dbData, LeEmailUrl.class, modelDtoTransformer);

		return output;
	}

	/**
	 * Fills the three child lists of a model that has already been loaded. Both callers check
	 * first that le has a non-null id, since each of these queries is keyed on it.
	 */
	private void setLeChildren(UserOrganization userOrg, LegalEntity le) throws CmdpDatabaseException {
		le.setLeAddresses(getLeAddressesByLeId(userOrg, le.getLegalEntityId()));
		le.setLeEmailUrls(getLeEmailUrlsByLeId(userOrg, le.getLegalEntityId()));
		le.setLePhones(getLePhonesByLeId(userOrg, le.getLegalEntityId()));
	}

}
