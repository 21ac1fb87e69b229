package gov.zenleza.cmdp.state_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.WsBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.WsContact;
import gov.zenleza.cmdp.model.rest.state_inventory.WsOtherContacts;
import gov.zenleza.cmdp.model.rest.state_inventory.WsPopulationServed;
import gov.zenleza.cmdp.service.main.api.ApiDseService;
import gov.zenleza.cmdp.service.main.api.ApiWaterSystemService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

class WaterSystemTest extends StateInventoryTestSupport {

	@Autowired
	private ApiDseService apiDseService;

	@Autowired
	private ApiWaterSystemService apiWaterSystemService;

	@Autowired
	private LegalEntityService legalEntityService;

	/** A bulk API save of a water system with address, population served and administrative contact. */
	@Test
	void bulkApiSaveStoresTheWaterSystemAndSyncsItsOrganization() throws Exception {
		UserOrganization user = stateUser();

		WaterSystem ws = apiWaterSystem("VT0000001", "I");
		ws.setDecommissionDt("2030-06-30");
		List<WaterSystem> saved = apiDseService.saveWaterSystems(user, Collections.singletonList(ws), ROLES);

		assertTrue(saved.get(0).getValidationErrors().isEmpty(), saved.get(0).getValidationErrors().toString());
		WaterSystem found = waterSystemService.findWSByWaterSystemId(user, "VT0000001");
		assertEquals("Montpelier Water", found.getWsNm());
		assertEquals("Montpelier", found.getAddress().getUsCityName());
		assertEquals("VT", found.getAddress().getUsStateName());
		assertEquals("A", found.getWsActivityStatusName());
		assertEquals("L", found.getWsOwnerTypeName());
		assertEquals("C", found.getWsStateTypeName());
		assertEquals("GW", found.getWsStateWaterSrcTypeName());
		assertEquals("06/30/2030", found.getDecommissionDt());
		assertEquals(Integer.valueOf(2500), found.getWsPopulationServeds().get(0).getPopulationCnt());
		assertEquals("R", found.getWsPopulationServeds().get(0).getPopulationTypeName());
		assertEquals("Fournier", found.getWsContact().getIndividualLastNm());
		WsBasicInfo info = waterSystemService.findWsBasicInfo(user, PageRequest.of(0, 10), "VT0000001", null, null, null, null)
				.getContents().get(0);
		assertEquals(2500, info.getPopulationCnt());
		assertEquals("Lise Fournier", info.getAdministrativeContact());
		assertNotNull(scsOrgId("WS", "VT0000001"), "the organization message reached the SCS partner organization");
	}

	/** A water system takes an address that is already stored; unknown water systems and addresses are refused. */
	@Test
	void aWaterSystemTakesAnExistingAddress() throws Exception {
		UserOrganization user = stateUser();
		apiDseService.saveWaterSystems(user, Collections.singletonList(apiWaterSystem("VT0000005", "I")), ROLES);
		Address address = waterSystemService.findWSByWaterSystemId(user, "VT0000005").getAddress();
		WaterSystem ws = waterSystem(user, "VT0000006", "Northfield");

		WaterSystem out = waterSystemService.updateWaterSystemAddress(user, ws, address, ROLES);

		assertTrue(out.getValidationErrors().isEmpty(), out.getValidationErrors().toString());
		assertEquals("Montpelier", waterSystemService.findWSByWaterSystemId(user, "VT0000006").getAddress().getUsCityName());
		WaterSystem unknown = new WaterSystem();
		unknown.setWaterSystemId("VT0000098");
		assertEquals("Invalid Water System Id.",
				waterSystemService.updateWaterSystemAddress(user, unknown, address, ROLES).getValidationErrors().get("waterSystemId"));
		Address none = new Address();
		none.setAddressId(-1L);
		assertEquals("Invalid Address Id", waterSystemService.updateWaterSystemAddress(user, ws, none, ROLES).getValidationErrors().get("addressId"));
	}

	/** A contact of a type other than the administrative contact is one of the water system's other contacts. */
	@Test
	void anOwnerIsListedAmongTheOtherContacts() throws Exception {
		UserOrganization user = stateUser();
		waterSystem(user, "VT0000007", "Berlin");
		LegalEntity owner = new LegalEntity();
		owner.setCategoryId(ref("LE_CATEGORY", "O"));
		owner.setOrganizationNm("Berlin Fire District");
		LegalEntity person = new LegalEntity();
		person.setCategoryId(ref("LE_CATEGORY", "I"));
		person.setIndividualFirstNm("Ada");
		person.setIndividualLastNm("Lane");

		WsContact saved = ownerContact(user, owner);
		WsContact savedPerson = ownerContact(user, person);

		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		List<WsOtherContacts> others = waterSystemService.findWsOtherContactsByWaterSystemId(user, "VT0000007");
		others.sort(Comparator.comparing(WsContact::getWsContactId));
		assertEquals(List.of(saved.getWsContactId(), savedPerson.getWsContactId()),
				others.stream().map(WsContact::getWsContactId).collect(Collectors.toList()));
		assertEquals(saved.getLegalEntityId(), others.get(0).getLegalEntityId());
		assertEquals("OW", others.get(0).getContactTypeName());
		assertEquals("Berlin Fire District", others.get(0).getOrganizationNm());
		assertEquals("01/01/2020", others.get(0).getStartDt());
		assertEquals(Arrays.asList("Ada", "Lane"), Arrays.asList(others.get(1).getIndividualFirstNm(), others.get(1).getIndividualLastNm()));
	}

	private WsContact ownerContact(UserOrganization user, LegalEntity legalEntity) throws Exception {
		legalEntity.setStatusId(ref("LE_STATUS", "Active"));
		WsContact contact = new WsContact();
		contact.setWaterSystemId("VT0000007");
		contact.setLegalEntityId(legalEntityService.saveLegalEntity(user, legalEntity, null, ROLES).getLegalEntityId());
		contact.setContactTypeId(ref("CONTACT_TYPE", "OW"));
		contact.setStartDt("2020-01-01");
		return waterSystemService.saveWsContact(user, contact, null, ROLES);
	}

	@Test
	void waterSystemIdMustHaveNineCharactersAndTheCallersState() throws Exception {
		UserOrganization user = stateUser();
		for (String wsId : Arrays.asList("NH0000001", "VT00001")) {
			WaterSystem ws = new WaterSystem();
			ws.setWaterSystemId(wsId);
			WaterSystem out = waterSystemService.saveWaterSystem(user, ws, null, ROLES);
			assertTrue(out.getValidationErrors().get("waterSystemId").startsWith(wsId.length() == 9 ? "Invalid State Code" : "Water System Id must be 9"));
			assertEquals("wsNm is required.", out.getValidationErrors().get("wsNm"));
		}
	}

	@Test
	void waterSystemUserCannotSaveOrReadAnotherWaterSystem() throws Exception {
		UserOrganization state = stateUser();
		waterSystem(state, "VT0000002", "Barre City");
		UserOrganization other = userOrg(state.getUserId(), "vt_state", 0, "WS", "VT0000009", "VT");

		WaterSystem ws = new WaterSystem();
		ws.setWaterSystemId("VT0000002");
		ws.setWsNm("Renamed");
		assertEquals("User Not Authorized for Water System Id.",
				waterSystemService.saveWaterSystem(other, ws, null, ROLES).getValidationErrors().get("waterSystemId"));
		assertNull(waterSystemService.findWSByWaterSystemId(other, "VT0000002"));
		assertEquals("Barre City", waterSystemService.findWSByWaterSystemId(state, "VT0000002").getWsNm());
	}

	@Test
	void apiContactMustBeAnIndividualOrNothingIsSaved() throws Exception {
		UserOrganization user = stateUser();

		WaterSystem out = apiWaterSystemService.saveWaterSystem(user, apiWaterSystem("VT0000003", "O"), ROLES);

		assertEquals("Category must be 'I' for Individual.", out.getWsContact().getValidationErrors().get("categoryName"));
		assertNull(waterSystemService.findWSByWaterSystemId(user, "VT0000003"));
	}

	@Test
	void newActivityStatusClosesTheCurrentOne() throws Exception {
		UserOrganization user = stateUser();
		waterSystem(user, "VT0000004", "Stowe");

		WaterSystem ws = new WaterSystem();
		ws.setWaterSystemId("VT0000004");
		ws.setWsActivityStatusId(ref("WATER_SYSTEM_ACTIVITY_STATUS", "I"));
		ws.setWsActivityStartDt("2024-06-30");
		assertTrue(waterSystemService.saveWaterSystem(user, ws, null, ROLES).getValidationErrors().isEmpty());

		assertEquals("I", waterSystemService.findActivityStatusHistCurrentByWaterSystemId(user, "VT0000004").getWsActivityStatusName());
		assertEquals(2, waterSystemService.findActivityStatusHistsByWaterSystemId(user, "VT0000004").size());
	}

	private static WaterSystem apiWaterSystem(String wsId, String contactCategory) {
		WaterSystem ws = new WaterSystem();
		ws.setWaterSystemId(wsId);
		ws.setWsNm("Montpelier Water");
		ws.setWsOwnerTypeName("L");
		ws.setWsStateTypeName("C");
		ws.setWsStateWaterSrcTypeName("GW");
		ws.setWsActivityStatusName("A");
		ws.setWsActivityStartDt("2020-01-01");
		ws.setAddress(address());
		WsPopulationServed population = new WsPopulationServed();
		population.setPopulationTypeName("R");
		population.setPopulationCnt(2500);
		population.setPopServicePdBeginDt("01/01");
		population.setPopServicePdEndDt("12/31");
		population.setPopEffecBeginDt("2020-01-01");
		ws.setWsPopulationServeds(Collections.singletonList(population));
		WsContact contact = new WsContact();
		contact.setCategoryName(contactCategory);
		contact.setStatusName("Active");
		contact.setIndividualFirstNm("Lise");
		contact.setIndividualLastNm("Fournier");
		contact.setContactTypeName("AC");
		contact.setStartDt("2020-01-01");
		contact.setLeAddresses(Collections.singletonList(leAddress()));
		contact.setLePhones(Collections.singletonList(phone("Y")));
		contact.setLeEmailUrls(Collections.singletonList(email("Y")));
		ws.setWsContact(contact);
		return ws;
	}
}
