/*
 * Manages submission jobs and the files attached to them. It pages through jobs scoped to the
 * caller's organization and creates jobs from uploaded sample files or posted XML. It moves jobs
 * through a status workflow with role checks, audit entries and notification emails, and it
 * deletes a job together with the sample and operational data rows tied to it. Repository entities
 * are turned into REST models by the shared transformer, and helper methods then fill in display
 * names and sample category text. Status rules rest on the rank from getJobStatusValue and the
 * role rank built in validateJob.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.jms.JmsMessageInfo;
import gov.zenleza.cmdp.model.rest.job.AuditLog;
import gov.zenleza.cmdp.model.rest.job.AuditLogDetail;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobUsingSampleFiles;
import gov.zenleza.cmdp.model.rest.security.UserRole;
import gov.zenleza.cmdp.model.rest.submission.SamplesXml;
import gov.zenleza.cmdp.model.rest.validation.ValidationLog;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogDTO;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogParamsDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.validation.ValidationLogDTO;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogParamsRepository;
import gov.zenleza.cmdp.persist.repository.auditlog.AuditLogRepository;
import gov.zenleza.cmdp.persist.repository.job.JobFileCountsRepository;
import gov.zenleza.cmdp.persist.repository.job.JobFileRepository;
import gov.zenleza.cmdp.persist.repository.job.JobFileValidationRepository;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCcPoeDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdBcDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdChloriteDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCdNbcDailyRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfe4HrsReadingRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeExceedMaxNtuRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeGscmRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdCfeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloramineDsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClChloraminePoeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideBcRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideChloriteRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideNbcRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdClDioxideRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdHaa5DetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdHaa5Repository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeIndFilterRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdIfeRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpDtsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpEpsRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdLcrWqpRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmDetailRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmHaa5Repository;
import gov.zenleza.cmdp.persist.repository.operational_data.OdTthmRepository;
import gov.zenleza.cmdp.persist.repository.operational_data.OperationalDataRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.CompositeSampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultChemRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultFieldRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMeasureRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultMicroRepository;
import gov.zenleza.cmdp.persist.repository.submission.SampleResultRepository;
import gov.zenleza.cmdp.persist.repository.validation.ValidationLogRepository;
import gov.zenleza.cmdp.service.main.auditlog.AuditLogService;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.jms.JMSMessageSender;
import gov.zenleza.cmdp.service.main.security.CmdpSecurityService;
import gov.zenleza.cmdp.service.main.util.ObjectUtil;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.service.main.util.ValidateXmlXsd;
import gov.zenleza.cmdp.service.notification.email.EmailNotification;
import gov.zenleza.cmdp.shared.constants.AuditLogCategory;
import gov.zenleza.cmdp.shared.constants.AuditLogOperation;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.model_pdf.ModelPdfTransformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.SAXParseException;

/**
 * JobService implementation class.
 * 
 */
@Service(value = "jobService")
public class JobServiceImpl implements JobService {

    /**
     * Reads and writes job rows for searches, creation, status updates, document id changes and
     * removal.
     */
    @Autowired
    private JobRepository jobRepository;

    /**
     * Source of the paged audit entries read by findJobHistory; each entry's parameter rows come
     * from auditLogParamsRepository.
     */
    @Autowired
    AuditLogRepository auditLogRepository;

    @Autowired
    AuditLogParamsRepository auditLogParamsRepository;

    @Autowired
    private UserRepository userRepository;

    /**
     * Resolves reference rows by code and category; every job status here is looked up with the
     * category JOB_STATUS, e.g. Draft with Preparer.
     */
    @Autowired
    private KeyValueRefRepository keyRepository;

    /**
     * Stores uploaded or posted files as byte content linked to their job, and deletes them by job
     * id in removeJob.
     */
    @Autowired
    private JobFileRepository jobFileRepository;

    @Autowired
    private JobFileService jobFileService;

    /**
     * Supplies the paged validation log rows returned by findValidationLog.
     */
    @Autowired
    ValidationLogRepository validationLogRepository;

    /**
     * Converts entities into REST model objects; callers cast its Object result to the class they
     * pass in.
     */
    @Autowired
    private Transformer modelDtoTransformer;

    /**
     * Gives the user's roles, which validateJob ranks before it allows a status change.
     */
    @Autowired
    private CmdpSecurityService cmdpSecurityService;

    /**
     * Writes audit entries for job status changes and for job files created while a job is with a
     * reviewer or certifier.
     */
    @Autowired
    private AuditLogService auditLogService;

    /**
     * Used by removeJob to delete a job's samples and by sampleCategoriesForJob to list the job's
     * sample categories.
     */
    @Autowired
    private SampleRepository sampleRepository;

    @Autowired
    private SampleResultRepository sampleResultRepository;

    @Autowired
    private SampleResultMicroRepository sampleResultMicroRepository;

    @Autowired
    private SampleResultFieldRepository sampleResultFieldRepository;

    @Autowired
    private SampleResultMeasureRepository sampleResultMeasureRepository;

    @Autowired
    private SampleResultChemRepository sampleResultChemRepository;

    @Autowired
    private CompositeSampleRepository compositeSampleRepository;

    @Autowired
    private CompositeSampleResultChemRepository compositeSampleResultChemRepository;

    /**
     * From here to opDataRepository, operational data repositories; removeJob clears each one by
     * job id, and lcrWqpRepository and opDataRepository also feed the Operational Samples check.
     */
    @Autowired
    private OdCfeRepository odCfeRepository;

    @Autowired
    private OdCfeGscmRepository cfeGscmRepository;

    @Autowired
    private OdCfeExceedMaxNtuRepository cfeExceedMaxNtuRepository;

    @Autowired
    private OdIfeRepository odIfeRepository;

    @Autowired
    private OdIfeIndFilterRepository ifeIndFilterRepository;

    @Autowired
    private OdClDioxideRepository clDioxideRepository;

    @Autowired
    private OdClDioxideBcRepository clDioxideBcRepository;

    @Autowired
    private OdClDioxideNbcRepository clDioxideNbcRepository;

    @Autowired
    private OdClDioxideChloriteRepository clDioxideChloriteRepository;

    @Autowired
    private OdCdNbcDailyRepository cdNbcDailyRepository;

    @Autowired
    private OdCdBcDailyRepository cdBcDailyRepository;

    @Autowired
    private OdCdChloriteDailyRepository cdChloriteDailyRepository;

    @Autowired
    private OdClChloraminePoeRepository clChloraminePoeRepository;

    @Autowired
    private OdCcPoeDailyRepository ccPoeDailyRepository;

    @Autowired
    private OdCfe4HrsReadingRepository cfe4HrsReadingRepository;

    @Autowired
    private OdClChloramineDsRepository clChloramineDsRepository;

    @Autowired
    private OdLcrWqpRepository lcrWqpRepository;

    @Autowired
    private OdLcrWqpDtsRepository lcrWqpDtsRepository;

    @Autowired
    private OdLcrWqpEpsRepository lcrWqpEpsRepository;

    @Autowired
    private OdTthmHaa5Repository odTthmHaa5Repository;

    @Autowired
    private OdTthmRepository odTthmRepository;

    @Autowired
    private OdTthmDetailRepository odTthmDetailRepository;

    @Autowired
    private OdHaa5Repository odHaa5Repository;

    @Autowired
    private OdHaa5DetailRepository odHaa5DetailRepository;

    @Autowired
    private OperationalDataRepository opDataRepository;

    /**
     * Reached only through sendMail, which logs send failures instead of throwing them.
     */
    @Autowired
    private EmailNotification emailService;

    /**
     * With required = false, Spring leaves this null when no JMSMessageSender bean is present.
     */
    @Autowired(required = false)
    private JMSMessageSender jmsMsgSenderImpl;

    /**
     * Injected by type; its transformToJsonString turns the message info into the JSON text that
     * sendJmsMessage sends.
     */
    @Resource(type = ModelPdfTransformer.class)
    private ModelPdfTransformer<JmsMessageInfo> transformModelToJson;

    /**
     * Decides whether the user may change an existing job before new files are attached to it.
     */
    @Autowired
    private ServiceUtil serviceUtil;

    /**
     * Per-file count rows, deleted together with a job in removeJob.
     */
    @Autowired
    private JobFileCountsRepository jobFileCountsRepository;

    /**
     * Per-file validation rows, deleted together with a job in removeJob.
     */
    @Autowired
    private JobFileValidationRepository jobFileValidationRepository;

    private static Logger logger = LoggerFactory.getLogger(JobServiceImpl.class);

    /**
     * Pages jobs that match the filters for the caller's organization and converts each one to a
     * Job with creator, reviewer and certifier names and a sample category summary. The org's
     * state is always passed as the primacy agency, and the org code and type are added only for
     * WS and LB users. When Validation lists statuses for the org type, the repository overload
     * that also restricts status is used.
     */
    @Override
    @Transactional(readOnly = true)
    public PageResponse<List<Job>> findJobByCriteria(Pageable pageRequest, UserOrganization userOrg, int jobId,
            int jobStatusId, String filename, String createdBy, String fromDt, String toDt) {
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        List<Job> output = new ArrayList<Job>();
        // Only WS and LB users are narrowed by org code and type; for other types, such as ST,
        // both are passed as null.
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();
        Page<List<JobDTO>> dtoList = null;
        // A null or empty list selects the repository overload without the status restriction.
        List<String> jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
        if (jobStatus != null && jobStatus.size() > 0) {
            // Both overloads receive the same filters; only the trailing status list differs.
            dtoList = jobRepository.findJobByCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency, jobStatusId,
                    filename, createdBy, fromDt, toDt, jobStatus);
        } else {
            dtoList = jobRepository.findJobByCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency, jobStatusId,
                    filename, createdBy, fromDt, toDt);

        }
        JobDTO dto = null;
        Job model = null;
        // Each job on the page adds two or three queries in sampleCategoriesForJob, so a page of
        // 20 jobs runs 40 to 60 further queries.
        for (int i = 0; i < dtoList.getContent().size(); i++) {
            dto = (JobDTO) dtoList.getContent().get(i);
            model = (Job) modelDtoTransformer.transformObject(dto, Job.class);
            transformJobDtoToModel(dto, model);
            sampleCategoriesForJob(dto, model);
            output.add(model);
        }
        // Next and previous pageables come from the repository page; the total counts matches
        // across all pages, not the size of output.
        return new PageResponse<List<Job>>(output, dtoList.nextPageable(), dtoList.previousPageable(),
                dtoList.getTotalElements());
    }

    /**
     * Same flow as findJobByCriteria, but a list of status names is passed to the repository's
     * multi-criteria query as an extra filter.
     */
    @Override
    @Transactional(readOnly = true)
    public PageResponse<List<Job>> findJobByMultiCriteria(Pageable pageRequest, UserOrganization userOrg, int jobId,
            int jobStatusId, List<String> jobStatusName, String filename, String createdBy, String fromDt,
            String toDt) {
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        List<Job> output = new ArrayList<Job>();
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();
        Page<List<JobDTO>> dtoList = null;
        List<String> jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
        if (jobStatus != null && jobStatus.size() > 0) {
            dtoList = jobRepository.findJobByMultiCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency,
                    jobStatusId, jobStatusName, filename, createdBy, fromDt, toDt, jobStatus);
        } else {
            dtoList = jobRepository.findJobByMultiCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency,
                    jobStatusId, jobStatusName, filename, createdBy, fromDt, toDt);

        }
        JobDTO dto = null;
        Job model = null;
        for (int i = 0; i < dtoList.getContent().size(); i++) {
            dto = (JobDTO) dtoList.getContent().get(i);
            model = (Job) modelDtoTransformer.transformObject(dto, Job.class);
            transformJobDtoToModel(dto, model);
            sampleCategoriesForJob(dto, model);
            output.add(model);
        }
        return new PageResponse<List<Job>>(output, dtoList.nextPageable(), dtoList.previousPageable(),
                dtoList.getTotalElements());
    }

    /**
     * Returns the job only when the repository finds it within the caller's scope: org code and
     * type for WS and LB users, and the state for all users. removeJob and updateJob treat a null
     * result as an invalid job id.
     */
    @Override
    @Transactional(readOnly = true)
    public JobDTO findJobByJobId(UserOrganization userOrg, int jobId) {
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();
        JobDTO dto = jobRepository.findJobByJobId(jobId, orgCode, orgType, primacyAgency);
        return dto;
    }

    /**
     * Scoped detail lookup; unlike the unscoped overload, it does not fill in creator, reviewer or
     * certifier names.
     */
    @Override
    @Transactional(readOnly = true)
    public Job findJobDetailsByJobId(UserOrganization userOrg, int jobId) {
        Job output = null;
        JobDTO dto = findJobByJobId(userOrg, jobId);
        output = (Job) modelDtoTransformer.transformObject(dto, Job.class);
        return output;
    }

    /**
     * Unscoped lookup by primary key; it returns null when no job has this id, and otherwise a Job
     * with its display names filled in.
     */
    @Override
    @Transactional(readOnly = true)
    public Job findJobDetailsByJobId(int jobId) {
        Job output = null;
        JobDTO dto = jobRepository.findById(jobId).orElse(null);
        if (dto != null) {
            output = (Job) modelDtoTransformer.transformObject(dto, Job.class);
            transformJobDtoToModel(dto, output);
        }
        return output;
    }

    /**
     * Creates a job in Validation In Progress that carries the uploaded file's name. The owner
     * org, state, creator and updater are set only when userOrg is given, so a null userOrg saves
     * the job without them.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Job createJobFile(UserOrganization userOrg, String fileName) {
        Job output = null;
        JobDTO dto = new JobDTO();
        dto.setFilename(fileName);
        dto.setJobStatus(keyRepository.findRefByCode("Validation In Progress", "JOB_STATUS"));
        if (userOrg != null) {
            dto.setOwnerOrgCode(userOrg.getOrgCode());
            dto.setOwnerOrgType(userOrg.getOrgType());
            dto.setOwnerPrimacyAgency(userOrg.getOrgState());
            // The same user is looked up twice, once as creator and once as updater; if no user
            // has this id, both stay null.
            dto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
            dto.setUpdateId(userRepository.findById(userOrg.getUserId()).orElse(null));
        }
        jobRepository.save(dto);
        output = (Job) modelDtoTransformer.transformObject(dto, Job.class);
        return output;
    }

    /**
     * Creates an empty job in Draft with Preparer; the description is stored only when userOrg is
     * not null, together with the owner fields.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Job createJob(UserOrganization userOrg, String description) {
        Job output = null;
        JobDTO dto = new JobDTO();
        dto.setJobStatus(keyRepository.findRefByCode("Draft with Preparer", "JOB_STATUS"));
        if (userOrg != null) {
            dto.setOwnerOrgCode(userOrg.getOrgCode());
            dto.setOwnerOrgType(userOrg.getOrgType());
            dto.setOwnerPrimacyAgency(userOrg.getOrgState());
            dto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
            dto.setUpdateId(userRepository.findById(userOrg.getUserId()).orElse(null));
            dto.setDescription(description);
        }
        // Converts the instance that save returns rather than the one that was passed in.
        JobDTO afterSaveDTO = jobRepository.save(dto);
        output = (Job) modelDtoTransformer.transformObject(afterSaveDTO, Job.class);
        return output;
    }

    /**
     * Stores uploaded sample files as job files in a new transaction of its own, which rolls back
     * on any exception. If the request has a job id, the files attach to that existing job as type
     * COR once serviceUtil confirms the user may change it. Without a job id, each file is first
     * validated against the sample XSD, and a new job in Validation In Progress is created with
     * files of type NCOR. Validation errors come back in the response and no job is created.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = { CmdpDatabaseException.class,
            Exception.class })
    public JobUsingSampleFiles createJobUsingSampleFiles(final UserOrganization userOrg, String fileUploadDir,
            JobUsingSampleFiles jobRequest, List<String> userRoles) throws CmdpDatabaseException {
        String ownerOrgType = userOrg.getOrgType();
        String ownerOrgCode = userOrg.getOrgCode();
        String ownerPrimacyAgency = userOrg.getOrgState();
        java.util.Date currDate = new java.util.Date();
        JobDTO jobDto;
        String fileType;
        if (jobRequest.getJobId() != null) {
            jobDto = jobRepository.findById(jobRequest.getJobId()).orElse(null);
            fileType = "COR";
            if (!serviceUtil.isJobStatusValid(userOrg, jobDto, userRoles)) {
                throw new CmdpDatabaseException("User does not have the priveleges to make changes to this Job.");
            }
        } else {
            JobUsingSampleFiles jobValidated = new JobUsingSampleFiles();
            jobValidated = validateXmlXsdfromSampleFiles(userOrg, fileUploadDir, jobRequest, userRoles);
            // Any schema or empty-file error stops here before any job row is written; the
            // validator has already deleted the failing file.
            if (jobValidated.getValidationErrors() != null && !jobValidated.getValidationErrors().isEmpty()) {
                return jobValidated;
            }
            // The request's job id is null on this branch, so the new job is built without one.
            jobDto = new JobDTO(jobRequest.getJobId(), "New Job using files",
                    keyRepository.findRefByCode("Validation In Progress", "JOB_STATUS"),
                    ownerOrgCode, ownerOrgType, ownerPrimacyAgency);
            jobDto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
            jobDto.setUpdateId(userRepository.findById(userOrg.getUserId()).orElse(null));
            fileType = "NCOR";
        }
        // The job is saved before the loop so that every JobFileDTO refers to a saved job.
        jobDto = jobRepository.save(jobDto);
        List<String> uploadedSampleFiles = jobRequest.getFiles();
        File f = null;
        JobFileDTO jobFileDto = null;
        FileInputStream fis = null;
        // Each file is read whole into memory. A failure on any file aborts the loop and rolls
        // back every row written so far, but upload files already deleted stay deleted.
        for (String file : uploadedSampleFiles) {
            try {
                f = new File(fileUploadDir + File.separator + file);
                // Both paths are resolved canonically, and a name that lands outside the upload
                // directory, e.g. ../other.xml, is rejected before anything is read.
                if (!f.getCanonicalFile().toPath().startsWith(new File(fileUploadDir).getCanonicalFile().toPath())) {
                    throw new CmdpDatabaseException("Invalid file name: " + file);
                }
                fis = new FileInputStream(f);
                // The stored name drops the upload suffix through createOriginalFileName, e.g.
                // Samples_42.xml becomes Samples.xml, and the file status starts as Pending.
                jobFileDto = new JobFileDTO(null, IOUtils.toByteArray(fis), createOriginalFileName(file), fileType,
                        "Pending", jobRequest.getDescription(), userOrg.getUsername(), currDate,
                        null, null, null, null, null, jobDto);
                jobFileDto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
                // The updater is stored as the raw user id, while the creator is stored as a user
                // entity.
                jobFileDto.setUpdateId(userOrg.getUserId());
                jobFileDto.setDescription(jobRequest.getDescription());
                jobFileRepository.save(jobFileDto);
                // For a new job the job's filename follows the current file, so with several files
                // it ends up holding the last file's name.
                if (fileType.equals("NCOR")) {
                    jobDto.setFilename(createOriginalFileName(file));
                    jobRepository.save(jobDto);
                }
                JobFile fileOutput = null;

                // Audit entries for job files are written only when the job is already with a
                // reviewer or certifier; a new NCOR job is in Validation In Progress, so it gets
                // none here.
                if (jobFileDto != null && jobFileDto.getJob() != null && ("Draft with Reviewer"
                        .equalsIgnoreCase(jobFileDto.getJob().getJobStatus().getCode())
                        || "Draft with Certifier"
                                .equalsIgnoreCase(jobFileDto.getJob().getJobStatus().getCode()))) {
                    fileOutput = (JobFile) modelDtoTransformer.transformObject(jobFileDto, JobFile.class);
                    fileOutput.setJobId(fileOutput.getJob().getJobId());
                    auditLogService.auditJobFile(userOrg, fileOutput, AuditLogCategory.JobFileCreated, null,
                            AuditLogOperation.RecordCreated);
                }
                
                if(fis!=null) {
                    fis.close();
                    fis = null;
                }
                
                // The upload is removed once its bytes are stored; File.delete reports failure
                // through its return value, which is not checked here.
                if(f!=null) {
                    f.delete();
                }
                
            } catch (Exception ex) {
                // Only the message is carried over into CmdpDatabaseException, and the
                // REQUIRES_NEW transaction rolls back.
                throw new CmdpDatabaseException(ex.getMessage());
            }
        }
        JobUsingSampleFiles job = new JobUsingSampleFiles();
        job.setJobId(jobDto.getJobId());
        job.setSourceOrganization(jobRequest.getSourceOrganization());
        job.setTargetPrimacyAgency(jobRequest.getTargetPrimacyAgency());
        job.setFiles(jobRequest.getFiles());
        job.setDescription(jobRequest.getDescription());
        // This is the id of the last file saved; the ids of earlier files are not returned.
        job.setJobFileId(jobFileDto.getJobFileId());
        return job;
    }

    /**
     * Reads each listed file from the upload directory and validates its UTF-8 text against
     * SampleResult.xsd, collecting errors in the returned object instead of throwing. An empty
     * file gives the error No content found in file, and each schema violation becomes an entry
     * with its line, column and parser message. A failing file is deleted in the finally block,
     * and the caller then rejects the whole batch. Files are read again by
     * createJobUsingSampleFiles only when every file passed.
     */
    private JobUsingSampleFiles validateXmlXsdfromSampleFiles(UserOrganization userOrg, String fileUploadDir,
            JobUsingSampleFiles jobRequest, List<String> userRoles) throws CmdpDatabaseException {
        JobUsingSampleFiles output = new JobUsingSampleFiles();
        boolean deleteFile = false;
        List<String> uploadedSampleFiles = jobRequest.getFiles();
        File f = null;
        FileInputStream fis = null;
        for (String file : uploadedSampleFiles) {
            try {
                f = new File(fileUploadDir + File.separator + file);
                // The CmdpDatabaseException thrown here is not caught by the IOException handler,
                // but the finally block still runs.
                if (!f.getCanonicalFile().toPath().startsWith(new File(fileUploadDir).getCanonicalFile().toPath())) {
                    throw new CmdpDatabaseException("Invalid file name: " + file);
                }
                fis = new FileInputStream(f);
                byte[] inputByte = IOUtils.toByteArray(fis);
                if (inputByte == null || inputByte.length == 0) {
                    deleteFile = true;
                    output.addValidationErrorField("Error", "No content found in file");
                } else {
                    String xmlString = new String(inputByte, "UTF-8");
                    List<SAXParseException> exceptions = ValidateXmlXsd.validateXmlXsd(xmlString,
                            "SampleResult.xsd");
                    if (exceptions != null && !exceptions.isEmpty()) {
                        // The counter starts again at 1 for every file, so the keys Error1, Error2
                        // and so on repeat across files.
                        Integer i = 0;
                        for (SAXParseException e : exceptions) {
                            i++;
                            // Produces, e.g., Error at LINE: 3, COLUMN: 14 ERROR: followed by the
                            // parser's text.
                            String error = " Error at LINE: " + e.getLineNumber() + ", COLUMN: " + e.getColumnNumber()
                                    + " ERROR: " + e.getMessage();
                            output.addValidationErrorField("Error" + i.toString(), error);
                        }
                        deleteFile = true;
                    }
                }
                
                if(fis!=null) {
                    fis.close();
                    fis = null;
                }
                
            } catch (IOException ex) {
                // A file that cannot be read is marked for deletion, and the read error is
                // rethrown as CmdpDatabaseException.
                deleteFile = true;
                throw new CmdpDatabaseException(ex.getMessage());
            } finally {
                // Runs even when an exception was thrown, so a rejected file does not remain in
                // the upload directory.
                if(deleteFile) {
                    if(f!=null) {
                        f.delete();
                    }
                }
                
            }
        }
        return output;
    }

    /**
     * Builds the JSON message for a job file and hands it to the JMS sender; a failed conversion
     * throws before anything is sent.
     */
    @Override
    public void sendJmsMessage(UserOrganization userOrg, Integer jobId, Integer jobFileId) throws Exception {
        String jmsMessage = getJsonJmsMessage(userOrg, jobId, jobFileId);
        jmsMsgSenderImpl.sendMessage(jmsMessage);
    }

    /**
     * Puts the job id, job file id, user name and org id into a JmsMessageInfo and serializes it
     * with the injected transformer, passing an empty argument array. A null or empty result
     * raises CmdpDatabaseException naming the job id.
     */
    private String getJsonJmsMessage(UserOrganization userOrg, Integer jobId, Integer jobFileId) throws Exception {
        String[] arg = new String[0];
        JmsMessageInfo msgInfo = new JmsMessageInfo();
        msgInfo.setJobId(jobId);
        msgInfo.setJobFileId(jobFileId);
        msgInfo.setUserName(userOrg.getUsername());
        msgInfo.setOrgId(userOrg.getOrgId());
        String message = transformModelToJson.transformToJsonString(msgInfo, arg);
        if (message == null || message.length() == 0) {
            throw new CmdpDatabaseException("Error:Failed to convert message into json string " + msgInfo.getJobId());
        }
        return message;
    }

    /**
     * Creates a new job from XML posted in the request. The file name defaults to
     * XMLSubmission.xml and otherwise must end in xml. A bad name, or XML that cannot be parsed
     * into SamplesXml, comes back as a validation error without writing any row. The parsed
     * document is marshalled again with pretty printing and stored as an NCOR job file with status
     * Pending, and the job takes the file name.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public JobFile createJobFileUsingSampleXml(UserOrganization userOrg, Object inXml, String fileName)
            throws CmdpDatabaseException {
        JobFile fileOutput = new JobFile();
        String ownerOrgType = userOrg.getOrgType();
        String ownerOrgCode = userOrg.getOrgCode();
        String ownerPrimacyAgency = userOrg.getOrgState();
        java.util.Date currDate = new java.util.Date();

        if (fileName == null) {
            fileName = "XMLSubmission.xml";
        } else if (Validation.substringAfter(fileName, ".").equalsIgnoreCase("xml")) {
            // File name extension is valid
        } else {
            fileOutput.addValidationErrorField("fileName",
                    "Invalid File Name for XML submissions.  File Name must be *.xml (i.e. SampleData.xml)");
            return fileOutput;
        }
        String jobDescription = "New Job using XML";
        // Built but not saved yet; the save waits until the XML has parsed, so a parse error
        // leaves no job row.
        JobDTO jobDto = new JobDTO(null, "New Job using XML",
                keyRepository.findRefByCode("Validation In Progress", "JOB_STATUS"), ownerOrgCode,
                ownerOrgType, ownerPrimacyAgency);
        jobDto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
        jobDto.setUpdateId(userRepository.findById(userOrg.getUserId()).orElse(null));
        String fileType = "NCOR";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // When inXml is null, parsing is skipped and the job file is stored with an empty byte
        // array.
        if (inXml != null) {
            try {
                JAXBContext jaxbContext;
                jaxbContext = JAXBContext.newInstance(SamplesXml.class);
                javax.xml.bind.Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                // inXml is read through its toString, so its string form has to be the XML
                // document itself.
                StringReader reader = new StringReader(inXml.toString());
                // DTDs and external entities are not resolved
                XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
                xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(reader);
                // The unmarshaller reads through the configured stream reader, not the raw
                // StringReader, so the parser settings above apply.
                SamplesXml samplesXml = (SamplesXml) unmarshaller.unmarshal(xmlReader);
                Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
                // output pretty printed
                jaxbMarshaller.setProperty(javax.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
                // The stored bytes are this marshalled form, so their layout comes from the
                // marshaller and not from the text the caller posted.
                jaxbMarshaller.marshal(samplesXml, baos);
            } catch (JAXBException e) {
                e.printStackTrace();
                fileOutput.addValidationErrorField("jaxbMarshallError", e.getCause().toString());
                return fileOutput;
            } catch (XMLStreamException e) {
                e.printStackTrace();
                fileOutput.addValidationErrorField("jaxbMarshallError", e.toString());
                return fileOutput;
            }
        }
        // Reached only after parsing succeeded or was skipped.
        jobDto = jobRepository.save(jobDto);

        try {
            JobFileDTO jobFileDto = new JobFileDTO(null, baos.toByteArray(), fileName, fileType,
                    "Pending", jobDescription, userOrg.getUsername(), currDate, null, null, null,
                    null, null, jobDto);

            jobFileDto.setCreateId(userRepository.findById(userOrg.getUserId()).orElse(null));
            jobFileDto.setUpdateId(userOrg.getUserId());
            jobFileDto.setDescription(jobDescription);
            jobFileRepository.save(jobFileDto);
            if (fileType.equals("NCOR")) {
                jobDto.setFilename(fileName);
                jobRepository.save(jobDto);
            }
            fileOutput = (JobFile) modelDtoTransformer.transformObject(jobFileDto, JobFile.class);
            fileOutput.setJobId(fileOutput.getJob().getJobId());

            // A newly created job is in Validation In Progress, so this audit branch does not run
            // for it.
            if (jobFileDto != null && jobFileDto.getJob() != null && ("Draft with Reviewer"
                    .equalsIgnoreCase(jobFileDto.getJob().getJobStatus().getCode())
                    || "Draft with Certifier"
                            .equalsIgnoreCase(jobFileDto.getJob().getJobStatus().getCode()))) {
                auditLogService.auditJobFile(userOrg, fileOutput, AuditLogCategory.JobFileCreated, null,
                        AuditLogOperation.RecordCreated);
            }

            return fileOutput;

        } catch (Exception ex) {
            // rollbackFor covers all exceptions, so a failure while storing the file also undoes
            // the job row saved above.
            throw new CmdpDatabaseException(ex.getMessage());
        }
    }

    /**
     * Rebuilds the name a file had before upload by cutting out everything from the last
     * underscore up to the extension, e.g. Report_v2_1699.xml gives Report_v2.xml. A name without
     * an underscore makes substring throw StringIndexOutOfBoundsException, and a name without a
     * dot uses the whole name as the extension.
     */
    private static String createOriginalFileName(String uploadedFileName) {
        String fileExtn = uploadedFileName.substring(uploadedFileName.lastIndexOf(".") + 1, uploadedFileName.length());

        String filename = uploadedFileName.substring(0, uploadedFileName.lastIndexOf("_"));
        return filename + "." + fileExtn;
    }

    /**
     * Deletes a job and the rows tied to it, but only when the caller's scope can see the job and
     * it is in Draft with Preparer, Draft with Reviewer or Draft with Certifier. Problems are
     * reported as validation errors on a new Job that carries the requested id, not as exceptions.
     * The whole removal runs in one transaction that rolls back on any exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Job removeJob(UserOrganization userOrg, Job model, List<String> userRoles) {
        Job output = new Job();
        JobDTO dto = new JobDTO();
        if (model != null) {
            // Errors from this call are added to output, so the request's own old errors are
            // discarded.
            model.getValidationErrors().clear();

            if (model.getJobId() > 0) {
                dto = findJobByJobId(userOrg, model.getJobId());
                if (dto != null) {
                    if (!isJobRemoveValid(dto)) {
                        output.addValidationErrorField("jobId", "User does not have the priveleges to remove this Job.");
                    }
                } else {
                    output.addValidationErrorField("jobId", "Invalid Job Id.");
                }
            } else {
                output.addValidationErrorField("jobId", "Job Id is required.");
            }
        }
        output.setJobId(model.getJobId());
        if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
            return output;
        }

        // Rows are deleted starting with sample results and samples, then operational data and
        // files, with the job row last; each call receives the acting user id along with the job
        // id.
        sampleResultMeasureRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        sampleResultFieldRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        sampleResultChemRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        sampleResultMicroRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        sampleResultRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        compositeSampleResultChemRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        sampleRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        compositeSampleRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        // Operational data tables, grouped by family, each cleared by job id.
        lcrWqpRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        lcrWqpDtsRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        lcrWqpEpsRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        odCfeRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        cfeExceedMaxNtuRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        cfe4HrsReadingRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        cfeGscmRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        odIfeRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        ifeIndFilterRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        cdNbcDailyRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        cdChloriteDailyRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        cdBcDailyRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        clDioxideNbcRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        clDioxideChloriteRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        clDioxideBcRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        clDioxideRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        clChloraminePoeRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        ccPoeDailyRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        clChloramineDsRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        odTthmHaa5Repository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        odTthmRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        odTthmDetailRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        odHaa5Repository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        odHaa5DetailRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());

        // opDataRepository's removeById is given the job id, after all the detail tables above
        // have been cleared.
        opDataRepository.removeById(userOrg.getUserId(), dto.getJobId());
        // delete file_count & file_validation
        jobFileRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        jobFileCountsRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        jobFileValidationRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        // The job row is removed last, after its files, counts and validation rows.
        jobRepository.removeByJobId(userOrg.getUserId(), dto.getJobId());
        return output;
    }

    /**
     * Applies field changes from the request to an existing job in a transaction of its own. The
     * job must exist within the caller's scope and pass validateJob; otherwise the request object
     * itself is returned with its errors. Only documentId and status from the request's
     * changed-field map are applied. A status change also records the reviewer or certifier and
     * the dates, picks an audit category and may send a notification email.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = { CmdpDatabaseException.class,
            Exception.class })
    public Job updateJob(UserOrganization userOrg, Job job, Job oldJob) throws CmdpDatabaseException {

        UserDTO emailToUser = null;
        Job output = new Job();
        JobDTO entity = new JobDTO();
        boolean statusFlag = false;
        if (job != null) {
            job.getValidationErrors().clear();
        }
        if (job.getJobId() > 0) {
            entity = findJobByJobId(userOrg, job.getJobId());
            if (entity == null) {
                job.addValidationErrorField("jobId", "Invalid Job Id.");
            }
        } else {
            job.addValidationErrorField("jobId", "Job Id is required.");
        }

        // validateJob runs only when the job was found, because it reads the stored status.
        if (job.getValidationErrors() == null || job.getValidationErrors().isEmpty()) {
            validateJob(userOrg, job, entity);
        }
        if (job.getValidationErrors() != null && !job.getValidationErrors().isEmpty()) {
            return job;
        }
        AuditLogCategory jobUpdateCategory = null;
        String comments = null;
        // fields() holds the fields set on the request; keys other than documentId and status are
        // ignored.
        Map<String, Object> changedFields = job.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
            case "documentId":
                entity.setDocumentId(job.getDocumentId());

                break;
            case "status":
                if (changedFields.get("status") != null) {
                    statusFlag = true;
                    String status = (String) changedFields.get("status");
                    KeyValueRefDTO kvrStatus = keyRepository.findRefByCode((String) changedFields.get("status"),
                            "JOB_STATUS");
                    //check if status of job has changed and update revieweddt and certifieddt
                    if (kvrStatus != null) {
                        // Sending a job back to Draft with Preparer from the reviewer or certifier
                        // stage counts as a rejection. The current user is recorded as the one who
                        // reviewed or certified it, the reject reason becomes the audit comment,
                        // and the job's creator is chosen as the email recipient.
                        if (kvrStatus.getCode().equals("Draft with Preparer")
                                && (entity.getJobStatus().getName().equals("Draft with Reviewer")
                                        || entity.getJobStatus().getName().equals("Draft with Certifier"))) {
                            if (entity.getJobStatus().getName().equals("Draft with Reviewer")) {
                                entity.setReviewedBy(userRepository.findById(userOrg.getUserId()).orElse(null));
                                entity.setReviewedDt(new java.util.Date());
                            } else if (entity.getJobStatus().getName().equals("Draft with Certifier")) {
                                entity.setCertifiedBy(userRepository.findById(userOrg.getUserId()).orElse(null));
                                entity.setCertifiedDt(new java.util.Date());
                            }
                            jobUpdateCategory = AuditLogCategory.JobRejected;
                            comments = job.getRejectReason();
                            emailToUser = entity.getCreateId();
                        }

                        // From here the entity holds the new status, so the checks below test the
                        // target status.
                        entity.setJobStatus(kvrStatus);
                        if (entity.getJobStatus().getName().equals("Draft with Reviewer")) {
                            // Without a reviewer id the stored reviewer stays as it was, and no
                            // reviewer is chosen as the email recipient.
                            if (job.getReviewedById() != null) {
                                entity.setReviewedBy(userRepository.findById(job.getReviewedById()).orElse(null));
                                emailToUser = entity.getReviewedBy();
                            }
                            jobUpdateCategory = AuditLogCategory.JobSentToReviewer;
                        } else if (status.equalsIgnoreCase("Draft with Certifier")) {
                            // Moving the job to the certifier records the current user as
                            // reviewer, with the current time.
                            entity.setReviewedBy(userRepository.findById(userOrg.getUserId()).orElse(null));
                            entity.setReviewedDt(new java.util.Date());
                            if (job.getCertifiedById() != null) {
                                entity.setCertifiedBy(userRepository.findById(job.getCertifiedById()).orElse(null));
                                emailToUser = entity.getCertifiedBy();
                            }
                            jobUpdateCategory = AuditLogCategory.JobSentToCertifier;
                        } else if (status.equalsIgnoreCase("Submitted")) {
                            // Submission records the current user as certifier; this path chooses
                            // no email recipient.
                            entity.setCertifiedBy(userRepository.findById(userOrg.getUserId()).orElse(null));
                            entity.setCertifiedDt(new java.util.Date());
                            jobUpdateCategory = AuditLogCategory.JobCertified;
                        } else if (status.equals("Draft with Reviewer")) {
                            jobUpdateCategory = AuditLogCategory.JobSentToReviewer;
                        }

                    }
                }
                break;
            default:
                break;
            }
        }

        // The entity is saved even when none of the handled fields changed.
        JobDTO afterSave = jobRepository.save(entity);
        output = (Job) modelDtoTransformer.transformObject(afterSave, Job.class);
        transformJobDtoToModel(afterSave, output);
        // An audit entry is written only when a status branch chose a category.
        if (jobUpdateCategory != null) {
            auditLogService.auditJob(userOrg, output, jobUpdateCategory, comments);
        }

        // An email goes out only when a recipient was chosen; both calls pass JobRejected, and the
        // template depends on the status in the request.
        if (statusFlag & emailToUser != null) {
            sendNotificationEmail(userOrg, job.getJobId(), job.getStatus(), emailToUser,
                    AuditLogCategory.JobRejected);
        } else if (AuditLogCategory.JobRejected.equals(jobUpdateCategory) && emailToUser != null) {
            sendNotificationEmail(userOrg, job.getJobId(), job.getStatus(), emailToUser, AuditLogCategory.JobRejected);
        }
        return output;
    }

    /**
     * Emails one user about a job's status, choosing the template by status. Both callers pass
     * JobRejected, so the first test always holds. When the status is Draft with Preparer, the
     * template for Rejected by State is used, so a job sent back to its preparer gets the
     * rejection template. Nothing is sent when the user has no email address.
     */
    private void sendNotificationEmail(UserOrganization userOrg, int jobId, String jobStatus, UserDTO user,
            AuditLogCategory jobrejected) throws CmdpDatabaseException {
        if ("Draft with Reviewer".equalsIgnoreCase(jobStatus)
                || "Draft with Certifier".equalsIgnoreCase(jobStatus)
                || "Rejected by State".equalsIgnoreCase(jobStatus)
                || jobrejected.equals(AuditLogCategory.JobRejected)) {

            if ("Draft with Preparer".equals(jobStatus)
                    && jobrejected.equals(AuditLogCategory.JobRejected)) {
                jobStatus = "Rejected by State";
            }

            if (user.getEmail() != null) {
                String emaildIds[] = { user.getEmail() };
                String template = ObjectUtil.getTemplateByJobStatus(jobStatus);
                Map<String, String> valueMap = new HashMap<>();
                valueMap.put("jobId", "" + jobId);
                sendMail(emaildIds, "Nofification Email", valueMap, template);
            }
        }

    }

    /**
     * Failures are only logged, so a mail problem does not roll back the status change; a null or
     * empty recipient array sends nothing.
     */
    private void sendMail(String[] emailIds, String subject, Map<String, String> valueMap, String emailTemplate)
            throws CmdpDatabaseException {
        if (emailIds != null && emailIds.length > 0) {
            try {
                emailService.sendMail(emailIds, subject, valueMap, emailTemplate);
            } catch (Exception notificationEx) {
                logger.error("Exception occured while sending notification email" + notificationEx);
            }
        }
    }

    /**
     * Checks a requested status change against the stored status and the user's highest role,
     * adding errors to the request instead of throwing. Roles come from the security service; if
     * the lookup fails or finds no roles, a userRole error is added and no status checks run.
     * Statuses are ranked by getJobStatusValue, and roles by the Constants role values.
     */
    private void validateJob(UserOrganization userOrg, Job output, JobDTO existingJob) {
        Map<String, Object> changedFields = output.fields();

        String existingStatus = existingJob.getJobStatus().getCode();
        int existingStatusValue = getJobStatusValue(existingJob.getJobStatus().getCode());
        int userRoleValue = 0;

        List<UserRole> userRoles = new ArrayList<UserRole>();
        try {
            userRoles = cmdpSecurityService.findUserRoles(userOrg, userOrg.getUsername(), userOrg.getOrgId());
        } catch (CmdpDatabaseException cde) {
        }
        if (userRoles == null || userRoles.isEmpty()) {
            output.addValidationErrorField("userRole", "Unable to determine the user's role.");
            return;
        }
        int currRoleValue = 0;
        // A role code of ROLE_ST_ADMIN sets the state admin value and ends the scan at once.
        for (UserRole userRole : userRoles) {
            if (userRole.getRoleCode().equalsIgnoreCase("ROLE_ST_ADMIN")) {
                userRoleValue = Constants.USER_ROLE_VALUE_STADMIN;
                break;
            }
            if (currRoleValue == 0 || currRoleValue <= userRoleValue) {
                if (userRole.getRoleName().equalsIgnoreCase("State CMDP Administrator")
                        || userRole.getRoleName().equalsIgnoreCase("State Compliance Officer")) {
                    currRoleValue = Constants.USER_ROLE_VALUE_STADMIN;
                }
                if (userRole.getRoleName().equalsIgnoreCase("Private Lab CMDP Administrator")
                        || userRole.getRoleName().equalsIgnoreCase("PWS CMDP Administrator")
                        || userRole.getRoleName().equalsIgnoreCase("State Lab CMDP Administrator")
                        || userRole.getRoleName().equalsIgnoreCase("State CMDP Administrator")
                        || userRole.getRoleName().equalsIgnoreCase("State Compliance Officer")) {
                    currRoleValue = Constants.USER_ROLE_VALUE_ADMIN;
                }
                if (userRole.getRoleName().equalsIgnoreCase("Private Lab Certifier")
                        || userRole.getRoleName().equalsIgnoreCase("State Lab Submitter")
                        || userRole.getRoleName().equalsIgnoreCase("PWS Certifier")) {
                    currRoleValue = Constants.USER_ROLE_VALUE_CERTIFIER;
                }

                if (userRole.getRoleName().equalsIgnoreCase("Private Lab Reviewer")
                        || userRole.getRoleName().equalsIgnoreCase("State Lab Reviewer")
                        || userRole.getRoleName().equalsIgnoreCase("PWS Reviewer")) {
                    currRoleValue = Constants.USER_ROLE_VALUE_REVIEWER;
                }

                if (userRole.getRoleName().equalsIgnoreCase("Private Lab Preparer")
                        || userRole.getRoleName().equalsIgnoreCase("State Lab Preparer")
                        || userRole.getRoleName().equalsIgnoreCase("PWS Preparer")) {
                    currRoleValue = Constants.USER_ROLE_VALUE_PREPARER;
                }
            }
            // Keeps the highest role value seen so far, so a user who holds both a preparer and a
            // reviewer role ends with the larger of those two constants.
            if (currRoleValue > userRoleValue) {
                userRoleValue = currRoleValue;
            }
        }
        for (String field : changedFields.keySet()) {
            switch (field) {
            case "status":
                if (changedFields.get("status") != null) {
                    KeyValueRefDTO kvrStatus = keyRepository.findRefByCode((String) changedFields.get("status"),
                            "JOB_STATUS");
                    if (kvrStatus != null) {
                        String newStatus = (String) changedFields.get("status");
                        // When both ranks are equal, neither branch below runs, so e.g. Validation
                        // Failed to Draft with Preparer, both ranked 1, passes with no role check.
                        int newStatusValue = getJobStatusValue((String) changedFields.get("status"));

                        // A forward move may advance only one rank at a time, except that Rejected
                        // by State may be reached from any lower rank; e.g. Draft with Preparer
                        // (1) to Submitted (4) is a jump of 3 and is refused.
                        if (newStatusValue > existingStatusValue) {
                            if ((newStatusValue - existingStatusValue) > 1
                                    && !newStatus.equalsIgnoreCase("Rejected by State")) {
                                output.addValidationErrorField("status",
                                        "Job status cannot be changed from " + existingStatus + " to " + newStatus);
                            }

                            // Sets the minimum role for each target status; this switch matches
                            // case exactly, while the comparisons with the stored status ignore
                            // case.
                            switch (newStatus) {
                            case "Draft with Preparer":
                                break;
                            case "Draft with Reviewer":
                                if (userRoleValue < Constants.USER_ROLE_VALUE_PREPARER) {
                                    output.addValidationErrorField("user",
                                            "User is not authorized to perform status update.");
                                }
                                break;
                            case "Draft with Certifier":
                                if (userRoleValue < Constants.USER_ROLE_VALUE_REVIEWER) {
                                    output.addValidationErrorField("user",
                                            "User is not authorized to perform status update.");
                                }
                                break;
                            case "Submitted":
                                if (userRoleValue < Constants.USER_ROLE_VALUE_CERTIFIER) {
                                    output.addValidationErrorField("user",
                                            "User is not authorized to perform status update.");
                                }
                                break;
                            case "Accepted by State":
                                if (userRoleValue < Constants.USER_ROLE_VALUE_STADMIN) {
                                    output.addValidationErrorField("user",
                                            "User is not authorized to perform status update.");
                                }
                                break;
                            case "Rejected by State":
                                // A rejection needs at least the role that matches the job's
                                // current stage; from any other stage, such as Submitted, it is
                                // refused.
                                if (existingStatus.equalsIgnoreCase("Draft with Certifier")) {
                                    if (userRoleValue < Constants.USER_ROLE_VALUE_CERTIFIER) {
                                        output.addValidationErrorField("status",
                                                "User is not authorized to perform status update.");
                                    }
                                } else if (existingStatus.equalsIgnoreCase("Draft with Reviewer")) {
                                    if (userRoleValue < Constants.USER_ROLE_VALUE_REVIEWER) {
                                        output.addValidationErrorField("status",
                                                "User is not authorized to perform status update.");
                                    }
                                } else if (existingStatus.equalsIgnoreCase("Draft with Preparer")) {
                                    if (userRoleValue < Constants.USER_ROLE_VALUE_PREPARER) {
                                        output.addValidationErrorField("status",
                                                "User is not authorized to perform status update.");
                                    }
                                } else {
                                    output.addValidationErrorField("status",
                                            "Job Status cannot be changed to Rejected unless current status is Draft, Review, or Certify.");
                                }
                                break;
                            }
                        }

                        // Moving backward is allowed only to Draft with Preparer from the reviewer
                        // or certifier stage, by a user holding at least that stage's role; e.g.
                        // Rejected by State (6) back to Submitted (4) is refused.
                        if (newStatusValue < existingStatusValue) {
                            if (newStatus.equalsIgnoreCase("Draft with Preparer")) {
                                if (existingStatus.equalsIgnoreCase("Draft with Certifier")
                                        || existingStatus.equalsIgnoreCase("Draft with Reviewer")) {
                                    if (existingStatus.equalsIgnoreCase("Draft with Certifier")
                                            && userRoleValue < Constants.USER_ROLE_VALUE_CERTIFIER) {
                                        output.addValidationErrorField("status",
                                                "User is not authorized to perform status update.");
                                    }
                                    if (existingStatus.equalsIgnoreCase("Draft with Reviewer")
                                            && userRoleValue < Constants.USER_ROLE_VALUE_REVIEWER) {
                                        output.addValidationErrorField("status",
                                                "User is not authorized to perform status update.");
                                    }

                                } else {
                                    output.addValidationErrorField("status",
                                            "Job Status cannot be changed to Draft unless current status is Review or Certify");
                                }
                            } else {
                                output.addValidationErrorField("status",
                                        "Job status cannot be changed from " + existingStatus + " to " + newStatus);
                            }
                        }
                    } else {
                        // A status that is not in the JOB_STATUS reference data is rejected before
                        // any rank check.
                        output.addValidationErrorField("status", "Job Status is not valid.");
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Ranks status codes for the workflow checks: Draft with Preparer 1, Draft with Reviewer 2,
     * Draft with Certifier 3, Submitted 4, Accepted by State 5 and Rejected by State 6. Validation
     * In Progress has no break and falls into the next case, so it also ends at 1, as does
     * Validation Failed. Any other code gives 0, and a null code throws from the string switch.
     */
    private int getJobStatusValue(String jobStatus) {
        int statusValue = 0;
        switch (jobStatus) {
        case "Validation In Progress":
            statusValue = 0;
        case "Draft with Preparer":
            statusValue = 1;
            break;
        case "Draft with Reviewer":
            statusValue = 2;
            break;
        case "Draft with Certifier":
            statusValue = 3;
            break;
        case "Submitted":
            statusValue = 4;
            break;
        case "Accepted by State":
            statusValue = 5;
            break;
        case "Rejected by State":
            statusValue = 6;
            break;
        case "Validation Failed":
            statusValue = 1;
            break;
        }
        return statusValue;
    }

    /**
     * Only jobs in one of the three Draft statuses, matched ignoring case, may be removed; a null
     * job or any other status gives false.
     */
    private boolean isJobRemoveValid(JobDTO jobDTO) {
        boolean isValid = false;
        if (jobDTO != null && (jobDTO.getJobStatus().getCode().equalsIgnoreCase("Draft with Preparer")
                || jobDTO.getJobStatus().getCode().equalsIgnoreCase("Draft with Reviewer")
                || jobDTO.getJobStatus().getCode().equalsIgnoreCase("Draft with Certifier"))) {
            return true;
        }

        return isValid;
    }

    /**
     * Builds display names as first name, a space and last name, e.g. A and B give A B; a name is
     * left unset when its user link is null.
     */
    private void transformJobDtoToModel(JobDTO dto, Job model) {
        if (dto.getCreateId() != null) {
            model.setCreatedByUser(dto.getCreateId().getFirstName() + " " + dto.getCreateId().getLastName());
        }
        if (dto.getReviewedBy() != null) {
            model.setReviewedByUser(dto.getReviewedBy().getFirstName() + " " + dto.getReviewedBy().getLastName());
        }
        if (dto.getCertifiedBy() != null) {
            model.setCertifiedByUser(dto.getCertifiedBy().getFirstName() + " " + dto.getCertifiedBy().getLastName());
        }
    }

    /**
     * Builds text listing the job's sample category codes, each followed by a line separator.
     * Operational Samples is appended when the operational data count or the LCR count from
     * lcrWqpRepository is above zero. For codes X and Y plus operational data the result is X, a
     * separator, Y, a separator, then Operational Samples; without operational data the text ends
     * with a separator.
     */
    private void sampleCategoriesForJob(JobDTO dto, Job model) {
        List<KeyValueRefDTO> dtoList = sampleRepository.findSampleCategoriesByJobId(dto.getJobId());
        StringBuilder builder = new StringBuilder();
        for (KeyValueRefDTO sdto : dtoList) {
            builder.append(sdto.getCode());
            builder.append(System.lineSeparator());
        }
        int opDataCount = opDataRepository.opDataCountByJobId(dto.getJobId());
        if (opDataCount > 0) {
            builder.append("Operational Samples");
        } else {
            // The LCR count is queried only when the general operational data count is zero.
            opDataCount = lcrWqpRepository.opDataLCRCountByJobId(dto.getJobId());
            if (opDataCount > 0)
                builder.append("Operational Samples");
        }
        model.setSampleCategories(builder.toString());
    }

    /**
     * Pages the audit entries for a job, passing the job id as text, and attaches each entry's
     * parameters as strings built by AuditLogDetail.toString. One parameter query runs for each
     * entry on the page.
     */
    @Override
    public PageResponse<List<AuditLog>> findJobHistory(Pageable pageRequest, UserOrganization userOrg, int jobId)
            throws CmdpDatabaseException {
        List<AuditLog> output = null;
        output = new ArrayList<AuditLog>();
        Page<List<AuditLogDTO>> dtoList = null;
        dtoList = auditLogRepository.findJobHistory(pageRequest, "" + jobId);

        AuditLogDTO dto = null;
        AuditLog model = null;
        AuditLogDetail modelDetail = null;
        List<String> detailList = new ArrayList<String>();

        for (int i = 0; i < dtoList.getContent().size(); i++) {
            // A new list for each entry keeps one entry's details out of the next.
            detailList = new ArrayList<String>();
            dto = (AuditLogDTO) dtoList.getContent().get(i);
            model = (AuditLog) modelDtoTransformer.transformObject(dto, AuditLog.class);
            List<AuditLogParamsDTO> dtoDetails = auditLogParamsRepository.findAllByAuditLogId(dto.getId());
            for (AuditLogParamsDTO dtoDetail : dtoDetails) {
                modelDetail = new AuditLogDetail();
                modelDetail.setKey(dtoDetail.getKey().getParamName());
                modelDetail.setNewValue(dtoDetail.getNewValue());
                modelDetail.setOldValue(dtoDetail.getOldValue());
                detailList.add(modelDetail.toString());
            }
            model.setAuditDetail(detailList);
            output.add(model);
        }
        return new PageResponse<List<AuditLog>>(output, dtoList.nextPageable(), dtoList.previousPageable(),
                dtoList.getTotalElements());
    }

    /**
     * Pages the validation log rows for a job and converts the page content with
     * TransformerUtil.transformList.
     */
    @Override
    public PageResponse<List<ValidationLog>> findValidationLog(Pageable pageRequest, UserOrganization userOrg, int jobId)
            throws CmdpDatabaseException {
        List<ValidationLog> output = new ArrayList<ValidationLog>();
        Page<List<ValidationLogDTO>> dtoList = null;
        dtoList = validationLogRepository.findValidationLogByJob(pageRequest, jobId);
        if (dtoList != null) {
            output = TransformerUtil.transformList(dtoList.getContent(), ValidationLog.class, modelDtoTransformer);
        }
        return new PageResponse<List<ValidationLog>>(output, dtoList.nextPageable(), dtoList.previousPageable(),
                dtoList.getTotalElements());
    }

    /**
     * Sets the document id on one job and returns the repository's int result; the repository
     * takes documentId before jobId.
     */
    @Override
    @Transactional
    public int updateJobDocumentId(int jobId, String documentId) throws CmdpDatabaseException {
        return jobRepository.updateJobDocumentId(documentId, jobId);
    }

    /**
     * Dashboard form of findJobByCriteria with the same scoping and query. Attachment names and
     * sample categories are filled in only for state (ST) users, so other users skip those per-job
     * queries.
     */
    @Override
    @Transactional(readOnly = true)
    public PageResponse<List<Job>> findDashboardJobByCriteria(Pageable pageRequest, UserOrganization userOrg, int jobId,
            int jobStatusId, String filename, String createdBy, String fromDt, String toDt) {
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        List<Job> output = new ArrayList<Job>();
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();
        Page<List<JobDTO>> dtoList = null;
        List<String> jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
        if (jobStatus != null && jobStatus.size() > 0) {
            dtoList = jobRepository.findJobByCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency, jobStatusId,
                    filename, createdBy, fromDt, toDt, jobStatus);
        } else {
            dtoList = jobRepository.findJobByCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency, jobStatusId,
                    filename, createdBy, fromDt, toDt);

        }
        JobDTO dto = null;
        Job model = null;
        for (int i = 0; i < dtoList.getContent().size(); i++) {
            dto = (JobDTO) dtoList.getContent().get(i);
            model = (Job) modelDtoTransformer.transformObject(dto, Job.class);
            transformJobDtoToModel(dto, model);
            if (OrganizationType.ST.name().equals(userOrg.getOrgType())) {
                if (dto.getAttachments() != null) {
                    StringBuilder sb = new StringBuilder();
                    // Lists only COR attachments, one file name per line, so two COR files and one
                    // NCOR file give two lines.
                    for (JobFileDTO fileDto : dto.getAttachments()) {
                        if (fileDto.getType().equals("COR")) {
                            sb.append(fileDto.getFilename());
                            sb.append(System.lineSeparator());
                        }
                    }
                    model.setFileAttachments(sb.toString());
                }
                sampleCategoriesForJob(dto, model);
            }
            output.add(model);
        }
        return new PageResponse<List<Job>>(output, dtoList.nextPageable(), dtoList.previousPageable(),
                dtoList.getTotalElements());
    }

    /**
     * Dashboard form of findJobByMultiCriteria, with the same ST-only attachment names and sample
     * categories.
     */
    @Override
    @Transactional(readOnly = true)
    public PageResponse<List<Job>> findDashboardJobByMultiCriteria(Pageable pageRequest, UserOrganization userOrg,
            int jobId, int jobStatusId, List<String> jobStatusName, String filename, String createdBy, String fromDt,
            String toDt) {
        String orgCode = null;
        String orgType = null;
        String primacyAgency = null;

        List<Job> output = new ArrayList<Job>();
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())
                || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            orgCode = userOrg.getOrgCode();
            orgType = userOrg.getOrgType();
        }
        primacyAgency = userOrg.getOrgState();
        Page<List<JobDTO>> dtoList = null;
        List<String> jobStatus = Validation.getJobStatusByOrgType(userOrg.getOrgType());
        if (jobStatus != null && jobStatus.size() > 0) {
            dtoList = jobRepository.findJobByMultiCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency,
                    jobStatusId, jobStatusName, filename, createdBy, fromDt, toDt, jobStatus);
        } else {
            dtoList = jobRepository.findJobByMultiCriteria(pageRequest, jobId, orgCode, orgType, primacyAgency,
                    jobStatusId, jobStatusName, filename, createdBy, fromDt, toDt);

        }
        JobDTO dto = null;
        Job model = null;
        for (int i = 0; i < dtoList.getContent().size(); i++) {
            dto = (JobDTO) dtoList.getContent().get(i);
            model = (Job) modelDtoTransformer.transformObject(dto, Job.class);
            transformJobDtoToModel(dto, model);
            if (OrganizationType.ST.name().equals(userOrg.getOrgType())) {
                if (dto.getAttachments() != null) {
                    StringBuilder sb = new StringBuilder();
                    for (JobFileDTO fileDto : dto.getAttachments()) {
                        if (fileDto.getType().equals("COR")) {
                            sb.append(fileDto.getFilename());
                            sb.append(System.lineSeparator());
                        }
                    }
                    model.setFileAttachments(sb.toString());
                }
                sampleCategoriesForJob(dto, model);
            }
            output.add(model);
        }
        return new PageResponse<List<Job>>(output, dtoList.nextPageable(), dtoList.previousPageable(),
                dtoList.getTotalElements());
    }

}
