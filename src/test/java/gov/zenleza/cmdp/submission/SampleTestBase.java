/*
 * Gives each sample test a fresh job on top of shared reference data and water system rows.
 * createFixtures runs before every test: it ensures both water systems exist, saves a new
 * facility, sampling point and lab, and only then creates the job, so jobId, facility, point and
 * lab differ from test to test. The builders sample, ref and analyte read these fields, so they
 * are only meaningful after createFixtures has run.
 */
package gov.zenleza.cmdp.submission;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobService;
import gov.zenleza.cmdp.service.main.submission.SubmissionService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Fixtures of the sample jobs: a water system of state MA with a facility, a sampling point and a lab,
 * and a job in "Draft with Preparer" created by the water system's preparer.
 */
abstract class SampleTestBase extends CmdpTestBase {

	/**
	 * The fixture water system; wsUser belongs to it, and sample sets it on every sample.
	 */
	static final String WS_ID = "MA0000010";
	/**
	 * A second water system whose users the tests expect to be shut out of the fixture job.
	 */
	static final String OTHER_WS_ID = "MA0000011";
	/**
	 * The role list passed to service calls that should be allowed.
	 */
	static final List<String> PREPARER = Arrays.asList("ROLE_WS_PREPARER");

	@Autowired
	JobService jobService;
	@Autowired
	SubmissionService submissionService;
	@Autowired
	KeyValueRefRepository keyValueRefRepository;
	@Autowired
	AnalyteRefRepository analyteRefRepository;
	@Autowired
	WaterSystemRepository waterSystemRepository;
	@Autowired
	FacilityRepository facilityRepository;
	@Autowired
	FacSamplingPointRepository facSamplingPointRepository;
	@Autowired
	LegalEntityRepository legalEntityRepository;

	/**
	 * Reassigned in createFixtures before each test.
	 */
	UserOrganization wsUser;
	int jobId;
	FacilityDTO facility;
	FacSamplingPointDTO point;
	LegalEntityDTO lab;

	@BeforeEach
	void createFixtures() throws Exception {
		// Preparer of WS_ID in state MA; createJob below is called as this user, so the job
		// belongs to WS_ID.
		wsUser = userOrg(9101, "ma_preparer", 9101, "WS", WS_ID, "MA");
		WaterSystemDTO ws = waterSystem(WS_ID);
		// The return value is dropped; this call only makes sure OTHER_WS_ID exists for the
		// other-organization tests.
		waterSystem(OTHER_WS_ID);
		facility = new FacilityDTO();
		facility.setWaterSystem(ws);
		facility.setStateAssignedFacId("MA-WELL-1");
		facility.setFacNm("MA Well 1");
		facility.setFacType(ref("WL", "FACILITY_TYPE"));
		facility.setFacCategory(ref("S", "FACILITY_CATEGORY"));
		facility.setFacActivityStatus(ref("A", "FACILITY_ACTIVITY_STATUS"));
		// The activity status date is the time the fixture is built.
		facility.setFacActivityStatusDt(new Date());
		facility = facilityRepository.save(facility);
		point = new FacSamplingPointDTO();
		point.setFacility(facility);
		point.setSamplingPointId("MA-SP-1");
		point = facSamplingPointRepository.save(point);
		lab = new LegalEntityDTO();
		lab.setLegalEntityCategory(ref("L", "LE_CATEGORY"));
		lab.setLegalEntityStatus(ref("Active", "LE_STATUS"));
		lab.setPrimacyAgencyCd("MA");
		lab.setOrganizationNm("MA Test Lab");
		lab.setLabId("MA-LAB-1");
		lab = legalEntityRepository.save(lab);
		// Created last, after the facility, point and lab it will be sampled with.
		jobId = jobService.createJob(wsUser, "ma samples").getJobId();
	}

	/**
	 * Reuses a water system that already exists, so repeated runs don't try to save a second row
	 * with the same id.
	 */
	private WaterSystemDTO waterSystem(String wsId) {
		WaterSystemDTO ws = waterSystemRepository.findById(wsId).orElse(null);
		if (ws == null) {
			ws = new WaterSystemDTO();
			ws.setWaterSystemId(wsId);
			ws.setWsNm("MA water system " + wsId);
			ws.setWsOwnerType(ref("P", "OWNER_TYPE"));
			ws = waterSystemRepository.save(ws);
		}
		return ws;
	}

	/**
	 * Reference lookup by code within a category; callers use either the row itself or its getId.
	 */
	KeyValueRefDTO ref(String code, String category) {
		return keyValueRefRepository.findRefByCode(code, category);
	}

	/** The id of the analyte of the given code that state MA may choose. */
	Long analyte(String code) {
		return analyteRefRepository.findAnalyteRefByCode(code, "MA").getAnalyteRefId();
	}

	/** A new sample of the fixture job, water system, facility, sampling point and lab. */
	Sample sample(String category, String labSampleCd, String collectionDate) {
		// Every built sample is a Routine sample collected at 08:30 at the fixture facility, point
		// and lab; tests override the type, volume or facility as needed before saving.
		Sample sample = new Sample();
		sample.setJobId(jobId);
		sample.setWsId(WS_ID);
		sample.setFacilityId(facility.getFacilityId());
		sample.setFacSamplingPointId(point.getFacSamplingPointId());
		sample.setSampleCategory(category);
		sample.setCollectionDate(collectionDate);
		sample.setCollectionTime("08:30");
		sample.setLegalEntityId(lab.getLegalEntityId());
		sample.setLabSampleCd(labSampleCd);
		sample.setSampleType(ref("Routine", "SAMPLE_TYPE").getId());
		return sample;
	}
}
