/*
 * Covers samples documents entering as job files. They are saved through the API submission
 * service or the job service, then processed either by a queued message or by a direct
 * processXmlFile call. The water system, facility and sampling point made once in members() match
 * those that samplesXml names, so those samples validate. A sample naming an unknown system is
 * counted invalid. Results are read back as stored job files, per-category counts, job status,
 * validation errors and the mail sent to the preparer.
 */
package gov.zenleza.cmdp.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobFileCounts;
import gov.zenleza.cmdp.model.rest.job.JobFileValidation;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.api.ApiSubmissionService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobFileCountsService;
import gov.zenleza.cmdp.service.main.job.JobFileService;
import gov.zenleza.cmdp.service.main.job.JobFileValidationService;
import gov.zenleza.cmdp.service.main.job.JobService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import com.sun.jersey.core.header.FormDataContentDisposition;

/** Submit a samples document through the API; process a queued job file. */
class XmlSubmissionTest extends JobTestFixture {

	/**
	 * The caller's role codes, passed to the calls that check what the user may do with a job.
	 */
	private static final List<String> PREPARER = List.of("ROLE_WS_PREPARER");

	@Autowired
	private ApiSubmissionService apiSubmissionService;
	@Autowired
	private JobService jobService;
	@Autowired
	private JobFileService jobFileService;
	@Autowired
	private JobFileValidationService jobFileValidationService;
	@Autowired
	private JobFileCountsService jobFileCountsService;
	@Autowired
	private KeyValueRefRepository keyValueRefRepository;
	@Autowired
	private WaterSystemRepository waterSystemRepository;
	@Autowired
	private FacilityRepository facilityRepository;
	@Autowired
	private FacSamplingPointRepository facSamplingPointRepository;

	private UserOrganization preparer;
	private UserOrganization noRoles;
	private UserOrganization otherWs;

	@BeforeAll
	void members() {
		// The preparer's organization code CT0000003 is also the id of the water system saved
		// below, so this member's documents name its own system.
		OrganizationDTO ws = organization("WS", "CT0000003");
		preparer = member(ws, "ct_xml_preparer", "ROLE_WS_PREPARER");
		noRoles = member(ws, "ct_xml_noroles");
		otherWs = member(organization("WS", "CT0000007"), "ct_xml_other", "ROLE_WS_ADMIN");

		WaterSystemDTO system = new WaterSystemDTO();
		system.setWaterSystemId("CT0000003");
		system.setWsNm("CT Test Water System");
		// Reference values are looked up by code and category; the facility's type and category
		// share the same reference row.
		system.setWsOwnerType(keyValueRefRepository.findRefByCode("O", "LE_CATEGORY"));
		system = waterSystemRepository.save(system);
		FacilityDTO facility = new FacilityDTO();
		facility.setWaterSystem(system);
		facility.setStateAssignedFacId("CTF1");
		facility.setFacNm("CT Treatment Plant");
		facility.setFacType(keyValueRefRepository.findRefByCode("T", "FACILITY_CATEGORY"));
		facility.setFacCategory(keyValueRefRepository.findRefByCode("T", "FACILITY_CATEGORY"));
		facility.setFacActivityStatus(keyValueRefRepository.findRefByCode("Active", "LE_STATUS"));
		facility.setFacActivityStatusDt(new Date());
		facility = facilityRepository.save(facility);
		FacSamplingPointDTO point = new FacSamplingPointDTO();
		point.setFacility(facility);
		point.setSamplingPointId("CTSP1");
		// Sampling point CTSP1 at facility CTF1 is the one that samplesXml names.
		facSamplingPointRepository.save(point);
	}

	@Test
	void submitSamplesDocumentThroughApi() throws Exception {
		// The API takes the document as text, together with a file name.
		JobFile jobFile = apiSubmissionService.saveXmlSubmission(preparer, samplesXml("CT0000003", "CT-API-1"),
				PREPARER, "CtSubmission.xml");
		assertTrue(jobFile.getValidationErrors().isEmpty(), jobFile.getValidationErrors().toString());

		JobFileDTO stored = jobFileService.findJobFileByJobFileId(preparer, jobFile.getJobFileId());
		assertEquals(jobFile.getJobId(), stored.getJob().getJobId());
		// An API submission creates a new job with this fixed description. The file is stored as
		// NCOR and Pending, with the document text kept.
		assertEquals("New Job using XML", stored.getJob().getDescription());
		assertEquals("CtSubmission.xml", stored.getFilename());
		assertEquals("NCOR", stored.getType());
		assertEquals("Pending", stored.getStatus());
		assertTrue(new String(stored.getJobFile(), StandardCharsets.UTF_8).contains("<sampleCd>CT-API-1</sampleCd>"));
	}

	@Test
	void submissionNeedsAnXmlFileNameAndWellFormedXml() throws Exception {
		// A .txt name is refused under fileName, and broken XML under jaxbMarshallError; both come
		// back in the result, not as exceptions.
		assertTrue(apiSubmissionService.saveXmlSubmission(preparer, samplesXml("CT0000003", "CT-API-2"), PREPARER,
				"ct-samples.txt").getValidationErrors().containsKey("fileName"));
		assertTrue(jobService.createJobFileUsingSampleXml(preparer, "<samples><sample>", "CtBroken.xml")
				.getValidationErrors().containsKey("jaxbMarshallError"));
	}

	@Test
	void queuedJobFileIsProcessed() throws Exception {
		// The document holds three entries: an operational generic sample, a microbial sample at
		// the known system with one result, and a microbial sample naming the unknown system
		// CT0000099.
		String xml = "<samples><genericSample><facilityName>CTF1</facilityName><sampleType>Generic Sample Type</sampleType>"
				+ "<wsId>CT0000003</wsId><mntrgPeriodBegin>2024-03-01</mntrgPeriodBegin><mntrgPeriodEnd>2024-03-31"
				+ "</mntrgPeriodEnd></genericSample>" + sample("CT0000003", "CT-Q-1").replace("</sample>",
						"<sampleResultMicro><analyteName>3100</analyteName><ap>P</ap><typeName>PA</typeName><interferenceName>CG</interferenceName>"
						+ "</sampleResultMicro></sample>") + sample("CT0000099", "CT-Q-2")
				+ "</samples>";
		JobFile jobFile = jobService.createJobFileUsingSampleXml(preparer, xml, "CtQueued.xml");
		int jobId = jobFile.getJobId();
		// The job file is handed to the queue and processed asynchronously, so the test waits on
		// the preparer's mail.
		jobService.sendJmsMessage(preparer, jobId, jobFile.getJobFileId());

		String mail = "";
		// Polls every 200 ms, up to 100 times (about 20 seconds), until the mail text says the
		// samples were processed.
		for (int i = 0; i < 100 && !mail.contains("Job Samples has been processed"); i++) {
			Thread.sleep(200);
			mail = mailTo(preparer);
		}
		assertTrue(mail.contains("The samples of CMDP job " + jobId + " have been processed"), mail);

		List<JobFileCounts> counts = jobFileCountsService.getJobFileCountsByJobId(preparer, jobId);
		// Row 0 is Microbial: 1 valid (CT-Q-1), 1 invalid (CT-Q-2), 2 in all. Row 3 is
		// Operational, with its one generic sample valid.
		assertEquals(List.of("Microbial", 1L, 1L, 2L), count(counts.get(0)));
		assertEquals(List.of("Operational", 1L, 0L, 1L), count(counts.get(3)));
		assertEquals("Draft with Preparer", jobService.findJobDetailsByJobId(preparer, jobId).getStatus());
		String categories = jobService.findJobByCriteria(PageRequest.of(0, 1), preparer, jobId, 0, null, null, null, null)
				.getContents().get(0).getSampleCategories();
		assertTrue(categories.contains("Microbial") && categories.contains("Operational Samples"), categories);
		List<JobFileValidation> invalid = jobFileValidationService.getJobFileValidationById(preparer, jobId);
		// Only the unknown-system sample yields a validation record.
		assertEquals(1, invalid.size());
		assertTrue(invalid.get(0).getJobValidationErrors().contains("Invalid Water System Id."),
				invalid.get(0).getJobValidationErrors());
	}

	@Test
	void processingNeedsValidatingJobOwnOrganizationRolesAndWellFormedXml() throws Exception {
		JobFile jobFile = jobService.createJobFileUsingSampleXml(preparer, samplesXml("CT0000003", "CT-R-1"),
				"CtRules.xml");
		// Another organization's user is told that the job file id is invalid.
		assertEquals("Invalid Job File Id", jobFileValidationService.processXmlFile(otherWs, jobFile.getJobFileId(),
				PREPARER).get(0).getValidationErrors().get("jobFileId"));

		// a user without roles in the database can't take the job out of validation
		String errors = errors(jobFileValidationService.processXmlFile(noRoles, jobFile.getJobFileId(), PREPARER));
		assertTrue(errors.contains("Unable to determine the user's role."), errors);
		// The failed role check leaves the job in validation.
		assertEquals("Validation In Progress", jobService.findJobDetailsByJobId(preparer, jobFile.getJobId()).getStatus());

		// Processing by the preparer moves the job to draft. A second call then fails because the
		// job is no longer in validation.
		jobFileValidationService.processXmlFile(preparer, jobFile.getJobFileId(), PREPARER);
		assertEquals("Draft with Preparer", jobService.findJobDetailsByJobId(preparer, jobFile.getJobId()).getStatus());
		errors = errors(jobFileValidationService.processXmlFile(preparer, jobFile.getJobFileId(), PREPARER));
		assertTrue(errors.contains("Job status must be Validation In Progress"), errors);

		// A malformed file uploaded with job id 0 still gets a validating job, and processing it
		// reports the format error.
		JobFile upload = jobFileService.createJobFile(preparer, new ByteArrayInputStream(
				"<samples><sample>".getBytes(StandardCharsets.UTF_8)),
				FormDataContentDisposition.name("file").fileName("ct-broken.xml").build(), 0);
		errors = errors(jobFileValidationService.processXmlFile(preparer, upload.getJobFileId(), PREPARER));
		assertTrue(errors.contains("XML file is not in the correct format or is malformed"), errors);
	}

	/**
	 * Category, valid, invalid and total counts as one list, so a row compares in one assertion.
	 */
	private static List<Object> count(JobFileCounts count) {
		return List.of(count.getCategory(), count.getCountValid(), count.getCountInvalid(), count.getCountTotal());
	}

	/**
	 * Fails unless there is at least one record and the first one carries errors; returns all
	 * error texts joined by newlines.
	 */
	private static String errors(List<JobFileValidation> validations) {
		assertFalse(validations.isEmpty());
		assertNotNull(validations.get(0).getJobValidationErrors());
		return validations.stream().map(JobFileValidation::getJobValidationErrors).collect(Collectors.joining("\n"));
	}

	/**
	 * One sample element without the samples wrapper, so several can be joined into one document;
	 * the wrapper's tag lengths are cut from each end.
	 */
	private static String sample(String wsId, String labSampleCd) {
		String xml = samplesXml(wsId, labSampleCd);
		return xml.substring("<samples>".length(), xml.length() - "</samples>".length());
	}
}
