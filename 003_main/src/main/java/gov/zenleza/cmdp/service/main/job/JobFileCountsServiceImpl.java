/*
 * Saves and reads the counts row kept for a job, which holds valid, invalid and total counts for
 * five categories. saveJobFileCounts stamps the caller as both creator and updater before saving.
 * getJobFileCountsByJobId first resolves the job through JobService under the caller's
 * organization, then reads the row by job id and flattens it into one JobFileCounts entry per
 * category.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.jms.JmsMessageInfo;
import gov.zenleza.cmdp.model.rest.job.JobFileCounts;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.job.JobFileCountsDTO;
import gov.zenleza.cmdp.persist.repository.job.JobFileCountsRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRoleRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.model_pdf.ModelPdfTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("jobFileCountsService")
public class JobFileCountsServiceImpl implements JobFileCountsService {

    @Autowired
    private JobFileCountsRepository jobFileValidationRepository;

    @Autowired
    private JobFileCountsRepository jobFileCountsRepository;

    @Autowired
    private JobService jobService;

    @Autowired
    private JobFileService jobFileService;

    @Autowired
    private XmlFileService xmlFileService;

    @Autowired
    private Transformer modelDtoTransformer;

    @Resource(type = ModelPdfTransformer.class)
    private ModelPdfTransformer<JmsMessageInfo> transformJsonToModel;

    @Autowired
    private UserRoleRepository userRoleRepository;

    @Autowired
    private UserOrganizationRepository userOrgRepository;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public JobFileCountsDTO saveJobFileCounts(UserOrganization userOrg, JobFileCountsDTO dto) {
        JobFileCountsDTO savedDto = null;

        // Both ids are set on every save, so saving a row that already exists also overwrites its
        // creator id with the current user.
        dto.setUpdateId(userOrg.getUserId());
        dto.setCreateId(userOrg.getUserId());
        // Returns the instance the repository gives back from save rather than the argument.
        savedDto = jobFileCountsRepository.save(dto);

        return savedDto;
    }




    @Override
    @Transactional(readOnly = true)
    public List<JobFileCounts> getJobFileCountsByJobId(UserOrganization userOrg, Integer jobId)
            throws CmdpDatabaseException, IllegalArgumentException {
        List<JobFileCounts> counts = new ArrayList<JobFileCounts>();
        JobFileCounts count = null;


        // The job is resolved through JobService with the caller's organization before any counts
        // are read, so counts come back only when that lookup yields a job.
        JobDTO job = jobService.findJobByJobId(userOrg, jobId);

        // With no job or a job without an id, an empty list is returned, never null.
        if (job != null && job.getJobId() != null) {

            JobFileCountsDTO dto = jobFileCountsRepository.findByJobId(jobId);
            // A job with no counts row also yields an empty list. Otherwise the list has exactly
            // five entries in this fixed order: Microbial, Chem/Radionuclides, Cryptosporidium,
            // Operational, Composite.
            if (dto != null) {

                // Each entry copies its three counts straight from the row; for example, micro
                // counts of valid 8, invalid 2 and total 10 give one Microbial entry with those
                // values. Totals are not recomputed from valid plus invalid.
                count = new JobFileCounts();
                count.setCategory("Microbial");
                count.setCountValid(dto.getSampleMicroCountValid());
                count.setCountInvalid(dto.getSampleMicroCountInvalid());
                count.setCountTotal(dto.getSampleMicroCountTotal());
                counts.add(count);

                count = new JobFileCounts();
                count.setCategory("Chem/Radionuclides");
                count.setCountValid(dto.getSampleChemRadCountValid());
                count.setCountInvalid(dto.getSampleChemRadCountInvalid());
                count.setCountTotal(dto.getSampleChemRadCountTotal());
                counts.add(count);

                count = new JobFileCounts();
                count.setCategory("Cryptosporidium");
                count.setCountValid(dto.getSampleCryptoCountValid());
                count.setCountInvalid(dto.getSampleCryptoCountInvalid());
                count.setCountTotal(dto.getSampleCryptoCountTotal());
                counts.add(count);

                count = new JobFileCounts();
                // This category uses the row's op-data counts rather than sample counts.
                count.setCategory("Operational");
                count.setCountValid(dto.getOpDataCountValid());
                count.setCountInvalid(dto.getOpDataCountInvalid());
                count.setCountTotal(dto.getOpDataCountTotal());
                counts.add(count);

                count = new JobFileCounts();
                count.setCategory("Composite");
                count.setCountValid(dto.getSampleCompositeCountValid());
                count.setCountInvalid(dto.getSampleCompositeCountInvalid());
                count.setCountTotal(dto.getSampleCompositeCountTotal());
                counts.add(count);


            }
        }

        return counts;
    }

}
