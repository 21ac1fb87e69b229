/*
 * Drives jobs through the job services as members of one water system with one role each, plus a
 * state administrator and a member of another system. Four search calls find jobs, and a job can
 * be removed only as a draft of the user's own organization. The workflow runs from Draft with
 * Preparer through Draft with Reviewer, Draft with Certifier and Submitted to Accepted by State,
 * the last step through the API service. Each hand-over mails the assigned user and writes a
 * history entry. Refusals come back as validation errors keyed by field.
 */
package gov.zenleza.cmdp.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.model.rest.job.AuditLog;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.service.main.api.ApiJobService;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** Create, search, view and delete a job; move it through the workflow. */
class JobWorkflowTest extends JobTestFixture {

	@Autowired
	private JobService jobService;
	@Autowired
	private ApiJobService apiJobService;

	private UserOrganization preparer;
	private UserOrganization reviewer;
	private UserOrganization certifier;
	private UserOrganization noRoles;
	private UserOrganization stateAdmin;
	private UserOrganization otherWs;

	/**
	 * Each role gets its own member so the tests can show which role may make which move; noRoles
	 * has no role rows at all.
	 */
	@BeforeAll
	void members() {
		OrganizationDTO ws = organization("WS", "CT0000001");
		preparer = member(ws, "ct_wf_preparer", "ROLE_WS_PREPARER");
		reviewer = member(ws, "ct_wf_reviewer", "ROLE_WS_REVIEWER");
		certifier = member(ws, "ct_wf_certifier", "ROLE_WS_CERTIFIER");
		noRoles = member(ws, "ct_wf_noroles");
		stateAdmin = member(organization("ST", STATE), "ct_wf_stadmin", "ROLE_ST_ADMIN");
		otherWs = member(organization("WS", "CT0000009"), "ct_wf_other", "ROLE_WS_ADMIN");
	}

	@Test
	void createSearchViewAndDeleteJob() throws Exception {
		Job job = jobService.createJob(preparer, "CT job to find");
		// A new job starts as a draft held by the preparer.
		assertEquals("Draft with Preparer", job.getStatus());
		int jobId = job.getJobId();

		// Each search is narrowed to the new job id, so the result is exactly that job.
		assertEquals(List.of(jobId), ids(jobService.findJobByCriteria(page(), preparer, jobId, 0, null, "ct_wf_preparer",
				null, null)));
		assertEquals(List.of(jobId), ids(jobService.findJobByMultiCriteria(page(), preparer, jobId, 0,
				List.of("Draft with Preparer"), null, null, null, null)));
		assertEquals(List.of(jobId), ids(jobService.findDashboardJobByCriteria(page(), preparer, jobId, 0, null, null,
				null, null)));
		assertEquals(List.of(jobId), ids(jobService.findDashboardJobByMultiCriteria(page(), preparer, jobId, 0,
				List.of("Draft with Preparer"), null, null, null, null)));
		assertEquals("CT job to find", jobService.findJobDetailsByJobId(preparer, jobId).getDescription());

		// Removing a draft works with an empty role list; success leaves no validation errors, and
		// later lookups no longer find the job.
		Job removed = jobService.removeJob(preparer, job, Collections.emptyList());
		assertTrue(removed.getValidationErrors().isEmpty(), removed.getValidationErrors().toString());
		assertNull(jobService.findJobDetailsByJobId(preparer, jobId));
	}

	@Test
	void searchAndRemoveKeepToTheOrganizationAndStatus() throws Exception {
		int jobId = jobService.createJob(preparer, "CT job of one system").getJobId();
		// another water system and the state (drafts are not theirs to see) find nothing
		assertEquals(List.of(), ids(jobService.findJobByCriteria(page(), otherWs, jobId, 0, null, null, null, null)));
		assertEquals(List.of(), ids(jobService.findJobByCriteria(page(), stateAdmin, jobId, 0, null, null, null, null)));
		assertNull(jobService.findJobDetailsByJobId(otherWs, jobId));
		// Removing another organization's job reports the id as invalid rather than a missing
		// privilege.
		assertEquals("Invalid Job Id.", jobService.removeJob(otherWs, job(jobId), null).getValidationErrors().get("jobId"));

		// a job that is not a draft can't be removed
		int validating = jobService.createJobFile(preparer, "ct-validating.xml").getJobId();
		assertEquals("User does not have the priveleges to remove this Job.",
				jobService.removeJob(preparer, job(validating), null).getValidationErrors().get("jobId"));
	}

	@Test
	void jobGoesFromPreparerToAcceptedByState() throws Exception {
		int jobId = jobService.createJob(preparer, "CT workflow job").getJobId();

		// Sending the job to the reviewer sets the reviewer by user id. The job then reports that
		// user's display name, and the reviewer gets a mail naming the new status.
		Job job = jobService.updateJob(preparer, status(jobId, "Draft with Reviewer", reviewer.getUserId(), null), null);
		assertEquals("Draft with Reviewer", job.getStatus(), job.getValidationErrors().toString());
		assertEquals("Ct ct_wf_reviewer", job.getReviewedByUser());
		assertTrue(mailTo(reviewer).contains("CMDP job " + jobId + " is now Draft with Reviewer"), mailTo(reviewer));

		job = jobService.updateJob(reviewer, status(jobId, "Draft with Certifier", null, certifier.getUserId()), null);
		assertEquals("Draft with Certifier", job.getStatus(), job.getValidationErrors().toString());
		assertTrue(mailTo(certifier).contains("CMDP job " + jobId + " is now Draft with Certifier"), mailTo(certifier));

		// The certifier submits, and this step needs no user ids.
		job = jobService.updateJob(certifier, status(jobId, "Submitted", null, null), null);
		assertEquals("Submitted", job.getStatus(), job.getValidationErrors().toString());
		// the state sees the submitted job, and accepts it
		assertEquals(List.of(jobId), ids(jobService.findJobByCriteria(page(), stateAdmin, jobId, 0, null, null, null, null)));
		// Acceptance goes through the API service with the job id alone and moves the job from
		// Submitted to Accepted by State.
		job = apiJobService.updateJobStatus(stateAdmin, jobId);
		assertEquals("Accepted by State", job.getStatus(), job.getValidationErrors().toString());

		// Each hand-over left a history category; containsAll allows other entries, in any order.
		List<String> history = jobService.findJobHistory(page(), preparer, jobId).getContents().stream()
				.map(AuditLog::getCategory).collect(Collectors.toList());
		assertTrue(history.containsAll(Arrays.asList("Job Sent to Reviewer", "Job Sent to Certifier", "Job Certified")), history.toString());
	}

	@Test
	void workflowRefusesSkippedStepsLowRolesAndUnknownRoles() throws Exception {
		int jobId = jobService.createJob(preparer, "CT refused moves").getJobId();
		// With no role rows the service cannot find a role, and it reports this under userRole.
		assertEquals("Unable to determine the user's role.", jobService.updateJob(noRoles,
				status(jobId, "Draft with Reviewer", null, null), null).getValidationErrors().get("userRole"));
		// The preparer may not jump straight to the certifier.
		assertTrue(jobService.updateJob(preparer, status(jobId, "Draft with Certifier", null, null), null)
				.getValidationErrors().get("status").startsWith("Job status cannot be changed"));
		// Acceptance before submission is refused on the job's status.
		assertEquals("Job must be in Submitted status.",
				apiJobService.updateJobStatus(stateAdmin, jobId).getValidationErrors().get("jobId"));

		jobService.updateJob(preparer, status(jobId, "Draft with Reviewer", null, null), null);
		jobService.updateJob(reviewer, status(jobId, "Draft with Certifier", null, null), null);
		// The reviewer may hand the job on to the certifier but may not submit it; that error is
		// keyed user.
		assertEquals("User is not authorized to perform status update.",
				jobService.updateJob(reviewer, status(jobId, "Submitted", null, null), null).getValidationErrors().get("user"));
		jobService.updateJob(certifier, status(jobId, "Submitted", null, null), null);
		// only the state administrator accepts
		assertEquals("User is not authorized to perform status update.",
				jobService.updateJob(certifier, status(jobId, "Accepted by State", null, null), null)
						.getValidationErrors().get("user"));
		// The other system's administrator is refused access to the job, with the error keyed
		// jobId.
		assertEquals("User does not have privileges to access job.",
				apiJobService.updateJobStatus(otherWs, jobId).getValidationErrors().get("jobId"));
	}

	@Test
	void reviewerSendsJobBackToPreparer() throws Exception {
		int jobId = jobService.createJob(preparer, "CT job sent back").getJobId();
		jobService.updateJob(preparer, status(jobId, "Draft with Reviewer", reviewer.getUserId(), null), null);

		// The preparer cannot take the job back from the reviewer; this refusal is keyed status,
		// unlike the user key in the refusals of the previous test.
		assertEquals("User is not authorized to perform status update.",
				jobService.updateJob(preparer, status(jobId, "Draft with Preparer", null, null), null)
						.getValidationErrors().get("status"));

		Job back = status(jobId, "Draft with Preparer", null, null);
		// The reject reason travels on the status update and becomes the comments of the history
		// entry.
		back.setRejectReason("CT results incomplete");
		Job job = jobService.updateJob(reviewer, back, null);
		assertEquals("Draft with Preparer", job.getStatus(), job.getValidationErrors().toString());
		// Sending a job back counts as a rejection, and both the preparer's mail and the first
		// history entry say so; get(0) is the newest entry.
		assertTrue(mailTo(preparer).contains("CMDP job " + jobId + " has been rejected"), mailTo(preparer));
		AuditLog rejected = jobService.findJobHistory(page(), preparer, jobId).getContents().get(0);
		assertEquals("Job Rejected", rejected.getCategory());
		assertEquals("CT results incomplete", rejected.getComments());
	}

	private static PageRequest page() {
		return PageRequest.of(0, 10);
	}

	/**
	 * The job ids of the page's contents, in page order.
	 */
	private static List<Integer> ids(PageResponse<List<Job>> page) {
		return page.getContents().stream().map(Job::getJobId).collect(Collectors.toList());
	}

	/**
	 * A job carrying only its id, which is enough for the removal calls.
	 */
	private static Job job(int jobId) {
		Job job = new Job();
		job.setJobId(jobId);
		return job;
	}

	/**
	 * Builds a status update request; the reviewer and certifier ids are set only when given, and
	 * a null leaves that assignment out of the request.
	 */
	private static Job status(int jobId, String status, Integer reviewedById, Integer certifiedById) {
		Job job = job(jobId);
		job.setStatus(status);
		if (reviewedById != null) {
			job.setReviewedById(reviewedById);
		}
		if (certifiedById != null) {
			job.setCertifiedById(certifiedById);
		}
		return job;
	}
}
