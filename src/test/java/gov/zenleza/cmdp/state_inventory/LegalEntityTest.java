package gov.zenleza.cmdp.state_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.service.main.api.ApiLegalEntityService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class LegalEntityTest extends StateInventoryTestSupport {

	@Autowired
	private LegalEntityService legalEntityService;

	@Autowired
	private ApiLegalEntityService apiLegalEntityService;

	/** Job 25: an organization with an address, a phone and an e-mail address, read back by its id. */
	@Test
	void savesAnOrganizationWithItsAddressPhoneAndEmail() throws Exception {
		UserOrganization user = stateUser();
		LegalEntity le = organization("Lamoille Valley Utilities");
		le.setLeAddresses(Collections.singletonList(leAddress()));
		le.setLePhones(Collections.singletonList(phone("Y")));
		le.setLeEmailUrls(Collections.singletonList(email("Y")));

		LegalEntity saved = legalEntityService.saveLegalEntity(user, le, null, ROLES);
		apiLegalEntityService.saveLegalEntityChildren(user, le, saved, ROLES);

		assertTrue(le.getValidationErrors().isEmpty(), le.getValidationErrors().toString());
		LegalEntity found = legalEntityService.findLEByLEId(user, saved.getLegalEntityId());
		assertEquals("Lamoille Valley Utilities", found.getOrganizationNm());
		assertEquals("VT", found.getPrimacyAgencyCd());
		assertEquals(Arrays.asList("O", "Active"), Arrays.asList(found.getCategoryName(), found.getStatusName()));
		assertEquals("Montpelier", found.getLeAddresses().get(0).getUsCityName());
		assertEquals("M", found.getLeAddresses().get(0).getAddressTypeName());
		assertEquals("802-555-0142", found.getLePhones().get(0).getPhoneNumber());
		assertEquals("B", found.getLePhones().get(0).getPhoneTypeName());
		assertEquals("office@lvu.example", found.getLeEmailUrls().get(0).getEmailUrlAddress());
		assertEquals("E", found.getLeEmailUrls().get(0).getEmailUrlTypeName());
	}

	@Test
	void categoryStatusAndTheCategorysNamesAreRequired() throws Exception {
		LegalEntity none = new LegalEntity();
		legalEntityService.saveLegalEntity(stateUser(), none, null, ROLES);
		LegalEntity individual = new LegalEntity();
		individual.setCategoryId(ref("LE_CATEGORY", "I"));
		individual.setStatusId(ref("LE_STATUS", "Active"));
		legalEntityService.saveLegalEntity(stateUser(), individual, null, ROLES);

		assertEquals("Category is required", none.getValidationErrors().get("categoryId"));
		assertEquals("statusId is required.", none.getValidationErrors().get("statusId"));
		assertEquals("Individual Last Name required when Category is 'I'.", individual.getValidationErrors().get("individualLastNm"));
	}

	@Test
	void onlyOnePrimaryPhoneOrEmail() throws Exception {
		UserOrganization user = stateUser();
		LegalEntity le = organization("Two Phones Inc");
		le.setLePhones(Arrays.asList(phone("Y"), phone("Y")));
		le.setLeEmailUrls(Arrays.asList(email("Y"), email("Y")));

		LegalEntity saved = legalEntityService.saveLegalEntity(user, le, null, ROLES);
		apiLegalEntityService.saveLegalEntityChildren(user, le, saved, ROLES);

		assertEquals("Only one phone can be designated as the Primary.", le.getValidationErrors().get("phone"));
		assertTrue(legalEntityService.getLePhonesByLeId(user, saved.getLegalEntityId()).isEmpty());
	}

	@Test
	void anotherStatesLegalEntityIsNeitherReadNorExtended() throws Exception {
		UserOrganization user = stateUser();
		LegalEntity saved = legalEntityService.saveLegalEntity(user, organization("Border Water Co"), null, ROLES);
		UserOrganization otherState = userOrg(0, "vt_other", 0, "ST", "NH", "NH");

		LePhone phone = phone("N");
		phone.setLegalEntityId(saved.getLegalEntityId());
		phone.setPhoneTypeId(ref("LE_PHONE_TYPE", "B"));

		assertNull(legalEntityService.findLEByLEId(otherState, saved.getLegalEntityId()));
		assertEquals("Invalid Legal Entity Id.", legalEntityService.saveLePhone(otherState, phone, null, ROLES).getValidationErrors().get("legalEntityId"));
	}

	private LegalEntity organization(String name) {
		LegalEntity le = new LegalEntity();
		le.setCategoryId(ref("LE_CATEGORY", "O"));
		le.setStatusId(ref("LE_STATUS", "Active"));
		le.setOrganizationNm(name);
		return le;
	}
}
