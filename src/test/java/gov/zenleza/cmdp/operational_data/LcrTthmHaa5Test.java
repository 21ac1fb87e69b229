/*
 * Covers two record families that are removed through the common operational-data service rather
 * than their own. LCR water-quality records are monthly headers with distribution-system and
 * entry-point rows. TTHM and HAA5 records are headers with a sample count and detail rows for
 * each. Each test saves the header, uses its id for the children and lists them back. It then
 * removes the header through removal and checks that both the job's list and the children are
 * empty. A separate test checks that an LCR row with an analyte outside the water-quality
 * parameters is refused.
 */
package gov.zenleza.cmdp.operational_data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalDataView;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataService;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceLCR;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceTthmHaa5;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** LCR water-quality parameters, and TTHM and HAA5; both removed whole with their operational data record. */
class LcrTthmHaa5Test extends OpDataTestBase {

	@Autowired
	private OperationalDataServiceLCR lcrService;
	@Autowired
	private OperationalDataServiceTthmHaa5 tthmHaa5Service;
	@Autowired
	private OperationalDataService opDataService;

	/**
	 * The removal gets only the record id on the new model and the sample type on the old one. The
	 * sample type must match the one used when the record was saved.
	 */
	private OperationalData removal(long odId, String sampleType) throws Exception {
		OperationalData remove = new OperationalData();
		remove.setOpDataId(odId);
		OperationalData old = new OperationalData();
		old.setSampleType(sampleType);
		return opDataService.removeOpData(wsUser(), remove, old, PREPARER);
	}

	/**
	 * Builds a distribution-system row with a fixed collection date, a value of 7.2 and a sample
	 * code. Only the analyte and unit differ between callers.
	 */
	private static OpDataLcrWqpDts dts(long odId, Integer analyteId, Integer uomId) {
		OpDataLcrWqpDts dts = new OpDataLcrWqpDts();
		dts.setOpDataId(odId);
		dts.setCollectionDate("2023-09-05");
		dts.setAnalyteId(analyteId);
		dts.setMeasureValue(new BigDecimal("7.2"));
		dts.setMeasureUomId(uomId);
		dts.setSampleCd("NY-LCR-D1");
		return dts;
	}

	@Test
	void lcrMonthIsSavedWithDistributionAndEntryPointRowsAndRemovedWhole() throws Exception {
		JobDTO job = job("Draft with Preparer");
		// The LCR header is filled by hand rather than through header, because no facility or
		// sampling point is set on it.
		OpDataLcrWqp lcr = new OpDataLcrWqp();
		lcr.setJobId(job.getJobId());
		lcr.setWsId(WS_ID);
		lcr.setSampleType("LCR WQP");
		lcr.setMntrgPeriodMonth(9);
		lcr.setMntrgPeriodYear(2023);
		OpDataLcrWqp saved = lcrService.saveOpDataLcrWqp(wsUser(), lcr, new OpDataLcrWqp(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		long odId = saved.getOpDataId();

		// The analyte is found by code for state NY, and its id is narrowed with intValue to the
		// Integer the row field takes.
		Integer phId = analyte("1925").getAnalyteRefId().intValue();
		Integer mgl = ref("MG/L", "OD_LCRWPQ_MEASURE_UOM").getId();
		OpDataLcrWqpDts dts = lcrService.saveOpDataLcrWqpDts(wsUser(), dts(odId, phId, mgl), new OpDataLcrWqpDts(), PREPARER);
		assertTrue(dts.getValidationErrors().isEmpty(), dts.getValidationErrors().toString());
		OpDataLcrWqpEps eps = new OpDataLcrWqpEps();
		eps.setOpDataId(odId);
		eps.setCollectionDate("2023-09-06");
		eps.setAnalyteId(phId);
		eps.setMeasureValue(new BigDecimal("7.4"));
		eps.setMeasureUomId(mgl);
		eps.setSampleCd("NY-LCR-E1");
		OpDataLcrWqpEps savedEps = lcrService.saveOpDataLcrWqpEps(wsUser(), eps, new OpDataLcrWqpEps(), PREPARER);
		assertTrue(savedEps.getValidationErrors().isEmpty(), savedEps.getValidationErrors().toString());
		// get(0) reads the only row in each list, since one row of each kind was saved.
		assertEquals("NY-LCR-D1", lcrService.getOpDataLcrWqpDtsByOdId(wsUser(), odId).get(0).getSampleCd());
		assertEquals("NY-LCR-E1", lcrService.getOpDataLcrWqpEpsByOdId(wsUser(), odId).get(0).getSampleCd());
		// The job now lists exactly this one header, which sets the baseline for the emptiness
		// check after removal.
		assertEquals(1, opDataService.getOpDataByJobId(wsUser(), job.getJobId()).size());

		// Removing the header is expected to take its distribution rows with it. This is checked
		// by listing them under the old id.
		assertTrue(removal(odId, "LCR WQP").getValidationErrors().isEmpty());
		assertTrue(opDataService.getOpDataByJobId(wsUser(), job.getJobId()).isEmpty());
		assertTrue(lcrService.getOpDataLcrWqpDtsByOdId(wsUser(), odId).isEmpty());
	}

	@Test
	void anLcrValueThatIsNotAWaterQualityParameterIsRefused() throws Exception {
		JobDTO job = job("Draft with Preparer");
		OpDataLcrWqp lcr = new OpDataLcrWqp();
		lcr.setJobId(job.getJobId());
		lcr.setWsId(WS_ID);
		lcr.setSampleType("LCR WQP");
		lcr.setMntrgPeriodMonth(10);
		lcr.setMntrgPeriodYear(2023);
		long odId = lcrService.saveOpDataLcrWqp(wsUser(), lcr, new OpDataLcrWqp(), PREPARER).getOpDataId();
		Integer nitrateId = analyte("1040").getAnalyteRefId().intValue();
		// The unit is valid here, so the refusal comes only from the analyte. The message is
		// checked under analyteId.
		OpDataLcrWqpDts refused = lcrService.saveOpDataLcrWqpDts(wsUser(), dts(odId, nitrateId, ref("MG/L", "OD_LCRWPQ_MEASURE_UOM").getId()),
				new OpDataLcrWqpDts(), PREPARER);
		assertEquals("Invalid Analyte Ref Id.", refused.getValidationErrors().get("analyteId"));
	}

	@Test
	void tthmAndHaa5QuarterIsSavedWithDetailsAndRemovedWhole() throws Exception {
		JobDTO job = job("Draft with Preparer");
		FacilityDTO facility = facility("NY-TH-1");
		OpDataTthmHaa5 th = header(new OpDataTthmHaa5(), job, facility, "TTHM and HAA5");
		// For this record type the month field takes a quarter code. The search below expects 15
		// to come back labelled Q3-Jul-Sep.
		th.setMntrgPeriodMonth(15);
		th.setMntrgPeriodYear(2023);
		th.setFacSamplingPointId(samplingPoint(facility, "NY-SP-TH").getFacSamplingPointId());
		OpDataTthmHaa5 saved = tthmHaa5Service.saveOpDataTthmHaa5(wsUser(), th, new OpDataTthmHaa5(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		long odId = saved.getOpDataId();
		// One unit reference is shared by the TTHM and HAA5 detail rows.
		Integer ugl = ref("UG/L", "OD_TTHMHAA5_MEASURE_UOM").getId();

		OpDataTthm tthm = new OpDataTthm();
		tthm.setOpDataId(odId);
		tthm.setNumSampleTaken(4);
		// The save echoes back the sample count, and the HAA5 count below is checked the same way.
		assertEquals(4, tthmHaa5Service.saveOpDataTthm(wsUser(), tthm, new OpDataTthm(), PREPARER).getNumSampleTaken());
		OpDataTthmDetail tthmDetail = new OpDataTthmDetail();
		tthmDetail.setOpDataId(odId);
		tthmDetail.setTthmDt("2023-08-03");
		tthmDetail.setSampleCd("NY-TTHM-S1");
		tthmDetail.setResult(new BigDecimal("45.5"));
		tthmDetail.setResultUomId(ugl);
		OpDataTthmDetail savedTthmDetail = tthmHaa5Service.saveOpDataTthmDetail(wsUser(), tthmDetail, new OpDataTthmDetail(), PREPARER);
		assertTrue(savedTthmDetail.getValidationErrors().isEmpty(), savedTthmDetail.getValidationErrors().toString());

		OpDataHaa5 haa5 = new OpDataHaa5();
		haa5.setOpDataId(odId);
		haa5.setNumSampleTaken(4);
		assertEquals(4, tthmHaa5Service.saveOpDataHaa5(wsUser(), haa5, new OpDataHaa5(), PREPARER).getNumSampleTaken());
		OpDataHaa5Detail haa5Detail = new OpDataHaa5Detail();
		haa5Detail.setOpDataId(odId);
		haa5Detail.setHaa5Dt("2023-08-04");
		haa5Detail.setSampleCd("NY-HAA5-S1");
		haa5Detail.setResult(new BigDecimal("30.1"));
		haa5Detail.setResultUomId(ugl);
		OpDataHaa5Detail savedHaa5Detail = tthmHaa5Service.saveOpDataHaa5Detail(wsUser(), haa5Detail, new OpDataHaa5Detail(), PREPARER);
		assertTrue(savedHaa5Detail.getValidationErrors().isEmpty(), savedHaa5Detail.getValidationErrors().toString());
		// One detail of each kind was saved, so each list must hold exactly one row.
		assertEquals(1, tthmHaa5Service.getOpDataTthmDetailByOdId(wsUser(), odId).size());
		assertEquals(1, tthmHaa5Service.getOpDataHaa5DetailByOdId(wsUser(), odId).size());

		// Searches page 0 of size 10 by water system, facility, month code 15 and year. The null
		// arguments pass no value for the other criteria.
		List<OperationalDataView> quarter = opDataService.findOpDataByCriteria(PageRequest.of(0, 10), wsUser(), WS_ID, null,
				facility.getFacilityId().intValue(), null, null, 15, 2023, null).getContents();
		assertEquals("Q3-Jul-Sep", quarter.get(0).getMntrgPeriodMonthValue());

		// As with LCR, the TTHM details are expected to be removed together with the header.
		assertTrue(removal(odId, "TTHM and HAA5").getValidationErrors().isEmpty());
		assertTrue(opDataService.getOpDataByJobId(wsUser(), job.getJobId()).isEmpty());
		assertTrue(tthmHaa5Service.getOpDataTthmDetailByOdId(wsUser(), odId).isEmpty());
	}
}
