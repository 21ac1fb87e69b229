/*
 * Builds test data through the real repositories for document tests. On its first job call it
 * lazily creates the inventory: water system NJ0000001, one facility, one sampling point, a lab,
 * and the nitrate analyte looked up from the database. It keeps these in static fields, so later
 * test instances reuse the same rows in the shared database. Each job call then saves a new job
 * with a chemical sample and its result, a composite with a member and a result, chlorine-in-DS
 * operational data, and an attachment. It returns the job id and records the attachment id for
 * attachmentOf.
 */
package gov.zenleza.cmdp.document;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloramineDsDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultDTO;
import gov.zenleza.cmdp.persist.repository.job.JobFileRepository;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloramineDsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OperationalDataRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A water system NJ0000001 with one job per status asked for, each holding a chemical sample with its result,
 * a composite with a member sample and a result, chlorine-in-DS operational data and an attachment.
 */
abstract class NjJobFixture extends CmdpTestBase {

	/**
	 * Its org code, type and state match the owner fields that job() sets, so this caller owns
	 * every fixture job.
	 */
	static final UserOrganization NJ_WS = userOrg(1201, "nj_preparer", 1201, "WS", "NJ0000001", "NJ");
	/**
	 * Identical to NJ_WS apart from ids and org code NJ0000002, so it owns none of the fixture
	 * jobs.
	 */
	static final UserOrganization OTHER_WS = userOrg(1202, "nj_other", 1202, "WS", "NJ0000002", "NJ");

	/**
	 * Looks up reference rows by code and type, for example "Submitted" under JOB_STATUS; every
	 * lookup below depends on that reference data already being in the database.
	 */
	@Autowired KeyValueRefRepository refs;
	@Autowired WaterSystemRepository waterSystems;
	@Autowired FacilityRepository facilities;
	@Autowired FacSamplingPointRepository samplingPoints;
	@Autowired LegalEntityRepository legalEntities;
	@Autowired AnalyteRefRepository analytes;
	@Autowired JobRepository jobs;
	@Autowired SampleRepository samples;
	@Autowired SampleResultRepository sampleResults;
	@Autowired SampleResultChemRepository sampleResultChems;
	@Autowired CompositeSampleRepository composites;
	@Autowired CompositeSampleResultChemRepository compositeChems;
	@Autowired OperationalDataRepository opData;
	@Autowired OdClChloramineDsRepository chloramineDs;
	@Autowired JobFileRepository jobFiles;

	/**
	 * Static because JUnit creates a new instance for every test method, while the inventory must
	 * be made only once per run.
	 */
	private static FacSamplingPointDTO point;
	private static LegalEntityDTO lab;
	private static AnalyteRefDTO nitrate;
	/**
	 * Maps each job id to the id of its saved attachment, kept static for the same reason as the
	 * inventory fields.
	 */
	private static final Map<Integer, Integer> attachments = new HashMap<>();

	/** Makes a job of the given status with its samples, composite, operational data and attachment; returns its id. */
	int job(String status) {
		// A null point means inventory() has not run yet, since point is assigned there.
		if (point == null) {
			inventory();
		}
		// Every job uses the one facility and water system reached through the shared sampling
		// point.
		FacilityDTO facility = point.getFacility();
		WaterSystemDTO ws = facility.getWaterSystem();
		JobDTO job = new JobDTO();
		job.setDescription("nj documents");
		// The status string is a code under JOB_STATUS, such as "Submitted" or "Draft with
		// Preparer" in the tests.
		job.setJobStatus(refs.findRefByCode(status, "JOB_STATUS"));
		job.setOwnerOrgCode("NJ0000001");
		job.setOwnerOrgType("WS");
		job.setOwnerPrimacyAgency("NJ");
		job.setCertifiedDt(new Date());
		// The returned instance carries the generated id and is used for every row below.
		job = jobs.save(job);

		// A chemical sample with lab sample code NJ-S1, saved before its result so the result can
		// point to it.
		SampleDTO sample = sample(job, "Chem/Radionuclides", "NJ-S1");
		SampleResultDTO result = new SampleResultDTO();
		result.setCSampleId(sample);
		result.setAnalyteId(nitrate);
		result.setAnalysisStartDt(new Date());
		// Data quality code "A", with the nitrate analyte found by inventory().
		result.setDataQualityId(refs.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY"));
		result = sampleResults.save(result);
		SampleResultChemDTO chem = new SampleResultChemDTO();
		chem.setSampleResult(result);
		// A detected result of 1.25 attached to the saved sample result.
		chem.setNotDetected("N");
		chem.setResult(new BigDecimal("1.25"));
		sampleResultChems.save(chem);

		// The composite NJ-C1 belongs to the same job and lab as the samples.
		CompositeSampleDTO composite = new CompositeSampleDTO();
		composite.setJob(job);
		composite.setCompositeDt(new Date());
		composite.setCompositeSampleCode("NJ-C1");
		composite.setLab(lab);
		composite = composites.save(composite);
		// sample() saves the member before the composite link exists, so it is linked and saved a
		// second time.
		SampleDTO member = sample(job, "Composite", "NJ-M1");
		member.setCompositeSample(composite);
		samples.save(member);
		// A composite-level nitrate result of 0.5, separate from the NJ-S1 result.
		CompositeSampleResultChemDTO compositeChem = new CompositeSampleResultChemDTO();
		compositeChem.setCompositeSample(composite);
		compositeChem.setAnalyteId(nitrate);
		compositeChem.setDataQualityId(refs.findRefByCode("A", "SAMPLE_RESULT_DATA_QUALITY"));
		compositeChem.setResult(new BigDecimal("0.5"));
		compositeChems.save(compositeChem);

		// The header is saved first, because its generated operationalDataId becomes the key of
		// the chlorine-in-DS detail.
		OperationalDataDTO header = new OperationalDataDTO();
		header.setJob(job);
		header.setWaterSystem(ws);
		header.setFacility(facility);
		header.setSampleType(refs.findRefByCode("Chlorine and Chloramines in DS", "OPERATIONAL_SAMPLE_TYPE"));
		header = opData.save(header);
		OdClChloramineDsDTO ds = new OdClChloramineDsDTO();
		// The detail takes both the copied id and the saved header. Period March 2024, sample code
		// NJ-DS1, monthly average 1.100.
		ds.setOpDataId(header.getOperationalDataId());
		ds.setOpData(header);
		ds.setReportingPeriodMonth(3);
		ds.setReportingPeriodYear(2024);
		ds.setSampleCd("NJ-DS1");
		ds.setMonthlyAvg(new BigDecimal("1.100"));
		chloramineDs.save(ds);

		// A small text attachment of type COR with status Pending. The id from its save is what
		// attachmentOf returns for this job.
		JobFileDTO file = new JobFileDTO();
		file.setJob(job);
		file.setJobFile("nj attachment".getBytes(StandardCharsets.UTF_8));
		file.setFilename("nj_attachment.txt");
		file.setType("COR");
		file.setStatus("Pending");
		attachments.put(job.getJobId(), jobFiles.save(file).getJobFileId());
		return job.getJobId();
	}

	/**
	 * A job id not created by job() finds no entry, and unboxing that null throws
	 * NullPointerException.
	 */
	int attachmentOf(int jobId) {
		return attachments.get(jobId);
	}

	/**
	 * Saves a Routine sample tied to the shared sampling point, its facility and water system, and
	 * the shared lab. Category and lab sample code come from the caller.
	 */
	private SampleDTO sample(JobDTO job, String category, String labSampleCd) {
		SampleDTO sample = new SampleDTO();
		sample.setJob(job);
		sample.setWaterSystem(point.getFacility().getWaterSystem());
		sample.setFacility(point.getFacility());
		sample.setFacSamplingPoint(point);
		sample.setSampleCat(refs.findRefByCode(category, "SAMPLE_CATEGORY"));
		sample.setSampleType(refs.findRefByCode("Routine", "SAMPLE_TYPE"));
		sample.setCollectedDt(new Date());
		sample.setLabSampleCd(labSampleCd);
		sample.setLab(lab);
		return samples.save(sample);
	}

	/**
	 * Creates the water system, then the facility, sampling point and lab, each saved before
	 * anything refers to it. Only point, lab and nitrate are kept; the facility and water system
	 * are reached later through point.
	 */
	private void inventory() {
		WaterSystemDTO ws = new WaterSystemDTO();
		ws.setWaterSystemId("NJ0000001");
		ws.setWsNm("NJ Documents Water");
		ws.setWsOwnerType(refs.findRefByCode("GA", "LE_CATEGORY"));
		ws = waterSystems.save(ws);

		FacilityDTO facility = new FacilityDTO();
		facility.setWaterSystem(ws);
		facility.setStateAssignedFacId("NJ-F1");
		facility.setFacNm("NJ Plant");
		facility.setFacType(refs.findRefByCode("T", "FACILITY_CATEGORY"));
		// Type and category both use code T under FACILITY_CATEGORY.
		facility.setFacCategory(refs.findRefByCode("T", "FACILITY_CATEGORY"));
		facility.setFacActivityStatus(refs.findRefByCode("Active", "LE_STATUS"));
		facility.setFacActivityStatusDt(new Date());
		facility = facilities.save(facility);

		FacSamplingPointDTO sp = new FacSamplingPointDTO();
		sp.setFacility(facility);
		sp.setSamplingPointId("NJ-SP1");
		// Assigning point here is what stops later job calls from rebuilding the inventory.
		point = samplingPoints.save(sp);

		LegalEntityDTO le = new LegalEntityDTO();
		le.setLegalEntityCategory(refs.findRefByCode("L", "LE_CATEGORY"));
		le.setLegalEntityStatus(refs.findRefByCode("Active", "LE_STATUS"));
		le.setPrimacyAgencyCd("NJ");
		le.setOrganizationNm("NJ Lab");
		le.setLabId("NJLAB01");
		lab = legalEntities.save(le);

		// Nitrate is read from reference data already present, found by code 1040 for NJ, not
		// saved by the fixture.
		nitrate = analytes.findAnalyteRefByCode("1040", "NJ");
	}
}
