/*
 * Tests the chlorine dioxide, chloramine-in-distribution and chloramine-entering services against
 * the database fixtures built by the base class. Each chlorine dioxide test saves the monthly
 * header first and takes its generated record id. The child rows then point back to that id:
 * non-booster and booster day counts, their daily readings, and chlorite readings. So the header
 * save must always come first. Reads go through the same service by record id and pick one day out
 * of the returned list. Refusals are checked in the validation-error map that each save returns,
 * not through exceptions.
 */
package gov.zenleza.cmdp.operational_data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceCLChloramine;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceCLDioxide;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServicePOE;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Chlorine dioxide and chlorite, chlorine and chloramines in and entering the distribution system. */
class ChlorineTest extends OpDataTestBase {

	@Autowired
	private OperationalDataServiceCLDioxide clDioxideService;
	@Autowired
	private OperationalDataServiceCLChloramine clChloramineService;
	@Autowired
	private OperationalDataServicePOE poeService;

	@Test
	void chlorineDioxideMonthIsSavedWithDailyNonBoosterBoosterAndChloriteRows() throws Exception {
		FacilityDTO facility = facility("NY-CD-1");
		OpDataClDioxide cd = header(new OpDataClDioxide(), job("Draft with Preparer"), facility, "Chlorine Dioxide and Chlorite");
		cd.setMntrgPeriodMonth(5);
		cd.setMntrgPeriodYear(2023);
		cd.setSampleCd("NY-CD-S1");
		cd.setFacSamplingPointId(samplingPoint(facility, "NY-SP-CD").getFacSamplingPointId());
		// An empty model is passed as the old value for a new record. When the error map is not
		// empty it is printed as the failure message.
		OpDataClDioxide saved = clDioxideService.saveOpDataClDioxide(wsUser(), cd, new OpDataClDioxide(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		// Every child row saved below is tied to the header through this id.
		long odId = saved.getOpDataId();

		OpDataClDioxideNbc nbc = new OpDataClDioxideNbc();
		nbc.setOpDataId(odId);
		nbc.setDaysUseClDioxide(20);
		// The save echoes back the non-booster day count, and that is all the test checks for this
		// row.
		assertEquals(20, clDioxideService.saveOpDataClDioxideNbc(wsUser(), nbc, new OpDataClDioxideNbc(), PREPARER).getDaysUseClDioxide());
		OpDataCdNbcDaily nbcDaily = new OpDataCdNbcDaily();
		nbcDaily.setOpDataId(odId);
		nbcDaily.setDay(5);
		nbcDaily.setResultPoe(new BigDecimal("0.500"));
		nbcDaily.setExceedMrdl("N");
		// The violation type is stored by reference id. The read at the end expects the service to
		// return its display name as well.
		nbcDaily.setViolationTypeId(ref("Non-Acute", "VIOLATION_TYPE").getId());
		// dayRow supplies an old row that already carries the header id.
		OpDataCdNbcDaily savedNbcDaily = clDioxideService.saveOpDataCdNbcDaily(wsUser(), nbcDaily, dayRow(new OpDataCdNbcDaily(), odId), PREPARER);
		assertTrue(savedNbcDaily.getValidationErrors().isEmpty(), savedNbcDaily.getValidationErrors().toString());

		OpDataClDioxideBc bc = new OpDataClDioxideBc();
		bc.setOpDataId(odId);
		bc.setDaysUseClDioxide(10);
		assertEquals(10, clDioxideService.saveOpDataClDioxideBc(wsUser(), bc, new OpDataClDioxideBc(), PREPARER).getDaysUseClDioxide());
		OpDataCdBcDaily bcDaily = new OpDataCdBcDaily();
		bcDaily.setOpDataId(odId);
		bcDaily.setDay(6);
		bcDaily.setResultPoe(new BigDecimal("0.400"));
		bcDaily.setExceedMrdl("N");
		// This old row is built inline because dayRow only takes the non-booster row type. It
		// carries the same header id that dayRow would set.
		OpDataCdBcDaily old = new OpDataCdBcDaily();
		old.setOpDataId(odId);
		OpDataCdBcDaily savedBcDaily = clDioxideService.saveOpDataCdBcDaily(wsUser(), bcDaily, old, PREPARER);
		assertTrue(savedBcDaily.getValidationErrors().isEmpty(), savedBcDaily.getValidationErrors().toString());

		OpDataCdChloriteDaily chlorite = new OpDataCdChloriteDaily();
		chlorite.setOpDataId(odId);
		chlorite.setDay(7);
		chlorite.setResultPoe(new BigDecimal("0.600"));
		chlorite.setRexceedMrdl("N");
		OpDataCdChloriteDaily oldChlorite = new OpDataCdChloriteDaily();
		oldChlorite.setOpDataId(odId);
		OpDataCdChloriteDaily savedChlorite = clDioxideService.saveOpDataCdChloriteDaily(wsUser(), chlorite, oldChlorite, PREPARER);
		assertTrue(savedChlorite.getValidationErrors().isEmpty(), savedChlorite.getValidationErrors().toString());

		// Each lookup filters the list by day number and calls get on the Optional. A missing day
		// therefore fails the test with NoSuchElementException rather than an assertion message.
		OpDataCdNbcDaily foundNbcDaily = clDioxideService.getClDioxideNbcOdId(wsUser(), odId).stream().filter(d -> d.getDay() == 5).findFirst().get();
		// compareTo is used because BigDecimal.equals also compares scale. A value read back as
		// 0.5 would not equal 0.500, though the numbers match.
		assertEquals(0, new BigDecimal("0.500").compareTo(foundNbcDaily.getResultPoe()));
		assertEquals("Non-Acute", foundNbcDaily.getViolationTypeName());
		assertEquals(0, new BigDecimal("0.400").compareTo(clDioxideService.getClDioxideBcOdId(wsUser(), odId).stream()
				.filter(d -> d.getDay() == 6).findFirst().get().getResultPoe()));
		assertEquals(0, new BigDecimal("0.600").compareTo(clDioxideService.getClChloriteByOdId(wsUser(), odId).stream()
				.filter(d -> d.getDay() == 7).findFirst().get().getResultPoe()));
	}

	/**
	 * Sets only the header id on the given row and returns the same instance, so the caller can
	 * build the old row inline.
	 */
	private static OpDataCdNbcDaily dayRow(OpDataCdNbcDaily row, long odId) {
		row.setOpDataId(odId);
		return row;
	}

	@Test
	void anExceededNonBoosterDayNeedsItsThreeSamples() throws Exception {
		FacilityDTO facility = facility("NY-CD-2");
		OpDataClDioxide cd = header(new OpDataClDioxide(), job("Draft with Preparer"), facility, "Chlorine Dioxide and Chlorite");
		cd.setMntrgPeriodMonth(5);
		cd.setMntrgPeriodYear(2023);
		cd.setSampleCd("NY-CD-S2");
		cd.setFacSamplingPointId(samplingPoint(facility, "NY-SP-CD2").getFacSamplingPointId());
		long odId = clDioxideService.saveOpDataClDioxide(wsUser(), cd, new OpDataClDioxide(), PREPARER).getOpDataId();
		OpDataCdNbcDaily nbcDaily = new OpDataCdNbcDaily();
		nbcDaily.setOpDataId(odId);
		nbcDaily.setDay(5);
		nbcDaily.setResultPoe(new BigDecimal("0.900"));
		// A reading flagged as exceeding the limit needs its follow-up samples. With none given,
		// the save returns an error under firstSample, and the test checks only that key.
		nbcDaily.setExceedMrdl("Y");
		OpDataCdNbcDaily refused = clDioxideService.saveOpDataCdNbcDaily(wsUser(), nbcDaily, dayRow(new OpDataCdNbcDaily(), odId), PREPARER);
		assertEquals("First Sample Required", refused.getValidationErrors().get("firstSample"));
	}

	/**
	 * Builds a distribution-system header for month 6 with the given measurement and detected
	 * counts. No sampling point is set, unlike the other record types in this class.
	 */
	private OpDataClChloramineDs ds(FacilityDTO facility, int measurements, int detected) {
		OpDataClChloramineDs ds = header(new OpDataClChloramineDs(), job("Draft with Preparer"), facility, "Chlorine and Chloramines in DS");
		ds.setMntrgPeriodMonth(6);
		ds.setMntrgPeriodYear(2023);
		ds.setSampleCd("NY-DS-S1");
		ds.setNumMeasurement(measurements);
		ds.setNoOfMsrDetectedMtDSResi(detected);
		return ds;
	}

	@Test
	void chloraminesInTheDistributionSystemAreSavedForAMonth() throws Exception {
		// 38 detections out of 40 measurements is within bounds, so this save is expected to pass.
		OpDataClChloramineDs saved = clChloramineService.saveOpDataClChloramineDs(wsUser(), ds(facility("NY-DS-1"), 40, 38), new OpDataClChloramineDs(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		OpDataClChloramineDs read = clChloramineService.getOpDataClChloramineDsByOdId(wsUser(), saved.getOpDataId());
		assertEquals(38, read.getNoOfMsrDetectedMtDSResi());
		assertEquals(6, read.getMntrgPeriodMonth());
		// A separate facility keeps this second record apart from the first one for the same
		// period.
		OpDataClChloramineDs seven = clChloramineService.saveOpDataClChloramineDs(wsUser(), ds(facility("NY-DS-3"), 100, 7), new OpDataClChloramineDs(), PREPARER);
		// With 7 detections out of 100 measurements, the stored percentage is 7 / 100 × 100 =
		// 7.000. assertEquals on BigDecimal checks scale too, so the value must come back with
		// three decimals.
		assertEquals(new BigDecimal("7.000"), clChloramineService.getOpDataClChloramineDsByOdId(wsUser(), seven.getOpDataId()).getPctMtDSResiReq());
	}

	@Test
	void moreDetectionsThanMeasurementsAreRefused() throws Exception {
		// Twelve detections against ten measurements must be refused, with the error keyed by the
		// detection field.
		OpDataClChloramineDs refused = clChloramineService.saveOpDataClChloramineDs(wsUser(), ds(facility("NY-DS-2"), 10, 12), new OpDataClChloramineDs(), PREPARER);
		assertTrue(refused.getValidationErrors().containsKey("noOfMsrDetectedMtDSResi"), refused.getValidationErrors().toString());
	}

	@Test
	void chloraminesEnteringTheDistributionSystemAreSavedWithADailyRow() throws Exception {
		FacilityDTO facility = facility("NY-POE-1");
		OpDataClChloraminePoe poe = header(new OpDataClChloraminePoe(), job("Draft with Preparer"), facility, "Chlorine and Chloramines Entering DS");
		poe.setMntrgPeriodMonth(7);
		poe.setMntrgPeriodYear(2023);
		poe.setSampleCd("NY-POE-S1");
		poe.setFacSamplingPointId(samplingPoint(facility, "NY-SP-POE").getFacSamplingPointId());
		// The water source is given by its code in the chlorine water source category. The save is
		// expected to fill in its display text.
		poe.setWaterSourceId(ref("GW", "OD_CHLORINE_WATER_SOURCE").getId());
		OpDataClChloraminePoe saved = poeService.saveOpDataClChloraminePoe(wsUser(), poe, new OpDataClChloraminePoe(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		assertEquals("Ground Water", saved.getWaterSourceDisplay());

		OpDataCcPoeDaily daily = new OpDataCcPoeDaily();
		daily.setOpDataId(saved.getOpDataId());
		daily.setDay(9);
		// The daily row names an operating status by reference id and a minimum residual. It links
		// to the header only through opDataId.
		daily.setOperationStatusId(ref("Operating", "OD_CHLORAMINE_OPERATIONAL_STATUS").getId());
		daily.setMinResidual(new BigDecimal("0.300"));
		OpDataCcPoeDaily savedDaily = poeService.saveOpDataCcPoeDaily(wsUser(), daily, new OpDataCcPoeDaily(), PREPARER);
		assertTrue(savedDaily.getValidationErrors().isEmpty(), savedDaily.getValidationErrors().toString());
		// Day 9 is picked out of the month's rows and compared by numeric value, not by scale.
		assertEquals(0, new BigDecimal("0.300").compareTo(poeService.getCcPoeDailyByOdId(wsUser(), saved.getOpDataId()).stream()
				.filter(d -> d.getDay() == 9).findFirst().get().getMinResidual()));
	}
}
