/*
 * Tests saving a legal entity through LegalEntityService and then its addresses, phones and e-mail
 * addresses through ApiLegalEntityService.saveLegalEntityChildren. That second call is given both
 * the submitted entity and the saved one. Validation messages land in the error map of the entity
 * passed in, so the tests read errors from that entity, not from the returned one. Other tests
 * check the required category, status and individual name, the single-primary rule for phones, the
 * stored salutation, and that a user of another state can neither read an entity nor add a phone
 * to it.
 */
package gov.zenleza.cmdp.state_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.state_inventory.LeAddress;
import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.service.main.api.ApiLegalEntityService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * stateUser(), ref(...), leAddress(), phone(...), email(...), userOrg(...) and ROLES are inherited
 * from StateInventoryTestSupport.
 */
class LegalEntityTest extends StateInventoryTestSupport {

	@Autowired
	private LegalEntityService legalEntityService;

	@Autowired
	private ApiLegalEntityService apiLegalEntityService;

	/** An organization with an address, a phone and an e-mail address, read back by its id. */
	@Test
	void savesAnOrganizationWithItsAddressPhoneAndEmail() throws Exception {
		UserOrganization user = stateUser();
		LegalEntity le = organization("Lamoille Valley Utilities");
		le.setOrganizationTypeId(ref("LE_ORG_TYPE", "L"));
		// An international address fills the international city, province and country fields and
		// is flagged "Y"; no US city is set.
		LeAddress abroad = new LeAddress();
		abroad.setAddressTypeName("P");
		abroad.setInternationalFlg("Y");
		abroad.setPrimaryAddressFlg("N");
		abroad.setAddress1("200 Rue Principale");
		abroad.setInternationalCity("Sherbrooke");
		abroad.setInternationalProv("QC");
		abroad.setInternationalCountryName("CA");
		// Of the two addresses only this one has type "P", so the "M" address read back below must
		// be the one from leAddress().
		le.setLeAddresses(Arrays.asList(leAddress(), abroad));
		LePhone office = phone("Y");
		office.setPhoneExt("204");
		le.setLePhones(Collections.singletonList(office));
		le.setLeEmailUrls(Collections.singletonList(email("Y")));

		// The children are saved in a second call that is given both the input entity and the
		// saved entity.
		LegalEntity saved = legalEntityService.saveLegalEntity(user, le, null, ROLES);
		apiLegalEntityService.saveLegalEntityChildren(user, le, saved, ROLES);

		// Both calls put their errors on le, so a single empty check covers the entity and its
		// children.
		assertTrue(le.getValidationErrors().isEmpty(), le.getValidationErrors().toString());
		LegalEntity found = legalEntityService.findLEByLEId(user, saved.getLegalEntityId());
		assertEquals("Lamoille Valley Utilities", found.getOrganizationNm());
		// The test never sets the primacy agency, so "VT" is filled in during the save.
		assertEquals("VT", found.getPrimacyAgencyCd());
		assertEquals(Arrays.asList("O", "Active", "L"), Arrays.asList(found.getCategoryName(), found.getStatusName(), found.getOrganizationTypeName()));
		// Collectors.toMap throws on a duplicate key, so this line also proves the two addresses
		// came back with distinct types.
		Map<String, LeAddress> addresses = found.getLeAddresses().stream().collect(Collectors.toMap(LeAddress::getAddressTypeName, a -> a));
		assertEquals("Montpelier", addresses.get("M").getUsCityName());
		assertEquals(Arrays.asList("Sherbrooke", "CA"), Arrays.asList(addresses.get("P").getInternationalCity(), addresses.get("P").getInternationalCountryName()));
		// The number and the "B" type come from the phone("Y") helper; only the extension is set
		// in this test.
		assertEquals("802-555-0142", found.getLePhones().get(0).getPhoneNumber());
		assertEquals("B", found.getLePhones().get(0).getPhoneTypeName());
		assertEquals("204", found.getLePhones().get(0).getPhoneExt());
		assertEquals("office@lvu.example", found.getLeEmailUrls().get(0).getEmailUrlAddress());
		assertEquals("E", found.getLeEmailUrls().get(0).getEmailUrlTypeName());
	}

	@Test
	void categoryStatusAndTheCategorysNamesAreRequired() throws Exception {
		LegalEntity none = new LegalEntity();
		// Neither category nor status is set; the messages differ in punctuation ("required"
		// against "required."), and the assertions match each exactly.
		legalEntityService.saveLegalEntity(stateUser(), none, null, ROLES);
		LegalEntity individual = new LegalEntity();
		individual.setCategoryId(ref("LE_CATEGORY", "I"));
		individual.setStatusId(ref("LE_STATUS", "Active"));
		// An individual with no last name is refused under "individualLastNm".
		legalEntityService.saveLegalEntity(stateUser(), individual, null, ROLES);

		assertEquals("Category is required", none.getValidationErrors().get("categoryId"));
		assertEquals("statusId is required.", none.getValidationErrors().get("statusId"));
		assertEquals("Individual Last Name required when Category is 'I'.", individual.getValidationErrors().get("individualLastNm"));
	}

	@Test
	void anIndividualKeepsItsSalutation() throws Exception {
		LegalEntity person = new LegalEntity();
		person.setCategoryId(ref("LE_CATEGORY", "I"));
		person.setStatusId(ref("LE_STATUS", "Active"));
		person.setIndividualSalutationId(ref("LE_SALUTATION", "Dr."));
		person.setIndividualFirstNm("Claire");
		person.setIndividualLastNm("Moreau");

		LegalEntity saved = legalEntityService.saveLegalEntity(stateUser(), person, null, ROLES);

		assertTrue(person.getValidationErrors().isEmpty(), person.getValidationErrors().toString());
		// The salutation goes in as a reference id and comes back by name as "Dr.".
		assertEquals("Dr.", legalEntityService.findLEByLEId(stateUser(), saved.getLegalEntityId()).getIndividualSalutationName());
	}

	@Test
	void onlyOnePrimaryPhoneOrEmail() throws Exception {
		UserOrganization user = stateUser();
		LegalEntity le = organization("Two Phones Inc");
		// Two phones and two e-mail addresses, each pair marked primary.
		le.setLePhones(Arrays.asList(phone("Y"), phone("Y")));
		le.setLeEmailUrls(Arrays.asList(email("Y"), email("Y")));

		LegalEntity saved = legalEntityService.saveLegalEntity(user, le, null, ROLES);
		apiLegalEntityService.saveLegalEntityChildren(user, le, saved, ROLES);

		// Only the phone rule is asserted; with the rule broken, not even one of the phones is
		// stored.
		assertEquals("Only one phone can be designated as the Primary.", le.getValidationErrors().get("phone"));
		assertTrue(legalEntityService.getLePhonesByLeId(user, saved.getLegalEntityId()).isEmpty());
	}

	@Test
	void anotherStatesLegalEntityIsNeitherReadNorExtended() throws Exception {
		UserOrganization user = stateUser();
		LegalEntity saved = legalEntityService.saveLegalEntity(user, organization("Border Water Co"), null, ROLES);
		// A state user from another state, used only to read and to extend the entity.
		UserOrganization otherState = userOrg(0, "vt_other", 0, "ST", "NH", "NH");

		LePhone phone = phone("N");
		phone.setLegalEntityId(saved.getLegalEntityId());
		phone.setPhoneTypeId(ref("LE_PHONE_TYPE", "B"));

		// A lookup from another state returns null rather than throwing.
		assertNull(legalEntityService.findLEByLEId(otherState, saved.getLegalEntityId()));
		// Adding a phone to that entity is refused under "legalEntityId".
		assertEquals("Invalid Legal Entity Id.", legalEntityService.saveLePhone(otherState, phone, null, ROLES).getValidationErrors().get("legalEntityId"));
	}

	/**
	 * The smallest organization the save accepts: category "O", status "Active" and a name, which
	 * is why the saved category reads back as "O".
	 */
	private LegalEntity organization(String name) {
		LegalEntity le = new LegalEntity();
		le.setCategoryId(ref("LE_CATEGORY", "O"));
		le.setStatusId(ref("LE_STATUS", "Active"));
		le.setOrganizationNm(name);
		return le;
	}
}
