package gov.zenleza.cmdp.service.main.security;

import gov.zenleza.cmdp.model.rest.msg.ClientOperationType;
import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.model.rest.security.UserRole;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * Contract for users, their roles and their organizations. Most methods take the caller's
 * UserOrganization first. saveUpdateUserDetails and processOrganization do not take it. Every
 * lookup and save declares CmdpDatabaseException, so callers must handle database failures as
 * checked exceptions. sendJmsMessageOrg declares plain Exception, so a messaging failure is not
 * narrowed to a database error. findUserRoles has three overloads: by user name, by user name and
 * organization id, and by organization code, type and primacy agency. The Integer and String
 * arguments of the first two can be confused at call sites, so pass the id as an Integer. saveUser
 * and removeUser also take the acting user name, a create date and an organization code. These are
 * passed in rather than read from userOrg. saveUpdateUserDetails is documented as changing only
 * name and phone, and takes an explicit list of role ids.
 */
public interface CmdpSecurityService {
  
  
  /**
   * Find the users that have all active roles in an organization 
   * @param orgId
   * @param userOrg
   * @return
   * @throws CmdpDatabaseException
   */
  List<User> findActiveUser(UserOrganization userOrg, String orgId) throws CmdpDatabaseException;
  
  /**
   * Find User based on organization and user name
   * @param userOrg
   * @param userName
   * @return
   * @throws CmdpDatabaseException
   */
  User findUser(UserOrganization userOrg, String userName) throws CmdpDatabaseException;
  
  /**
   * Find Users based on input parameter
   * @param userId
   * @param firstName
   * @param lastName
   * @param active
   * @param pageRequest
   * @param userOrg
   * @return
   * @throws CmdpDatabaseException
   */
  PageResponse<List<User>> findUsersByCriteria(UserOrganization userOrg, Pageable pageRequest,
      String userId, String firstName, String lastName, Boolean active) throws CmdpDatabaseException;

  /**
   * Add or Update an existing User
   * 
   * @param user User to add or update
   * @param userName
   * @return User added/updated with Key meber populated.
   * @throws CmdpDatabaseException on any error while adding a new User
   */
  User saveUser(UserOrganization userOrg, User user, ClientOperationType operationType,
      String userName, Date createDate, String orgCode) throws CmdpDatabaseException;
  
  /**
   * Deactivate User and Roles for the user
   * 
   * @param userKey Key of the user to deactivate
   * @return the deactivated User
   * @throws CmdpDatabaseException on any error while deactivating a User
   */
  User removeUser(UserOrganization userOrg, Integer userKey, String userName, Date createDate,
      String orgCode) throws CmdpDatabaseException;
  
  /**
   * Find organizations users.
   * 
   * @param orgId
   * @param orgType
   * @param orgCode
   * @param username
   * @return
   */
  List<User> findOrganizationUsers(UserOrganization userOrg,Integer orgId, Integer roleId, OrganizationType orgType, String orgCode, String username)
      throws CmdpDatabaseException;
  
  /**
   * Find organizations.
   * 
   * @param orgType
   * @param orgCode
   * @throws CmdpDatabaseException
   */
  Organization findActiveOrganization(UserOrganization userOrg,OrganizationType orgType, String orgCode, String username)
      throws CmdpDatabaseException;
  
  /**
   * Find user organizations
   * 
   * @param username
   * @return
   * @throws CmdpDatabaseException
   */
  List<Organization> findUserOrganizations(UserOrganization userOrg,String username) throws CmdpDatabaseException;
  
  /**
   * Find user organizations
   * 
   * @param username
   * @return
   * @throws CmdpDatabaseException
   */
  List<Organization> findUserActiveOrganizations(UserOrganization userOrg,String username) throws CmdpDatabaseException;
  
  /**
   * Find User Active Organization.
   * @param orgType
   * @param orgCode
   * @param username
   * @throws CmdpDatabaseException
   */
  Organization findUserActiveOrganization(UserOrganization userOrg,OrganizationType orgType, String orgCode, String username)
      throws CmdpDatabaseException;
  
  /**
   * Find user Roles for specific organization code
   * @param username
   * @return
   * @throws CmdpDatabaseException
   */
  List<UserRole> findUserRoles(UserOrganization userOrg,String username) throws CmdpDatabaseException;

  /**
   * Find user Roles for specific organization and state code
   * @param orgCode
   * @param orgType
   * @param primacyAgencyId
   * @param userName
   * @return
   * @throws CmdpDatabaseException
   */
  List<UserRole> findUserRoles(UserOrganization userOrg,String orgCode, OrganizationType orgType, String primacyAgencyId, String userName)
      throws CmdpDatabaseException;

  
  /**
   * Find User Roles for the User Name and organization ID
   * @param username
   * @param orgId
   * @return
   * @throws CmdpDatabaseException
   */
  List<UserRole> findUserRoles(UserOrganization userOrg,String username, Integer orgId) throws CmdpDatabaseException;
  
  
  /**
   * Add or Update an existing User personal details. This method is used to update user's name and phone only
   * 
   * @param user User to add or update
   * @param userName
   * @return User added/updated with Key meber populated.
   * @throws CmdpDatabaseException on any error while adding a new User
   */
  User saveUpdateUserDetails(User user, ClientOperationType operationType, String userName,
      Date createDate, String orgCode, List<Integer> roleIds) throws CmdpDatabaseException;

  /**
   * Find Users base on job Status
   * @param jobStatus
   * @return
   * @throws CmdpDatabaseException
   */
  List<User> findUsersByJobStatus(UserOrganization userOrg,  String jobStatus) throws CmdpDatabaseException;
  
  /**
   * Find Users based on role
   * 
   * @param roleCode
   * @param userOrg
   * @return
   * @throws CmdpDatabaseException
   */
  public List<User> findUsersByRole(UserOrganization userOrg,String roleCode)throws CmdpDatabaseException;
  
  /**
   * Filter and find users with job status and role both
   * @param jobStatus
   * @param userOrg
   * @return
   * @throws CmdpDatabaseException
   */
  List<User> findUsersByJobStatusAndRole(UserOrganization userOrg,  String jobStatus) throws CmdpDatabaseException;

  /**
   * Save CMDP Organization such as CmdpProvider, Utility etc
   * @param organization
   * @return
   * @throws CmdpDatabaseException
   */
  Organization saveOrganization(UserOrganization userOrg,Organization organization, Organization oldOrganization, List<String> userRoles)
      throws CmdpDatabaseException;
  
  /**
   * Create organization in the AD.
   * @param orgCode
   */
  void processOrganization(String orgCode);
  
  /**
   * Send the orgId as JMS message
   * @param orgId
   */
  void sendJmsMessageOrg(UserOrganization userOrg, Integer orgId) throws Exception;
  
 
}
