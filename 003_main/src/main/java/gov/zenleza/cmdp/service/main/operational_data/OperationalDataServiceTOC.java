package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Creates I/F For Operational Data TOC srvc
 */
public interface OperationalDataServiceTOC {
	
	/**
	 * A TOC record and each of its details are saved through separate calls with the same record,
	 * associated and errors shape.
	 */
	OpDataToc saveOpDataToc(UserOrganization userOrganization, OpDataToc newToc,
			OpDataToc assocToc, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	OpDataTocDetail saveOpDataTocDetail(UserOrganization userOrganization,
			OpDataTocDetail toc, OpDataTocDetail assocOpDataTocDetail, List<String> errors) 
							throws CmdpDatabaseException, IllegalArgumentException;

	// ****
	// TOC Get API
	// ****	
	public OpDataToc getTocByOdId(UserOrganization userOrganization, long odId)
				throws CmdpDatabaseException;

	/**
	 * Details come back as a list per odId, while getTocByOdId returns one OpDataToc.
	 */
	public List<OpDataTocDetail> getTocDetailByOdId(UserOrganization userOrganization, long odId)
				throws CmdpDatabaseException;
	
	
	/**
	 * Remove an instance of <code>OpDataToc</code>.
	 * 
	 * @param userOrganization
	 * @param toc
	 * @return <code>OpDataToc</code>
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	public OpDataToc removeOpDataToc(UserOrganization userOrganization, OpDataToc toc,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * This single-record remove is overloaded with the List<Long> form below. A literal null
	 * second argument matches both and needs a cast to compile.
	 */
	public OpDataTocDetail removeOpDataTocDetail(UserOrganization userOrganization, OpDataTocDetail toc,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Remove a list of <code>OpDataTocDetail</code>
	 * 
	 * @param userOrganization
	 * @param tocIds
	 * @param errors
	 * @return
	 * @throws CmdpDatabaseException
	 * @throws IllegalArgumentException
	 */
	List<OpDataTocDetail> removeOpDataTocDetail(UserOrganization userOrganization, List<Long> tocIds,
			List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;
}
