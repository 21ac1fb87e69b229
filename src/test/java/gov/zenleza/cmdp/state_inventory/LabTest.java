package gov.zenleza.cmdp.state_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.LabCertificationViewModel;
import gov.zenleza.cmdp.service.main.api.ApiDseService;
import gov.zenleza.cmdp.service.main.api.ApiLabService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.LabBasicInfoService;
import gov.zenleza.cmdp.service.main.state_inventory.LabCertificationViewService;
import gov.zenleza.cmdp.service.main.state_inventory.LabOtherContactService;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

class LabTest extends StateInventoryTestSupport {

	@Autowired
	private ApiDseService apiDseService;

	@Autowired
	private ApiLabService apiLabService;

	@Autowired
	private LabBasicInfoService labBasicInfoService;

	@Autowired
	private LabCertificationViewService labCertificationViewService;

	@Autowired
	private LabOtherContactService labOtherContactService;

	@Autowired
	private LegalEntityService legalEntityService;

	/** A bulk API save of a lab, then its lists, certifications (as Prime supplies them) and other contacts. */
	@Test
	void bulkApiSaveStoresTheLabForItsListsCertificationsAndContacts() throws Exception {
		UserOrganization user = stateUser();

		List<Lab> saved = apiDseService.saveLabs(user, Collections.singletonList(lab("VTLAB01", "L")), ROLES);

		assertTrue(saved.get(0).getValidationErrors().isEmpty(), saved.get(0).getValidationErrors().toString());
		Integer leId = saved.get(0).getLegalEntityId();
		assertEquals("VTLAB01 - Green Mountain Lab",
				labBasicInfoService.findLabs(user, PageRequest.of(0, 10), "VTLAB01", null).getContents().get(0).getLaboratoryIdName());
		assertEquals("VTLAB01", labBasicInfoService.findLabBasicInfo(user, PageRequest.of(0, 10), "VTLAB01", null, "Active")
				.getContents().get(0).getLaboratoryId());
		assertEquals("802-555-0142", legalEntityService.findByLabName(user, "Green Mountain Lab").getLePhones().get(0).getPhoneNumber());
		assertNotNull(scsOrgId("LB", "VTLAB01"), "the organization message reached the SCS partner organization");

		for (String[] analyte : new String[][] { { "1", "1040", "Nitrate" }, { "2", "1041", "Nitrite" } }) {
			jdbc.update("INSERT INTO LAB_CERTIFICATION_VIEW (LAB_ANALYTE_ID, LEGAL_ENTITY_ID, LAB_ID, PRIMACY_AGENCY_CD, LAB_CERTIFICATION_ID,"
					+ " CERTIFICATION_LEVEL, METHOD_NUMBER, METHOD_NAME, ANALYTE_CODE, ANALYTE_NAME, CERTIFICATION_START_DATE)"
					+ " VALUES (?, ?, 'VTLAB01', 'VT', ?, 'Full', '300.0', 'Ion Chromatography', ?, ?, DATE '2020-01-01')",
					leId * 10 + Integer.parseInt(analyte[0]), leId, leId, analyte[1], analyte[2]);
		}
		jdbc.update("INSERT INTO LAB_OTHER_CONTACT (LEGAL_ENTITY_ASSOCIATION_ID, LEGAL_ENTITY_ID, LAB_ID, PRIMACY_AGENCY_CD) VALUES (?, ?, 'VTLAB01', 'VT')",
				leId, leId);
		List<LabCertificationViewModel> certs = labCertificationViewService.findLabCertificationByCriteria(user, leId, "300", null, null, null);
		assertEquals(1, certs.size());
		assertEquals(leId, certs.get(0).getLabCertificationId());
		assertEquals("<HTML><br>1040 - Nitrate</br><br>1041 - Nitrite</br></HTML>", certs.get(0).getAnalyteCode());
		assertEquals(2, labCertificationViewService.findLabCertificationByLabId(0, 100, "VTLAB01").size());
		assertEquals(leId, labOtherContactService.findContactByLabId(0, 100, "VTLAB01", "VT").get(0).getLegalEntityId());
	}

	@Test
	void labMustBeCategoryL() throws Exception {
		Lab out = apiLabService.saveLab(stateUser(), lab("VTLAB02", "O"), ROLES);

		assertEquals("Category must be 'L' for Laboratory.", out.getValidationErrors().get("categoryName"));
	}

	@Test
	void certificationsOnlyForTheLabItselfOrTheStateAndListsOnlyForActiveOrganizations() throws Exception {
		UserOrganization state = stateUser();
		Integer leId = apiLabService.saveLab(state, lab("VTLAB03", "L"), ROLES).getLegalEntityId();
		jdbc.update("INSERT INTO LAB_CERTIFICATION_VIEW (LAB_ANALYTE_ID, LEGAL_ENTITY_ID, LAB_ID, PRIMACY_AGENCY_CD, LAB_CERTIFICATION_ID,"
				+ " METHOD_NUMBER, ANALYTE_CODE, ANALYTE_NAME) VALUES (?, ?, 'VTLAB03', 'VT', ?, '200.7', '1005', 'Arsenic')", leId * 10, leId, leId);

		assertEquals(1, labCertificationViewService.findLabCertificationByCriteria(state, leId, null, null, null, null).size());
		assertEquals(1, labCertificationViewService.findLabCertificationByCriteria(
				userOrg(0, "vt_lab", 0, "LB", "VTLAB03", "VT"), leId, null, null, null, null).size());
		assertTrue(labCertificationViewService.findLabCertificationByCriteria(
				userOrg(0, "vt_lab", 0, "LB", "VTLAB09", "VT"), leId, null, null, null, null).isEmpty());
		assertTrue(labCertificationViewService.findLabCertificationByCriteria(
				userOrg(0, "vt_ws", 0, "WS", "VT0000001", "VT"), leId, null, null, null, null).isEmpty());
		assertTrue(labBasicInfoService.findLabBasicInfo(userOrg(0, "vt_nobody", 0, "ST", "VT", "VT"), PageRequest.of(0, 10), "VTLAB03", null, null)
				.getContents().isEmpty());
	}

	private Lab lab(String labId, String category) {
		Lab lab = new Lab();
		lab.setCategoryName(category);
		lab.setStatusName("Active");
		lab.setLabId(labId);
		lab.setOrganizationNm("VTLAB01".equals(labId) ? "Green Mountain Lab" : "Lab " + labId);
		lab.setLeAddresses(Collections.singletonList(leAddress()));
		lab.setLePhones(Collections.singletonList(phone("Y")));
		return lab;
	}
}
