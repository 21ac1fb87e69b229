package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 *  TThmHaa5  Support Service Save Gets     
 *   
 */
public interface OperationalDataServiceTthmHaa5 {

	// OpDataTthmHaa5 
	OpDataTthmHaa5 saveOpDataTthmHaa5(UserOrganization userOrganization, OpDataTthmHaa5 newTthmHaa5, OpDataTthmHaa5 assocOpDataTthmHaa5, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;

	// OpDataTthm
	OpDataTthm saveOpDataTthm(UserOrganization userOrganization, OpDataTthm newOpDataTthm, OpDataTthm assocOpDataTthm, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;
	
	// OpDataTthmDetail
	OpDataTthmDetail saveOpDataTthmDetail(UserOrganization userOrganization, OpDataTthmDetail newOpDataTthmDetail, OpDataTthmDetail assocOpDataTthmDetail, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;
	
	// OpDataHaa5
	OpDataHaa5 saveOpDataHaa5(UserOrganization userOrganization, OpDataHaa5 newOpDataHaa5, OpDataHaa5 assocOpDataHaa5, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;
	
	// OpDataHaa5Detail
	OpDataHaa5Detail saveOpDataHaa5Detail(UserOrganization userOrganization, OpDataHaa5Detail newOpDataHaa5Detail, OpDataHaa5Detail assocOpDataHaa5Detail, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;
	
	// Get API: OpDataTthmHaa5
	public OpDataTthmHaa5 getOpDataTthmHaa5ByOdId(UserOrganization userOrganization, long odId)
				throws CmdpDatabaseException;
	// Get API: OpDataTthm 
	public OpDataTthm getOpDataTthmByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;
	
	// Get API: OpDataTTHMDetail
	public List<OpDataTthmDetail> getOpDataTthmDetailByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;
	
	// Get API: OpDataHaa5
	public OpDataHaa5 getOpDataHaa5ByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;
	
	// Get API: OpDataHaa5Detail
	public List<OpDataHaa5Detail> getOpDataHaa5DetailByOdId(UserOrganization userOrganization, long odId)
			throws CmdpDatabaseException;
	
	
	/**
	 * Remove an instance of <code>OpDataTthmDetail</code>.
	 * 
	 * @param userOrganization
	 * @param tthmDetail
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataTthmDetail removeOpDataTthmDetail(UserOrganization userOrganization, OpDataTthmDetail tthmDetail,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Remove an instance of <code>OpDataHaa5Detail</code>.
	 * 
	 * @param userOrganization
	 * @param haa5Detail
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataHaa5Detail removeOpDataHaa5Detail(UserOrganization userOrganization, OpDataHaa5Detail haa5Detail,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;
}
