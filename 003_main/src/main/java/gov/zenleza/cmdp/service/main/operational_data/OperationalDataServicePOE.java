/*
 * Declares the POE service contract for OpDataClChloraminePoe records and their OpDataCcPoeDaily
 * entries. Each type is saved one record per call, with the caller's UserOrganization, an
 * associated record of the same type and an errors list, and both types are read back by a long
 * odId.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * POE Service
 */

public interface OperationalDataServicePOE {
	OpDataClChloraminePoe saveOpDataClChloraminePoe(UserOrganization userOrganization, OpDataClChloraminePoe record,
			OpDataClChloraminePoe associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	
	OpDataCcPoeDaily saveOpDataCcPoeDaily(UserOrganization userOrganization, OpDataCcPoeDaily record,
			OpDataCcPoeDaily associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	

	/**
	 * This list getter also declares IllegalArgumentException, which the single-record getter
	 * below does not.
	 */
	List<OpDataCcPoeDaily> getCcPoeDailyByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException, IllegalArgumentException;

	OpDataClChloraminePoe getOpDataClChloraminePoeByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;
}
