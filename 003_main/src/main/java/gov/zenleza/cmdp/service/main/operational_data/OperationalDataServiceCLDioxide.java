/*
 * Declares the contract for saving and reading ClDioxide operational records, with no
 * implementation here. Every save method has the same shape: the caller's UserOrganization, the
 * record to save, a second record of the same type named associated, and a List<String> named
 * errors. Each save returns that record type and declares CmdpDatabaseException and
 * IllegalArgumentException. Every getter looks records up by a long odId and declares only
 * CmdpDatabaseException, and no remove methods are declared.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Defines I/F for CL Dioxide Service.
 */

public interface OperationalDataServiceCLDioxide {

	/*
	 * Cl Dioxide Module
	 */
	OpDataClDioxide saveOpDataClDioxide(UserOrganization userOrganization, OpDataClDioxide record,
			OpDataClDioxide associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * The Nbc record and its OpDataCdNbcDaily rows are saved by separate calls, since neither
	 * signature takes the other type.
	 */
	OpDataClDioxideNbc saveOpDataClDioxideNbc(UserOrganization userOrganization, OpDataClDioxideNbc record,
			OpDataClDioxideNbc associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	OpDataCdNbcDaily saveOpDataCdNbcDaily(UserOrganization userOrganization, OpDataCdNbcDaily record,
			OpDataCdNbcDaily associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	OpDataClDioxideChlorite saveOpDataClDioxideChlorite(UserOrganization userOrganization,
			OpDataClDioxideChlorite record, OpDataClDioxideChlorite associated, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Bc follows the same split as Nbc: OpDataClDioxideBc and OpDataCdBcDaily each have their own
	 * save call.
	 */
	OpDataClDioxideBc saveOpDataClDioxideBc(UserOrganization userOrganization, OpDataClDioxideBc record,
			OpDataClDioxideBc associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	OpDataCdBcDaily saveOpDataCdBcDaily(UserOrganization userOrganization, OpDataCdBcDaily record,
			OpDataCdBcDaily associated, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Chlorite daily rows are saved one record per call but are read back as a list by
	 * getClChloriteByOdId.
	 */
	OpDataCdChloriteDaily saveOpDataCdChloriteDaily(UserOrganization userOrganization, OpDataCdChloriteDaily record,
			OpDataCdChloriteDaily associated, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Four getters return one object per odId, while the three daily types are read back as lists
	 * further down.
	 */
	OpDataClDioxideNbc getOpDataClDioxideNbcByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;

	OpDataClDioxideChlorite getOpDataClDioxideChloriteByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;

	OpDataClDioxide getOpDataClDioxideByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;

	OpDataClDioxideBc getOpDataClDioxideBcByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;

	/**
	 * Returns the OpDataCdNbcDaily rows for odId. It pairs with saveOpDataCdNbcDaily, not with the
	 * OpDataClDioxideNbc getter above.
	 */
	List<OpDataCdNbcDaily> getClDioxideNbcOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;

	List<OpDataCdBcDaily> getClDioxideBcOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;

	List<OpDataCdChloriteDaily> getClChloriteByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;
}
