package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 *          Defines I/F for LCR Support Service...
 * 
 */
public interface OperationalDataServiceLCR
{
	/**
	 * The WQP record and its Dts and Eps children are saved through separate calls, each paired
	 * with an associated record of its own type.
	 */
	OpDataLcrWqp saveOpDataLcrWqp(UserOrganization userOrganization, OpDataLcrWqp newOpDataLcrWqp,
			OpDataLcrWqp assocOpDataLcrWqp, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	OpDataLcrWqpDts saveOpDataLcrWqpDts(UserOrganization userOrganization, OpDataLcrWqpDts newOpDataLcrWqpDts,
			OpDataLcrWqpDts assocOpDataLcrWqpDts, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;
	OpDataLcrWqpEps saveOpDataLcrWqpEps(UserOrganization userOrganization, OpDataLcrWqpEps newOpDataLcrWqpEps,
			OpDataLcrWqpEps assocOpDataLcrWqpEps, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	OpDataLcrWqp getOpDataLcrWqpByOdId(UserOrganization userOrganization, long odId) throws CmdpDatabaseException;

	/**
	 * Unlike getOpDataLcrWqpByOdId, the list getters declare IllegalArgumentException. It is
	 * unchecked, so callers are not forced to handle it.
	 */
	List<OpDataLcrWqpDts> getOpDataLcrWqpDtsByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException, IllegalArgumentException;
	
	/**
	 * The remove methods below are overloaded on one record or a List<Long> of ids. A bare null as
	 * the second argument matches both, so it will not compile without a cast.
	 */
	List<OpDataLcrWqpEps> getOpDataLcrWqpEpsByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Remove an instance of <code>OpDataLcrWqpDts</code>.
	 * 
	 * @param userOrganization
	 * @param ldt
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataLcrWqpDts removeOpDataLcrWqpDts(UserOrganization userOrganization, OpDataLcrWqpDts ldt,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;
	
	/**
	 * Remove a list of <code>OpDataLcrWqpDts</code>.
	 * 
	 * @param userOrganization
	 * @param ldtIds
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	List<OpDataLcrWqpDts> removeOpDataLcrWqpDts(UserOrganization userOrganization, List<Long> ldtIds, List<String> errors) 
			throws CmdpDatabaseException, IllegalArgumentException;
	
	/**
	 * Remove a list of <code>OpDataLcrWqpEps</code>.
	 * 
	 * @param userOrganization
	 * @param lcrEpsIds
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	List<OpDataLcrWqpEps> removeOpDataLcrWqpEps(UserOrganization userOrganization, List<Long> lcrEpsIds, 
							List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Remove an instance of <code>OpDataLcrWqpEps</code>.
	 * 
	 * @param userOrganization
	 * @param leps
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataLcrWqpEps removeOpDataLcrWqpEps(UserOrganization userOrganization, OpDataLcrWqpEps leps,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;
}
