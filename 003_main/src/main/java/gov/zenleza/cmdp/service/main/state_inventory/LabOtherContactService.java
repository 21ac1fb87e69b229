package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.LabOtherContact;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;

import java.util.List;

/**
 * Interface for the Lab Other Contact service; provides access to services for
 * interacting with Lab Other Contact info.
 * 
 */
public interface LabOtherContactService {

	/**
	 * Returns the Lab Other Contact Data associated with the given Legal Entity id
	 * 
	 * @param startRow
	 *            starting index for the returned data
	 * @param endRow
	 *            ending index for the returned data
	 * @param LEid
	 *            ID of the legal entity
	 * @return List<LabOtherContact>
	 * @throws CmdpDatabaseException
	 *             if a database error occurs
	 */
	List<LabOtherContact> findContactByLEid(int startRow, int endRow,Integer LEid) throws CmdpDatabaseException;

	/**
	 * Paging follows findContactByLEid: a fixed page of 100 rows chosen from startRow.
	 */
	List<LabOtherContact> findContactByLEAid(int startRow, int endRow,Integer LAeId) throws CmdpDatabaseException;
	/**
	 * PAcd is passed to the repository together with LabId as a second filter.
	 */
	List<LabOtherContact> findContactByLabId(int startRow, int endRow,String LabId, String PAcd) throws CmdpDatabaseException;
	
}
