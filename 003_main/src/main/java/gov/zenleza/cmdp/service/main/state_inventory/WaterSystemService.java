/*
 * Declares the water system operations. These include paged searches that return WsBasicInfo
 * wrapped in PageResponse, and lookups by water system id for the system, its contacts, its
 * population served and its activity status history. It also declares saves for those records and
 * an address update. Most methods take the caller's UserOrganization, but
 * findWsBasicInfoByCriteria and findWsAdminContactByJob take job ids instead. Every method
 * declares CmdpDatabaseException.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.WsActivityStatusHist;
import gov.zenleza.cmdp.model.rest.state_inventory.WsBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.WsContact;
import gov.zenleza.cmdp.model.rest.state_inventory.WsOtherContacts;
import gov.zenleza.cmdp.model.rest.state_inventory.WsPopulationServed;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

/**
 * Interface for the water system service; provides access to services for
 * interacting with water system info.
 * 
 */
public interface WaterSystemService {

	/**
	 * Returns WaterSystem info based on specified criteria
	 * 
	 * @param pageable
	 *            Paging request parameters
	 * @param pwsId
	 *            water system id
	 * @param pwsName
	 *            water system name
	 * @return page of WsBasicInfo models (restricted by paging
	 *         parameters)
	 * @throws CmdpDatabaseException
	 *             if a database error occurs
	 */
	PageResponse<List<WsBasicInfo>> findWsBasicInfo(UserOrganization userOrg, Pageable pageable,
			String pwsId, String pwsName, String countyCode, String cityName,
			String status) throws CmdpDatabaseException;

	/**
	 * Takes no paging and no user organization. It filters by jobId, doJobId and pwsName and
	 * returns a plain list.
	 */
	List<WsBasicInfo> findWsBasicInfoByCriteria(Integer jobId, Integer doJobId,
			String pwsName) throws CmdpDatabaseException;

	/**
	 * Returns a list for one water system id, scoped by the caller's organization.
	 */
	List<WsOtherContacts> findWsOtherContactsByWaterSystemId(
			UserOrganization userOrg, String waterSystemId)
			throws CmdpDatabaseException;

	/**
	 * Returns a single WaterSystem for the given id rather than a list.
	 */
	WaterSystem findWSByWaterSystemId(UserOrganization userOrg,
			String waterSystemId) throws CmdpDatabaseException;

	/**
	 * This, findWaterSystemList and findWaterSystemsByIdName share the same parameters: user
	 * organization, Pageable, pwsId and pwsName. Each returns a PageResponse of WsBasicInfo.
	 */
	PageResponse<List<WsBasicInfo>> findWaterSystems(UserOrganization userOrg,
			Pageable pageable, String pwsId, String pwsName)
			throws CmdpDatabaseException;

	PageResponse<List<WsBasicInfo>> findWaterSystemList(
			UserOrganization userOrg, Pageable pageable, String pwsId,
			String pwsName) throws CmdpDatabaseException;

	/**
	 * Each contact comes back as a map from String keys to String values instead of a model class.
	 */
	List<Map<String, String>> findWsAdminContactByJob(Integer jobId)
			throws CmdpDatabaseException;

	PageResponse<List<WsBasicInfo>> findWaterSystemsByIdName(
			UserOrganization userOrg, Pageable pageable, String pwsId,
			String pwsName) throws CmdpDatabaseException;

	/**
	 * Each save method takes the record to store, a second instance of the same type and a
	 * List<String> errors. Each may also throw IllegalArgumentException.
	 */
	WsActivityStatusHist saveWsActivityStatusHist(UserOrganization userOrg,
			WsActivityStatusHist wsActivityStatusHist,
			WsActivityStatusHist previousWsActivityStatusHist, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Its second WaterSystem parameter follows the same pattern as the second argument of the
	 * other saves.
	 */
	WaterSystem saveWaterSystem(UserOrganization userOrg,
			WaterSystem waterSystem, WaterSystem LAuditServiceInfo, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Takes the Address as a separate argument from the WaterSystem and returns a WaterSystem.
	 */
	WaterSystem updateWaterSystemAddress(UserOrganization userOrg, WaterSystem waterSystem, Address address, List<String> errors) throws CmdpDatabaseException, IllegalArgumentException;

	WsContact saveWsContact(UserOrganization userOrg, WsContact wsContact,
			WsContact previousWsContact, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	WsPopulationServed saveWsPopulationServed(UserOrganization userOrg,
			WsPopulationServed wsPopulationServed,
			WsPopulationServed previousWsPopulationServed, List<String> errors)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * The population served, contact and activity status history lookups each return a list for
	 * one water system id. Each may throw IllegalArgumentException.
	 */
	List<WsPopulationServed> findPopulationServedsByWaterSystemId(
			UserOrganization userOrg, String waterSystemId)
			throws CmdpDatabaseException, IllegalArgumentException;

	List<WsContact> findWsContactsByWaterSystemId(UserOrganization userOrg,
			String waterSystemId) throws CmdpDatabaseException,
			IllegalArgumentException;

	List<WsActivityStatusHist> findActivityStatusHistsByWaterSystemId(
			UserOrganization userOrg, String waterSystemId)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Returns a single WsActivityStatusHist, unlike findActivityStatusHistsByWaterSystemId, which
	 * returns a list.
	 */
	WsActivityStatusHist findActivityStatusHistCurrentByWaterSystemId(
			UserOrganization userOrg, String waterSystemId)
			throws CmdpDatabaseException, IllegalArgumentException;
}
