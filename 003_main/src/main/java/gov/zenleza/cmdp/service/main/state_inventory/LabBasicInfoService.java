package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.LabBasicInfo;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * Laboratory lookups. The paged methods return one page of records together with the next and
 * previous pageables and the total count.
 */
public interface LabBasicInfoService {

  /**
   * Get Laboratory by legal entity ID
   * 
   * @return
   */
  LabBasicInfo findLabBasicInfoByLEId(Integer legalEntityId) throws CmdpDatabaseException;

  /**
   * Get List of Laboratory Information
   * 
   * @return
   */
  PageResponse<List<LabBasicInfo>> getLabBasicInfoList(Pageable pageRequest,
      String primacyAgencyCd) throws CmdpDatabaseException;

  /**
   * Get list of labs with basicinfo(id,name,status) details for the primacy agencies for the curret user
   * @param userOrg current logged in user Org info
   * @param pageRequest requested page info
   * @param labId filter value
   * @param labName filter value
   * @param status current filter value - empty value returns both active/inactive.
   * @return current page records with basic info and next, prev page availability, total number of records
   * @throws CmdpDatabaseException
   */
  PageResponse<List<LabBasicInfo>> findLabBasicInfo(UserOrganization userOrg, Pageable pageRequest,
      String labId, String labName, String status) throws CmdpDatabaseException;
  
  /**
   * Filters lab by laboratory ID and name
   * @param userOrg
   * @param pageRequest
   * @param laboratoryId
   * @param name
   * @return
   * @throws CmdpDatabaseException
   */
  PageResponse<List<LabBasicInfo>> findLabs(UserOrganization userOrg, Pageable pageRequest,
      String laboratoryId, String name) throws CmdpDatabaseException;
  
  /**
   * Get list of labs with basicinfo(id,name,status) details for the primacy agency of the current user
   * @param userOrg current logged in user Org info
   * @param pageRequest requested page info
   * @return current page records with basic info and next, prev page availability, total number of records
   * @throws CmdpDatabaseException
   */

  PageResponse<List<LabBasicInfo>> findAnalysingLabs(UserOrganization userOrg, Pageable pageRequest) throws CmdpDatabaseException;

  /**
   * Filters labs by id and name within the states of all the user's active organizations, whatever
   * the user's organization type. No status value is passed, and the result is empty when the user
   * has no active organization.
   */
  PageResponse<List<LabBasicInfo>> findLabBasicInfoByIdName(UserOrganization userOrg, Pageable pageRequestObj, String labId, String labName) throws CmdpDatabaseException;

  

  
}
