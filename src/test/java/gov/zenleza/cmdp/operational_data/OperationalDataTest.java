/*
 * Tests the operational-data service with the generic sample type: saving a record and its detail
 * rows, reading it back, listing it by job, searching it by criteria, and removing it. Further
 * tests cover a role that the job's status refuses, a user of another organization, and a record
 * without a facility. The service reports each refusal through a map of validation errors keyed by
 * field name, such as "jobId" or "facilityId", rather than by throwing. The last test checks that
 * the shared Constants.DATE_TIME_FORMAT gives back the right value when eight threads use it at
 * once.
 */
package gov.zenleza.cmdp.operational_data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGstDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalDataView;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** The common operational-data record and the generic sample type, plus the rules every type shares. */
class OperationalDataTest extends OpDataTestBase {

	@Autowired
	private OperationalDataService opDataService;

	/**
	 * Builds a record through the inherited header(...) helper with a fixed first-quarter 2023
	 * monitoring period; the facility may be null, as the missing-facility test relies on.
	 */
	private OpDataGenericSampleType gst(JobDTO job, FacilityDTO facility) {
		OpDataGenericSampleType gst = header(new OpDataGenericSampleType(), job, facility, "Generic Sample Type");
		gst.setMntrgPeriodBegin("2023-01-01");
		gst.setMntrgPeriodEnd("2023-03-31");
		return gst;
	}

	@Test
	void genericSampleTypeIsSavedListedSearchedAndRemovedWithItsDetails() throws Exception {
		JobDTO job = job("Draft with Preparer");
		FacilityDTO facility = facility("NY-GST-1");
		OpDataGenericSampleType saved = opDataService.saveOpDataGenericSampleType(wsUser(), gst(job, facility), null, PREPARER);
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		long odId = saved.getOpDataId();
		// Dates go in as yyyy-MM-dd and come back as MM/dd/yyyy, so "2023-03-31" reads back as
		// "03/31/2023".
		assertEquals("03/31/2023", opDataService.getOpDataGenericSampleTypeByOdId(wsUser(), odId).getMntrgPeriodEnd());

		AnalyteRefDTO analyte = analyte("1040");
		OpDataGstDetail detail = new OpDataGstDetail();
		detail.setOpDataId(odId);
		detail.setCollectionDate("2023-02-01");
		detail.setFacSamplingPointId(samplingPoint(facility, "NY-SP-GST").getFacSamplingPointId());
		// The analyte reference id is narrowed to an int, because the detail stores the analyte id
		// as an int.
		detail.setAnalyteId(analyte.getAnalyteRefId().intValue());
		detail.setMeasureValue(new BigDecimal("1.5"));
		detail.setMeasureUomId(ref("OOCYSTS/L", "SAMPLE_RESULT_MEASURE_UOM").getId());
		OpDataGstDetail savedDetail = opDataService.saveOpDataGstDetail(wsUser(), detail, null, PREPARER);
		assertTrue(savedDetail.getValidationErrors().isEmpty(), savedDetail.getValidationErrors().toString());
		assertEquals(1, opDataService.getOpDataGstDetailByOdId(wsUser(), odId).size());

		// The detail lookup returns List<Object>, so the first element is cast to reach its detail
		// rows; a record of another type in first place would throw ClassCastException.
		List<Object> detailed = opDataService.getOpDataDetailByJobId(job.getJobId());
		assertEquals(1, ((OpDataGenericSampleType) detailed.get(0)).getOpDataGstDetail().size());
		List<OperationalDataView> listed = opDataService.getOpDataByJobId(wsUser(), job.getJobId());
		assertEquals(1, listed.size());
		assertEquals("Generic Sample Type", listed.get(0).getSampleType());
		// Only page 0 of size 10, the organization id, the facility id and 2023 are given, and the
		// other filters are null; this record must be the single match.
		PageResponse<List<OperationalDataView>> found = opDataService.findOpDataByCriteria(PageRequest.of(0, 10), wsUser(), WS_ID, null,
				facility.getFacilityId().intValue(), null, null, null, 2023, null);
		assertEquals(1, found.getTotalElements());
		assertEquals(odId, found.getContents().get(0).getOpDataId());

		// Removal takes the record id from the first object and the sample type from the second.
		OperationalData remove = new OperationalData();
		remove.setOpDataId(odId);
		OperationalData old = new OperationalData();
		old.setSampleType("Generic Sample Type");
		OperationalData removed = opDataService.removeOpData(wsUser(), remove, old, PREPARER);
		assertTrue(removed.getValidationErrors().isEmpty(), removed.getValidationErrors().toString());
		assertTrue(opDataService.getOpDataByJobId(wsUser(), job.getJobId()).isEmpty());
		// The detail rows are gone along with their record.
		assertTrue(opDataService.getOpDataGstDetailByOdId(wsUser(), odId).isEmpty());
	}

	@Test
	void aRoleTheJobStatusRefusesCannotSaveOrRemove() throws Exception {
		// A job in "Draft with Certifier" refuses PREPARER but accepts ROLE_WS_CERTIFIER, so both
		// outcomes are tested on the same job.
		JobDTO job = job("Draft with Certifier");
		OpDataGenericSampleType refused = opDataService.saveOpDataGenericSampleType(wsUser(), gst(job, facility("NY-GST-2")), null, PREPARER);
		assertTrue(refused.getValidationErrors().containsKey("jobId"), refused.getValidationErrors().toString());

		OpDataGenericSampleType saved = opDataService.saveOpDataGenericSampleType(wsUser(), gst(job, facility("NY-GST-3")), null,
				Arrays.asList("ROLE_WS_CERTIFIER"));
		// If no id came back, the validation errors are shown as the failure message.
		assertNotNull(saved.getOpDataId(), saved.getValidationErrors().toString());
		OperationalData remove = new OperationalData();
		remove.setOpDataId(saved.getOpDataId());
		// The old record is null here, and the refusal under "jobId" leaves the record in place,
		// as the count of one below confirms.
		assertTrue(opDataService.removeOpData(wsUser(), remove, null, PREPARER).getValidationErrors().containsKey("jobId"));
		assertEquals(1, opDataService.getOpDataByJobId(wsUser(), job.getJobId()).size());
	}

	@Test
	void anotherOrganizationsJobIsNeitherUsedNorListed() throws Exception {
		JobDTO job = job("Draft with Preparer");
		FacilityDTO facility = facility("NY-GST-4");
		assertNotNull(opDataService.saveOpDataGenericSampleType(wsUser(), gst(job, facility), null, PREPARER).getOpDataId());

		OpDataGenericSampleType other = gst(job, facility("NY-GST-5"));
		// This user belongs to another organization; saving into the first organization's job is
		// refused under "jobId".
		OpDataGenericSampleType refused = opDataService.saveOpDataGenericSampleType(
				userOrg(1102, "ny_other", 1102, "WS", "NY0000099", "NY"), other, null, PREPARER);
		assertEquals("Invalid Job Id.", refused.getValidationErrors().get("jobId"));
		// The same job id listed for that other user yields nothing.
		assertTrue(opDataService.getOpDataByJobId(userOrg(1102, "ny_other", 1102, "WS", "NY0000099", "NY"), job.getJobId()).isEmpty());
	}

	@Test
	void aRecordWithoutItsFacilityIsRefused() throws Exception {
		OpDataGenericSampleType gst = gst(job("Draft with Preparer"), null);
		OpDataGenericSampleType refused = opDataService.saveOpDataGenericSampleType(wsUser(), gst, null, PREPARER);
		assertTrue(refused.getValidationErrors().containsKey("facilityId"), refused.getValidationErrors().toString());
		// The refused record was never stored, so no id was assigned.
		assertEquals(null, refused.getOpDataId());
	}

	/** The shared date formats give each of the service's concurrent requests its own date and time. */
	@Test
	void dateFormatsServeConcurrentRequests() throws Exception {
		// Eight threads, one task each, all run through the same static formatter at once.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<String>> readBack = new ArrayList<>();
		List<String> expected = new ArrayList<>();
		for (int t = 1; t <= 8; t++) {
			// Each thread gets its own value: t=1 gives "2021-01-11 01:11" and t=8 gives
			// "2028-08-18 08:18".
			String dateTime = "202" + t + "-0" + t + "-1" + t + " 0" + t + ":1" + t;
			expected.add(dateTime);
			readBack.add(pool.submit(() -> {
				String last = null;
				// The loop runs up to 2000 round trips and stops as soon as one differs from the
				// input, so a garbled value is what gets returned.
				for (int i = 0; i < 2000 && (last == null || last.equals(dateTime)); i++) {
					last = Constants.DATE_TIME_FORMAT.format(Constants.DATE_TIME_FORMAT.parse(dateTime));
				}
				return last;
			}));
		}
		List<String> actual = new ArrayList<>();
		for (Future<String> each : readBack) {
			// The futures are read in submission order, so the results line up with expected; an
			// exception inside a task surfaces here as ExecutionException and fails the test.
			actual.add(each.get());
		}
		// Shutting down after every get() has returned ends the pool's threads without cutting off
		// any task.
		pool.shutdown();
		assertEquals(expected, actual);
	}
}
