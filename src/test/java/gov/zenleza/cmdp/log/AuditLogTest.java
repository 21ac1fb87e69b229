/*
 * Writes audit rows for a job and for one of its samples through the audit service, then reads
 * them back as the job's history, both through the job service and straight from the audit
 * repository. Each test saves its own job in a chosen status, and that status decides whether
 * anything is logged: with the reviewer both changes are kept, and with the preparer none is.
 * Samples are built in memory with one fixed id, so the versions handed to the audit service are
 * versions of the same record.
 */
package gov.zenleza.cmdp.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.job.AuditLog;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogRepository;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobService;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** The audit log is written by AuditLogService and read back as the job history. */
class AuditLogTest extends CmdpTestBase {

	/**
	 * Caller for both tests. Its org code, type and state also become the owner fields of each
	 * saved job, and its user name is what the history reports as logged by.
	 */
	private static final UserOrganization LAB = userOrg(1501, "me_lab_reviewer", 1501, "LB", "ME-LAB-01", "ME");

	@Autowired
	private AuditLogService auditService;

	@Autowired
	private JobService jobService;

	@Autowired
	private JobRepository jobRepository;

	@Autowired
	private AuditLogRepository auditLogRepository;

	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	@Test
	void changesToAJobAndItsSampleAreReadBackAsTheJobHistory() throws Exception {
		int jobId = job("Draft with Reviewer");
		Job job = new Job();
		job.setJobId(jobId);

		auditService.auditJob(LAB, job, AuditLogCategory.JobSentToReviewer, "please review");
		// The fourth argument is the old version (Ann) and the fifth the new one (Bob). Their only
		// difference, the collector, becomes the single detail line Collector: Ann -> Bob.
		auditService.auditSample(LAB, jobId, sample(jobId, "Draft with Reviewer", "Bob"),
				sample(jobId, "Draft with Reviewer", "Ann"), sample(jobId, "Draft with Reviewer", "Bob"));

		List<AuditLog> history = jobService.findJobHistory(PageRequest.of(0, 10), LAB, jobId).getContents();

		assertEquals(2, history.size());
		// The sample change, audited second, is expected at index 0, so the history lists the
		// newest entry first.
		AuditLog sampleChange = history.get(0);
		assertEquals("Microbial", sampleChange.getCategory());
		assertEquals("Record Updated", sampleChange.getOperationName());
		assertEquals("me_lab_reviewer", sampleChange.getLoggedBy());
		assertEquals(List.of("Collector: Ann -> Bob"), sampleChange.getAuditDetail());
		assertTrue(sampleChange.getKeyParamValues().contains("ME-S-1"), sampleChange.getKeyParamValues());
		assertEquals("Job Sent to Reviewer", history.get(1).getCategory());
		assertEquals("please review", history.get(1).getComments());
		// the row keeps the caller's organization type
		for (Object row : auditLogRepository.findJobHistory(PageRequest.of(0, 10), "" + jobId).getContent()) {
			assertEquals("LB", ((AuditLogDTO) row).getUserOrganizationType());
		}
	}

	@Test
	void recordsAreAuditedOnlyWhileTheJobIsWithTheReviewerOrCertifier() throws Exception {
		int jobId = job("Draft with Preparer");

		auditService.auditSample(LAB, jobId, sample(jobId, "Draft with Preparer", "Bob"),
				sample(jobId, "Draft with Preparer", "Ann"), sample(jobId, "Draft with Preparer", "Bob"));
		// This is the same Ann-to-Bob change as above, but while the job is with the preparer it
		// leaves no history at all.
		assertEquals(0, jobService.findJobHistory(PageRequest.of(0, 10), LAB, jobId).getTotalElements());

		// a new record (no old version) while with the certifier is logged as created
		auditService.auditSample(LAB, jobId, sample(null, "Draft with Certifier", "Bob"), null,
				sample(jobId, "Draft with Certifier", "Bob"));
		List<AuditLog> history = jobService.findJobHistory(PageRequest.of(0, 10), LAB, jobId).getContents();
		assertEquals(1, history.size());
		assertEquals("Record Created", history.get(0).getOperationName());
		// With no old version there is nothing to compare, so the created entry has no detail
		// lines.
		assertTrue(history.get(0).getAuditDetail().isEmpty());
	}

	/**
	 * Saves a job owned by LAB with the given JOB_STATUS reference row and returns the id the
	 * repository assigned.
	 */
	private int job(String status) {
		JobDTO job = new JobDTO(null, "me audit job", keyValueRefRepository.findRefByCode(status, "JOB_STATUS"),
				LAB.getOrgCode(), LAB.getOrgType(), LAB.getOrgState());
		return jobRepository.save(job).getJobId();
	}

	/**
	 * A null jobId leaves both the id and the job id unset, which is how the created case is
	 * built. Otherwise the fixed id 15001 makes each call another version of one record.
	 */
	private static Sample sample(Integer jobId, String jobStatus, String collector) {
		Sample sample = new Sample();
		if (jobId != null) {
			sample.setId(15001L);
			sample.setJobId(jobId);
		}
		sample.setJobStatusName(jobStatus);
		sample.setSampleCategory("Microbial");
		sample.setWsId("ME0000001");
		sample.setLabSampleCd("ME-S-1");
		sample.setCollector(collector);
		return sample;
	}
}
