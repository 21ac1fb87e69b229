package gov.zenleza.cmdp.service.main.submission;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.model.rest.submission.SampleView;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * Sample data service.
 */
public interface SubmissionService {


    /**
     * Save sample data.
     * 
     * @param userOrg user information for authorization checks
     * @param sample sample data to save
     * @param errors place to put error messages
     * @return saved sample data
     * @throws CmdpDatabaseException if there's db error
     * @throws IllegalArgumentException if the input is invalid
     */
    Sample saveSample(
            UserOrganization userOrg, 
            Sample sample,
            Sample oldSample,
            List<String> errors
            ) throws CmdpDatabaseException, IllegalArgumentException;
    

    /**     
     * Save sample result micro.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultMicro result micro to save
     * @param errors place to put error messages
     * @return saved sample result micro data
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultMicro saveSampleResultMicro(
            UserOrganization userOrg, 
            SampleResultMicro sampleResultMicro,
            SampleResultMicro oldSampleResultMicro,
            List<String> errors
            ) throws CmdpDatabaseException;
    
    
    /**     
     * Save sample result field.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultField result field to save
     * @param errors place to put error messages
     * @return saved sample result field data
     * @throws CmdpDatabaseException if there's db error
     */
    SampleResultField saveSampleResultField(
            UserOrganization userOrg, 
            SampleResultField sampleResultField,
            SampleResultField oldSampleResultField,
            List<String> errors
            ) throws CmdpDatabaseException;


    /**     
     * Save sample result measure.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultMeasure result measure to save
     * @param errors place to put error messages
     * @return saved sample result measure data
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultMeasure saveSampleResultMeasure(
            UserOrganization userOrg, 
            SampleResultMeasure sampleResultMeasure,
            SampleResultMeasure oldSampleResultMeasure,
            List<String> errors
            ) throws CmdpDatabaseException;


    /**     
     * Save sample result chemical.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultChem result chemical to save
     * @param errors place to put error messages
     * @return saved sample result chemical data
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultChem saveSampleResultChem(
            UserOrganization userOrg, 
            SampleResultChem sampleResultChem,
            SampleResultChem oldSampleResultChem,
            List<String> errors
            ) throws CmdpDatabaseException;    

    
    /**
     * Get a sample by ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleId sample ID
     * @return sample
     * @throws CmdpDatabaseException if there's db error
     */
    Sample findSampleBySampleId(UserOrganization userOrg,
            long sampleId) throws CmdpDatabaseException;
    
    
    /**
     * Get a sample result by ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultId sample result ID
     * @return sample result
     * @throws CmdpDatabaseException if there's db error
     */
    SampleResult findSampleResultBySampleResultId(UserOrganization userOrg, long sampleResultId) throws CmdpDatabaseException;
    
    
    /**
     * Get a sample result micro by ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultId sample result ID
     * @return sample result
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultMicro findSampleResultMicroBySampleResultId(UserOrganization userOrg, long sampleResultId) throws CmdpDatabaseException;
    

    /**
     * Get a sample result chemical by ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultId sample result ID
     * @return sample result
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultChem findSampleResultChemBySampleResultId(UserOrganization userOrg, long sampleResultId) throws CmdpDatabaseException;
    

    /**
     * Get a sample result field by ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultId sample result ID
     * @return sample result
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultField findSampleResultFieldBySampleResultId(UserOrganization userOrg, long sampleResultId) throws CmdpDatabaseException;
    

    /**
     * Get the micro sample results based on a sample ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleId sample ID
     * @return sample results
     * @throws CmdpDatabaseException if there's db error
     */
    List<SampleResultMicro> findSampleResultMicroBySampleId(UserOrganization userOrg, long sampleId) throws CmdpDatabaseException;


    /**
     * Get the field sample results based on a sample ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleId sample ID
     * @return sample results
     * @throws CmdpDatabaseException if there's db error
     */
    List<SampleResultField> findSampleResultFieldBySampleId(UserOrganization userOrg, long sampleId) throws CmdpDatabaseException;
    
    
    /**
     * Get the chem sample results based on a sample ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleId sample ID
     * @return sample results
     * @throws CmdpDatabaseException if there's db error
     */
    List<SampleResultChem> findSampleResultChemBySampleId(UserOrganization userOrg, long sampleId) throws CmdpDatabaseException;
    

    /**
     * Get the sample result measures based on a sample ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleId sample ID
     * @return sample results
     * @throws CmdpDatabaseException if there's db error
     */
    List<SampleResultMeasure> findSampleResultMeasureBySampleId(UserOrganization userOrg, long sampleId) throws CmdpDatabaseException;
    
    
    /**
     * Get the sample result measures based on a sample result ID.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultId sample result ID
     * @return sample results
     */
    List<SampleResultMeasure> findSampleResultMeasureBySampleResultId(
            UserOrganization userOrg, long sampleResultId);
    
    
    /**
     * Retrieve a list of sample data based on a job ID.
     * 
     * @param userOrg user information for authorization checks
     * @param jobId job ID
     * @return sample data
     * @throws CmdpDatabaseException if there's db error
     */
    List<Sample> findSampleByJobId(UserOrganization userOrg, int jobId) throws CmdpDatabaseException;    


    /**     
     * Remove a sample result micro.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultMicro result micro to remove
     * @param errors place to put error messages
     * @return removed sample result micro data
     * @throws CmdpDatabaseException if there's db error
     */
    SampleResultMicro removeSampleResultMicro(
            UserOrganization userOrg, 
            SampleResultMicro sampleResultMicro,
            List<String> errors
            ) throws CmdpDatabaseException;
    

    /**     
     * Remove a sample result field.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultField result field to remove
     * @param errors place to put error messages
     * @return removed sample result field data
     * @throws CmdpDatabaseException if there's db error
     */
    SampleResultField removeSampleResultField(
            UserOrganization userOrg, 
            SampleResultField sampleResultField,
            List<String> errors
            ) throws CmdpDatabaseException;
    

    /**     
     * Remove a sample result chemical.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultChem result chem to remove
     * @param errors place to put error messages
     * @return removed sample result chem data
     * @throws CmdpDatabaseException if there's db error
     */
    SampleResultChem removeSampleResultChem(
            UserOrganization userOrg, 
            SampleResultChem sampleResultChem,
            List<String> errors
            ) throws CmdpDatabaseException;


    /**     
     * Remove a sample result measure.
     * 
     * @param userOrg user information for authorization checks
     * @param sampleResultMeasure result measure to remove
     * @return removed sample result measure data
     * @throws CmdpDatabaseException if there's db error
     */
    public SampleResultMeasure removeSampleResultMeasure(
            UserOrganization userOrg, 
            SampleResultMeasure sampleResultMeasure
            ) throws CmdpDatabaseException;
    
    
    /**     
     * Remove a sample.
     * 
     * @param userOrg user information for authorization checks
     * @param sample sample to remove
     * @param errors place to put error messages
     * @return removed sample data
     * @throws CmdpDatabaseException if there's db error
     */
    Sample removeSample(
            UserOrganization userOrg, 
            Sample sample,
            List<String> errors
            ) throws CmdpDatabaseException;
    

    /**     
     * Remove a job's samples.
     * 
     * @param userOrg user information for authorization checks
     * @param job job whose samples are removed
     * @param errors place to put error messages
     * @return removed sample data
     * @throws CmdpDatabaseException if there's db error
     */
    List<Sample> removeSampleByJobId(
            UserOrganization userOrg, 
            Job job,
            List<String> errors
            ) throws CmdpDatabaseException;


    /**
     * Looks up earlier samples that match the given lab and sample identifiers for a report year.
     * Each match comes back as a map of string keys to string values rather than as a Sample. This
     * overload has no matrix argument; the next one adds it.
     */
    List<Map<String, String>> findOriginalSamples(
            UserOrganization userOrg, 
            String labId, 
            Long labReferenceNumber, 
            Long approvedLabNumber,
            String sampleNumber,
            Long secondSampleNumber,
            Long reportYear
            ) throws CmdpDatabaseException;


    /**
     * Same lookup as the overload above, narrowed further by a matrix value. Every identifier is a
     * boxed Long or a String, so a caller can pass null for any of them.
     */
    List<Map<String, String>> findOriginalSamples(
            UserOrganization userOrg, 
            String labId, 
            Long labReferenceNumber, 
            Long approvedLabNumber,
            String sampleNumber,
            Long secondSampleNumber,
            Long reportYear,
            String matrix
            ) throws CmdpDatabaseException;
    

    /**
     * Returns the samples of a job. Unlike findSampleByJobId, it takes the job id as a boxed
     * Integer and receives no UserOrganization.
     */
    List<Sample> findSamples(Integer jobId) throws CmdpDatabaseException;
    
    
    /**
     * Resolves a lab id to its legal entity record, with the caller's UserOrganization passed
     * along. Unlike most methods here, it declares no CmdpDatabaseException.
     */
    LegalEntityDTO getValidLab(UserOrganization userOrg, Integer labId);
    

    /**
     * Query samples by criteria.
     * 
     * @param pagination Spring pagination info
     * @param userOrg user information for authorization checks
     * @param labId lab id
     * @param sampleNum sample number
     * @param jobNum job number
     * @param anaId analyte id
     * @param methCodeId method code id
     * @param matrixId matrix id
     * @param pwsAffCntyCode principal county served code
     * @param sampleYear sample year
     * @param facId facility id
     * @param facName facility name
     * @param status status
     * @param pageSize page size
     * @return Page of samples
     * @throws CmdpDatabaseException if there's db error
     */
    PageResponse<List<SampleView>> findSampleByCriteria(Pageable pagination, 
            UserOrganization userOrg, 
            Integer labId, 
            String sampleNum,
            String jobNum,
            Integer anaId,
            Integer methCodeId,
            Integer matrixId,
            String pwsAffCntyCode,
            Integer sampleYear,
            String facId,
            String facName,
            String status,
            Integer pageSize
            ) throws CmdpDatabaseException;
    
    
    /**
     * Single-result counterpart of findOriginalSamples with matrix. It returns one Sample instead
     * of a list of maps.
     */
    Sample findOriginalSample(
            UserOrganization userOrg, 
            String labId, 
            Long labReferenceNumber, 
            Long approvedLabNumber,
            String sampleNumber,
            Long secondSampleNumber,
            Long reportYear,
            String matrix
            ) throws CmdpDatabaseException;
    

    /**
     * Same as the overload above, narrowed further by a location value.
     */
    Sample findOriginalSample(
            UserOrganization userOrg, 
            String labId, 
            Long labReferenceNumber, 
            Long approvedLabNumber,
            String sampleNumber,
            Long secondSampleNumber,
            Long reportYear,
            String matrix,
            String location
            ) throws CmdpDatabaseException;
    
    
    /**
     * Finds an original sample by a different key set: job number and analyte id instead of the
     * lab reference and approved lab numbers. The types differ from the other overloads. Here
     * labId is a Long, but elsewhere it is a String. Here reportYear is a String with a separate
     * reportMonth, but elsewhere it is a Long. This overload and the previous one both take nine
     * arguments, so the compiler picks between them only by argument type. A call with untyped
     * null literals in every position where the types differ will not compile, because it is
     * ambiguous.
     */
    Sample findOriginalSample(
            UserOrganization userOrg, 
            String sampleNumber,
            String jobNumber, 
            Long labId,
            Integer analyteId,
            String reportYear,
            String reportMonth,
            String matrix,
            String location
            ) throws CmdpDatabaseException;


    /**
     * Save composite sample.
     * 
     * @param userOrg user information for authorization checks
     * @param sample sample to save
     * @param errors place to put error messages
     * @return saved sample data
     * @throws CmdpDatabaseException if there's db error
     * @throws IllegalArgumentException if the input is invalid
     */
    CompositeSample saveCompositeSample(
            UserOrganization userOrg, 
            CompositeSample sample,
            CompositeSample oldSample,
            List<String> errors
            ) throws CmdpDatabaseException, IllegalArgumentException;


    /**
     * Returns the samples selected by a composite sample id, passed here as sampleId. It pairs
     * with saveCompositeSample.
     */
    List<Sample> findSampleByCompositeSampleId(
            UserOrganization userInfo, 
            long sampleId
            ) throws CmdpDatabaseException;

}
