/*
 * Builds the database fixtures that the operational-data tests share: reference lookups, a water
 * system created on first use, and facilities, sampling points, labs and jobs saved anew on each
 * call. Tests chain these calls, because a sampling point needs a saved facility, and header needs
 * a saved job and facility for their ids. wsUser and PREPARER give the identity and role list
 * passed to every service call.
 */
package gov.zenleza.cmdp.operational_data;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Fixture rows of the operational-data tests: a NY water system, one facility per record (the
 * duplicate check is by water system, facility and period) and a job owned by the water system.
 */
abstract class OpDataTestBase extends CmdpTestBase {

	/**
	 * Id of the fixture water system. Jobs, users and headers all use it, and the
	 * other-organization test passes a different value.
	 */
	static final String WS_ID = "NY0000011";
	/**
	 * Role list passed as the caller's roles on save and remove.
	 */
	static final List<String> PREPARER = Arrays.asList("ROLE_WS_PREPARER");

	@Autowired
	KeyValueRefRepository kvrRepository;
	@Autowired
	WaterSystemRepository waterSystemRepository;
	@Autowired
	FacilityRepository facilityRepository;
	@Autowired
	FacSamplingPointRepository samplingPointRepository;
	@Autowired
	JobRepository jobRepository;
	@Autowired
	LegalEntityRepository legalEntityRepository;
	@Autowired
	AnalyteRefRepository analyteRefRepository;

	/** A preparer of the water system, as the web tier passes it. */
	UserOrganization wsUser() {
		// Gives the caller the same water system id and state that the jobs are created with.
		return userOrg(1101, "ny_preparer", 1101, "WS", WS_ID, "NY");
	}

	KeyValueRefDTO ref(String code, String category) {
		// Looks up a reference row by code within a category. Callers either read its id or pass
		// the row itself.
		return kvrRepository.findRefByCode(code, category);
	}

	WaterSystemDTO waterSystem() {
		// Looking the row up first lets repeated calls, across tests as well, reuse one water
		// system row instead of saving another with the same id.
		WaterSystemDTO ws = waterSystemRepository.findById(WS_ID).orElse(null);
		if (ws == null) {
			ws = new WaterSystemDTO();
			ws.setWaterSystemId(WS_ID);
			ws.setWsNm("NY Operational Data Water");
			ws.setWsOwnerType(ref("O", "LE_CATEGORY"));
			ws = waterSystemRepository.save(ws);
		}
		return ws;
	}

	/**
	 * Saves a new facility on every call, so each test passes its own state-assigned id to keep
	 * its records apart.
	 */
	FacilityDTO facility(String stateAssignedFacId) {
		FacilityDTO facility = new FacilityDTO();
		facility.setWaterSystem(waterSystem());
		facility.setStateAssignedFacId(stateAssignedFacId);
		facility.setFacNm("Plant " + stateAssignedFacId);
		facility.setFacType(ref("T", "FACILITY_CATEGORY"));
		// Type and category are both set from the T code of the facility category.
		facility.setFacCategory(ref("T", "FACILITY_CATEGORY"));
		facility.setFacActivityStatus(ref("Active", "LE_STATUS"));
		facility.setFacActivityStatusDt(new Date());
		return facilityRepository.save(facility);
	}

	FacSamplingPointDTO samplingPoint(FacilityDTO facility, String samplingPointId) {
		FacSamplingPointDTO point = new FacSamplingPointDTO();
		point.setFacility(facility);
		point.setSamplingPointId(samplingPointId);
		// Records use the saved point's id as their facSamplingPointId.
		return samplingPointRepository.save(point);
	}

	/** The analyte of the given code that state NY may choose. */
	AnalyteRefDTO analyte(String code) {
		return analyteRefRepository.findAnalyteRefByCode(code, "NY");
	}

	/**
	 * Saves a new lab legal entity on every call, even for a lab id used before.
	 */
	LegalEntityDTO lab(String labId) {
		LegalEntityDTO lab = new LegalEntityDTO();
		lab.setLabId(labId);
		lab.setOrganizationNm("Lab " + labId);
		lab.setLegalEntityCategory(ref("L", "LE_CATEGORY"));
		lab.setLegalEntityStatus(ref("Active", "LE_STATUS"));
		lab.setPrimacyAgencyCd("NY");
		return legalEntityRepository.save(lab);
	}

	JobDTO job(String status) {
		// The status is found by name in the job status category, so each test chooses the
		// workflow state its job starts in.
		JobDTO job = new JobDTO(null, "NY op data", ref(status, "JOB_STATUS"), WS_ID, "WS", "NY");
		return jobRepository.save(job);
	}

	/** The header fields every operational record carries. */
	<T extends OperationalData> T header(T model, JobDTO job, FacilityDTO facility, String sampleType) {
		model.setJobId(job.getJobId());
		model.setWsId(WS_ID);
		// A null facility leaves facilityId unset, which the missing-facility test relies on to
		// get a refusal.
		if (facility != null) {
			model.setFacilityId(facility.getFacilityId());
		}
		model.setSampleType(sampleType);
		return model;
	}
}
