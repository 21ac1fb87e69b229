/*
 * Stores an XML submission as a job file, then sends a JMS message naming that job and job file,
 * and returns the created job file. Any exception from the send is rethrown as a
 * CmdpDatabaseException carrying only the original message text.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.job.JobService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("apiSubmissionService")
public class ApiSubmissionServiceImpl implements ApiSubmissionService {
   
    // Services objects.
    @Autowired
    private JobService jobService;   
  

    @Override
    public JobFile saveXmlSubmission(UserOrganization userOrg, Object inXml, List<String> userRoles, String fileName) 
        throws CmdpDatabaseException {
        
        // Create job file entry
         JobFile jobFile = jobService.createJobFileUsingSampleXml(userOrg, inXml, fileName);
         
         // Send the JMS message for the job file
         try {
             // The job file has to be created first, because its job id and job file id are what
             // the message carries.
             jobService.sendJmsMessage(userOrg, jobFile.getJobId(), jobFile.getJobFileId());
         } catch (Exception ex) {
             throw new CmdpDatabaseException(ex.getMessage());
         }
         return jobFile;
    }  
}
