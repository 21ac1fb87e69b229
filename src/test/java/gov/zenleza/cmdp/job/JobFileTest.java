/*
 * Exercises job files through the services. A file uploaded with job id 0 opens a new job in
 * validation, and a file given a draft's id is attached to that draft. Files are found, listed and
 * removed only within the uploader's organization and only while the job status allows it. Plain
 * files go to the generic file store. Sample files written to a temporary upload folder become a
 * job, and the test polls the job status to wait for the queued processing. The member fixtures
 * are built once per class in members().
 */
package gov.zenleza.cmdp.job;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.file.FileUpload;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobUsingSampleFiles;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.file.FileUploadService;
import gov.zenleza.cmdp.service.main.job.JobFileService;
import gov.zenleza.cmdp.service.main.job.JobService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;

import com.sun.jersey.core.header.FormDataContentDisposition;
import com.sun.jersey.multipart.FormDataBodyPart;

/** Upload or attach a file; create a job from sample files in an upload folder. */
class JobFileTest extends JobTestFixture {

	/**
	 * The caller's role codes, handed to the calls that check what the user may do with a job;
	 * members() gives preparer this same code.
	 */
	private static final List<String> PREPARER = List.of("ROLE_WS_PREPARER");

	@Autowired
	private JobFileService jobFileService;
	@Autowired
	private JobService jobService;
	@Autowired
	private FileUploadService fileService;

	/**
	 * JUnit supplies a temporary directory here; it acts as the upload folder whose files the
	 * handler reads by name and then deletes.
	 */
	@TempDir
	Path uploadDir;

	private UserOrganization preparer;
	private UserOrganization otherWs;

	/**
	 * Organization CT0000002 holds the preparer; otherWs administers a different water system and
	 * shows that files do not cross organizations.
	 */
	@BeforeAll
	void members() {
		OrganizationDTO ws = organization("WS", "CT0000002");
		preparer = member(ws, "ct_fl_preparer", "ROLE_WS_PREPARER");
		otherWs = member(organization("WS", "CT0000008"), "ct_fl_other", "ROLE_WS_ADMIN");
	}

	@Test
	void uploadAttachFindAndRemoveJobFiles() throws Exception {
		JobFile uploaded = jobFileService.createJobFile(preparer, stream("<samples/>"), file("ct-upload.xml"), 0);
		int jobId = uploaded.getJob().getJobId();
		// Job id 0 makes createJobFile open a new job, and that job starts in validation rather
		// than as a draft.
		assertEquals("Validation In Progress", jobService.findJobDetailsByJobId(preparer, jobId).getStatus());
		assertEquals(jobId, jobFileService.findJobFileByFileId(preparer, uploaded.getJobFileId()).getJob().getJobId());

		// A job created directly is a draft, so files may be attached to it by its id.
		int draft = jobService.createJob(preparer, "CT attachments").getJobId();
		JobFile attached = jobFileService.createJobFile(preparer, stream("CT notes"), file("ct-notes.txt"), draft);
		assertEquals(draft, attached.getJob().getJobId());
		// The criteria search with a null type returns just the one attached file.
		assertEquals(List.of(attached.getJobFileId()), jobFileService.findJobFilesByCriteria(preparer, draft, 0, null).stream()
				.map(JobFile::getJobFileId).collect(Collectors.toList()));
		// createdBy is the user's first and last name joined by a space, here the fixture's "Ct"
		// plus the username.
		assertEquals("Ct ct_fl_preparer", jobFileService.findJobFilesByJobId(preparer, draft).get(0).getCreatedBy());

		jobFileService.removeJobFile(preparer, attached, PREPARER);
		assertTrue(jobFileService.findJobFilesByJobId(preparer, draft).isEmpty());
		// After removal the file is gone both from the job's list and by its own id.
		assertNull(jobFileService.findJobFileByFileId(preparer, attached.getJobFileId()));
	}

	@Test
	void jobFilesKeepToTheOrganizationAndJobStatus() throws Exception {
		JobFile uploaded = jobFileService.createJobFile(preparer, stream("<samples/>"), file("ct-locked.xml"), 0);
		// Another organization's user cannot see the file, and a removal by that user fails with
		// IllegalArgumentException rather than with the privilege error below.
		assertNull(jobFileService.findJobFileByFileId(otherWs, uploaded.getJobFileId()));
		assertThrows(IllegalArgumentException.class, () -> jobFileService.removeJobFile(otherWs, uploaded, PREPARER));
		// the job is still validating: no one may change it
		CmdpDatabaseException refused = assertThrows(CmdpDatabaseException.class,
				() -> jobFileService.removeJobFile(preparer, uploaded, PREPARER));
		assertTrue(refused.getMessage().startsWith("User does not have the priveleges"), refused.getMessage());
		// attaching to another organization's job gives nothing
		assertNull(jobFileService.createJobFile(otherWs, stream("x"), file("ct-other.txt"), uploaded.getJob().getJobId()));
	}

	@Test
	void filesGoToTheGenericFileStore() throws Exception {
		FileUpload one = fileService.uploadFile(preparer.getUserId(), stream("CT generic file"), file("ct-generic.txt"));
		// uploadFileMultiple reads each part's stream and returns the uploads in the order of the
		// parts.
		List<FileUpload> parts = fileService.uploadFileMultiple(preparer.getUserId(), List.of(part("ct-part-a.txt"),
				part("ct-part-b.txt")));
		assertEquals(List.of("ct-part-a.txt", "ct-part-b.txt"), parts.stream().map(FileUpload::getFileName).collect(Collectors.toList()));

		FileUpload found = fileService.findFileById(one.getFileId());
		assertEquals("ct-generic.txt", found.getFileName());
		// The stored bytes equal the UTF-8 bytes of the uploaded stream, and the uploader's id is
		// stored as a Long.
		assertArrayEquals("CT generic file".getBytes(StandardCharsets.UTF_8), found.getFileData());
		assertEquals(Long.valueOf(preparer.getUserId()), found.getCreateUserId());
		assertNotNull(found.getCreateDt());
		// The second part's content comes from its mock's stream: "CT part " plus its file name.
		assertArrayEquals("CT part ct-part-b.txt".getBytes(StandardCharsets.UTF_8),
				fileService.findFileById(parts.get(1).getFileId()).getFileData());
	}

	@Test
	void createJobFromSampleFilesInUploadFolder() throws Exception {
		// The samples carry the organization's own code CT0000002, so they belong to the
		// preparer's water system.
		String xml = samplesXml("CT0000002", "CT-UP-1");
		Files.writeString(uploadDir.resolve("ct-samples_1.xml"), xml);

		// A null job id in the request makes the handler create a new job from the listed files in
		// the folder.
		JobUsingSampleFiles out = jobFileService.createJobUsingSampleFilesHandler(preparer, uploadDir.toString(),
				request(null, "ct-samples_1.xml"), PREPARER);
		assertTrue(out.getValidationErrors().isEmpty(), out.getValidationErrors().toString());
		// The handler deletes from the upload folder each file it reads.
		assertFalse(Files.exists(uploadDir.resolve("ct-samples_1.xml")));

		JobFileDTO stored = jobFileService.findJobFileByJobFileId(preparer, out.getJobFileId());
		assertEquals(out.getJobId(), stored.getJob().getJobId());
		// The stored name drops the "_1" suffix used in the folder, so ct-samples_1.xml becomes
		// ct-samples.xml. The file is stored as type NCOR with its content byte for byte.
		assertEquals("ct-samples.xml", stored.getFilename());
		assertEquals("NCOR", stored.getType());
		assertEquals(xml, new String(stored.getJobFile(), StandardCharsets.UTF_8));
		// queued: the jobSampleQueue listener takes the job out of validation
		assertEquals("Draft with Preparer", awaitStatus(out.getJobId(), "Draft with Preparer"));
	}

	@Test
	void sampleFilesAreCheckedAgainstTheSchemaAndJobRights() throws Exception {
		// The unknown element makes the file fail the schema check.
		Files.writeString(uploadDir.resolve("ct-bad_1.xml"), "<samples><sample><unknown/></sample></samples>");
		JobUsingSampleFiles out = jobFileService.createJobUsingSampleFilesHandler(preparer, uploadDir.toString(),
				request(null, "ct-bad_1.xml"), PREPARER);
		// The schema error comes back under key Error1 with text starting at the faulty line. No
		// job is made, yet the file is still removed from the folder.
		assertTrue(out.getValidationErrors().get("Error1").startsWith(" Error at LINE: 1"), out.getValidationErrors().toString());
		assertNull(out.getJobId());
		assertFalse(Files.exists(uploadDir.resolve("ct-bad_1.xml")));

		// to an existing job the files are attached as copy of record, with a role that may change the job
		int draft = jobService.createJob(preparer, "CT copy of record").getJobId();
		Files.writeString(uploadDir.resolve("ct-report_1.pdf"), "CT report");
		// With a job id given, the caller's role list decides the outcome: a state administrator
		// role is refused with an exception, and the preparer role attaches the file.
		assertThrows(CmdpDatabaseException.class, () -> jobFileService.createJobUsingSampleFilesHandler(preparer,
				uploadDir.toString(), request(draft, "ct-report_1.pdf"), List.of("ROLE_ST_ADMIN")));
		out = jobFileService.createJobUsingSampleFilesHandler(preparer, uploadDir.toString(),
				request(draft, "ct-report_1.pdf"), PREPARER);
		// The existing job id is returned, and the new file is the job's only file of type COR.
		assertEquals(Integer.valueOf(draft), out.getJobId());
		List<JobFile> cor = jobFileService.findJobFilesByCriteria(preparer, draft, 0, "COR");
		assertEquals(List.of(out.getJobFileId()), cor.stream().map(JobFile::getJobFileId).collect(Collectors.toList()));
		assertEquals("Ct ct_fl_preparer", cor.get(0).getCreatedBy());
	}

	/**
	 * Polls the status every 200 ms, up to 100 times (about 20 seconds), and stops as soon as it
	 * matches. It returns the last status seen, so a timeout fails the caller's assertion with the
	 * actual status shown.
	 */
	private String awaitStatus(int jobId, String status) throws Exception {
		String seen = null;
		for (int i = 0; i < 100 && !status.equals(seen); i++) {
			Thread.sleep(200);
			seen = jobService.findJobDetailsByJobId(preparer, jobId).getStatus();
		}
		return seen;
	}

	/**
	 * Builds a handler request for one file name; a null jobId asks for a new job, and a given id
	 * names the job to attach to.
	 */
	private static JobUsingSampleFiles request(Integer jobId, String fileName) {
		JobUsingSampleFiles request = new JobUsingSampleFiles();
		request.setJobId(jobId);
		request.setFiles(List.of(fileName));
		request.setDescription("CT sample files");
		return request;
	}

	/**
	 * The content as a UTF-8 byte stream, as a received upload would be.
	 */
	private static InputStream stream(String content) {
		return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A content disposition for a form field named file that carries only the file name.
	 */
	private static FormDataContentDisposition file(String fileName) {
		return FormDataContentDisposition.name("file").fileName(fileName).build();
	}

	/** A part of a received multipart form, as the web tier passes it on. */
	private static FormDataBodyPart part(String fileName) {
		// The disposition gives the file name, and the value read as an InputStream is "CT part "
		// plus the name; the store test reads this content back.
		FormDataBodyPart part = Mockito.mock(FormDataBodyPart.class);
		Mockito.when(part.getFormDataContentDisposition()).thenReturn(file(fileName));
		Mockito.when(part.getValueAs(InputStream.class)).thenReturn(stream("CT part " + fileName));
		return part;
	}
}
