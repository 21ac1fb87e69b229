/*
 * Declares saving a job's per-category file counts row and reading those counts back for a job as
 * a list of JobFileCounts models.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.job.JobFileCounts;
import gov.zenleza.cmdp.persist.entity.job.JobFileCountsDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface JobFileCountsService {
    public JobFileCountsDTO saveJobFileCounts(UserOrganization userOrg, JobFileCountsDTO jobFileCountsDTO) throws CmdpDatabaseException;
    /**
     * Returns display models, while the save method takes and returns the persistence DTO.
     */
    public List<JobFileCounts> getJobFileCountsByJobId(UserOrganization userOrg,  Integer jobId) throws CmdpDatabaseException, IllegalArgumentException;


}
