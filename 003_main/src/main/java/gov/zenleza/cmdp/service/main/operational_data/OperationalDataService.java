/*
 * Declares the persistence operations for a progress report's operational data. They cover saving
 * and removing records, including generic sample types and their GST details, looking records up
 * by job or by parent operational data ID, and a paged search. Every save and remove method takes
 * the user organization, and several also take the previous version of the record and a list of
 * field names. All methods declare CmdpDatabaseException, and the writes also declare
 * IllegalArgumentException.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGstDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalDataView;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * Interface for all methods related to progress report operational data
 * services.
 * The Operation Data is part of the Progress Report
 * 
 *
 */
public interface OperationalDataService {


    /**
     * There are two save entry points: saveOpData takes field names but no old record, while
     * saveOperationalData takes the old record but no field names.
     */
    public OperationalData saveOpData(UserOrganization userOrg, OperationalData opData, final List<String> fieldNames)
	    throws CmdpDatabaseException, IllegalArgumentException;

    public OperationalData saveOperationalData(UserOrganization userOrg, OperationalData operationalData,
	    OperationalData oldOperationalData) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataGenericSampleType saveOpDataGenericSampleType(UserOrganization userOrg, OpDataGenericSampleType opData,
	    OpDataGenericSampleType oldOpData, List<String> fieldNames) throws CmdpDatabaseException,
	    IllegalArgumentException;

    public OpDataGstDetail saveOpDataGstDetail(UserOrganization userOrg, OpDataGstDetail gstDetail,
	    OpDataGstDetail oldGstDetail, List<String> fieldNames) throws CmdpDatabaseException,
	    IllegalArgumentException;

    /**
     * Takes a primitive int job ID, unlike getOpDataDetailByJobId, so a null job ID cannot reach
     * this method.
     */
    public List<OperationalDataView> getOpDataByJobId(UserOrganization userOrg, int jobId)
	    throws CmdpDatabaseException;

    public OpDataGenericSampleType getOpDataGenericSampleTypeByOdId(UserOrganization userOrg, long odId)
	    throws CmdpDatabaseException;

    public List<OpDataGstDetail> getOpDataGstDetailByOdId(UserOrganization userOrg, long odId)
	    throws CmdpDatabaseException, IllegalArgumentException;

    /**
     * Takes both a Pageable and separate start and size values, and returns the matching views
     * wrapped in a PageResponse.
     */
    public PageResponse<List<OperationalDataView>> findOpDataByCriteria(Pageable pageable,UserOrganization userOrg, String organizationName,
	    String jobName, Integer comSeaYr, Integer comSeaQtr, Integer comSeaMO, Integer jobStatus, Integer start,
	    Integer size) throws CmdpDatabaseException;

    public OperationalData removeOpData(UserOrganization userOrg, OperationalData opData, OperationalData oldOpData,
	    List<String> fieldNames) throws CmdpDatabaseException, IllegalArgumentException;

    /**
     * This overload removes GST details by a list of IDs and returns a list; the next one removes
     * a single detail object and returns it.
     */
    public List<OpDataGstDetail> removeOpDataGstDetail(UserOrganization userOrg, List<Long> configIds,
	    List<String> fieldNames) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataGstDetail removeOpDataGstDetail(UserOrganization userOrg, OpDataGstDetail gstDetail,
	    List<String> fieldNames) throws CmdpDatabaseException, IllegalArgumentException;

    /**
     * Returns untyped objects. OperationalDataPdfServiceImpl swaps a null job ID for -1 before
     * calling, and converts only the OpData subtypes it checks with instanceof, so any other
     * object is ignored.
     */
    public List<Object> getOpDataDetailByJobId(Integer jobId) throws CmdpDatabaseException;

}
