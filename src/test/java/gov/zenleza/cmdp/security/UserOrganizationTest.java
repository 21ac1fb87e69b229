/*
 * Tests how CmdpSecurityService saves users with organization roles, how it validates
 * organizations, and how an organization change reaches the SCS partner organization through a
 * message queue. Users and organizations come from SecurityTestSupport. Some checks read tables
 * directly through JdbcTemplate or OrganizationRepository. The partner-organization test is
 * asynchronous: it sends a message, then polls the organization's SCS id until the queue consumer
 * has set a new one.
 */
package gov.zenleza.cmdp.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.msg.ClientOperationType;
import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.security.Role;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRepository;
import gov.zenleza.cmdp.service.main.api.ApiDseService;
import gov.zenleza.cmdp.service.main.auth.scs.SharedPortalAuthService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.veltevio.schema.sharedcromerr.portal._1.PartnerOrganizationStatusType;
import net.veltevio.schema.sharedcromerr.portal._1.PartnerOrganizationType;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganization;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;

/** Users with their organization roles, organizations and their SCS partner organizations. */
class UserOrganizationTest extends SecurityTestSupport {

	/**
	 * Used to set the SCS id directly on the stored organization, bypassing the service.
	 */
	@Autowired
	private OrganizationRepository organizations;

	@Autowired
	private ApiDseService apiDseService;

	@Autowired
	private SharedPortalAuthService sharedPortalAuthService;

	@Autowired
	private Properties epaConfigProperties;

	/**
	 * Used for seeding reference rows, reading usernames by id, and checking the SCS update table.
	 */
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void savesAUserWithTheRolesOfItsOrganizationType() throws Exception {
		Organization ws = organization("WS", "RI0000011", "Cranston Water");
		// The caller is built directly as a member of the water system, without a saved user id.
		UserOrganization caller = userOrg(null, "ri_ws_admin", ws.getId(), "WS", "RI0000011", "RI");

		// An LB role is offered to a user of a WS organization; only the WS role is expected to
		// survive.
		User saved = securityService.saveUser(caller, newUser("ri_reviewer", "ROLE_WS_REVIEWER", "ROLE_LB_ADMIN"),
				ClientOperationType.add, "ri_ws_admin", new Date(), "127.0.0.1");

		// The saved user takes the caller's organization code and is active.
		assertEquals("RI0000011", saved.getOrgCode());
		assertTrue(saved.getActive());
		assertEquals(List.of("ROLE_WS_REVIEWER"), codes(saved.getOrgRoles()));
		assertEquals(List.of("ROLE_WS_REVIEWER"), securityService.findUserRoles(caller, "ri_reviewer").stream()
				.map(r -> r.getRoleCode()).collect(Collectors.toList()));
		assertEquals(List.of("ROLE_WS_REVIEWER"), codes(securityService.findUser(caller, "ri_reviewer").getOrgRoles()));
		// The search by username finds the new user on page 0 with a page size of 10.
		assertEquals("Williams", securityService.findUsersByCriteria(caller, PageRequest.of(0, 10), "ri_reviewer", null, null, true)
				.getContents().get(0).getLastName());
	}

	@Test
	void changingAUsersRolesReplacesThoseItHadInTheOrganization() throws Exception {
		Organization ws = organization("WS", "RI0000015", "Bristol Water");
		UserOrganization caller = user("ri_promoted", ws, "ROLE_WS_PREPARER");

		securityService.saveUser(caller, newUser("ri_promoted", "ROLE_WS_REVIEWER", "ROLE_WS_CERTIFIER"), ClientOperationType.update,
				"ri_admin", new Date(), "127.0.0.1");

		// The earlier preparer role is gone, and the two new roles come back in code order, the
		// reverse of the order sent.
		assertEquals(List.of("ROLE_WS_CERTIFIER", "ROLE_WS_REVIEWER"), securityService.findUserRoles(caller, "ri_promoted").stream()
				.map(r -> r.getRoleCode()).collect(Collectors.toList()));
	}

	@Test
	void savingAUserInactiveClosesItsOrganizationAndKeepsItsRoles() throws Exception {
		Organization ws = organization("WS", "RI0000012", "Warwick Water");
		UserOrganization caller = user("ri_leaving", ws, "ROLE_WS_PREPARER");
		User inactive = newUser("ri_leaving");
		inactive.setActive(false);
		// Null roles on this update are expected to leave the existing preparer role in place
		// rather than clear it.
		inactive.setOrgRoles(null);

		User saved = securityService.saveUser(caller, inactive, ClientOperationType.update, "ri_admin", new Date(), "127.0.0.1");

		assertEquals(false, saved.getActive());
		assertEquals(List.of("ROLE_WS_PREPARER"), codes(saved.getOrgRoles()));
		// The same search that finds an active user in the first test finds nothing once the user
		// is inactive.
		assertTrue(securityService.findUsersByCriteria(caller, PageRequest.of(0, 10), "ri_leaving", null, null, true).getContents().isEmpty());
	}

	@Test
	void findsTheUsersWhoTakeAJobOnInItsStatus() throws Exception {
		Organization ws = organization("WS", "RI0000013", "Newport Water");
		UserOrganization preparer = user("ri_p13", ws, "ROLE_WS_PREPARER");
		user("ri_r13", ws, "ROLE_WS_REVIEWER");
		user("ri_c13", ws, "ROLE_WS_CERTIFIER");

		// For Draft with Preparer, the reviewer and certifier of the same system are returned in
		// this order, but not the preparer who asks.
		assertEquals(List.of("ri_r13", "ri_c13"), usernames(securityService.findUsersByJobStatus(preparer, "Draft with Preparer")));
		// The role-specific lookup gives only the certifier for Draft with Certifier and only the
		// preparer for Rejected by State.
		assertEquals(List.of("ri_c13"), usernames(securityService.findUsersByJobStatusAndRole(preparer, "Draft with Certifier")));
		assertEquals(List.of("ri_p13"), usernames(securityService.findUsersByJobStatusAndRole(preparer, "Rejected by State")));
	}

	@Test
	void updatingUserDetailsMatchesRolesByNameInEachOfItsOrganizations() throws Exception {
		// Both organizations get fixed SCS ids. The primary org id is then given as 914, and the
		// saved user is expected to map it to the WS organization's own id.
		Organization ws = scsOrganization("WS", "RI0000014", 914);
		Organization lab = scsOrganization("LB", "RIL0014", 915);
		User user = newUser("ri_multi");
		user.setPrimaryOrgId(914);
		// Roles are given by display name together with their organization id. The state role
		// listed under the lab is not kept; only the lab certifier role remains there.
		user.setOrgRoles(Arrays.asList(role("PWS Reviewer", ws.getId()), role("Private Lab Certifier", lab.getId()),
				role("State CMDP Administrator", lab.getId())));

		User saved = securityService.saveUpdateUserDetails(user, ClientOperationType.add, "ri_admin", new Date(), "127.0.0.1",
				Arrays.asList(ws.getId(), lab.getId()));

		assertEquals(ws.getId(), saved.getOrgId());
		assertEquals(List.of("ROLE_WS_REVIEWER"), codes(saved.getOrgRoles()));
		// A null caller with an explicit organization id reads the user's roles in the lab.
		assertEquals(List.of("ROLE_LB_CERTIFIER"), securityService.findUserRoles(null, "ri_multi", lab.getId()).stream()
				.map(r -> r.getRoleCode()).collect(Collectors.toList()));

		// Updating with only a WS role replaces the WS role. The lab, still listed among the
		// user's organizations, ends up with no roles.
		user.setOrgRoles(Arrays.asList(role("PWS Certifier", ws.getId())));
		saved = securityService.saveUpdateUserDetails(user, ClientOperationType.update, "ri_admin", new Date(), "127.0.0.1",
				Arrays.asList(ws.getId(), lab.getId()));

		assertEquals(List.of("ROLE_WS_CERTIFIER"), codes(saved.getOrgRoles()));
		assertTrue(securityService.findUserRoles(null, "ri_multi", lab.getId()).isEmpty());
	}

	@Test
	void anOrganizationNeedsItsTypeStateAndCodeWithinTheirLengths() throws Exception {
		Organization org = new Organization();
		org.setOrgName("Nameless");
		// An organization with only a name fails with one "is required." message for each of code,
		// state and type.
		Organization out = securityService.saveOrganization(ADMIN, org, null, null);
		assertEquals("orgCode is required.", out.getValidationErrors().get("orgCode"));
		assertEquals("orgState is required.", out.getValidationErrors().get("orgState"));
		assertEquals("orgType is required.", out.getValidationErrors().get("orgType"));

		org = new Organization();
		org.setOrgType("WSS");
		org.setOrgState("RI");
		org.setOrgCode("RI000000000000000000X");
		out = securityService.saveOrganization(ADMIN, org, null, null);
		// Two errors are expected for this type and code, and no active organization exists under
		// that code afterwards.
		assertEquals(2, out.getValidationErrors().size(), out.getValidationErrors().toString());
		assertEquals(null, securityService.findActiveOrganization(ADMIN, OrganizationType.WS, "RI", "RI000000000000000000X"));
	}

	@Test
	void aRenamedOrganizationGetsANewPartnerOrganizationThroughTheQueue() throws Exception {
		UserOrganization state = user("ri_state", organization("ST", "RI", "Rhode Island"), "ROLE_ST_ADMIN");
		// The organization looked up next is expected to exist after this water-system save.
		List<WaterSystem> saved = apiDseService.saveWaterSystems(state, List.of(waterSystem("RI0000021")), List.of("ROLE_ST_ADMIN"));
		assertTrue(saved.get(0).getValidationErrors().isEmpty(), saved.get(0).getValidationErrors().toString());
		Organization org = securityService.findActiveOrganization(state, OrganizationType.WS, "RI", "RI0000021");
		// The consumer creates the partner organization asynchronously, so its id is polled for
		// rather than read at once.
		securityService.sendJmsMessageOrg(state, org.getId());
		// A null old id accepts any non-null SCS id.
		Integer first = scsOrgIdOtherThan("RI0000021", null);
		assertNotNull(first, "the message made the partner organization");
		// The partner name is the organization name followed by its code in parentheses.
		assertEquals("Providence Water (RI0000021)", partner(first).getOrganizationName());

		Organization rename = new Organization();
		rename.setId(org.getId());
		rename.setOrgName("Providence Water Supply Board");
		// Only the id and new name are set; the organization found earlier is passed as the
		// previous value.
		securityService.saveOrganization(state, rename, org, List.of("ROLE_ST_ADMIN"));
		securityService.sendJmsMessageOrg(state, org.getId());

		// Polls until the SCS id differs from the first, which shows that a new partner
		// organization was made rather than the old one renamed.
		Integer second = scsOrgIdOtherThan("RI0000021", first);
		assertNotEquals(first, second);
		assertEquals("Providence Water Supply Board (RI0000021)", partner(second).getOrganizationName());
		// The old partner is set INACTIVE, and its id is recorded in C_ORGANIZATION_SCS_UPDATES
		// against the organization.
		assertEquals(PartnerOrganizationStatusType.INACTIVE, partner(first).getStatus());
		assertEquals(first, jdbc.queryForObject("SELECT SCS_ORGANIZATION_ID FROM C_ORGANIZATION_SCS_UPDATES WHERE ORGANIZATION_ID = ?",
				Integer.class, org.getId()));
	}

	/**
	 * Authenticates for a fresh security token on each call, then fetches the partner organization
	 * by its id.
	 */
	private PartnerOrganizationType partner(Integer scsOrgId) throws Exception {
		RetrievePartnerOrganization request = new RetrievePartnerOrganization();
		request.setPartnerOrganizationId((long) scsOrgId);
		request.setSecurityToken(sharedPortalAuthService.authenticate(epaConfigProperties));
		return sharedPortalAuthService.retrievePartnerOrganization(request, epaConfigProperties).getOrganization();
	}

	/** Polls the SCS id that the organization queue's consumer keeps, for up to ten seconds. */
	private Integer scsOrgIdOtherThan(String orgCode, Integer old) throws Exception {
		// 100 tries with a 100 ms sleep between them make the ten seconds. On timeout it returns
		// null, so the caller's assertNotNull fails with its message.
		for (int i = 0; i < 100; i++) {
			Integer scsOrgId = securityService.findActiveOrganization(ADMIN, OrganizationType.WS, "RI", orgCode).getScsOrgId();
			if (scsOrgId != null && !scsOrgId.equals(old)) {
				return scsOrgId;
			}
			Thread.sleep(100);
		}
		return null;
	}

	private WaterSystem waterSystem(String wsId) {
		// Seeds the state row and a city under it only when the state row is absent, so repeated
		// runs add no duplicates. The city row takes the state row's id as its parent, and the ids
		// come from the KEY_VALUE_REF_SEQ sequence.
		if (jdbc.queryForObject("SELECT COUNT(*) FROM KEY_VALUE_REF WHERE KEY_CATEGORY = 'STATE_PROVINCE' AND KEY_DATA = 'RI'", Integer.class) == 0) {
			jdbc.update("INSERT INTO KEY_VALUE_REF (KEY_VALUE_ID, KEY_CATEGORY, KEY_DATA, KEY_VALUE_DESC, PRIMACY_AGENCY_CD, DISPLAY_ORDER)"
					+ " VALUES (KEY_VALUE_REF_SEQ.NEXTVAL, 'STATE_PROVINCE', 'RI', 'Rhode Island', 'HQ', 1)");
			jdbc.update("INSERT INTO KEY_VALUE_REF (KEY_VALUE_ID, KEY_CATEGORY, KEY_DATA, KEY_VALUE_DESC, PRIMACY_AGENCY_CD, DISPLAY_ORDER, PARENT_ID)"
					+ " SELECT KEY_VALUE_REF_SEQ.NEXTVAL, 'US_CITY', 'PROVIDENCE', 'Providence', 'RI', 1, KEY_VALUE_ID FROM KEY_VALUE_REF"
					+ " WHERE KEY_CATEGORY = 'STATE_PROVINCE' AND KEY_DATA = 'RI'");
		}
		WaterSystem ws = new WaterSystem();
		ws.setWaterSystemId(wsId);
		ws.setWsNm("Providence Water");
		ws.setWsOwnerTypeName("L");
		ws.setWsActivityStatusName("A");
		ws.setWsActivityStartDt("2020-01-01");
		Address address = new Address();
		address.setAddress1("552 Academy Avenue");
		address.setUsStateName("RI");
		address.setUsCityName("Providence");
		address.setZipCd("02908");
		ws.setAddress(address);
		return ws;
	}

	/**
	 * Saves or finds the organization, using its code as its name, then sets the SCS id directly
	 * on the stored entity.
	 */
	private Organization scsOrganization(String orgType, String orgCode, int scsOrgId) throws Exception {
		Organization org = organization(orgType, orgCode, orgCode);
		OrganizationDTO dto = organizations.findById(org.getId()).get();
		dto.setScrOrgId(scsOrgId);
		organizations.save(dto);
		return org;
	}

	private static Role role(String name, Integer orgId) {
		Role role = new Role();
		role.setName(name);
		role.setOrganizationId(orgId);
		return role;
	}

	/**
	 * Flattens roles to their codes, keeping the order the service returned.
	 */
	private static List<String> codes(List<Role> roles) {
		return roles.stream().map(Role::getCode).collect(Collectors.toList());
	}

	/** findUsersByJobStatus answers each user's id, with "first last" as its username: the usernames of those ids. */
	private List<String> usernames(List<User> users) {
		// Runs one query per user to turn each id into its stored username, keeping the order of
		// the input list.
		return users.stream().map(u -> jdbc.queryForObject("SELECT USERNAME FROM USER_ACCOUNT WHERE USER_ID = ?", String.class, u.getId()))
				.collect(Collectors.toList());
	}
}
