/*
 * Runs the validation service on samples and on a Total Organic Carbon operational data record,
 * then reads the logged entries back as the job's validation log. Every job here is saved in Draft
 * with Preparer, and sample() always sets the fixed id 15201, so each validateSample call
 * re-checks the same record. A missing field adds one entry, and filling the field in or removing
 * the sample clears it. The operational record is built with its water system and facility, so its
 * entry can name the facility and take its category from the record's sample type.
 */
package gov.zenleza.cmdp.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.validation.ValidationLog;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OperationalDataRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobService;
import gov.zenleza.cmdp.service.main.validation.ValidationLogService;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** The missing required fields of a record are logged by ValidationLogService and read back. */
class ValidationLogTest extends CmdpTestBase {

	/**
	 * Caller and owner for every job. Its org code is also the water system id of each sample.
	 */
	private static final UserOrganization WS = userOrg(1502, "me_ws_preparer", 1502, "WS", "ME0000002", "ME");

	@Autowired
	private ValidationLogService validationService;

	@Autowired
	private JobService jobService;

	@Autowired
	private JobRepository jobRepository;

	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	@Autowired
	private WaterSystemRepository waterSystemRepository;

	@Autowired
	private FacilityRepository facilityRepository;

	@Autowired
	private OperationalDataRepository operationalDataRepository;

	@Test
	void missingFieldsOfASampleAreLoggedAndReadBack() throws Exception {
		int jobId = job();

		// A null collection time leaves Collection Time empty, the only missing field the entry
		// names.
		validationService.validateSample(WS, sample(jobId, null));

		List<ValidationLog> log = findLog(jobId);
		assertEquals(1, log.size());
		ValidationLog entry = log.get(0);
		assertEquals(Integer.valueOf(jobId), entry.getJobId());
		assertEquals(Long.valueOf(15201L), entry.getSampleId());
		assertEquals("Microbial", entry.getSampleCategory());
		assertEquals("Federally Required or Conditionally Required", entry.getValidationType());
		assertEquals("Missing Data for Fields [Collection Time]", entry.getErrorDescription());
		assertTrue(entry.getSampleIdentifier().contains("ME-V-1"), entry.getSampleIdentifier());
	}

	@Test
	void theEntryGoesWhenTheFieldIsFilledInOrTheSampleIsRemoved() throws Exception {
		int jobId = job();
		validationService.validateSample(WS, sample(jobId, null));
		// This is the same id, now with 08:30, so the earlier entry is removed rather than a
		// second one added.
		validationService.validateSample(WS, sample(jobId, "08:30"));
		assertTrue(findLog(jobId).isEmpty());

		validationService.validateSample(WS, sample(jobId, null));
		assertEquals(1, findLog(jobId).size());
		// Removal clears the entry even though this copy still lacks the time.
		validationService.removeSample(WS, sample(jobId, null));
		assertTrue(findLog(jobId).isEmpty());
	}

	@Test
	void missingFieldsOfAnOperationalDataRecordAreLoggedUnderItsSampleType() throws Exception {
		int jobId = job();
		OperationalDataDTO record = tocRecord(jobId);
		OpDataToc toc = new OpDataToc();
		// Only the record id and the monitoring period are set, which leaves num Of Paired Samples
		// Per Quarter empty, the field the entry reports.
		toc.setOpDataId(record.getOperationalDataId());
		toc.setMntrgPeriodMonth(1);
		toc.setMntrgPeriodYear(2020);

		validationService.validateToc(WS, toc);

		List<ValidationLog> log = findLog(jobId);
		assertEquals(1, log.size());
		// For operational data, the entry's sample id is the operational data record id.
		assertEquals(record.getOperationalDataId(), log.get(0).getSampleId());
		assertEquals("Total Organic Carbon", log.get(0).getSampleCategory());
		assertEquals("Missing Data for Fields [num Of Paired Samples Per Quarter]", log.get(0).getErrorDescription());
		assertTrue(log.get(0).getSampleIdentifier().contains("ME TOC plant"), log.get(0).getSampleIdentifier());
	}

	/**
	 * Saves a water system, a facility and an operational record tied to the job, with each
	 * reference looked up by code. It returns the saved record with its generated id.
	 */
	private OperationalDataDTO tocRecord(int jobId) {
		WaterSystemDTO ws = new WaterSystemDTO();
		ws.setWaterSystemId("ME0000007");
		ws.setWsNm("ME TOC water system");
		ws.setWsOwnerType(keyValueRefRepository.findRefByCode("P", "OWNER_TYPE"));
		ws = waterSystemRepository.save(ws);
		FacilityDTO facility = new FacilityDTO();
		facility.setWaterSystem(ws);
		facility.setStateAssignedFacId("ME-TP-1");
		facility.setFacNm("ME TOC plant");
		facility.setFacType(keyValueRefRepository.findRefByCode("TP", "FACILITY_TYPE"));
		facility.setFacCategory(keyValueRefRepository.findRefByCode("T", "FACILITY_CATEGORY"));
		facility.setFacActivityStatus(keyValueRefRepository.findRefByCode("A", "FACILITY_ACTIVITY_STATUS"));
		facility.setFacActivityStatusDt(new Date());
		OperationalDataDTO record = new OperationalDataDTO();
		// Reloads the job by id so the record links to the saved row.
		record.setJob(jobRepository.findById(jobId).get());
		record.setWaterSystem(ws);
		record.setFacility(facilityRepository.save(facility));
		record.setSampleType(keyValueRefRepository.findRefByCode("Total Organic Carbon", "OPERATIONAL_SAMPLE_TYPE"));
		return operationalDataRepository.save(record);
	}

	private List<ValidationLog> findLog(int jobId) throws Exception {
		// Reads the first page of ten entries, enough for tests that expect at most one.
		return jobService.findValidationLog(PageRequest.of(0, 10), WS, jobId).getContents();
	}

	private int job() {
		JobDTO job = new JobDTO(null, "me validation job",
				keyValueRefRepository.findRefByCode("Draft with Preparer", "JOB_STATUS"), WS.getOrgCode(),
				WS.getOrgType(), WS.getOrgState());
		return jobRepository.save(job).getJobId();
	}

	/**
	 * Builds a Microbial sample with lab sample code ME-V-1, which the entry's identifier is
	 * expected to contain.
	 */
	private static Sample sample(int jobId, String collectionTime) {
		Sample sample = new Sample();
		sample.setId(15201L);
		sample.setJobId(jobId);
		sample.setSampleCategory("Microbial");
		sample.setWsId(WS.getOrgCode());
		sample.setLabSampleCd("ME-V-1");
		sample.setCollectionTime(collectionTime);
		return sample;
	}
}
