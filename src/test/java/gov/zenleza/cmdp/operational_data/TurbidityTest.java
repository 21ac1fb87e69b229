/*
 * Exercises the CFE and IFE operational-data services end to end. Each test builds a header record
 * with the base-class helpers and saves it with the PREPARER role, then saves child rows keyed by
 * the opDataId that the header save returned, so a header must be saved before its children.
 * Refusals come back in the validation-error map of the returned object, not as exceptions. Each
 * save therefore asserts that the map is empty and prints it as the failure message.
 */
package gov.zenleza.cmdp.operational_data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceCFE;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceIFE;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Combined (CFE) and individual (IFE) filter effluent turbidity. */
class TurbidityTest extends OpDataTestBase {

	/**
	 * Spring injects both services; the CFE header and its reading, exceedance and Gscm rows all
	 * go through cfeService.
	 */
	@Autowired
	private OperationalDataServiceCFE cfeService;
	@Autowired
	private OperationalDataServiceIFE ifeService;

	/**
	 * Builds an unsaved CFE header for a fixed monitoring month and year. The percentage is always
	 * 100 whatever the counts, so between tests only totalTaken and totalTakenLessThanIeswtr vary.
	 */
	private OpDataCfe cfe(JobDTO job, FacilityDTO facility, int totalTaken, int lessThanIeswtr) {
		OpDataCfe cfe = header(new OpDataCfe(), job, facility, "Turbidity CFE");
		cfe.setMntrgPeriodMonth(2);
		cfe.setMntrgPeriodYear(2023);
		cfe.setTotalTaken(totalTaken);
		// The refusal test relies on this value exceeding totalTaken, for example 120 against 100.
		cfe.setTotalTakenLessThanIeswtr(lessThanIeswtr);
		cfe.setPctTakenLessThanIewtr(new BigDecimal("100"));
		return cfe;
	}

	@Test
	void cfeMonthIsSavedWithItsReadingsExceedancesAndMonitoringRows() throws Exception {
		OpDataCfe saved = cfeService.saveOpDataCfe(wsUser(), cfe(job("Draft with Preparer"), facility("NY-CFE-1"), 180, 180), new OpDataCfe(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		// The generated id links every child row saved below to this header.
		long odId = saved.getOpDataId();
		assertEquals(WS_ID, saved.getWsId());
		// The facility display name is expected to join the facility id with the name the facility
		// helper gave it, as "NY-CFE-1 - Plant NY-CFE-1".
		assertEquals("NY-CFE-1 - Plant NY-CFE-1", saved.getFacilityIdName());

		OpDataCfe4HrsReading reading = new OpDataCfe4HrsReading();
		reading.setOpDataId(odId);
		reading.setDay(3);
		reading.setFirstReading(new BigDecimal("0.120"));
		reading.setHrsOperation(new BigDecimal("24"));
		OpDataCfe4HrsReading savedReading = cfeService.saveOpDataCfe4HrsReading(wsUser(), reading, new OpDataCfe4HrsReading(), PREPARER);
		assertTrue(savedReading.getValidationErrors().isEmpty(), savedReading.getValidationErrors().toString());
		// Reading back gives one row per day of the month, not just the saved day. Month 2 of a
		// non-leap year yields 28 rows, and day 3 sits at index 2, so the list runs from day 1 in
		// order.
		List<OpDataCfe4HrsReading> month = cfeService.getCfe4HrsReadingByOdId(wsUser(), odId);
		assertEquals(28, month.size());
		// compareTo is used because BigDecimal.equals also compares scale, so 0.120 and 0.12 would
		// not be equal.
		assertEquals(0, new BigDecimal("0.120").compareTo(month.get(2).getFirstReading()));

		OpDataCfeExceedMaxNtu exceed = new OpDataCfeExceedMaxNtu();
		exceed.setOpDataId(odId);
		exceed.setOccurredDt("2023-02-10");
		exceed.setOccurredTime("08:30");
		exceed.setTurbidity(new BigDecimal("1.200"));
		OpDataCfeExceedMaxNtu savedExceed = cfeService.saveOpDataCfeExceedMaxNtu(wsUser(), exceed, new OpDataCfeExceedMaxNtu(), PREPARER);
		assertTrue(savedExceed.getValidationErrors().isEmpty(), savedExceed.getValidationErrors().toString());
		// The time is held apart from the date and comes back as the same HH:mm text.
		assertEquals("08:30", savedExceed.getOccurredTime());

		OpDataCfeGscm gscm = new OpDataCfeGscm();
		gscm.setOpDataId(odId);
		gscm.setDay(3);
		gscm.setTotalHrsFiltering(new BigDecimal("20"));
		gscm.setMaxTurbidity(new BigDecimal("0.300"));
		OpDataCfeGscm savedGscm = cfeService.saveOpDataCfeGscm(wsUser(), gscm, new OpDataCfeGscm(), PREPARER);
		assertTrue(savedGscm.getValidationErrors().isEmpty(), savedGscm.getValidationErrors().toString());
		// Exactly one exceedance exists for the header. The Gscm list, like the readings, is
		// indexed by day, so the row for day 3 is at index 2.
		assertEquals(1, cfeService.getCfeExceedMaxNtuByOdId(wsUser(), odId).size());
		assertEquals(0, new BigDecimal("0.300").compareTo(cfeService.getCfeGscmByOdId(wsUser(), odId).get(2).getMaxTurbidity()));
	}

	@Test
	void aSecondRecordForTheSameFacilityAndMonthIsRefused() throws Exception {
		JobDTO job = job("Draft with Preparer");
		FacilityDTO facility = facility("NY-CFE-2");
		// The first save for this facility and month gets an id; the identical second save is
		// refused under the "OpDataExists" key.
		assertNotNull(cfeService.saveOpDataCfe(wsUser(), cfe(job, facility, 180, 170), new OpDataCfe(), PREPARER).getOpDataId());
		OpDataCfe again = cfeService.saveOpDataCfe(wsUser(), cfe(job, facility, 180, 170), new OpDataCfe(), PREPARER);
		assertEquals("Operational data already exists", again.getValidationErrors().get("OpDataExists"));
	}

	@Test
	void moreReadingsUnderTheLimitThanTakenAreRefused() throws Exception {
		// 120 readings under the limit out of 100 taken cannot happen, so validation flags
		// totalTakenLessThanIeswtr and nothing is stored, leaving the id null.
		OpDataCfe refused = cfeService.saveOpDataCfe(wsUser(), cfe(job("Draft with Preparer"), facility("NY-CFE-3"), 100, 120), new OpDataCfe(), PREPARER);
		assertTrue(refused.getValidationErrors().containsKey("totalTakenLessThanIeswtr"), refused.getValidationErrors().toString());
		assertNull(refused.getOpDataId());
	}

	@Test
	void ifeMonthIsSavedWithAnIndividualFilter() throws Exception {
		OpDataIfe ife = header(new OpDataIfe(), job("Draft with Preparer"), facility("NY-IFE-1"), "Turbidity IFE");
		ife.setMntrgPeriodMonth(4);
		ife.setMntrgPeriodYear(2023);
		ife.setIndFilterEffluent("Y");
		// The population-served name and the event reference category chosen below both name the
		// under-10k group, so they are kept in step.
		ife.setCombinedPopServedName("lessthan10k");
		OpDataIfe saved = ifeService.saveOpDataIfe(wsUser(), ife, new OpDataIfe(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());

		OpDataIfeIndFilter filter = new OpDataIfeIndFilter();
		filter.setOpDataId(saved.getOpDataId());
		filter.setFilterNum("F7");
		filter.setTurbidity(new BigDecimal("1.100"));
		filter.setExceedingTriggerDate("2023-04-12");
		// The event is chosen by looking up the reference row's id by name and category. The
		// read-back resolves that id to its display name "2.0 NTU".
		filter.setIndFilterEventId(ref("2.0 NTU", "OD_IFE_INDIVIDUAL_EVENT_LESS_THAN_10000").getId());
		OpDataIfeIndFilter savedFilter = ifeService.saveOpDataIfeIndFilter(wsUser(), filter, new OpDataIfeIndFilter(), PREPARER);
		assertTrue(savedFilter.getValidationErrors().isEmpty(), savedFilter.getValidationErrors().toString());
		List<OpDataIfeIndFilter> filters = ifeService.getIfeIndFilterByOdId(wsUser(), saved.getOpDataId());
		assertEquals(1, filters.size());
		assertEquals(Arrays.asList("F7", "2.0 NTU"), Arrays.asList(filters.get(0).getFilterNum(), filters.get(0).getIndFilterEventName()));
		// Re-reading the header checks that the flag set before the save was stored.
		assertEquals("Y", ifeService.getIfeByOdId(wsUser(), saved.getOpDataId()).getIndFilterEffluent());
	}
}
