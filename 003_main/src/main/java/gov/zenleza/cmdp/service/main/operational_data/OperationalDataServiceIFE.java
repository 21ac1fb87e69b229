package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 *          Defines IFE Service I/F Specific Apis
 * 
 */

public interface OperationalDataServiceIFE 
{	
	// IfeInd Save API
	public OpDataIfe saveOpDataIfe(UserOrganization userOrganization, OpDataIfe newOpDataIfe,
			OpDataIfe assocOpDataIfe, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;

	// OpDataIfeIndFilter Save API
	public OpDataIfeIndFilter saveOpDataIfeIndFilter(UserOrganization userOrganization, OpDataIfeIndFilter newIfeFilter,
			OpDataIfeIndFilter assocIfeFilter, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;
	
	// IfeInd Get API 
	public OpDataIfe getIfeByOdId(UserOrganization userOrganization, long ifeIndNo)
			throws CmdpDatabaseException;
	
	// OpDataIfeIndFilter Get API 
	public List<OpDataIfeIndFilter> getIfeIndFilterByOdId(UserOrganization userOrganization, long ifeIndNo)
			throws CmdpDatabaseException;
		
	/**
	 * Remove an instance of <code>OpDataIfe</code>.
	 * 
	 * @param userOrganization
	 * @param ifeInd
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataIfe removeOpDataIfe(UserOrganization userOrganization, OpDataIfe ifeInd,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;
	
	/**
	 * Remove an instance of <code>OpDataIfeIndFilter</code>.
	 * 
	 * @param userOrganization
	 * @param ifeIndFilters
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataIfeIndFilter removeOpDataIfeIndFilter(UserOrganization userOrganization, OpDataIfeIndFilter ifeIndFilters,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;
}
