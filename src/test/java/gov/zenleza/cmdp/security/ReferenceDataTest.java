/*
 * Checks the reference service behind the drop-down lists. Most lookups take the names of the two
 * map keys to fill, here "code" and "name", and answer a list of such maps; the private helpers
 * search those maps by code or flatten them to one column. Organizations and a user are created
 * through SecurityTestSupport before the lookups that must see them. The analyte, method, group
 * and water-system code assertions rely on rows already present in the database.
 */
package gov.zenleza.cmdp.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.ref.UserOrganizationRef;
import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.ref.CmdpReferenceService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The code lists of the drop-downs. */
class ReferenceDataTest extends SecurityTestSupport {

	@Autowired
	private CmdpReferenceService referenceService;

	@Test
	void dropDownsListTheStatesWaterSystemsRolesAndTheUsersOrganizations() throws Exception {
		Organization state = organization("ST", "RI", "Rhode Island");
		organization("WS", "RI0000001", "Providence Water");
		user("ri_ref", state, "ROLE_ST_ADMIN");

		// Checked with contains because the list can hold other agencies as well.
		assertTrue(referenceService.findAllPrimacyAgencies("code", "name").contains(entry("RI", "Rhode Island")));
		assertEquals("Providence Water", display(referenceService.findAllWS("code", "name", "WS", "RI"), "RI0000001"));
		assertEquals("PWS Reviewer", display(referenceService.findAllRoles("code", "name", "WS"), "ROLE_WS_REVIEWER"));
		List<Map<String, String>> userOrgs = referenceService.findUserOrganizationsByUserId("code", "name", "ri_ref");
		// The user's organization key packs the org id, type, state and code separated by colons.
		// The label joins code and name with " - ".
		assertEquals(List.of(entry(state.getId() + ":ST:RI:RI", "RI - Rhode Island")), userOrgs);
		UserOrganizationRef ref = referenceService.findUserOrganizationsByUserId("ri_ref").get(0);
		assertEquals(List.of(state.getId(), "ST", "RI", "RI", "Rhode Island"),
				List.of(ref.getOrgId(), ref.getOrgType(), ref.getOrgState(), ref.getOrgCode(), ref.getOrgName()));
		// JOB_STATUS is expected to hold eight rows; null is passed for the last two arguments.
		assertEquals(8, referenceService.findRefByRefCategory("JOB_STATUS", "id", "name", null, null).size());
	}

	@Test
	void analytesMethodsRuleGroupsAndWaterSystemCodesComeWithTheProgram() throws Exception {
		List<Map<String, String>> analytes = referenceService.findAnalytes("RI");
		// The analyte id comes back as a string in the map and is converted to Long for
		// findMethods. get() throws if code 1040 is absent, which fails the test.
		Long nitrate = Long.valueOf(analytes.stream().filter(a -> "1040".equals(a.get("analyteCode"))).findFirst().get().get("analyteId"));
		assertEquals(List.of("300.0 - Inorganic Anions by Ion Chromatography"), values(referenceService.findMethods("RI", nitrate, null), "methodName"));
		Map<String, String> group = referenceService.findAnalyteGroup("RI").get(0);
		assertEquals("IOC - Inorganic Chemicals", group.get("analyteGroupCodeName"));
		// The group's analytes are expected in exactly this order.
		assertEquals(List.of("1040", "1005"), values(referenceService.findAnalytesByGroupId("RI", group.get("analyteGroupId")), "analyteCode"));
		assertEquals(7, referenceService.findFieldResultAnalytes().size());
		assertEquals(7, referenceService.findLCRWQPAnalytes().size());
		assertEquals(List.of("3015"), values(referenceService.findAnalytesBySampleCategory("RI", "Cryptosporidium"), "analyteCode"));
		// containsAll lets these categories hold more codes than the ones listed.
		assertTrue(values(referenceService.findAnalytesBySampleCategory("RI", "Microbial"), "analyteCode").containsAll(List.of("3100", "3014")));
		assertTrue(values(referenceService.findAnalytesBySampleCategory("RI", "Chem/Radionuclides"), "analyteCode")
				.containsAll(List.of("1040", "1005", "4000")));
		assertEquals("Community", display(referenceService.findAllWaterSystemTypes("code", "name", "RI"), "C"));
		assertEquals("Surface Water", display(referenceService.findAllWaterSourceType("code", "name", "RI"), "SW"));
	}

	@Test
	void aLabUserSeesOnlyItsOwnLaboratory() throws Exception {
		organization("LB", "RIL0001", "Narragansett Lab");
		organization("LB", "RIL0002", "Newport Lab");
		// Both callers are built directly with no user id; only their organization type and code
		// differ.
		UserOrganization lab = userOrg(null, "ri_lab", null, "LB", "RIL0001", "RI");
		UserOrganization state = userOrg(null, "ri_state", null, "ST", "RI", "RI");

		// A caller of type LB gets only its own laboratory, while the state caller sees both
		// laboratories.
		assertEquals(List.of("RIL0001"), codes(referenceService.findAllLaboratory("code", "name", "RI", lab)));
		assertTrue(codes(referenceService.findAllLaboratory("code", "name", "RI", state)).containsAll(List.of("RIL0001", "RIL0002")));
	}

	/**
	 * Builds the two-key map the lookups return, for equality checks; Map.of rejects null values.
	 */
	private static Map<String, String> entry(String code, String name) {
		return Map.of("code", code, "name", name);
	}

	/**
	 * Returns the name of the first entry with the given code, or null when none matches.
	 */
	private static String display(List<Map<String, String>> list, String code) {
		return list.stream().filter(kv -> code.equals(kv.get("code"))).map(kv -> kv.get("name")).findFirst().orElse(null);
	}

	private static List<String> codes(List<Map<String, String>> list) {
		return values(list, "code");
	}

	/**
	 * Keeps list order and yields null for any entry that lacks the key.
	 */
	private static List<String> values(List<Map<String, String>> list, String key) {
		return list.stream().map(kv -> kv.get(key)).collect(Collectors.toList());
	}
}
