/*
 * Covers ordinary samples from entry to removal, plus the rules the submission service enforces on
 * them. The tests save samples built by SampleTestBase.sample, hang micro, measure, field and
 * chemical results off them, edit and remove them, and check each step through the service's find
 * methods. Others expect keyed validation errors for a wrong role, a Submitted job, missing
 * required fields, a duplicate lab sample code, a sample volume below a result volume and a caller
 * from another water system. The last two cover search filters, the lookup of a repeat's original,
 * and the rule that a state user only sees samples of Submitted jobs. Job status is changed
 * through jobRepository directly, so those tests depend on that write being seen by the service
 * calls that follow.
 */
package gov.zenleza.cmdp.submission;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.model.rest.submission.SampleView;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.ref.CmdpReferenceService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** Enter, edit and remove samples and their results; search and look them up. */
class SampleTest extends SampleTestBase {

	/**
	 * Used to put the fixture job into Submitted status without going through the job service.
	 */
	@Autowired
	JobRepository jobRepository;
	/**
	 * Supplies the method id that chemResult needs for a chemical result.
	 */
	@Autowired
	CmdpReferenceService referenceService;

	@Test
	void entersEditsAndRemovesSamplesAndTheirResults() throws Exception {
		Sample microSample = sample("Microbial", "MA-7-1", "2024-03-05");
		// A rejection reason on the sample still leaves the error map empty.
		microSample.setSampleRejectionReason(ref("BC", "SAMPLE_REJECT_REASON").getId());
		Sample micro = submissionService.saveSample(wsUser, microSample, null, PREPARER);
		assertEquals(Collections.emptyMap(), micro.getValidationErrors());
		// The display name is the fixture's state facility id and facility name joined by " - ".
		assertEquals("MA-WELL-1 - MA Well 1", micro.getFacilityIdName());

		SampleResultMicro microResult = new SampleResultMicro();
		microResult.setSampleId(micro.getId());
		microResult.setAnalyteId(analyte("3100"));
		microResult.setAp("P");
		microResult.setTypeId(ref("PA", "SAMPLE_RESULT_TYPE").getId());
		microResult.setSourceTypeId(ref("RAW", "SAMPLE_RESULT_MICRO_SOURCE_TYPE").getId());
		microResult.setInterferenceId(ref("CG", "SAMPLE_RESULT_INTERFERENCE").getId());
		microResult = submissionService.saveSampleResultMicro(wsUser, microResult, null, PREPARER);
		// An ap of P is accepted, but it returns the warning text Present under the key ap; errors
		// are shown only if the assertion fails.
		assertEquals("Present", microResult.getValidationWarnings().get("ap"), microResult.getValidationErrors().toString());
		SampleResultMicro foundMicro = submissionService.findSampleResultMicroBySampleId(wsUser, micro.getId()).get(0);
		// The lookup resolves the three reference ids back to their codes.
		assertEquals(Arrays.asList("PA", "RAW", "CG"), Arrays.asList(foundMicro.getTypeName(), foundMicro.getSourceTypeName(), foundMicro.getInterferenceName()));

		SampleResultMeasure measure = new SampleResultMeasure();
		// A measure is attached to the micro result's sampleResultId, not to the sample.
		measure.setSampleResultId(microResult.getSampleResultId());
		measure.setMeasureId(ref("OOCYSTS", "SAMPLE_RESULT_MEASURE").getId());
		measure.setResult(new BigDecimal("3"));
		measure.setUomId(ref("OOCYSTS/L", "SAMPLE_RESULT_MEASURE_UOM").getId());
		measure = submissionService.saveSampleResultMeasure(wsUser, measure, null, PREPARER);
		// A non-null generated id is the sign the measure was saved; otherwise its errors are
		// shown.
		assertNotNull(measure.getSampleResultMeasureId(), measure.getValidationErrors().toString());

		SampleResultField field = new SampleResultField();
		field.setSampleId(micro.getId());
		field.setAnalyteId(analyte("0100"));
		field.setResult(new BigDecimal("0.3"));
		field.setUomId(ref("NTU", "SAMPLE_FIELD_RESULT_PARAM_UOM").getId());
		field = submissionService.saveSampleResultField(wsUser, field, null, PREPARER);
		assertNotNull(field.getSampleResultId(), field.getValidationErrors().toString());

		Sample chemSample = submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-2", "2024-03-05"), null, PREPARER);
		// chemResult already saves, so chem is the stored result carrying its validation errors.
		SampleResultChem chem = chemResult(chemSample.getId(), analyte("1040"), "0.5");
		assertEquals(0, new BigDecimal("0.5").compareTo(chem.getResult()), chem.getValidationErrors().toString());
		// Only the result id and a reject reason are sent, so this save updates the existing
		// chemical result in place.
		SampleResultChem rejected = new SampleResultChem();
		rejected.setSampleResultId(chem.getSampleResultId());
		rejected.setRejectReasonId(ref("HT", "SAMPLE_RESULT_REJECT_REASON").getId());
		assertEquals(Collections.emptyMap(), submissionService.saveSampleResultChem(wsUser, rejected, null, PREPARER).getValidationErrors());
		SampleResultChem foundChem = submissionService.findSampleResultChemBySampleId(wsUser, chemSample.getId()).get(0);
		// The method code from the first save is still there after the partial update, next to the
		// new reject reason name HT.
		assertEquals(Arrays.asList("300.0", "HT"), Arrays.asList(foundChem.getMethodCd(), foundChem.getRejectReasonName()));

		// A sample holding only an id and a collector acts as an edit; the change is checked both
		// on the returned copy and on a fresh read.
		Sample edit = new Sample();
		edit.setId(micro.getId());
		edit.setCollector("ma collector");
		assertEquals("ma collector", submissionService.saveSample(wsUser, edit, null, PREPARER).getCollector());
		assertEquals("ma collector", submissionService.findSampleBySampleId(wsUser, micro.getId()).getCollector());

		// Children are removed first: the chem result, then the measure under the micro result,
		// then the field result.
		assertEquals(Collections.emptyMap(), submissionService.removeSampleResultChem(wsUser, chem, PREPARER).getValidationErrors());
		assertTrue(submissionService.findSampleResultChemBySampleId(wsUser, chemSample.getId()).isEmpty());
		assertEquals(Collections.emptyMap(), submissionService.removeSampleResultMeasure(wsUser, measure).getValidationErrors());
		assertTrue(submissionService.findSampleResultMeasureBySampleResultId(wsUser, microResult.getSampleResultId()).isEmpty());
		assertEquals(Collections.emptyMap(), submissionService.removeSampleResultField(wsUser, field, PREPARER).getValidationErrors());
		assertTrue(submissionService.findSampleResultFieldBySampleId(wsUser, micro.getId()).isEmpty());
		// Removing the micro sample also takes its micro result with it, as the next lookup
		// expects.
		assertEquals(Collections.emptyMap(), submissionService.removeSample(wsUser, micro, PREPARER).getValidationErrors());
		assertTrue(submissionService.findSampleResultMicroBySampleId(wsUser, micro.getId()).isEmpty());
		assertEquals(Arrays.asList(chemSample.getId()), ids(submissionService.findSampleByJobId(wsUser, jobId)));
		// Only the chem sample is left, so removal by job reports exactly one sample.
		assertEquals(1, submissionService.removeSampleByJobId(wsUser, jobService.findJobDetailsByJobId(jobId), PREPARER).size());
		assertTrue(submissionService.findSampleByJobId(wsUser, jobId).isEmpty());
	}

	@Test
	void refusesARoleOrAJobStatusThatMayNotChangeTheJob() throws Exception {
		// A state admin role may not add a sample to a water system job; the refusal is keyed
		// jobId.
		assertTrue(submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-3", "2024-03-05"), null,
				Arrays.asList("ROLE_ST_ADMIN")).getValidationErrors().containsKey("jobId"));

		Sample saved = submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-4", "2024-03-05"), null, PREPARER);
		JobDTO job = jobRepository.findById(jobId).get();
		// Once the job is Submitted, both a new save and removal of the earlier sample are refused
		// under jobId, and that sample stays in the job.
		job.setJobStatus(ref("Submitted", "JOB_STATUS"));
		jobRepository.save(job);
		assertTrue(submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-5", "2024-03-05"), null, PREPARER)
				.getValidationErrors().containsKey("jobId"));
		assertTrue(submissionService.removeSample(wsUser, saved, PREPARER).getValidationErrors().containsKey("jobId"));
		assertEquals(1, submissionService.findSampleByJobId(wsUser, jobId).size());
	}

	@Test
	void refusesASampleOrResultWithoutItsRequiredFields() throws Exception {
		Sample noFacility = sample("Chem/Radionuclides", "MA-7-6", "2024-03-05");
		// Without a facility the sample is refused under facilityId.
		noFacility.setFacilityId(null);
		assertTrue(submissionService.saveSample(wsUser, noFacility, null, PREPARER).getValidationErrors().containsKey("facilityId"));
		// Category Composite without a composite link is refused under compositeSampleId.
		assertTrue(submissionService.saveSample(wsUser, sample("Composite", "MA-7-7", "2024-03-05"), null, PREPARER)
				.getValidationErrors().containsKey("compositeSampleId"));
		Sample repeat = sample("Chem/Radionuclides", "MA-7-8", "2024-03-05");
		// A Repeat sample without an original is refused under originalSampleId.
		repeat.setSampleType(ref("Repeat", "SAMPLE_TYPE").getId());
		assertTrue(submissionService.saveSample(wsUser, repeat, null, PREPARER).getValidationErrors().containsKey("originalSampleId"));

		Sample saved = submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-9", "2024-03-05"), null, PREPARER);
		// The lab sample code MA-7-9 is reused with a different collection date and is still
		// refused, under SampleExists.
		assertTrue(submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-9", "2024-06-01"), null, PREPARER)
				.getValidationErrors().containsKey("SampleExists"));
		SampleResultField noUnit = new SampleResultField();
		noUnit.setSampleId(saved.getId());
		noUnit.setAnalyteId(analyte("0100"));
		noUnit.setResult(new BigDecimal("0.3"));
		// The field result has a value but no unit, so it is refused under uomId.
		assertTrue(submissionService.saveSampleResultField(wsUser, noUnit, null, PREPARER).getValidationErrors().containsKey("uomId"));
	}

	@Test
	void refusesASampleVolumeBelowTheVolumeOfItsResult() throws Exception {
		Sample input = sample("Microbial", "MA-7-12", "2024-03-05");
		input.setSampleVolume(new BigDecimal("100"));
		Sample micro = submissionService.saveSample(wsUser, input, null, PREPARER);
		SampleResultMicro result = new SampleResultMicro();
		result.setSampleId(micro.getId());
		result.setAnalyteId(analyte("3014"));
		result.setAp("P");
		result.setResultVolume(new BigDecimal("100"));
		// A result volume equal to the sample volume, 100 and 100, is accepted.
		assertEquals(Collections.emptyMap(), submissionService.saveSampleResultMicro(wsUser, result, null, PREPARER).getValidationErrors());

		Sample edit = new Sample();
		edit.setId(micro.getId());
		// Shrinking the sample volume to 50, below the stored result volume of 100, is refused
		// under sampleVolume.
		edit.setSampleVolume(new BigDecimal("50"));
		assertTrue(submissionService.saveSample(wsUser, edit, null, PREPARER).getValidationErrors().containsKey("sampleVolume"));
	}

	@Test
	void keepsAnotherOrganizationsSamplesOut() throws Exception {
		Sample saved = submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-7-10", "2024-03-05"), null, PREPARER);
		UserOrganization other = userOrg(9102, "ma_other", 9102, "WS", OTHER_WS_ID, "MA");
		// For another water system's user, a single lookup returns an object with a null id rather
		// than null itself.
		assertNull(submissionService.findSampleBySampleId(other, saved.getId()).getId());
		assertTrue(submissionService.findSampleByJobId(other, jobId).isEmpty());
		// Removal by the other user is refused under id, and saving into the fixture job is
		// refused under jobId.
		assertTrue(submissionService.removeSample(other, saved, PREPARER).getValidationErrors().containsKey("id"));
		Sample intoOthersJob = sample("Chem/Radionuclides", "MA-7-11", "2024-03-05");
		assertTrue(submissionService.saveSample(other, intoOthersJob, null, PREPARER).getValidationErrors().containsKey("jobId"));
	}

	@Test
	void searchesAndLooksUpSamplesAndTheOriginalOfARepeat() throws Exception {
		Sample original = submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-8-1", "2024-03-05"), null, PREPARER);
		Long nitrate = analyte("1040");
		SampleResultChem chem = chemResult(original.getId(), nitrate, "0.5");
		Sample input = sample("Chem/Radionuclides", "MA-8-2", "2024-03-20");
		// The repeat names the saved original by its generated id; without one it would be
		// refused, as refusesASampleOrResultWithoutItsRequiredFields shows.
		input.setSampleType(ref("Repeat", "SAMPLE_TYPE").getId());
		input.setOriginalSampleId(original.getId());
		Sample repeat = submissionService.saveSample(wsUser, input, null, PREPARER);
		assertEquals(Collections.emptyMap(), repeat.getValidationErrors());

		assertEquals(Arrays.asList("MA-8-1", "MA-8-2"), labSampleCds(search(wsUser, null, null)));
		// Only the original carries a chem result, so filtering by that analyte keeps MA-8-1
		// alone.
		assertEquals(Arrays.asList("MA-8-1"), labSampleCds(search(wsUser, nitrate.intValue(), null)));
		// collectedFrom 2024-03-10 drops MA-8-1, collected 2024-03-05, and keeps MA-8-2, collected
		// 2024-03-20.
		assertEquals(Arrays.asList("MA-8-2"), labSampleCds(search(wsUser, null, "2024-03-10")));
		assertEquals(2, submissionService.findSampleByJobId(wsUser, jobId).size());
		// The repeat's original sampling point name is expected to begin with the original's lab
		// sample code.
		assertTrue(submissionService.findSampleBySampleId(wsUser, repeat.getId()).getOriginalSamplingPointName().startsWith("MA-8-1"));
		assertEquals(nitrate, submissionService.findSampleResultChemBySampleId(wsUser, original.getId()).get(0).getAnalyteId());
		assertEquals(0, new BigDecimal("0.5").compareTo(
				submissionService.findSampleResultChemBySampleResultId(wsUser, chem.getSampleResultId()).getResult()));

		// Candidate originals for the repeat's date include the original and leave out the repeat
		// itself; ids come back as strings.
		List<Map<String, String>> originals = submissionService.findOriginalSamples(wsUser, WS_ID, null, null, "2024-03-20",
				repeat.getId(), null);
		assertTrue(originals.stream().anyMatch(o -> o.get("originalSampleId").equals(original.getId().toString())));
		assertTrue(originals.stream().noneMatch(o -> o.get("originalSampleId").equals(repeat.getId().toString())));
		// The same lookup is made with the date written 03/20/2024 and then 2024-03-20, and both
		// find the original.
		assertEquals(original.getId(), submissionService.findOriginalSample(wsUser, WS_ID, null, null, "03/20/2024",
				repeat.getId(), null, "MA-8-1").getId());
		assertEquals(original.getId(), submissionService.findOriginalSample(wsUser, WS_ID, null, null, "2024-03-20",
				repeat.getId(), null, "MA-8-1", "Chem/Radionuclides").getId());
		// This overload takes the lab's legal entity id and a category instead.
		assertEquals(original.getId(), submissionService.findOriginalSample(wsUser, WS_ID, "2024-03-20", repeat.getId(),
				lab.getLegalEntityId(), "MA-8-1", null, null, "Chem/Radionuclides").getId());
		// findSamples loads each sample with its chem results, and the job holds exactly one of
		// them.
		assertEquals(1, submissionService.findSamples(jobId).stream().mapToInt(s -> s.getChemsResults().size()).sum());
	}

	@Test
	void scopesTheSearchToTheCallersOrganizationAndTheStateToSubmittedJobs() throws Exception {
		submissionService.saveSample(wsUser, sample("Chem/Radionuclides", "MA-8-3", "2024-03-05"), null, PREPARER);
		// A state user, type ST with organization MA, sees nothing while the job is still a draft;
		// a user of another water system sees nothing either.
		UserOrganization state = userOrg(9103, "ma_state", 9103, "ST", "MA", "MA");
		UserOrganization other = userOrg(9102, "ma_other", 9102, "WS", OTHER_WS_ID, "MA");
		assertEquals(0, search(state, null, null).size());
		assertEquals(0, search(other, null, null).size());

		JobDTO job = jobRepository.findById(jobId).get();
		job.setJobStatus(ref("Submitted", "JOB_STATUS"));
		jobRepository.save(job);
		// After the job is set to Submitted, the state user's search returns the sample.
		assertEquals(Arrays.asList("MA-8-3"), labSampleCds(search(state, null, null)));
	}

	/**
	 * Builds and saves a chemical result in MG/L for the fixture user; the method id is the first
	 * entry that findMethods returns for MA and the analyte, parsed from its string value.
	 */
	private SampleResultChem chemResult(Long sampleId, Long analyteId, String result) throws Exception {
		SampleResultChem chem = new SampleResultChem();
		chem.setSampleId(sampleId);
		chem.setAnalyteId(analyteId);
		chem.setResult(new BigDecimal(result));
		chem.setResultUomId(ref("MG/L", "SAMPLE_RESULT_CHEM_UOM").getId());
		chem.setMethodId(Long.valueOf(referenceService.findMethods("MA", analyteId, null).get(0).get("methodId")));
		return submissionService.saveSampleResultChem(wsUser, chem, null, PREPARER);
	}

	/**
	 * Returns the first page of up to ten results for the fixture job, filtered only by the
	 * optional analyte and collection start date.
	 */
	private List<SampleView> search(UserOrganization userOrg, Integer analyteId, String collectedFrom) throws Exception {
		return submissionService.findSampleByCriteria(PageRequest.of(0, 10), userOrg, jobId, null, null, null, null, null,
				null, null, collectedFrom, null, null, analyteId).getContents();
	}

	/**
	 * Sorting lets the tests compare lab sample codes without relying on result order.
	 */
	private static List<String> labSampleCds(List<SampleView> views) {
		return views.stream().map(SampleView::getLabSampleCd).sorted().collect(Collectors.toList());
	}

	/**
	 * Keeps the order the service returned the samples in.
	 */
	private static List<Long> ids(List<Sample> samples) {
		return samples.stream().map(Sample::getId).collect(Collectors.toList());
	}
}
