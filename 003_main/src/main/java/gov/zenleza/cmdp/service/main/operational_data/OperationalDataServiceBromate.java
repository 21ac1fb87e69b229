package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateOzone;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Interface for all methods related to progress report operational data
 * services. The Operation Data is part of the Progress Report
 * 
 *
 */
public interface OperationalDataServiceBromate {

	/**
	 * Update Operational Data Bromate record.
	 * 
	 * @param userOrg
	 *            the user organzation
	 * @param bromate
	 *            the operational data bromate to update
	 * @param oldBromate
	 *            the old operational data bromate, to aid in accurate audit
	 *            field setting.
	 * @param fieldNames
	 *            the list of field names being updated.
	 * @return an updated version of the operational data bromate.
	 * @throws CmdpDatabaseException
	 *             default database exception
	 * @throws IllegalArgumentException
	 *             for any unaccepted modifications of fields.
	 */
	public OpDataBromate saveOpDataBromate(final UserOrganization userOrg, final OpDataBromate bromate,
			final OpDataBromate oldBromate, final List<String> fieldNames)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Update Operational Data Bromate Ozone record.
	 * 
	 * @param userOrg
	 *            the user organzation
	 * @param bromateOzone
	 *            the operational data bromate ozone to update
	 * @param oldBromateOzone
	 *            the old operational data bromate ozone, to aid in accurate audit
	 *            field setting.
	 * @param fieldNames
	 *            the list of field names being updated.
	 * @return an updated version of the operational data Bromate ozone.
	 * @throws CmdpDatabaseException
	 *             default database exception
	 * @throws IllegalArgumentException
	 *             for any unaccepted modifications of fields.
	 */
	public OpDataBromateOzone saveOpDataBromateOzone(final UserOrganization userOrg, final OpDataBromateOzone bromateOzone,
			final OpDataBromateOzone oldBromateOzone, final List<String> fieldNames)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Update an Operational Data Bromate Result record.
	 * 
	 * @param userOrg
	 *            the user organization
	 * @param bromateResult
	 *            the the operational data bromate result record to update
	 * @param oldBromateResult
	 *            the operational data bromate result record before update.
	 * @param fieldNames
	 *            the list of field names being updated.
	 * @return an updated version of the operational data bromate result
	 *         record.
	 * @throws CmdpDatabaseException
	 *             default database exception
	 * @throws IllegalArgumentException
	 *             for any unaccepted modification of fields.
	 */
	public OpDataBromateResult saveOpDataBromateResult(final UserOrganization userOrg,
			final OpDataBromateResult bromateResult, final OpDataBromateResult oldBromateResult,
			final List<String> fieldNames) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Gets a specific OpDataBromate record by parent Operational Data identifier.
	 * 
	 * @param userOrg the user organization data
	 * @param odId the operation data identifier
	 * @return an operation data bromate record
	 * @throws CmdpDatabaseException default database exception
	 */
	public OpDataBromate getBromateByOdId(final UserOrganization userOrg, final long odId)
			throws CmdpDatabaseException;
	
	/**
	 * Gets OpDataBromateOzone records by the bromate identifier.
	 * 
	 * @param userOrg the user organization
	 * @param bromateId operation data bromateId
	 * @return a list of OpDataBromateOzone records
	 * @throws CmdpDatabaseException default database exception
	 */
	public List<OpDataBromateOzone> getOpDataBromateOzoneByOdId(final UserOrganization userOrg, final long bromateId)
			throws CmdpDatabaseException;
	
	/**
	 * Gets OpDataBromateResult records by the odId id.
	 * 
	 * @param userOrg the user organization
	 * @param odId the parent operation data identifier
	 * @return a list OpDataBromateResult records.
	 * @throws CmdpDatabaseException default database exception
	 */
	public List<OpDataBromateResult> getOpDataBromateResultByOdId(final UserOrganization userOrg, final long odId)
			throws CmdpDatabaseException;
	
	/**
	 * Remove OpDataBromateResult record.
	 * 
	 * @param userOrg the user organization
	 * @param bromateResult the operational data bromate result object
	 * @param fieldNames the field names to aid in audit field column settings.
	 * @return the updated OpDataBromateResult record.
	 * @throws CmdpDatabaseException default database exception
	 * @throws IllegalArgumentException for any unaccepted modifications of fields.
	 */
	public OpDataBromateResult removeOpDataBromateResult(final UserOrganization userOrg,
			final OpDataBromateResult bromateResult, final List<String> fieldNames) throws CmdpDatabaseException, IllegalArgumentException;

}
