/*
 * Tests that a job's sample and operational data come out as XML, JSON, PDF and HTML through the
 * Spring-injected document services. It also checks that submitting a job stores the returned
 * document id on the job row, and that the API service answers refused requests with a message
 * string instead of throwing. Each test builds its own job with the inherited job(...) helper,
 * passing the status the job should have. assertPdf only checks that the bytes begin with the
 * five-byte "%PDF-" header.
 */
package gov.zenleza.cmdp.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.security.AuthUser;
import gov.zenleza.cmdp.service.main.api.ApiJobPdfService;
import gov.zenleza.cmdp.service.main.job.JobPdfService;
import gov.zenleza.cmdp.service.main.job.scs.SCS_SubmitService;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataPdfService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;

/** The XML, JSON, PDF and HTML documents of a job. */
class JobDocumentTest extends NjJobFixture {

	@Autowired
	private JobPdfService jobPdfService;

	@Autowired
	private OperationalDataPdfService operationalDataPdfService;

	@Autowired
	private ApiJobPdfService apiJobPdfService;

	@Autowired
	private SCS_SubmitService scsSubmitService;

	@Autowired
	private Properties epaConfigProperties;

	@Test
	void producesTheDocumentsOfAJob(@TempDir Path dir) throws Exception {
		int jobId = job("Submitted");

		String xml = jobPdfService.findSampleAndOperationalDataXmlString(NJ_WS, jobId);
		// The XML declaration, a newline and then the root job element must open the string; the
		// string itself is passed as the failure message.
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<job>"), xml);
		// These four identifiers are only searched for as substrings, so where they sit in the XML
		// is not checked.
		for (String part : new String[] { "NJ-S1", "NJ-C1", "NJ-M1", "NJ-DS1" }) {
			assertTrue(xml.contains(part), part + " in " + xml);
		}
		// For a submitted job of the caller's own organization, the API variant returns exactly
		// the same text; the refusal cases below use the same method.
		assertEquals(xml, apiJobPdfService.apiFindSampleAndOperationalDataXmlString(NJ_WS, jobId));

		List<String> json = jobPdfService.findSampleJsonStrings(jobId);
		assertEquals(1, json.size());
		assertTrue(json.get(0).contains("NJ-S1"), json.get(0));
		assertTrue(operationalDataPdfService.findOperationDataXmlString(jobId).contains("NJ-DS1"));

		assertPdf(jobPdfService.findSampleXmlPdfBytes(NJ_WS, jobId));
		assertPdf(operationalDataPdfService.findOperationalDataJsonPdfBytes(jobId));
		assertPdf(jobPdfService.findAttachmentXmlPdfBytes(NJ_WS, attachmentOf(jobId)));
		// JUnit creates this directory for the test and removes it afterwards, so the written PDF
		// does not outlive the run.
		Path pdf = dir.resolve("nj_samples.pdf");
		jobPdfService.writeSampleXmlPdfBytes(NJ_WS, pdf.toString(), jobId);
		assertPdf(Files.readAllBytes(pdf));

		String html = jobPdfService.generateJobSampleHtmlAsString(NJ_WS, jobId);
		// The literal {JOBFILECONTENT} must be gone from the output, so finding it would show the
		// page was returned without its content filled in.
		assertTrue(html.contains("<title>CMDP Job</title>") && html.contains("NJ-S1") && !html.contains("{JOBFILECONTENT}"), html);
	}

	@Test
	void submittingAJobStoresItsSamplesPdfAsCopyOfRecordAndKeepsItsDocumentId() throws Exception {
		int jobId = job("Submitted");
		AuthUser user = new AuthUser();
		user.setUsername(NJ_WS.getUsername());

		// The document id returned by the submission must later be found on the job row read back
		// through the jobs repository.
		String documentId = scsSubmitService.submitJobDocument(NJ_WS, jobId, user, epaConfigProperties, "CMDP").getDocumentId();

		// Optional.get() throws if the job row is missing, which also fails the test.
		assertEquals(documentId, jobs.findById(jobId).get().getDocumentId());
	}

	@Test
	void apiRefusesAJobNotSubmittedOrOfAnotherOrganization() throws Exception {
		// The refusal comes back as the method's return value, so the message text is compared
		// exactly.
		assertEquals("Job must be in Submitted status.",
				apiJobPdfService.apiFindSampleAndOperationalDataXmlString(NJ_WS, job("Draft with Preparer")));
		int jobId = job("Submitted");
		// The message keeps the period before " with jobId " and ends with the id; any change to
		// that wording breaks this assertion.
		assertEquals("User does not have privileges to access job. with jobId " + jobId,
				apiJobPdfService.apiFindSampleAndOperationalDataXmlString(OTHER_WS, jobId));
	}

	@Test
	void aJobWithoutSamplesGivesNoPdf() throws Exception {
		// Neither a job id of -1 nor a null id yields a PDF; the result is null rather than an
		// empty array.
		assertNull(jobPdfService.findSampleXmlPdfBytes(NJ_WS, -1));
		assertNull(operationalDataPdfService.findOperationalDataXmlPdfBytes(null));
	}

	private static void assertPdf(byte[] bytes) {
		// The && short-circuits, so a null array never reaches new String(...), which would throw
		// on an array shorter than five bytes.
		assertTrue(bytes != null && new String(bytes, 0, 5, StandardCharsets.US_ASCII).equals("%PDF-"));
	}
}
