/*
 * Covers sign-in through SharedPortalAuthService, the second-factor question and answer before
 * signing, and submission of a job's files as Copies of Record. The job helper creates a job,
 * attaches text files and walks the job through review to Submitted. The tests then read the files
 * straight from JobFileRepository to see whether each file got a document id, which stays null
 * when nothing was stored. Portal failures arrive as SharedCromerServiceException, whose message
 * starts with an error code in brackets.
 */
package gov.zenleza.cmdp.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.scs.info.Answer;
import gov.zenleza.cmdp.model.rest.scs.info.QuestionType;
import gov.zenleza.cmdp.model.rest.security.AuthUser;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.repository.job.JobFileRepository;
import gov.zenleza.cmdp.service.main.auth.scs.SecondFactorAuthService;
import gov.zenleza.cmdp.service.main.auth.scs.SharedPortalAuthService;
import gov.zenleza.cmdp.service.main.auth.scs.SignAndCoreService;
import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobFileService;
import gov.zenleza.cmdp.service.main.job.JobService;
import gov.zenleza.cmdp.service.main.job.scs.SCS_SubmitService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.veltevio.schema.sharedcromerr._1.DownloadCor;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.sun.jersey.core.header.FormDataContentDisposition;

/** Sign-in through the shared portal, the second factor, and the Copy of Record of a job. */
class SharedPortalTest extends SecurityTestSupport {

	@Autowired
	private SharedPortalAuthService sharedPortalAuthService;

	@Autowired
	private SecondFactorAuthService secondFactorAuthService;

	@Autowired
	private SCS_SubmitService scsSubmitService;

	@Autowired
	private SignAndCoreService signAndCoreService;

	/**
	 * The configuration passed to each portal call; the test that needs SCS off builds its own
	 * Properties instead.
	 */
	@Autowired
	private Properties epaConfigProperties;

	@Autowired
	private JobService jobService;

	@Autowired
	private JobFileService jobFileService;

	@Autowired
	private JobFileRepository jobFiles;


	@Test
	void logsInThroughTheSharedPortalWhenScsIsOn() throws Exception {
		// Under the injected configuration a known username with a non-empty password succeeds. An
		// empty password is then refused with INVALID_CREDENTIALS.
		User user = sharedPortalAuthService.authenticateUser("ri_portal", "secret", epaConfigProperties);

		assertEquals("ri_portal", user.getUsername());
		SharedCromerServiceException refused = assertThrows(SharedCromerServiceException.class,
				() -> sharedPortalAuthService.authenticateUser("ri_portal", "", epaConfigProperties));
		assertTrue(refused.getMessage().startsWith("Error: [INVALID_CREDENTIALS]"), refused.getMessage());
	}

	@Test
	void withScsOffTheUserComesFromTheDatabaseWithoutAPassword() throws Exception {
		// The user is saved first because, with scs.authentication set to N, the lookup is made
		// against the database.
		user("ri_local", organization("WS", "RI0000029", "Bristol Water"), "ROLE_WS_PREPARER");
		Properties local = new Properties();
		// Only this key is set, so every other configuration value is absent in this mode.
		local.setProperty("scs.authentication", "N");

		// A null password is accepted here, while an unknown username yields null rather than an
		// exception.
		assertEquals("Roger", sharedPortalAuthService.authenticateUser("ri_local", null, local).getFirstName());
		assertNull(sharedPortalAuthService.authenticateUser("ri_nobody", "secret", local));
	}

	@Test
	void theSecondFactorCeremonyAsksTheQuestionAndSignsTheJobOnTheRightAnswer() throws Exception {
		UserOrganization signer = user("ri_signer", organization("WS", "RI0000030", "Woonsocket Water"), "ROLE_WS_CERTIFIER");
		// One file is attached, so documentIds has a single entry to inspect.
		int jobId = job(signer, 1);
		AuthUser authUser = authUser(signer);

		// The test expects the sign request to be reported "Valid" first, and only then fetches
		// the question.
		assertEquals("Valid", secondFactorAuthService.authenticateUserRequest(signer, authUser, epaConfigProperties, false, jobId).getStatus());
		QuestionType question = secondFactorAuthService.getUserQuestion(authUser, epaConfigProperties).getQuestion();
		assertEquals("What is your user id?", question.getQuestionText());
		// The answer is the signer's own username. A correct answer stores the job file, giving it
		// a document id.
		assertTrue(secondFactorAuthService.submitAnswerAndDocument(signer, authUser, answer(question, "ri_signer"), epaConfigProperties,
				jobId, "Success", "Signed", false).isCorrect());

		assertNotNull(documentIds(jobId).get(0));
	}

	@Test
	void theSecondFactorRefusesAWrongAnswerAnUnknownQuestionAndAMissingPassword() throws Exception {
		UserOrganization signer = user("ri_signer2", organization("WS", "RI0000030", "Woonsocket Water"), "ROLE_WS_CERTIFIER");
		int jobId = job(signer, 1);
		AuthUser authUser = authUser(signer);
		QuestionType question = secondFactorAuthService.getUserQuestion(authUser, epaConfigProperties).getQuestion();

		// A wrong answer reports isCorrect false and stores nothing, so the document id stays
		// null.
		assertFalse(secondFactorAuthService.submitAnswerAndDocument(signer, authUser, answer(question, "guess"), epaConfigProperties,
				jobId, "Success", "Signed", false).isCorrect());
		assertNull(documentIds(jobId).get(0));
		// Answering the same question again, now correctly, fails with NOT_FOUND once it has been
		// answered wrongly.
		SharedCromerServiceException asked = assertThrows(SharedCromerServiceException.class, () -> secondFactorAuthService
				.submitAnswerAndDocument(signer, authUser, answer(question, "ri_signer2"), epaConfigProperties, jobId, "Success", "Signed", false));
		assertTrue(asked.getMessage().startsWith("Error: [NOT_FOUND]"), asked.getMessage());
		// Without a password, the authentication request itself throws.
		authUser.setPassword(null);
		assertThrows(SharedCromerServiceException.class,
				() -> secondFactorAuthService.authenticateUserRequest(signer, authUser, epaConfigProperties, false, jobId));
	}

	@Test
	void submittingAJobStoresEachJobFileAsCopyOfRecordAndKeepsItsDocumentId() throws Exception {
		UserOrganization certifier = user("ri_cor", organization("WS", "RI0000031", "Pawtucket Water"), "ROLE_WS_CERTIFIER");
		int jobId = job(certifier, 2);

		// A successful submit returns null.
		assertNull(scsSubmitService.submitJobDocument(certifier, jobId, authUser(certifier), epaConfigProperties, "CMDP"));

		List<String> documentIds = documentIds(jobId);
		assertNotNull(documentIds.get(0));
		// Each of the two files gets its own document id.
		assertNotEquals(documentIds.get(0), documentIds.get(1));
		DownloadCor download = new DownloadCor();
		download.setDocumentId(documentIds.get(0));
		// Downloading the first Copy of Record by its document id yields a document whose ID is
		// that job file's id as text.
		assertEquals(String.valueOf(fileIds(jobId).get(0)), signAndCoreService.downloadCor(download, epaConfigProperties).getDocument().getID());
	}

	@Test
	void anotherOrganizationsCallerStoresNoneOfTheJobsFiles() throws Exception {
		UserOrganization owner = user("ri_cor2", organization("WS", "RI0000031", "Pawtucket Water"), "ROLE_WS_CERTIFIER");
		UserOrganization other = user("ri_cor3", organization("WS", "RI0000032", "Kent County Water"), "ROLE_WS_CERTIFIER");
		int jobId = job(owner, 1);

		// The return value is not checked; the point is that the owner's file stays without a
		// document id.
		scsSubmitService.submitJobDocument(other, jobId, authUser(other), epaConfigProperties, "CMDP");

		assertNull(documentIds(jobId).get(0));
	}

	/** A job of the caller's water system with the given number of files attached, which the caller takes to Submitted. */
	private int job(UserOrganization owner, int fileCount) throws Exception {
		int jobId = jobService.createJob(owner, "ri copy of record").getJobId();
		// Files are numbered from 1 so names and contents differ, for example ri_attachment2.txt
		// for the second.
		for (int i = 1; i <= fileCount; i++) {
			jobFileService.createJobFile(owner, new ByteArrayInputStream(("ri attachment " + i).getBytes(StandardCharsets.UTF_8)),
					FormDataContentDisposition.name("file").fileName("ri_attachment" + i + ".txt").build(), jobId);
		}
		// The statuses are applied one at a time in this order, and each update is asserted to
		// pass validation before the next is tried.
		for (String status : List.of("Draft with Reviewer", "Draft with Certifier", "Submitted")) {
			Job job = new Job();
			job.setJobId(jobId);
			job.setStatus(status);
			assertTrue(jobService.updateJob(owner, job, null).getValidationErrors().isEmpty());
		}
		return jobId;
	}

	private List<Integer> fileIds(int jobId) {
		return jobFilesOf(jobId).stream().map(JobFileDTO::getJobFileId).collect(Collectors.toList());
	}

	private List<String> documentIds(int jobId) {
		return jobFilesOf(jobId).stream().map(JobFileDTO::getDocumentId).collect(Collectors.toList());
	}

	/**
	 * Scans every job file and keeps this job's, skipping files with no job. Sorting by file id
	 * makes fileIds and documentIds line up index by index.
	 */
	private List<JobFileDTO> jobFilesOf(int jobId) {
		List<JobFileDTO> files = new ArrayList<>();
		for (JobFileDTO file : jobFiles.findAll()) {
			if (file.getJob() != null && file.getJob().getJobId() == jobId) {
				files.add(file);
			}
		}
		files.sort(Comparator.comparing(JobFileDTO::getJobFileId));
		return files;
	}

	/**
	 * Builds the portal user from the caller's username, with a fixed password that the tests
	 * treat as correct.
	 */
	private static AuthUser authUser(UserOrganization userOrg) {
		AuthUser user = new AuthUser();
		user.setUsername(userOrg.getUsername());
		user.setFirstName("Roger");
		user.setLastName("Williams");
		user.setPassword("secret");
		return user;
	}

	/**
	 * Ties the answer text to the question's id.
	 */
	private static Answer answer(QuestionType question, String text) {
		Answer answer = new Answer();
		answer.setQuestionId(question.getQuestionId());
		answer.setAnswer(text);
		return answer;
	}
}
