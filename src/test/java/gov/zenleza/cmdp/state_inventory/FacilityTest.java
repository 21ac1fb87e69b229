package gov.zenleza.cmdp.state_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.state_inventory.FacilitiesBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facilities;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.SourceFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.TreatmentFacility;
import gov.zenleza.cmdp.service.main.api.ApiDseService;
import gov.zenleza.cmdp.service.main.api.ApiFacilitiesService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.state_inventory.FacilitiesService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Facilities and sampling points of Vermont water systems, saved through the API and through
 * FacilitiesService.
 */
class FacilityTest extends StateInventoryTestSupport {

	@Autowired
	private ApiFacilitiesService apiFacilitiesService;

	@Autowired
	private ApiDseService apiDseService;

	@Autowired
	private FacilitiesService facilitiesService;

	/** A well and a treatment plant through the API, then a sampling point on the well through the bulk API. */
	@Test
	void apiSavesFacilitiesAndTheirSamplingPoints() throws Exception {
		UserOrganization user = stateUser();
		waterSystem(user, "VT0000011", "Waterbury");
		Facilities facilities = wellOnly("VT0000011");
		TreatmentFacility plant = facility(new TreatmentFacility(), "VT0000011", "TP01", "TP", "Plant 1");
		plant.setAddress(address());
		facilities.setTreatmentFacility(Collections.singletonList(plant));

		Facilities saved = apiFacilitiesService.saveFacilities(user, facilities, ROLES);
		// The sampling point names its facility by state-assigned id "WL01", not by row id.
		List<FacSamplingPoint> points = apiDseService.saveFacSamplingPoints(user, Collections.singletonList(samplingPoint("VT0000011", "WL01")), ROLES);

		assertTrue(saved.getSourceFacility().get(0).getValidationErrors().isEmpty(), saved.getSourceFacility().get(0).getValidationErrors().toString());
		assertTrue(saved.getTreatmentFacility().get(0).getValidationErrors().isEmpty(), saved.getTreatmentFacility().get(0).getValidationErrors().toString());
		assertTrue(points.get(0).getValidationErrors().isEmpty(), points.get(0).getValidationErrors().toString());
		List<FacilitiesBasicInfo> list = facilitiesService.findFacilitiesBasicInfoByWaterSystemId("VT", "VT0000011", null);
		assertEquals(2, list.size());
		// The list's order is not fixed, so the well is picked by name.
		FacilitiesBasicInfo wellInfo = list.get("Well 1".equals(list.get(0).getFacilityName()) ? 0 : 1);
		// The display joins the state-assigned id and the name with a dash.
		assertEquals("WL01 - Well 1", wellInfo.getFacilityIdName());
		assertEquals("Ground Water", wellInfo.getWaterSourceType());
		assertEquals("SP01", facilitiesService.findSamplingPointsByFacilityId("VT", "VT0000011", wellInfo.getFacilityId()).get(0).getSamplingPointId());
		FacSamplingPoint point = apiFacilitiesService.findFacSamplingPointBySamplingPointId(user, "VT0000011", "WL01", "SP01").get(0);
		// The name "U" given on save is resolved to its reference id.
		assertEquals(ref("SMP_PNT_WATERTREAT_STAT", "U"), point.getSmpPntWatertreatStatId());
		assertEquals(Arrays.asList("EP", "A", "U"), Arrays.asList(point.getSmpPntTypeRefName(), point.getSmpPntActivityStatusName(),
				point.getSmpPntWatertreatStatName()));
		// Saving the found point with a new id updates it; the renamed point is then listed first.
		point.setSamplingPointId("SP02");
		FacSamplingPoint renamed = facilitiesService.saveFacSamplingPoint(user, point, null, ROLES);
		assertTrue(renamed.getValidationErrors().isEmpty(), renamed.getValidationErrors().toString());
		assertEquals("SP02", facilitiesService.findSamplingPointsByFacilityId("VT", "VT0000011", wellInfo.getFacilityId()).get(0).getSamplingPointId());
		Facilities found = apiFacilitiesService.findFacilityByFacilityName(user, "VT0000011", "WL01");
		SourceFacility well = found.getSourceFacility().get(0);
		// The date saved as 2020-01-01 comes back as 01/01/2020. Category "S" is answered though
		// the well never set one.
		assertEquals(Arrays.asList("WL", "S", "P", "A", "01/01/2020", "GW", "T"), Arrays.asList(well.getFacTypeName(), well.getFacCategoryName(),
				well.getFacAvailabilityName(), well.getFacActivityStatusName(), well.getFacActivityStatusDt(), well.getWaterSourceTypeName(),
				well.getSourceTreatmentStatusName()));
		TreatmentFacility foundPlant = facilitiesService.findTreatmentPlantFacilityByFacilityId(user, saved.getTreatmentFacility().get(0).getFacilityId());
		assertEquals("Montpelier", foundPlant.getAddress().getUsCityName());
		assertEquals("TP", foundPlant.getFacTypeName());

		// what the API answers, it takes back as an update
		well.setFacNm("Well One");
		Facilities updated = apiFacilitiesService.saveFacilities(user, found, ROLES);
		assertTrue(updated.getSourceFacility().get(0).getValidationErrors().isEmpty(), updated.getSourceFacility().get(0).getValidationErrors().toString());
		assertEquals("Well One", facilitiesService.findSourceFacilityByFacilityId(user, well.getFacilityId()).getFacNm());
	}

	@Test
	void newFacilityNeedsItsKeyFieldsAndAStateAssignedIdUniqueInTheWaterSystem() throws Exception {
		UserOrganization user = stateUser();
		waterSystem(user, "VT0000012", "Morrisville");
		Facility first = facilitiesService.saveFacility(user, facility(new Facility(), "VT0000012", "DS01", "DS", "Distribution"), null, ROLES);
		assertTrue(first.getValidationErrors().isEmpty(), first.getValidationErrors().toString());

		// No name is given here, so facNm fails as well as the duplicate id.
		Facility again = facility(new Facility(), "VT0000012", "DS01", "DS", null);
		// The answer is ignored; the errors are read from the object passed in.
		facilitiesService.saveFacility(user, again, null, ROLES);

		assertEquals("State Assigned Facility Id already exists.", again.getValidationErrors().get("stateAssignedFacId"));
		assertEquals("facNm is required.", again.getValidationErrors().get("facNm"));
	}

	@Test
	void facilitiesAndSamplingPointsOnlyForAVisibleWaterSystem() throws Exception {
		UserOrganization state = stateUser();
		waterSystem(state, "VT0000013", "Hardwick");
		apiFacilitiesService.saveFacilities(state, wellOnly("VT0000013"), ROLES);
		// A WS caller of another water system, with organization id 0, so VT0000013 is not visible
		// to it.
		UserOrganization other = userOrg(state.getUserId(), "vt_state", 0, "WS", "VT0000019", "VT");

		Facility out = facilitiesService.saveFacility(other, facility(new Facility(), "VT0000013", "DS02", "DS", "Mains"), null, ROLES);
		FacSamplingPoint point = apiFacilitiesService.saveFacSamplingPoint(other, samplingPoint("VT0000013", "WL01"), ROLES);

		assertEquals("Invalid Water System Id.", out.getValidationErrors().get("waterSystemId"));
		assertEquals("Invalid Water System Id.", point.getValidationErrors().get("waterSystemId"));
		// The facility is refused as well, since it is looked up within a water system this caller
		// cannot see.
		assertEquals("Invalid Facility Id.", point.getValidationErrors().get("facilityId"));
	}

	private Facilities wellOnly(String wsId) {
		Facilities facilities = new Facilities();
		SourceFacility well = facility(new SourceFacility(), wsId, "WL01", "WL", "Well 1");
		well.setFacAvailabilityName("P");
		well.setWaterSourceTypeName("GW");
		well.setSourceTreatmentStatusName("T");
		facilities.setSourceFacility(Collections.singletonList(well));
		return facilities;
	}

	/**
	 * Source and treatment facilities take reference names, while a plain Facility takes reference
	 * ids. A null name is left unset so that validation sees it missing.
	 */
	private <F extends Facility> F facility(F f, String wsId, String stateAssignedFacId, String type, String name) {
		f.setWaterSystemId(wsId);
		f.setStateAssignedFacId(stateAssignedFacId);
		if (f instanceof SourceFacility || f instanceof TreatmentFacility) {
			f.setFacTypeName(type);
			f.setFacActivityStatusName("A");
		} else {
			f.setFacTypeId(ref("FACILITY_TYPE", type));
			f.setFacCategoryId(ref("FACILITY_CATEGORY", "O"));
			f.setFacActivityStatusId(ref("FACILITY_ACTIVITY_STATUS", "A"));
		}
		if (name != null) {
			f.setFacNm(name);
		}
		// Dates are saved in ISO form.
		f.setFacActivityStatusDt("2020-01-01");
		return f;
	}

	private static FacSamplingPoint samplingPoint(String wsId, String facilityName) {
		FacSamplingPoint point = new FacSamplingPoint();
		point.setWaterSystemId(wsId);
		point.setFacilityName(facilityName);
		point.setSamplingPointId("SP01");
		point.setSamplingPointNm("Well tap");
		point.setSmpPntTypeRefName("EP");
		point.setSmpPntActivityStatusName("A");
		point.setSmpPntActivityStatusDt("2020-01-01");
		point.setSmpPntWatertreatStatName("U");
		return point;
	}
}
