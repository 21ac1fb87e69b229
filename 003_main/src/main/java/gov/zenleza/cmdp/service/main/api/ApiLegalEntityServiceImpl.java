/*
 * Supports API saves of legal entities by converting readable reference codes into ids and by
 * saving child records. Each transform method walks a copy of the keys in the model's fields() map
 * and handles only known field names. A known name is looked up under a fixed reference category
 * and its id is stored; an empty name stores null. For lookups made directly on the repository, a
 * miss stores Constants.INVALID_INT_VALUE. saveLegalEntityChildren must run after the parent is
 * saved, since every child takes the saved entity's legalEntityId; it checks the single-primary
 * rule, converts codes, saves each child and reports failures on the parent model.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.LeAddress;
import gov.zenleza.cmdp.model.rest.state_inventory.LeEmailUrl;
import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;
import gov.zenleza.cmdp.service.main.util.ApiServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("apiLegalEntityService")
public class ApiLegalEntityServiceImpl implements ApiLegalEntityService {

	/**
	 * Used for the direct code lookups, where a miss becomes INVALID_INT_VALUE.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;

	@Autowired
	private LegalEntityService legalEntityService;

	/**
	 * Used for the type lookups, where findKeyValueRefId alone decides what an unknown name
	 * yields.
	 */
	@Autowired
	ApiServiceUtil apiServiceUtil;

	/**
	 * Handles categoryName under LE_CATEGORY and statusName under LE_STATUS; other keys are
	 * ignored. An id is touched only when its name's key is in fields(). Example: a categoryName
	 * found under LE_CATEGORY sets categoryId to that row's id, an unknown name sets
	 * INVALID_INT_VALUE, and an empty name sets null.
	 */
	@Override
	public void transformLegalEntityCodeToId(UserOrganization userOrg, LegalEntity model) {
		Map<String, Object> changedFields = model.fields();

		// The keys are copied first, so the loop iterates a fixed list even if setters called
		// inside it change fields().
		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		for (String field : keySetList) {
			switch (field) {
			case "categoryName":
				if (!Validation.isEmpty(model.getCategoryName())) {
					KeyValueRefDTO keyValue = kvrRepository.findRefByCode(model.getCategoryName(), "LE_CATEGORY");
					if (keyValue != null) {
						model.setCategoryId(keyValue.getId());
					} else {
						model.setCategoryId(Constants.INVALID_INT_VALUE); // Set to invalid value to throw validation
																			// error
					}
				} else {
					model.setCategoryId(null);
				}
				break;
			case "statusName":
				if (!Validation.isEmpty(model.getStatusName())) {
					KeyValueRefDTO keyValue = kvrRepository.findRefByCode(model.getStatusName(), "LE_STATUS");
					if (keyValue != null) {
						model.setStatusId(keyValue.getId());
					} else {
						model.setStatusId(Constants.INVALID_INT_VALUE); // Set to invalid value to throw validation
																		// error
					}
				} else {
					model.setStatusId(null);
				}
				break;
			default:
				break;

			}

		}

	}

	/**
	 * Converts addressTypeName through findKeyValueRefId under LE_ADDRESS_TYPE, and
	 * internationalCountryName under COUNTRY and usStateName under STATE_PROVINCE through the
	 * repository. usCityName is looked up under US_CITY within the state's id and the caller's org
	 * state.
	 */
	public void transformLeAddressCodeToId(UserOrganization userOrg, LeAddress model) {
		Map<String, Object> changedFields = model.fields();

		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		for (String field : keySetList) {
			switch (field) {
			case "addressTypeName":
				if (!Validation.isEmpty(model.getAddressTypeName())) {
					model.setAddressTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getAddressTypeName(), "LE_ADDRESS_TYPE"));
				} else {
					model.setAddressTypeId(null);
				}
				break;
			case "internationalCountryName":
				if (!Validation.isEmpty(model.getInternationalCountryName())) {
					KeyValueRefDTO keyValue = kvrRepository.findRefByCode(model.getInternationalCountryName(), "COUNTRY");
					if (keyValue != null) {
						model.setInternationalCountryId(keyValue.getId());
					} else {
						model.setInternationalCountryId(Constants.INVALID_INT_VALUE); // Set to invalid value to throw
																						// validation error
					}
				} else {
					model.setInternationalCountryId(null);
				}
				break;
			// Whenever usStateName is a key, the city is resolved here as well. If usCityName is
			// also a key, the same city lookup runs again on its own turn.
			case "usStateName":
				if (!Validation.isEmpty(model.getUsStateName())) {
					KeyValueRefDTO keyValue = kvrRepository.findRefByCode(model.getUsStateName(), "STATE_PROVINCE");
					if (keyValue != null) {
						model.setUsStateId(keyValue.getId());
					} else {
						model.setUsStateId(Constants.INVALID_INT_VALUE); // Set to invalid value to throw validation
																			// error
					}
				} else {
					model.setUsStateId(null);
				}
				// fall through: the city lookup depends on the state
			case "usCityName":
				if (!Validation.isEmpty(model.getUsCityName())) {
					// The state is read again from usStateName rather than from usStateId. When
					// that lookup returns null, the city is searched with a null parent id.
					KeyValueRefDTO state = kvrRepository.findRefByCode(model.getUsStateName(), "STATE_PROVINCE");
					KeyValueRefDTO keyValue = kvrRepository.findCityByNameAndRefCategoryAndParentId(model.getUsCityName(),
							"US_CITY", state != null ? state.getId() : null, userOrg.getOrgState());
					if (keyValue != null) {
						model.setUsCityId(keyValue.getId());
					} else {
						model.setUsCityId(Constants.INVALID_INT_VALUE); // Set to invalid value to throw validation
																		// error
					}
				} else {
					model.setUsCityId(null);
				}

				break;
			default:
				break;

			}

		}

	}

	/**
	 * Only phoneTypeName is converted, under LE_PHONE_TYPE. A miss is left to findKeyValueRefId
	 * rather than set to INVALID_INT_VALUE here.
	 */
	public void transformLePhoneCodeToId(UserOrganization userOrg, LePhone model) {
		Map<String, Object> changedFields = model.fields();

		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		for (String field : keySetList) {
			switch (field) {
			case "phoneTypeName":
				if (!Validation.isEmpty(model.getPhoneTypeName())) {
					model.setPhoneTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getPhoneTypeName(), "LE_PHONE_TYPE"));
				} else {
					model.setPhoneTypeId(null);
				}
				break;
			default:
				break;

			}

		}

	}

	/**
	 * Same pattern for emailUrlTypeName, looked up under the LE_EMAIL_TYPE category.
	 */
	public void transformLeEmailUrlCodeToId(UserOrganization userOrg, LeEmailUrl model) {
		Map<String, Object> changedFields = model.fields();

		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		for (String field : keySetList) {
			switch (field) {
			case "emailUrlTypeName":
				if (!Validation.isEmpty(model.getEmailUrlTypeName())) {
					model.setEmailUrlTypeId(apiServiceUtil.findKeyValueRefId(userOrg, model.getEmailUrlTypeName(), "LE_EMAIL_TYPE"));
				} else {
					model.setEmailUrlTypeId(null);
				}
				break;
			default:
				break;

			}

		}

	}
	
	/**
	 * Saves addresses, then phones, then emails, each only when its list is non-empty. Group
	 * errors go on le under "address", "phone" or "email", and saved children are added to output.
	 * Each group runs only when le has no errors at all. A failed address group therefore also
	 * skips phones and emails, and an error already on le from the caller skips every group.
	 */
	@Override
	public void saveLegalEntityChildren(UserOrganization userOrg, LegalEntity le, LegalEntity output,
			List<String> userRoles) throws CmdpDatabaseException {

		// Reset to true at the start of each group, and each child whose save fails adds the group
		// message again under the same key.
		boolean bValidChild = true;
		// Save le address
		LeAddress leAddressSaved = new LeAddress();
		if (le.getLeAddresses() != null && !le.getLeAddresses().isEmpty()) {

			// Validate if one primary address
			bValidChild = true;
			// Two or more children flagged Y fail the group before any of them is saved; zero or
			// one passes.
			if (!validateSinglePrimaryAddress(le.getLeAddresses())) {
				le.addValidationErrorField("address", "Only one Address can be designated as the Primary.");
			}

			// This also stops on errors put on le before this method ran, and on the
			// single-primary error just added.
			if (le.getValidationErrors() == null || le.getValidationErrors().isEmpty()) {

				for (LeAddress leAddress : le.getLeAddresses()) {
					// Old errors on the child are cleared so the check below sees only the
					// missing-parent error.
					leAddress.getValidationErrors().clear();
					leAddress.getFieldValidationErrors().clear();
					// Each child takes the saved entity's id from output, replacing any id sent
					// with it. Without one, the child gets an error of its own and is skipped.
					if (output.getLegalEntityId() != null) {
						leAddress.setLegalEntityId(output.getLegalEntityId());
					} else {
						leAddress.addValidationErrorField("legalEntityId", "Associated Lab record cannot be found.");
					}

					// Skipped children are neither transformed nor saved, and they add no message
					// to le.
					if (leAddress.getValidationErrors() != null && !leAddress.getValidationErrors().isEmpty()) {
						continue;
					}

					transformLeAddressCodeToId(userOrg, leAddress);

					// Success is judged by the errors on the returned object, not on leAddress.
					leAddressSaved = legalEntityService.saveLeAddress(userOrg, leAddress, null, userRoles);
					if (leAddressSaved.getValidationErrors() != null && !leAddressSaved.getValidationErrors().isEmpty()) {
						// The failed input child has its legalEntityId cleared, and the group
						// message on le tells the caller to look under the address entries.
						leAddress.setLegalEntityId(null);
						if (bValidChild) {
							le.addValidationErrorField("address", "See validation errors under address.");
						}
					} else {
						// Only saved children reach output, so output can list fewer addresses
						// than le.
						output.addLeAddresses(leAddressSaved);
					}
				}
			}
		}

		// Save le phone
		LePhone lePhoneSaved = new LePhone();
		// Phones follow the same steps as addresses, but this group runs only if the address group
		// left no error on le.
		if (le.getLePhones() != null && !le.getLePhones().isEmpty()) {

			// Validate if one primary phone
			bValidChild = true;
			if (!validateSinglePrimaryPhone(le.getLePhones())) {
				le.addValidationErrorField("phone", "Only one phone can be designated as the Primary.");
			}
			if (le.getValidationErrors() == null || le.getValidationErrors().isEmpty()) {
				for (LePhone lePhone : le.getLePhones()) {
					lePhone.getValidationErrors().clear();
					lePhone.getFieldValidationErrors().clear();
					if (output.getLegalEntityId() != null) {
						lePhone.setLegalEntityId(output.getLegalEntityId());
					} else {
						lePhone.addValidationErrorField("legalEntityId", "Associated Lab record cannot be found.");
					}

					if (lePhone.getValidationErrors() != null && !lePhone.getValidationErrors().isEmpty()) {
						continue;
					}

					transformLePhoneCodeToId(userOrg, lePhone);

					lePhoneSaved = legalEntityService.saveLePhone(userOrg, lePhone, null, userRoles);
					if (lePhoneSaved.getValidationErrors() != null && !lePhoneSaved.getValidationErrors().isEmpty()) {
						lePhone.setLegalEntityId(null);
						if (bValidChild) {
							le.addValidationErrorField("phone", "See validation errors under phone.");
						}
					} else {
						output.addLePhones(lePhoneSaved);
					}
				}
			}
		}

		// Save le emailurl
		LeEmailUrl leEmailUrlSaved = new LeEmailUrl();
		// Emails follow the same steps and run only if neither the address group nor the phone
		// group left an error on le.
		if (le.getLeEmailUrls() != null && !le.getLeEmailUrls().isEmpty()) {

			// Validate if one primary email
			bValidChild = true;
			if (!validateSinglePrimaryEmail(le.getLeEmailUrls())) {
				le.addValidationErrorField("email", "Only one email can be designated as the Primary.");
			}
			if (le.getValidationErrors() == null || le.getValidationErrors().isEmpty()) {
				for (LeEmailUrl leEmailUrl : le.getLeEmailUrls()) {
					leEmailUrl.getValidationErrors().clear();
					leEmailUrl.getFieldValidationErrors().clear();
					if (output.getLegalEntityId() != null) {
						leEmailUrl.setLegalEntityId(output.getLegalEntityId());
					} else {
						leEmailUrl.addValidationErrorField("legalEntityId", "Associated Lab record cannot be found.");
					}

					if (leEmailUrl.getValidationErrors() != null && !leEmailUrl.getValidationErrors().isEmpty()) {
						continue;
					}

					transformLeEmailUrlCodeToId(userOrg, leEmailUrl);

					leEmailUrlSaved = legalEntityService.saveLeEmailUrl(userOrg, leEmailUrl, null, userRoles);
					if (leEmailUrlSaved.getValidationErrors() != null
							&& !leEmailUrlSaved.getValidationErrors().isEmpty()) {
						leEmailUrl.setLegalEntityId(null);
						if (bValidChild) {
							le.addValidationErrorField("email", "See validation errors under email.");
						}
					} else {
						output.addLeEmailUrls(leEmailUrlSaved);
					}
				}
			}
		}

	}

	/**
	 * Counts children whose flag, as text, equals Y ignoring case. A null or empty list counts 0
	 * and passes. Example: flags Y, y, N count 2 and fail, while Y, null, N count 1 and pass.
	 */
	private boolean validateSinglePrimaryPhone(List<LePhone> list) {
		int primary = 0;
		if (list != null && !list.isEmpty()) {
			for (LePhone lePhone : list) {

				if (lePhone.getPrimaryPhoneFlg() != null
						&& lePhone.getPrimaryPhoneFlg().toString().equalsIgnoreCase("Y")) {
					primary++;
				}
			}
		}
		if (primary > 1) {
			return false;
		}
		return true;
	}

	/**
	 * Same count for the email flags; only more than one Y fails.
	 */
	private boolean validateSinglePrimaryEmail(List<LeEmailUrl> list) {
		int primary = 0;
		if (list != null && !list.isEmpty()) {
			for (LeEmailUrl leEmail : list) {
				if (leEmail.getPrimaryEmailFlg() != null
						&& leEmail.getPrimaryEmailFlg().toString().equalsIgnoreCase("Y")) {
					primary++;
				}
			}
		}
		if (primary > 1) {
			return false;
		}
		return true;
	}

	/**
	 * Same count for the address flags; a list with no Y flag passes.
	 */
	private boolean validateSinglePrimaryAddress(List<LeAddress> list) {
		int primary = 0;
		if (list != null && !list.isEmpty()) {
			for (LeAddress leAddress : list) {

				if (leAddress.getPrimaryAddressFlg() != null
						&& leAddress.getPrimaryAddressFlg().toString().equalsIgnoreCase("Y")) {
					primary++;
				}
			}
		}
		if (primary > 1) {
			return false;
		}
		return true;
	}

}
