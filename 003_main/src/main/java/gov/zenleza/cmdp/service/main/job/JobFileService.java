/*
 * Declares job-file operations: creating a job file from an uploaded stream, finding job files by
 * job-file id, file id, job id or criteria, removing one while collecting errors, setting a
 * document id, and creating a job from sample files under a root directory while collecting user
 * messages.
 */
package gov.zenleza.cmdp.service.main.job;

import com.sun.jersey.core.header.FormDataContentDisposition;

import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobUsingSampleFiles;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.io.InputStream;
import java.util.List;

public interface JobFileService {
	public JobFile createJobFile(final UserOrganization userOrg,
			final InputStream fileInputStream, final FormDataContentDisposition contentDispositionHeader, int jobId) 
					throws CmdpDatabaseException;
	/**
	 * The only finder that returns the persistence DTO instead of the JobFile model, and it
	 * declares no checked exception.
	 */
	public JobFileDTO findJobFileByJobFileId(final UserOrganization userOrg, int jobFileId);
	/**
	 * jobId is a String here, although the other methods take it as an int.
	 */
	public List<JobFile> findJobFilesByCriteria(final UserOrganization userOrg,
			int jobFileCategoryTypeCode, int jobFileStatusCode, String jobId)
					throws CmdpDatabaseException;
	public JobFile findJobFileByFileId(final UserOrganization userOrg,
			int fileId) throws CmdpDatabaseException;
	public JobFile removeJobFile(UserOrganization userOrg, JobFile jobFileModel,
			List<String> errors) throws CmdpDatabaseException , IllegalArgumentException;
	/**
	 * Takes the job file id as a String and returns an int, unlike the other lookups, which use
	 * int ids.
	 */
	public int updateJobFileDocumentId(int documentId,  String jobFileId)
			throws CmdpDatabaseException;
	public List<JobFile> findJobFilesByJobId(final UserOrganization userOrg, int jobId)
			throws CmdpDatabaseException;
	public JobUsingSampleFiles createJobUsingSampleFilesHandler(final UserOrganization userOrg,
			String rootDir, JobUsingSampleFiles jobUsingSampleFiles,
			List<String> userMessages) throws CmdpDatabaseException;

}
