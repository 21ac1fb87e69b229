/*
 * Tests the TOC and bromate services, each with a header followed by child rows tied to the
 * header's id. The toc helper builds a fresh facility, job, lab and sampling point on each call,
 * so the two TOC tests share no records. The bromate test updates one of the ozone rows listed
 * after the header save, then adds and removes a result row. The last test checks that result
 * dates must fall inside the header's month.
 */
package gov.zenleza.cmdp.operational_data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateOzone;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceBromate;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataServiceTOC;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Total organic carbon (quarterly) and ozone treatment (bromate). */
class TocBromateTest extends OpDataTestBase {

	@Autowired
	private OperationalDataServiceTOC tocService;
	@Autowired
	private OperationalDataServiceBromate bromateService;

	/**
	 * quarter goes straight into the month field. The tests expect 14 to be accepted and 5 to be
	 * refused.
	 */
	private OpDataToc toc(String facilityId, int quarter) {
		FacilityDTO facility = facility(facilityId);
		OpDataToc toc = header(new OpDataToc(), job("Draft with Preparer"), facility, "Total Organic Carbon");
		toc.setMntrgPeriodMonth(quarter);
		toc.setMntrgPeriodYear(2023);
		toc.setCompliance("Y");
		toc.setSampleCd("NY-TOC-S1");
		// Each call saves another lab with the same lab id, and the record uses its generated
		// legal entity id.
		toc.setLegalEntityId(lab("NY-LAB-TOC").getLegalEntityId());
		toc.setFacSamplingPointId(samplingPoint(facility, "NY-SP-TOC").getFacSamplingPointId());
		return toc;
	}

	@Test
	void tocQuarterIsSavedWithADetailThatCanBeRemoved() throws Exception {
		OpDataToc saved = tocService.saveOpDataToc(wsUser(), toc("NY-TOC-1", 14), new OpDataToc(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());

		OpDataTocDetail detail = new OpDataTocDetail();
		detail.setOpDataId(saved.getOpDataId());
		detail.setTocDt("2023-05-10");
		detail.setRawWaterToc(new BigDecimal("3.10"));
		detail.setRawWaterAlkalinity(new BigDecimal("45.00"));
		detail.setFinishedWaterToc(new BigDecimal("1.90"));
		detail.setStep1ReqTocRemovalPct(new BigDecimal("25.00"));
		detail.setStep1ActualTocRemovalPct(new BigDecimal("30.00"));
		OpDataTocDetail savedDetail = tocService.saveOpDataTocDetail(wsUser(), detail, new OpDataTocDetail(), PREPARER);
		assertTrue(savedDetail.getValidationErrors().isEmpty(), savedDetail.getValidationErrors().toString());
		// the removal ratio is the actual removal over the required one
		assertEquals(new BigDecimal("1.20"), savedDetail.getStep1Ratio());
		assertEquals(1, tocService.getTocDetailByOdId(wsUser(), saved.getOpDataId()).size());

		// The detail is removed as the save returned it, so it carries the ids assigned at save
		// time.
		tocService.removeOpDataTocDetail(wsUser(), savedDetail, PREPARER);
		assertTrue(tocService.getTocDetailByOdId(wsUser(), saved.getOpDataId()).isEmpty());
	}

	@Test
	void aTocPeriodThatIsNotAQuarterIsRefused() throws Exception {
		// A month field of 5 is not accepted as a quarter code for TOC. The error is keyed by that
		// field.
		OpDataToc refused = tocService.saveOpDataToc(wsUser(), toc("NY-TOC-2", 5), new OpDataToc(), PREPARER);
		assertTrue(refused.getValidationErrors().containsKey("mntrgPeriodMonth"), refused.getValidationErrors().toString());
	}

	@Test
	void bromateMonthIsSavedWithOzoneAndResultRows() throws Exception {
		FacilityDTO facility = facility("NY-BR-1");
		OpDataBromate bromate = header(new OpDataBromate(), job("Draft with Preparer"), facility, "Ozone Treatment (Bromate)");
		bromate.setMntrgPeriodMonth(8);
		bromate.setMntrgPeriodYear(2023);
		bromate.setFacSamplingPointId(samplingPoint(facility, "NY-SP-BR").getFacSamplingPointId());
		bromate.setTotalNumSampleTaken(4);
		OpDataBromate saved = bromateService.saveOpDataBromate(wsUser(), bromate, new OpDataBromate(), PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		long odId = saved.getOpDataId();

		// The ozone rows already exist once the header is saved. The twelfth row in the list
		// serves as the old value, and the new model carries only the header id and a temperature.
		OpDataBromateOzone day = bromateService.getOpDataBromateOzoneByOdId(wsUser(), odId).get(11);
		OpDataBromateOzone ozone = new OpDataBromateOzone();
		ozone.setOpDataId(odId);
		ozone.setTemperature(new BigDecimal("15.0"));
		OpDataBromateOzone savedOzone = bromateService.saveOpDataBromateOzone(wsUser(), ozone, day, PREPARER);
		assertTrue(savedOzone.getValidationErrors().isEmpty(), savedOzone.getValidationErrors().toString());
		// Reading index 11 again assumes the list order is the same between reads, so the same row
		// is checked.
		assertEquals(0, new BigDecimal("15.0").compareTo(bromateService.getOpDataBromateOzoneByOdId(wsUser(), odId).get(11).getTemperature()));

		OpDataBromateResult result = new OpDataBromateResult();
		result.setOpDataId(odId);
		result.setResultDt("2023-08-14");
		result.setSampleCd("NY-BR-S1");
		result.setResult(new BigDecimal("0.008"));
		OpDataBromateResult savedResult = bromateService.saveOpDataBromateResult(wsUser(), result, new OpDataBromateResult(), PREPARER);
		assertTrue(savedResult.getValidationErrors().isEmpty(), savedResult.getValidationErrors().toString());
		// get(0) reads the single result saved above.
		assertEquals("NY-BR-S1", bromateService.getOpDataBromateResultByOdId(wsUser(), odId).get(0).getSampleCd());

		// After removal, the result list for the header must be empty.
		bromateService.removeOpDataBromateResult(wsUser(), savedResult, PREPARER);
		assertTrue(bromateService.getOpDataBromateResultByOdId(wsUser(), odId).isEmpty());
	}

	@Test
	void aBromateResultOutsideTheMonthIsRefused() throws Exception {
		FacilityDTO facility = facility("NY-BR-2");
		OpDataBromate bromate = header(new OpDataBromate(), job("Draft with Preparer"), facility, "Ozone Treatment (Bromate)");
		bromate.setMntrgPeriodMonth(8);
		bromate.setMntrgPeriodYear(2023);
		bromate.setFacSamplingPointId(samplingPoint(facility, "NY-SP-BR2").getFacSamplingPointId());
		OpDataBromateResult result = new OpDataBromateResult();
		result.setOpDataId(bromateService.saveOpDataBromate(wsUser(), bromate, new OpDataBromate(), PREPARER).getOpDataId());
		// This result date falls in the month after the header's period. It is refused with the
		// message checked under resultDt.
		result.setResultDt("2023-09-02");
		result.setSampleCd("NY-BR-S2");
		OpDataBromateResult refused = bromateService.saveOpDataBromateResult(wsUser(), result, new OpDataBromateResult(), PREPARER);
		assertEquals("Invalid Date.  Must be within the Reporting Period.", refused.getValidationErrors().get("resultDt"));
	}
}
