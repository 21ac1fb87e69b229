/*
 * Stores uploaded job files, finds them within the caller's organization, marks them removed, and
 * starts jobs built from sample files. Every finder passes the caller's org state as the primacy
 * agency, and passes org code and type only when the org type is WS or LB. The list finders also
 * filter by the job statuses that Validation returns for the org type, when that list is not
 * empty. Create and remove convert between DTO and model with the injected Transformer. They write
 * an audit entry only when the parent job's status is "Draft with Reviewer" or "Draft with
 * Certifier", compared ignoring case.
 */
package gov.zenleza.cmdp.service.main.job;

import com.sun.jersey.core.header.FormDataContentDisposition;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobUsingSampleFiles;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.repository.job.JobFileRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The implementation of the JobFileService interface.
 */

@Service("jobFileService")
public class JobFileServiceImpl implements JobFileService {
	/**
	 * Values for a job file's type column; createJobFile always assigns NCOR.
	 */
	public static final String JOB_FILE_TYPE_COR = "COR";
	public static final String JOB_FILE_TYPE_NCOR = "NCOR";
	/**
	 * Values for a job file's status column; new uploads from createJobFile start as Pending.
	 */
	public static final String JOB_FILE_STATUS_PROCESSED = "Processed";
	public static final String JOB_FILE_STATUS_ACTIVE = "Active";
	
	public static final String JOB_FILE_STATUS_PENDING = "Pending";
	
	/**
	 * The repository does the lookups and saves, and JobService owns the parent Job records and
	 * message sending.
	 */
	@Autowired
	private JobFileRepository jobFileRepository;
	@Autowired
	private JobService jobService;
	@Autowired
	private Transformer modelDtoTransformer;
	@Autowired
	private AuditLogService auditLogService;
	@Autowired
	private ServiceUtil serviceUtil;
	@Autowired
	private UserRepository userRepository;

	
	/**
	 * Find job file by job file id.
	 * 
	 * @param userOrg
	 * @param jobId
	 * @return JobFileDTO
	 */
	@Override
	@Transactional(readOnly = true)
	public JobFileDTO findJobFileByJobFileId(UserOrganization userOrg,
			int jobId) {
		// For org types other than WS and LB, orgCode and orgType stay null and are passed to the
		// repository as null.
		String orgCode = null;
		String orgType = null;
        String primacyAgency = null;
        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        // The org state is passed for every org type, unlike the code and type above.
        primacyAgency = userOrg.getOrgState();

		// The int parameter, though named jobId, is passed as the job file id.
		JobFileDTO dto = jobFileRepository.findJobFileByJobFileId(jobId, orgCode, orgType, primacyAgency);
		return dto;
	}

	/**
	 * Persist the job file record and file content.
	 * 
	 * @param userOrg
	 * @param fileInputStream
	 * @param contentDispositionHeader
	 * @param jobId
	 * @return JobFile
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public JobFile createJobFile(UserOrganization userOrg,
			InputStream fileInputStream,
			FormDataContentDisposition contentDispositionHeader, int jobId) {
		// Stays null on every early exit: an empty filename, a database error while resolving the
		// job, a job that is not found, or a read failure. Callers get null, not an exception.
		JobFile output = null;
		
		// STEP 1: using param jobId to find the entity record	
		// if null, create it
		Job job = null;
        JobFileDTO dto = new JobFileDTO();
		JobDTO jobDTO = new JobDTO();
        
		// An empty filename skips all work, so nothing is saved and null is returned.
		if (!"".equals(contentDispositionHeader.getFileName())) {

			try {
				// A jobId of 0 means there is no parent job yet, so JobService creates one from
				// the filename and the returned model is converted to a JobDTO. Any other value
				// looks up the existing job under the caller's org.
				if (jobId == 0) {
					job = jobService.createJobFile(userOrg,
							contentDispositionHeader.getFileName());

					jobDTO = (JobDTO) modelDtoTransformer.transformObject(job,
							JobDTO.class);
				} else {
					jobDTO = jobService.findJobByJobId(userOrg,
							jobId);
				}
			} catch (CmdpDatabaseException cde) {
				cde.printStackTrace();
				return output;
			}

			// A null job ends the call before any file row is built or saved.
			if (jobDTO == null) {
				return output;
			}
			
			dto.setJob(jobDTO);
			dto.setType(JOB_FILE_TYPE_NCOR);
			dto.setStatus(JOB_FILE_STATUS_PENDING);
			dto.setFilename(contentDispositionHeader.getFileName());
			// createId holds the UserDTO loaded by id, or null if no user has that id, while
			// updateId stores the raw user id.
			dto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
			dto.setUpdateId(userOrg.getUserId());

			try {
				// Copies the whole stream into memory in 1024-byte chunks. For example, a
				// 3000-byte upload is read as 1024, 1024 and 952 bytes before read returns -1.
				ByteArrayOutputStream outBaos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;
				while ((count = fileInputStream.read(buffer)) != -1) {
					outBaos.write(buffer, 0, count);
				}
				byte[] contents = outBaos.toByteArray();

				dto.setJobFile(contents);
			} catch (IOException e) {
				e.printStackTrace();
				return output;
			}

			// put record into job file table
			jobFileRepository.save(dto);
			
			// The return value of save is not used; the model is built from dto itself.
			output = (JobFile) modelDtoTransformer.transformObject(dto,
					JobFile.class);
			// The audit entry is written only for the two draft statuses. setJobId first copies
			// the nested job's id into the model's top-level jobId field.
			if (output != null
					&& output.getJob() != null
					&& ("Draft with Reviewer".equalsIgnoreCase(output
							.getJob().getStatus()) || "Draft with Certifier"
								.equalsIgnoreCase(output.getJob().getStatus()))) {
				output.setJobId(output.getJob().getJobId());

				auditLogService.auditJobFile(userOrg, output,
						AuditLogCategory.JobFileCreated, null,
						AuditLogOperation.RecordCreated);
			}
		} 

		return output;
	}

	/**
	 * Find JobFile records based on the list of search criteria.
	 * 
	 * @param userOrg
	 * @param jobId
	 * @param jobFileId
	 * @param jobFileType
	 * @return jobFileList
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional(readOnly = true)
	public List<JobFile> findJobFilesByCriteria(UserOrganization userOrg,
			int jobId, int jobFileId, String jobFileType)
			throws CmdpDatabaseException {
		String orgCode = null;
		String orgType = null;
        String primacyAgency = null;
        
        // Stays empty when no rows match, so callers get an empty list rather than null.
        List<JobFile> output = new ArrayList<JobFile>();
        
        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        List<JobFileDTO> dtoList = new ArrayList<JobFileDTO>();

        // When the status list is null or empty, the overload without a status filter is used.
        List<String> jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
        List<Object> result = null;

		// Any exception from the query or from mapping rows is rethrown as CmdpDatabaseException.
		try {
			//get jobfiles based on statuses
			if (jobStatus != null && jobStatus.size() > 0) {
				result = jobFileRepository.findJobFilesByCriteria(jobId,
						jobFileId, jobFileType, orgCode, orgType, primacyAgency,
						jobStatus);
			} else {
				result = jobFileRepository.findJobFilesByCriteria(jobId,
						jobFileId, jobFileType, orgCode, orgType, primacyAgency);
			}

			//convert from object to dto
			if (result != null && result.size() > 0) {
				// This repository method returns raw column rows, which populateJobFileDTO maps
				// into partial DTOs.
				dtoList = populateJobFileDTO(result);
			}

		} catch (Exception exce) {
			throw new CmdpDatabaseException(exce);
		}
	
		//convert from dto to model
		JobFileDTO dto = null;
		JobFile model = null;

		for (int i = 0; i < dtoList.size(); i++) {
			dto = dtoList.get(i);
			
			model = (JobFile) modelDtoTransformer.transformObject(dto, JobFile.class);

			// createdBy is the first name, a space, and the last name, so first "Ann" and last
			// "Lee" give "Ann Lee". It is left unset when the row has no creating user.
			if (dto.getCreateId() != null) {
				model.setCreatedBy(dto.getCreateId().getFirstName() + " " + dto.getCreateId().getLastName());
			}
			output.add(model);
		}
	
		return output;
	}

	/**
	 * Find JobFile records by the jobId.
	 * 
	 * @param userOrg
	 * @param jobId
	 * @return jobFileList
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional(readOnly = true)
	public List<JobFile> findJobFilesByJobId(UserOrganization userOrg,
			int jobId) throws CmdpDatabaseException {
		String orgCode = null;
		String orgType = null;
        String primacyAgency = null;
        
        List<JobFile> output = new ArrayList<JobFile>();
        
        if (OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }

        primacyAgency = userOrg.getOrgState();

        List<String> jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
        List<JobFileDTO> result = null;

		try {
			//get jobfiles by its current status
			if (jobStatus != null && jobStatus.size() > 0) {
				// Unlike findJobFilesByCriteria, these repository calls return typed DTOs, so no
				// row mapping is needed.
				result = jobFileRepository.findJobFilesByJobId(jobId, orgCode, orgType, primacyAgency, jobStatus);
			} else {
				result = jobFileRepository.findJobFilesByJobId(jobId, orgCode, orgType, primacyAgency);
			}
			
		} catch (Exception exce) {
			throw new CmdpDatabaseException(exce);
		}

		//transform from dto into model
		JobFileDTO dto = null;
		JobFile model = null;
		// Each DTO is converted and given the same "first last" createdBy name as in
		// findJobFilesByCriteria.
		for (int i = 0; i < result.size(); i++) {
			dto = result.get(i);
			model = (JobFile) modelDtoTransformer.transformObject(dto, JobFile.class);
			if (dto.getCreateId() != null) {
				model.setCreatedBy(dto.getCreateId().getFirstName() +
						" " + dto.getCreateId().getLastName());
			}
			output.add(model);
		}
	
		return output;
	}

	/**
	 * Populate JobFileDTO using the passed in loosely typed data.
	 * 
	 * @param result
	 * @return dtoList
	 */
	private List<JobFileDTO> populateJobFileDTO(List<Object> result) {
		List<JobFileDTO> dtoList = new ArrayList<JobFileDTO>();

		// Setting up DTO, assume the order is as follow: jobFileId, filename,
		// type, status, description, version, createDate, username, firstname,
		// lastname, jobId

		for (Object record : result) {
			// Each row is an Object[] whose 11 columns follow the order listed above. A row in any
			// other order or with other types fails with ClassCastException.
			Object[] obj = (Object[]) record;
			JobFileDTO dto = new JobFileDTO();

			dto.setJobFileId((Integer) obj[0]);
			dto.setFilename((String) obj[1]);
			dto.setType((String) obj[2]);
			dto.setStatus((String) obj[3]);
			dto.setDescription((String) obj[4]);
			dto.setVersion((Integer) obj[5]);
			// The create date is set only when that column is non-null.
			if (obj[6] != null) {
				dto.setCreateDt((Date) obj[6]);
			}

			// The user and job are new partial objects: the user carries only username and names,
			// and the job carries only its id.
			UserDTO user = new UserDTO();
			user.setUsername((String) obj[7]);
			user.setFirstName((String) obj[8]);
			user.setLastName((String) obj[9]);

			dto.setCreateId(user);

			JobDTO job = new JobDTO();
			job.setJobId((Integer) obj[10]);
			dto.setJob(job);

			dtoList.add(dto);
		}

		return dtoList;
	}

	/**
	 * Find a JobFile record.
	 * 
	 * @param userOrg
	 * @param jobFileId
	 * @return output
	 * @throws CmdpDatabaseException
	 */
	@Override
	public JobFile findJobFileByFileId(UserOrganization userOrg,
			int jobFileId) throws CmdpDatabaseException {

		JobFile output = null;
		
		try {
		// Scoping follows findJobFileByJobFileId, so WS and LB callers are limited to their own
		// org code.
		JobFileDTO fileDTO=findJobFileByJobFileId(userOrg, jobFileId);
		
        output = (JobFile) modelDtoTransformer.transformObject(fileDTO, JobFile.class);
		
		} catch (Exception exce) {
			// Any failure, including one in the transformer, is rethrown as CmdpDatabaseException.
			throw new CmdpDatabaseException(exce);
		}

		return output;
	}
	
	/**
	 * Remove JobFile record.
	 * 
	 * @param userOrg
	 * @param jobFile
	 * @param userRoles
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	@Override
	@Transactional
	public JobFile removeJobFile(UserOrganization userOrg,
			JobFile jobFile, List<String> userRoles) throws CmdpDatabaseException,
			IllegalArgumentException {
		// Unlike the finders, this passes the caller's org code and type for every org type, not
		// just WS and LB.
		JobFileDTO entity = jobFileRepository.findJobFileByJobFileId(jobFile.getJobFileId(),
				userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());

		if (entity == null) {
			// An id that the scoped lookup cannot find is rejected before any change is made.
			throw new IllegalArgumentException("Invalid id for removing.");
		}

		//validate the job status and user role
		if (!serviceUtil.isJobStatusValid(userOrg, entity.getJob(), userRoles)) {
			throw new CmdpDatabaseException("User does not have the priveleges to make changes to this Job.");
		}
		
		// Removal sets the remover id and the time and then saves; the row itself stays in the
		// table.
		entity.setRemoveId(userOrg.getUserId());
		entity.setRemoveDt(new Date());

		// Unlike createJobFile, the model is built from the entity that save returns.
		JobFile file = (JobFile) modelDtoTransformer.transformObject(
				jobFileRepository.save(entity), JobFile.class);

		// The audit rule is the same as in createJobFile: only the two draft statuses, compared
		// ignoring case.
		if (file != null
				&& file.getJob() != null
				&& ("Draft with Reviewer".equalsIgnoreCase(file
						.getJob().getStatus()) || "Draft with Certifier"
							.equalsIgnoreCase(file.getJob().getStatus()))) {
			file.setJobId(file.getJob().getJobId());
			
			auditLogService.auditJobFile(userOrg, file,
					AuditLogCategory.JobFileRemoved, null,
					AuditLogOperation.RecordRemoved);
		}
	
		return file;
	}
	
	/**
	 * Update jobfile with the document id
	 * 
	 * @param jobFileId
	 * @param documentId
	 * @return count
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional 
	public int updateJobFileDocumentId(int jobFileId,
			String documentId) throws CmdpDatabaseException {

		// Returns the repository's count, presumably of rows updated, which is 0 when no job file
		// has this id.
		int count = jobFileRepository.updateJobFileDocumentId(jobFileId, documentId);

		return count;
	}
	
	/**
	 * Create Job entry in the database with sample file that is attached
	 * and send message to start sample processing
	 * 
	 * @param userOrg
	 * @param fileUploadDir
	 * @param jobRequest
	 * @param userRoles
	 * @return output
	 * @throws CmdpDatabaseException
	 */
	@Override
	@Transactional(rollbackFor = { CmdpDatabaseException.class, Exception.class })
	public JobUsingSampleFiles createJobUsingSampleFilesHandler(UserOrganization userOrg, String fileUploadDir, JobUsingSampleFiles jobRequest, List<String> userRoles) throws CmdpDatabaseException {
		// A request without a jobId creates a new job, and only that case sends a message
		// afterward.
		Boolean doSendJmsMessage = false;
		
		if (jobRequest.getJobId() == null) {
			doSendJmsMessage = true;
		}
		
        JobUsingSampleFiles output = jobService.createJobUsingSampleFiles(userOrg, fileUploadDir, jobRequest, userRoles);
		
		// if no validation errors, send JMS
        if (doSendJmsMessage && (output.getValidationErrors() == null || output.getValidationErrors().isEmpty())) {
			try {
				jobService.sendJmsMessage(userOrg, output.getJobId(), output.getJobFileId());
			} catch (Exception ex) {
				// Only the message of the sending failure is kept. Because the transaction lists
				// CmdpDatabaseException under rollbackFor, the job rows created above roll back.
				throw new CmdpDatabaseException(ex.getMessage());
			}
		}	
		
		return output;
	}
	
}
