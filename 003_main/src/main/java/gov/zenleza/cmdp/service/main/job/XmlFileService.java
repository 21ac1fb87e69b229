package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Saves models read from XML files. 
 */
public interface XmlFileService {
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	Sample saveSampleXml(UserOrganization userOrg, Sample model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;

	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	CompositeSample saveCompositeSampleXml(UserOrganization userOrg, CompositeSample model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataGenericSampleType saveOpDataGst(UserOrganization userOrg, OpDataGenericSampleType model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataToc saveOpDataToc(UserOrganization userOrg, OpDataToc model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataLcrWqp saveOpDataLcrWqp(UserOrganization userOrg, OpDataLcrWqp model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataClChloramineDs saveOpDataClChloramineDs(UserOrganization userOrg, OpDataClChloramineDs model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataClChloraminePoe saveOpDataClChloraminePoe(UserOrganization userOrg, OpDataClChloraminePoe model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;

	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataClDioxide saveOpDataClDioxide(UserOrganization userOrg, OpDataClDioxide model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataIfe saveOpDataIfe(UserOrganization userOrg, OpDataIfe model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataCfe saveOpDataCfe(UserOrganization userOrg, OpDataCfe model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataBromate saveOpDataBromate(UserOrganization userOrg, OpDataBromate model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	
	/**
	 * @param userOrg
	 * @param model
	 * @param job
	 * @param errrors
	 * @throws CmdpDatabaseException 
	 */
	OpDataTthmHaa5 saveOpDataTthmHaa5(UserOrganization userOrg, OpDataTthmHaa5 model, JobDTO job, List<String> errrors) throws CmdpDatabaseException;
	/**
	 * @param userOrg UserOrganization
	 * @param job JobDTO
	 * @param entityInstance Object
	 * @param errorDetails Object
	 * @throws CmdpDatabaseException CmdpDatabaseException
	 */
	void saveValidationError(UserOrganization userOrg, JobDTO job, Object entityInstance, Object errorDetails) throws CmdpDatabaseException;
}
