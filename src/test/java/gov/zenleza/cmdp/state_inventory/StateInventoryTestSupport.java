package gov.zenleza.cmdp.state_inventory;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.LeAddress;
import gov.zenleza.cmdp.model.rest.state_inventory.LeEmailUrl;
import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.WaterSystemService;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Vermont fixtures: the state user as the sign-in leaves it, water systems. */
abstract class StateInventoryTestSupport extends CmdpTestBase {

	static final List<String> ROLES = Collections.singletonList("ROLE_ST_ADMIN");

	@Autowired
	protected JdbcTemplate jdbc;

	@Autowired
	protected WaterSystemService waterSystemService;

	/** The user vt_state of the state organization VT, created once. */
	protected UserOrganization stateUser() {
		synchronized (StateInventoryTestSupport.class) {
			if (orgId("ST", "VT") == null) {
				jdbc.update("INSERT INTO C_ORGANIZATION (ORGANIZATION_ID, ORG_TYPE, ORG_STATE_CODE, ORG_CODE, ORG_NAME, ACTIVE_STATUS)"
						+ " VALUES (C_ORGANIZATION_SEQ.NEXTVAL, 'ST', 'VT', 'VT', 'Vermont', TRUE)");
				jdbc.update("INSERT INTO USER_ACCOUNT (USER_ID, USERNAME, ACTIVE_STATUS) VALUES (USER_ACCOUNT_SEQ.NEXTVAL, 'vt_state', TRUE)");
				jdbc.update("INSERT INTO C_USER_ORGANIZATION (VERSION, USER_ID, ORGANIZATION_ID, ACTIVE_STATUS)"
						+ " SELECT 1, USER_ID, ?, TRUE FROM USER_ACCOUNT WHERE USERNAME = 'vt_state'", orgId("ST", "VT"));
			}
		}
		Integer userId = jdbc.queryForObject("SELECT USER_ID FROM USER_ACCOUNT WHERE USERNAME = 'vt_state'", Integer.class);
		return userOrg(userId, "vt_state", orgId("ST", "VT"), "ST", "VT", "VT");
	}

	protected Integer orgId(String orgType, String orgCode) {
		List<Integer> ids = jdbc.queryForList("SELECT ORGANIZATION_ID FROM C_ORGANIZATION WHERE ORG_TYPE = ? AND ORG_CODE = ?",
				Integer.class, orgType, orgCode);
		return ids.isEmpty() ? null : ids.get(0);
	}

	protected Integer ref(String category, String code) {
		return jdbc.queryForObject("SELECT KEY_VALUE_ID FROM KEY_VALUE_REF WHERE KEY_CATEGORY = ? AND KEY_DATA = ?",
				Integer.class, category, code);
	}

	/** A water system of the state user, saved one at a time. */
	protected WaterSystem waterSystem(UserOrganization user, String wsId, String name) throws Exception {
		WaterSystem ws = new WaterSystem();
		ws.setWaterSystemId(wsId);
		ws.setWsNm(name);
		ws.setWsOwnerTypeId(ref("OWNER_TYPE", "L"));
		ws.setWsActivityStatusId(ref("WATER_SYSTEM_ACTIVITY_STATUS", "A"));
		ws.setWsActivityStartDt("2020-01-01");
		WaterSystem saved = waterSystemService.saveWaterSystem(user, ws, null, ROLES);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		return saved;
	}

	static Address address() {
		Address address = new Address();
		address.setAddress1("39 Main Street");
		address.setUsStateName("VT");
		address.setUsCityName("Montpelier");
		address.setZipCd("05602");
		return address;
	}

	/** A primary US address, phone and e-mail address, by the codes the API takes. */
	static LeAddress leAddress() {
		LeAddress address = new LeAddress();
		address.setAddressTypeName("M");
		address.setInternationalFlg("N");
		address.setPrimaryAddressFlg("Y");
		address.setAddress1("12 Depot Street");
		address.setUsStateName("VT");
		address.setUsCityName("Montpelier");
		address.setZipCd("05602");
		return address;
	}

	static LePhone phone(String primary) {
		LePhone phone = new LePhone();
		phone.setPhoneTypeName("B");
		phone.setPrimaryPhoneFlg(primary);
		phone.setPhoneNumber("802-555-0142");
		return phone;
	}

	static LeEmailUrl email(String primary) {
		LeEmailUrl email = new LeEmailUrl();
		email.setEmailUrlTypeName("E");
		email.setPrimaryEmailFlg(primary);
		email.setEmailUrlAddress("office@lvu.example");
		return email;
	}

	/** Polls the SCS organization id the organization queue's consumer stores, for up to ten seconds. */
	protected Integer scsOrgId(String orgType, String orgCode) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Integer scsId = jdbc.queryForObject("SELECT MAX(SCS_ORGANIZATION_ID) FROM C_ORGANIZATION WHERE ORG_TYPE = ? AND ORG_CODE = ?",
					Integer.class, orgType, orgCode);
			if (scsId != null) {
				return scsId;
			}
			Thread.sleep(100);
		}
		return null;
	}
}
