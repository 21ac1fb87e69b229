/*
 * Declares the contract for validating job samples, sample results and each kind of operational
 * data record, for removing them, and for reading a job's validation log one page at a time. Each
 * validate and remove method takes the caller's UserOrganization first and returns nothing.
 * findValidationLog uses a Spring Data Pageable and a job id to return a PageResponse that wraps a
 * list of log entries. It is the only method here declared to throw CmdpDatabaseException.
 */
package gov.zenleza.cmdp.service.main.validation;

import gov.zenleza.cmdp.model.rest.operational_data.OpData;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.validation.ValidationLog;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * Interface for the validation of job samples and operational data, and for reading the validation log
 * 
 *
 */
public interface ValidationLogService {

	/*
	 *  validation log 
	 */
	public PageResponse<List<ValidationLog>> findValidationLog(Pageable pageable, 
															   UserOrganization userOrg,
															   int jobId) throws CmdpDatabaseException;

	/*
	 * job sample  validations
	 */

	// SPEC_SAMPLE LOCATION
	public void validateSample(UserOrganization userOrg, Sample sample);
	/**
	 * This takes the same arguments as validateSample and returns nothing, so its effect can only
	 * be seen through side effects or unchecked exceptions.
	 */
	public void removeSample(UserOrganization userOrg, Sample sample);
	
	// SPEC_SAMPLE RESULT
	public void validateSampleResult(UserOrganization userOrg, SampleResult sampleResult);
	/**
	 * This pairs with validateSampleResult and takes the same UserOrganization and SampleResult
	 * arguments.
	 */
	public void removeSampleResult(UserOrganization userOrg, SampleResult sampleResult);

	/*
	 * Operational data validations  basics and facility
	 */

	// CHlORITE_DAILY
	public void validateOdChloriteDaily(UserOrganization userOrg, OpDataCdChloriteDaily opData);

	// CHlORINE_DAILY
	public void validateOdCcPoeDaily (UserOrganization userOrg, OpDataCcPoeDaily opData);

	// TTHM_DATA
	public void validateOdTthm(UserOrganization userOrg, OpDataTthm opData);

	// TTHM_DETAIL_DATA
	public void validateOdTthmDetail(UserOrganization userOrg, OpDataTthmDetail opData);

	//HAA5_DATA
	public void validateOdHaa5(UserOrganization userOrg, OpDataHaa5 opData);

	//HAA5_DETAIL_DATA
	public void validateOdHaa5Detail(UserOrganization userOrg,	OpDataHaa5Detail opData);
	
	//MONTHLY_OPERATING_REPORT // IMPL_TECH_TREATMENTS
	public void validateOdCcDs(UserOrganization userOrg, OpDataClChloramineDs opData);
	


	//LCRWQP - DTS_DATA  // STAGE2 MONTHLY_OPERATIONAL_DATA
	public void validateOdLcrwqpDts(UserOrganization userOrg, OpDataLcrWqpDts opData);
	//LCRWQP - EPS_DATA  // STAGE2 INTEGRATED_FIELD_EXPERIMENT_FORM
	public void validateOdLcrwqpEps(UserOrganization userOrg, OpDataLcrWqpEps opData);

	// BROMATE_DATA
	public void validateOdBromate(UserOrganization userOrg, OpDataBromate opData);

	// BROMATE_RESULT_DATA
	public void validateOdBromateResult(UserOrganization userOrg, OpDataBromateResult opData);
	//IFE STAGE2 INTEGRATED_FIELD_EXPERIMENT_FORM   ==> 	//IFE_DATA
	public void validateOpDataIfe(UserOrganization userOrg, OpDataIfe opData);

	// CFE STAGE2 FILTER_FORM  ==> 	//CFE_DATA
    public void validateOpDataCfe(UserOrganization userOrg, OpDataCfe opData);
	
	
	/**
	 * Operational data has one removal entry point, which takes the general OpData type rather
	 * than one method per record kind as the validate methods do. The KeyValueRefDTO is the only
	 * parameter in this interface that is neither the caller's organization nor a data record.
	 */
	public void removeOpData(UserOrganization userOrg, OpData opData, KeyValueRefDTO keyValueRef);


	// TOC STAGE2 MONTHLY_OPERATING_REPORT // MONTHLY_TOC_DATA
	public void validateToc(UserOrganization userOrg, OpDataToc opData);
	
	
}
