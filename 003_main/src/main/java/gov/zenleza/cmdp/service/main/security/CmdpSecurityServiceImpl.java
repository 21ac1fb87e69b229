/*
 * Manages users, their links to organizations, their roles, and organizations themselves,
 * persisting through Spring Data repositories and returning REST models built by the injected
 * transformer. A user save finds or creates the user row, applies the changed fields, and
 * reconciles the user-organization links. It then rebuilds role rows by removing the existing ones
 * through the EntityManager and inserting each requested role that matches a role defined for the
 * organization type. An organization save checks required fields and field lengths before copying
 * changed values onto the entity. Separately, sendJmsMessageOrg queues a JSON message naming an
 * organization, and processOrganization consumes that message to push the organization's name and
 * address to the SCS partner-organization service, re-queuing it after a configured delay when
 * that fails.
 */
package gov.zenleza.cmdp.service.main.security;

import gov.zenleza.cmdp.model.jms.JmsMessageInfo;
import gov.zenleza.cmdp.model.rest.msg.ClientOperationType;
import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.security.Role;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.model.rest.security.UserRole;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationRoleDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationScsUpdatesDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.UserRoleDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LeAddressDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRoleRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationScsUpdatesRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRoleRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LeAddressRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.util.DataTypeUtil;
import gov.zenleza.cmdp.persist.util.PaginationUtil;
import gov.zenleza.cmdp.service.main.auth.scs.SharedPortalAuthServiceImpl;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.CmdpServiceUtility;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.jms.JMSMessageSender;
import gov.zenleza.cmdp.service.main.state_inventory.WaterSystemService;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.model_pdf.ModelPdfTransformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.PartnerOrganizationMetadataType;
import net.veltevio.schema.sharedcromerr.portal._1.PartnerOrganizationStatusType;
import net.veltevio.schema.sharedcromerr.portal._1.PartnerOrganizationType;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganizationResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class CmdpSecurityServiceImpl.
 *
 */
@Service("cmdpSecurityService")
public class CmdpSecurityServiceImpl implements CmdpSecurityService {
	
	/**
	 * Value that scs.authentication must hold, compared ignoring case, for processOrganizationSCS
	 * to contact SCS at all; any other value or an absent property skips the sync.
	 */
	private static final String SCS_AUTHENTICATION_YES = "Y";
	/**
	 * Configuration key for the SCS on/off switch, read from the injected properties on every
	 * sync.
	 */
	private static final String SCS_AUTHENTICATION = "scs.authentication";
	/**
	 * Configuration key for the retry delay in milliseconds; it is trimmed and parsed as an int,
	 * and an absent or negative value means a failed sync is not re-queued.
	 */
	private static final String SCS_TIMER = "scs.timer";
	
	/** The model dto transformer. */
	@Autowired private Transformer modelDtoTransformer;

	/** The user repository. */
	@Autowired private UserRepository userRepository;

	/** The user organization repository. */
	@Autowired private UserOrganizationRepository userOrgRepository;

	/** The user role repository. */
	@Autowired private UserRoleRepository userRoleRepository;

	/** Removes user roles as Spring Data 1 did, without building their composite id. */
	@PersistenceContext private EntityManager entityManager;

	/** The organization repository. */
	@Autowired private OrganizationRepository organizationRepository;
	
	/**
	 * Stores one row per SCS organization retired by a rename; the smallest external id stored
	 * here seeds the next, lower, external id.
	 */
	@Autowired private OrganizationScsUpdatesRepository organizationScsRepository;

	/** The organization role repository. */
	@Autowired private OrganizationRoleRepository organizationRoleRepository;
	
	/**
	 * Authenticates and performs the retrieve, update and create partner-organization calls
	 * against SCS; each call is also passed the configuration properties.
	 */
	@Autowired SharedPortalAuthServiceImpl sharedPortalAuthServiceImpl ;
	
	/**
	 * Key-value reference lookup, used to turn a US city's parent entry into the state code sent
	 * to SCS.
	 */
	@Autowired private KeyValueRefRepository kvrRepository;
	
	/**
	 * Supplies the SCS switch and the retry timer, and is handed to every SCS call.
	 */
	@Autowired private Properties epaConfigProperties;
	
	/**
	 * Optional bean, injected only when one is defined; sendJmsMessageOrg calls it directly.
	 */
	@Autowired(required = false)
	private JMSMessageSender jmsMsgSenderImpl;
	
	/**
	 * Serializes a JmsMessageInfo into the JSON string that is queued for processOrganization.
	 */
	@Resource(type=ModelPdfTransformer.class) 
	private ModelPdfTransformer<JmsMessageInfo> transformModelToJson;
	
	/**
	 * Parses a queued JSON string back into a JmsMessageInfo in processOrganization; it is
	 * resolved by type, like the field above.
	 */
	@Resource(type=ModelPdfTransformer.class) 
	private ModelPdfTransformer<JmsMessageInfo> transformJsonToModel;
	
	/**
	 * Provides the water-system address used when the organization type is WS.
	 */
	@Autowired private WaterSystemService waterSystemService;
	
	/**
	 * Looks up the lab legal entity by organization code and state for LB organizations.
	 */
	@Autowired private LegalEntityRepository leRepository;
	
	/**
	 * Finds the primary address of that legal entity for the given state.
	 */
	@Autowired private LeAddressRepository leAddressRepository;
	
	/** Logger. */
	private static Logger logger = LoggerFactory
			.getLogger(CmdpSecurityServiceImpl.class);
	


	/**
	 * Saves one user within the caller's organization. It finds the active user by username or
	 * creates one with an active link to that organization, applies only the keys present in
	 * user.fields(), and toggles the membership link when "active" is sent. It replaces the user's
	 * roles in that organization when roles are supplied. Any exception rolls back everything. The
	 * result carries the organization's details and the roles in effect after the save, and active
	 * reflects the membership link, or false when there is none.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public User saveUser(UserOrganization userOrg, User user,
			ClientOperationType opType, String actionBy, Date actionDate,
			String remoteIpAddress) throws CmdpDatabaseException {
		
		// Built only at the end, after every row has been saved.
		User savedObj = null;
		List<UserRoleDTO> userRoles = new LinkedList<UserRoleDTO>();
		// Becomes the primary organization of a new user and the organization of new links and
		// roles; its fields are read to build the result, so an active organization with this id
		// is expected.
		OrganizationDTO existingUserOrg = organizationRepository.findActiveOrganizationById(userOrg.getOrgId());
		//Check if Existing User details are there in the DB 
		UserDTO existingUserDTO = userRepository.findActiveUserByUsername(user.getUsername());
		// Marks that the membership link was created above, so the activate branch below does not
		// save it a second time.
		boolean isUserCreateCall = false;
		if (existingUserDTO == null) {
			existingUserDTO = new UserDTO();
			existingUserDTO.setUsername(user.getUsername());
			existingUserDTO.setFirstName(user.getFirstName());
			existingUserDTO.setLastName(user.getLastName());
			// New users default to country USA and take the caller organization's state; changed
			// fields applied below can override either.
			existingUserDTO.setCountry("USA");
			existingUserDTO.setActive(true);//Default true
			existingUserDTO.setState(userOrg.getOrgState());
			existingUserDTO.setPrimaryOrganization(existingUserOrg);
			
			// Saved before the link so the link can reference the persisted user.
			existingUserDTO = (UserDTO) userRepository.save(existingUserDTO);
			
			//Save into user organization
			UserOrganizationDTO primaryOrganizationDTO = new UserOrganizationDTO();
			primaryOrganizationDTO.setUser(existingUserDTO);
			primaryOrganizationDTO.setOrganization(existingUserOrg);
			primaryOrganizationDTO.setActive(true);
			primaryOrganizationDTO = (UserOrganizationDTO) userOrgRepository.save(primaryOrganizationDTO);			
			
			isUserCreateCall = true;			
		} 
		
		//Save User details
		Map<String, Object> changedFields = user.fields();
		// Runs for new and existing users alike, so a new user's names are written again from the
		// changed-field map.
		saveUserUpdateExistingDTO(existingUserDTO, changedFields);
		existingUserDTO = (UserDTO) userRepository.save(existingUserDTO);
		
		//Get Existing User organization if any
		UserOrganizationDTO userOrgDTO1 = userOrgRepository.findUserOrganization(user.getUsername(), userOrg.getOrgId());
		// Both an absent "active" key and an explicit null leave the membership untouched.
		Boolean activeStatus = (Boolean) changedFields.get("active");
		//Save user organization if active changes is passed
		if( activeStatus != null) {
			//If the status is activate(Active)
			if (activeStatus) {
				//If organization is not exists, organization is created 
				if (userOrgDTO1 == null) {
					userOrgDTO1 = new UserOrganizationDTO();
					userOrgDTO1.setActive(true);
					userOrgDTO1.setUser(existingUserDTO);
					userOrgDTO1.setOrganization(existingUserOrg);
					userOrgDTO1 = (UserOrganizationDTO) userOrgRepository.save(userOrgDTO1);
				} else if (!isUserCreateCall) { //If create call is already saved the user org detals, skipping
					//activate user organizations
					userOrgDTO1.setActive(true);
					userOrgRepository.save(userOrgDTO1);	
				}
			} else {
				// Deactivation only flips an existing link and never creates an inactive one.
				if (userOrgDTO1 !=null) {
					//Inactivating Users
					userOrgDTO1.setActive(false);
					userOrgRepository.save(userOrgDTO1);	
				}
			}
		}
		
		// With a null or empty role list the existing roles stay and are only read back for the
		// result.
		List<Role> requestedRoles = user.getOrgRoles();
		//Save user Roles
		if (requestedRoles != null && requestedRoles.size()>0) {
			//For given organization find all the existing roles for given organization type 
			if (existingUserOrg != null) {
				// The roles allowed here are those defined for the caller's organization type; if
				// that type defines none, the old roles stay and the result shows an empty role
				// list.
				List<OrganizationRoleDTO> esistingOrgRoles = organizationRoleRepository
						.findByOrganizationType(userOrg.getOrgType());
				if (esistingOrgRoles != null && esistingOrgRoles.size() > 0) {
					//Remove all the user roles for an organization given
					deleteOrgRoles(user.getUsername(), userOrg.getOrgId()) ;
					
					//Iterate each role and check if the any matches with the existing roles
					for(Role role : requestedRoles) {
						for(OrganizationRoleDTO erol : esistingOrgRoles) {
							// Matching is by exact, case-sensitive role code, and requested roles
							// with a null code never match.
							if(role.getCode() != null && role.getCode().equals(erol.getRoleCode())) {
								//Save user roles for matching roles
								UserRoleDTO userRoleDTO = new UserRoleDTO(existingUserDTO, existingUserOrg, erol);
								userRoleDTO = (UserRoleDTO) userRoleRepository.save(userRoleDTO);
								userRoles.add(userRoleDTO);
								// Stops at the first definition with this code, so each request
								// entry adds at most one role, and a code repeated in the request
								// is saved once per occurrence.
								break;
							}
						}
					}
				}
			}
		} else {
			//Get it from DB 
			List<UserRoleDTO> userRoleList = userRoleRepository.findUserRolesByUserOrganizationId(user.getUsername(), userOrg.getOrgId());  
			// Roles read from the database go straight into the result without being changed.
			userRoles.addAll(userRoleList);
		}
		
		//Create Payload
		savedObj = (User) modelDtoTransformer.transformObject(existingUserDTO,User.class);
		savedObj.setOrgId(existingUserOrg.getId());
		savedObj.setOrgType(existingUserOrg.getOrgType());
		savedObj.setOrgState(existingUserOrg.getOrgState());
		savedObj.setOrgCode(existingUserOrg.getOrgCode());
		savedObj.setOrgName(existingUserOrg.getOrgName());
		savedObj.setOrgRoles(prepareDisplayRoleList(userRoles)); 
		// Mirrors the membership link, so a user who was just deactivated comes back with active
		// false.
		savedObj.setActive(userOrgDTO1 != null ? userOrgDTO1.getActive() : Boolean.FALSE);
		
		return savedObj;
	}
	
	/**
	 * Saves a user across several organizations. It loads the active organizations among orgIds
	 * and picks the primary one by matching the request's primaryOrgId against each organization's
	 * scrOrgId. It then creates or updates the user, syncs the user-organization links to orgIds,
	 * and replaces the roles in those organizations when roles are sent. It throws
	 * CmdpDatabaseException when none of the listed organizations has that scrOrgId, and any
	 * exception rolls back the whole save.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public User saveUpdateUserDetails(User user,ClientOperationType opType, String actionBy,  Date actionDate,String remoteIpAddress, List<Integer> orgIds ) throws CmdpDatabaseException{
		
		List<UserRoleDTO> userRoles = new LinkedList<UserRoleDTO>();
		// Ids with no active organization are left out here, so later steps see only active
		// organizations.
		List<OrganizationDTO> newOrgDTOs = organizationRepository.findActiveOrgsByOrgId(orgIds);
		// primaryOrgId is compared with scrOrgId, not with the local id. For example, orgs with
		// scrOrgId 501 and 502 and a primaryOrgId of 502 select the second org.
		OrganizationDTO primaryOrg = getUserPrimaryOrganization(newOrgDTOs, user.getPrimaryOrgId());		
		UserDTO existingUserDTO = userRepository.findActiveUserByUsername(user.getUsername());
		if (existingUserDTO == null) {
			existingUserDTO = new UserDTO();
			existingUserDTO.setUsername(user.getUsername());
			existingUserDTO.setFirstName(user.getFirstName());
			existingUserDTO.setLastName(user.getLastName());
			existingUserDTO.setEmail(user.getEmail());
			existingUserDTO.setCountry("USA");
			existingUserDTO.setActive(true);//Default true
			existingUserDTO.setState(primaryOrg.getOrgState());
			existingUserDTO.setPrimaryOrganization(primaryOrg);
			
			existingUserDTO = (UserDTO) userRepository.save(existingUserDTO);		
			
			// A new user gets an active link, with create and update dates, to every active
			// organization in the list.
			for (OrganizationDTO newOrgDTO : newOrgDTOs) {
				UserOrganizationDTO insertOrgDTO = new UserOrganizationDTO();
				insertOrgDTO.setUser(existingUserDTO);
				insertOrgDTO.setOrganization(newOrgDTO);
				insertOrgDTO.setActive(true);
				insertOrgDTO.setCreateDt(new Date());
				insertOrgDTO.setUpdateDt(new Date());
				insertOrgDTO = (UserOrganizationDTO) userOrgRepository.save(insertOrgDTO);
			}

		} else {// Updation
			// The user row is written only when a compared field actually differed.
			boolean update = updateUserDetailsDTO(existingUserDTO, user, primaryOrg);
			if (update)
				existingUserDTO = (UserDTO) userRepository.save(existingUserDTO);
			// Retires links to organizations left out of orgIds and adds links to newly listed
			// ones.
			updateUserOrgDetails(orgIds, user, newOrgDTOs, existingUserDTO);
		}
		
		List<Role> requestedRoles = user.getOrgRoles();
		//Save user Roles
		if (requestedRoles != null && requestedRoles.size()>0) {
			// Removes the user's roles in every listed organization, including inactive ones,
			// before adding back the roles that match.
			deleteUserRoles(user.getUsername(), orgIds);
			for (Role role : requestedRoles) {
				// Each requested role names its own organization; roles aimed at an organization
				// that is not active and listed are skipped.
				OrganizationDTO userOrg = getOrganization(newOrgDTOs, role.getOrganizationId());
				if (userOrg == null) {
					continue;
				}
				List<OrganizationRoleDTO> esistingOrgRoles = organizationRoleRepository
						.findByOrganizationType(userOrg.getOrgType());
				for (OrganizationRoleDTO erol : esistingOrgRoles) {
					// Matching is by role name ignoring case, whereas saveUser matches codes
					// exactly.
					if (role.getName() != null && role.getName().equalsIgnoreCase(erol.getRoleName())) {
						// Save user roles for matching roles
						UserRoleDTO userRoleDTO = new UserRoleDTO(existingUserDTO, userOrg, erol);
						userRoleDTO.setCreateDt(new Date());
						userRoleDTO.setUpdateDt(new Date());
						userRoleDTO = (UserRoleDTO) userRoleRepository.save(userRoleDTO);
						// Every matching role is saved, but only the roles in the primary
						// organization go into the returned list.
						if ( primaryOrg.getId().equals(userRoleDTO.getOrganization().getId())){
							userRoles.add(userRoleDTO);
						}
						
						break;
					}
				}
			}
		} else {
			//Get it from DB 
			List<UserRoleDTO> userRoleList = userRoleRepository.findUserRolesByUserOrganizationId(user.getUsername(), primaryOrg.getId());  
			userRoles.addAll(userRoleList);
		}
		
		User savedObj = (User)modelDtoTransformer.transformObject(existingUserDTO,User.class);
		savedObj.setOrgId(primaryOrg.getId());
		savedObj.setOrgType(primaryOrg.getOrgType());
		savedObj.setOrgState(primaryOrg.getOrgState());
		savedObj.setOrgCode(primaryOrg.getOrgCode());
		savedObj.setOrgName(primaryOrg.getOrgName());
		savedObj.setOrgRoles(prepareDisplayRoleList(userRoles)); 
		// Here active is the primary organization's own flag, not the user's membership link.
		savedObj.setActive(primaryOrg.getActive());
		savedObj.setPrimaryOrgState(primaryOrg.getOrgState());
		return savedObj;
	}
	
	/**
	 * Linear search by local id; returns null when the id is not in the list, and callers skip the
	 * role in that case.
	 */
	private OrganizationDTO getOrganization(List<OrganizationDTO> newOrgDTOs, Integer organizationId ) {
		for (OrganizationDTO org : newOrgDTOs ) {
			if(org.getId().equals(organizationId))
				return org;
		}
		
		return null;
	}
	
	/**
	 * Collects the type of each organization in list order, keeping duplicates.
	 */
	private List<String> getOrganizationTypes(List<OrganizationDTO> newOrgDTOs) {
		List<String> orgTypes = new ArrayList<String>();
		for (OrganizationDTO org : newOrgDTOs ) {
			orgTypes.add(org.getOrgType());
		}
		
		return orgTypes;
	}
	
	/**
	 * Returns the first organization whose scrOrgId equals scsOrgId, compared as int values; a
	 * null scsOrgId never matches and so leads to the exception.
	 */
	private OrganizationDTO getUserPrimaryOrganization(List<OrganizationDTO> newOrgDTOs, Integer scsOrgId) throws CmdpDatabaseException{
		OrganizationDTO primaryOrg = null;
		for (OrganizationDTO orgDTO: newOrgDTOs) {
			if ((scsOrgId != null && orgDTO.getScrOrgId() != null) 
					&& (orgDTO.getScrOrgId().intValue() == scsOrgId.intValue())) {
				primaryOrg = orgDTO;
				break;
			}
		}
		if (primaryOrg == null)
			throw new CmdpDatabaseException("Invalid User Primary Organization Data");
		
		return primaryOrg;
	}
	
	/**
	 * Syncs the user's active links in two passes. The first pass stamps removeDt on each link
	 * whose organization is not in orgIds, leaving its active flag unchanged. The second pass
	 * inserts an active link for each incoming organization with no active link yet. For example,
	 * existing links 1 and 2 with orgIds 2 and 3 retire link 1, leave link 2 alone and add a link
	 * to 3.
	 */
	private void updateUserOrgDetails(List<Integer> orgIds, User user,List<OrganizationDTO> newOrgDTOs,UserDTO existingUserDTO) {
		//Extract existing active user orgs to close those not present during updation
		List<UserOrganizationDTO>  existUserOrgDTO = userOrgRepository.findUserActiveOrganizations(user.getUsername());
		// get all existing user orgs and check with incoming orgids whether need to close or not
		for( UserOrganizationDTO update : existUserOrgDTO ) {
			// List.contains uses equals, so Integer ids are compared by value.
			if (!orgIds.contains(update.getOrganization().getId())) {
				update.setRemoveDt(new Date());
				userOrgRepository.save(update);
			}
		}
		//to insert new orgs mapping to user
		for( OrganizationDTO newOrg : newOrgDTOs) {
			boolean  insertFlag = true;
			for( UserOrganizationDTO orgDTO: existUserOrgDTO ) {
				// Compared against the links loaded before the first pass, so a link retired above
				// still counts as existing here.
				if (newOrg.getId() != null && newOrg.getId().equals(orgDTO.getOrganization().getId()))  {
					insertFlag = false;
					break;
				}
			}
			if (insertFlag) {
				UserOrganizationDTO insert = new UserOrganizationDTO();
				insert.setActive(true);
				insert.setUser(existingUserDTO);
				insert.setOrganization(newOrg);
				insert.setCreateDt(new Date());
				insert.setUpdateDt(new Date());
				userOrgRepository.save(insert);
			}
		}
	}
	
	/**
	 * Copies the first, last and middle names and the email from the request, and the state and
	 * primary organization from primaryOrg, whenever the stored value differs. Returns true if any
	 * of them was copied. A null stored value always counts as a change, even when the incoming
	 * value is also null, so a user with no middle name is rewritten on every call.
	 */
	private boolean updateUserDetailsDTO(UserDTO existingUserDTO,User user,OrganizationDTO primaryOrg) {
		boolean updateflag = false;
		if (existingUserDTO.getFirstName() == null
				|| (existingUserDTO.getFirstName() != null && !existingUserDTO.getFirstName().equals(user.getFirstName()))) {
			existingUserDTO.setFirstName(user.getFirstName());
			updateflag = true;
		}
		if (existingUserDTO.getLastName() == null
				|| (existingUserDTO.getLastName() != null && !existingUserDTO.getLastName().equals(user.getLastName()))) {
			existingUserDTO.setLastName(user.getLastName());
			updateflag = true;
		}
		if (existingUserDTO.getMiddleName() == null
				|| (existingUserDTO.getMiddleName() != null && !existingUserDTO.getMiddleName().equals(user.getMiddleName()))) {
			existingUserDTO.setMiddleName(user.getMiddleName());
			updateflag = true;
		}
		
		if (existingUserDTO.getEmail() == null || !existingUserDTO.getEmail().equals(user.getEmail())) {
			existingUserDTO.setEmail(user.getEmail());
			updateflag = true;
		}
		if (existingUserDTO.getState() == null || !existingUserDTO.getState().equals(primaryOrg.getOrgState())) {
			existingUserDTO.setState(primaryOrg.getOrgState());
			updateflag = true;
		}
		// Compared by organization id, so a different instance of the same organization counts as
		// unchanged.
		if (existingUserDTO.getPrimaryOrganization() == null || !existingUserDTO.getPrimaryOrganization().getId().equals(primaryOrg.getId())) {
			existingUserDTO.setPrimaryOrganization(primaryOrg);
			updateflag = true;
		}
		
		return updateflag;
	}
	
	
	/**
	 * Delete org roles.
	 *
	 * @param userName the user name
	 * @param orgId the org id
	 */
	@Transactional
	private void deleteOrgRoles(String userName, Integer orgId) {
		// Spring's proxy-based @Transactional does not apply to private methods called from within
		// the class, so these removals join the calling save's transaction and roll back with it.
		List<UserRoleDTO> userRoles = userRoleRepository.findUserRolesByUserOrganizationId(userName, orgId);
		userRoles.forEach(entityManager::remove);
		
	}
	
	/**
	 * Removes every role the user holds in any of the listed organizations, one entity at a time,
	 * inside the caller's transaction just like deleteOrgRoles.
	 */
	@Transactional
	private void deleteUserRoles(String userName, List<Integer> orgId) {
		List<UserRoleDTO> userRoles = userRoleRepository.findUserRolesByOrganizations(userName, orgId); 
		userRoles.forEach(entityManager::remove);
	}
	
	/**
	 * Save user update existing DTO.
	 *
	 * @param existingDto the existing dto
	 * @param changedFields the changed fields
	 */
	private void saveUserUpdateExistingDTO(UserDTO existingDto, Map<String, Object> changedFields) {
		// Only keys present in the map are applied: absent fields keep their stored values, a
		// present key with a null value clears the column, and unknown keys are ignored.
		for (String field : changedFields.keySet()) {
			switch (field) {
			case "username":
				existingDto.setUsername((String) changedFields.get("username"));	
				break;
			case "primaryOrgId":
				if (changedFields.get("primaryOrgId") != null) {
					// An id with no organization yields an empty Optional, so the primary
					// organization becomes null.
					OrganizationDTO orgDto = organizationRepository.findById((Integer) changedFields.get("primaryOrgId")).orElse(null);					
					existingDto.setPrimaryOrganization(orgDto);
				}else {
					existingDto.setPrimaryOrganization(null);
				}
				break;
			case "firstName":
				existingDto.setFirstName((String) changedFields.get("firstName"));	
				break;
			case "middleName":
				existingDto.setMiddleName((String) changedFields.get("middleName"));	
				break;
			case "lastName":
				existingDto.setLastName((String) changedFields.get("lastName"));	
				break;
			case "email":
				existingDto.setEmail((String) changedFields.get("email"));	
				break;
			case "phoneNumber":
				existingDto.setPhoneNumber((String) changedFields.get("phoneNumber"));	
				break;
			case "addressLine1":
				existingDto.setAddressLine1((String) changedFields.get("addressLine1"));	
				break;
			case "addressLine2":
				existingDto.setAddressLine2((String) changedFields.get("addressLine2"));	
				break;
			case "city":
				existingDto.setCity((String) changedFields.get("city"));	
				break;
			case "state":
				existingDto.setState((String) changedFields.get("state"));	
				break;
			case "country":
				existingDto.setCountry((String) changedFields.get("country"));	
				break;
			case "zipcode":
				// zipcode is cast to Integer, so it must reach the map as an Integer, not a
				// String.
				existingDto.setZipcode((Integer) changedFields.get("zipcode"));	
				break;				
			default:
				break;
			}
		}
	}


	/**
	 * Always returns null and makes no change.
	 */
	@Override
	@Transactional
	public User removeUser(UserOrganization userOrg, Integer userId, String removedBy, Date removedDt, String remoteIpAddress)
			throws CmdpDatabaseException {
		// Not implemented
		return null;
	}


	/**
	 * Returns a list holding zero or one user: the active user with this username, or an empty
	 * list when the transformed result is null.
	 */
	@Override
	@Transactional
	public List<User> findActiveUser(UserOrganization userOrg, String userName) {
		UserDTO userDto = userRepository.findActiveUserByUsername(userName);

        User user = modelDtoTransformer.transformObject(userDto, User.class);

        List<User> users = new ArrayList<>();
        
        if (user != null) {
        	users.add(user);
        }
        
        return users;
	}


	@Override
	@Transactional
	public User findUser(UserOrganization userOrg, String userName) {
		//Find User
		UserDTO userDto = userRepository.findUserByUsername(userOrg == null ? -1 : userOrg.getOrgId(), userName);
        User user = modelDtoTransformer.transformObject(userDto, User.class);
        // With no caller organization the bare user is returned, without organization data or
        // roles.
        if (user == null || userOrg == null) {
        	return user;
        }
        //Get user roles
        List<UserRoleDTO> userRoles = userRoleRepository.findUserRolesByUserOrganizationId(user.getUsername(), userOrg.getOrgId());        
        //Get user organizations
        UserOrganizationDTO userOrgDTO = userOrgRepository.findUserOrganization(user.getUsername(), userOrg.getOrgId());
        //Create API payload
        user.setOrgId(userOrg.getOrgId());
        user.setOrgType(userOrg.getOrgType());
        user.setOrgState(userOrg.getOrgState());
        user.setOrgCode(userOrg.getOrgCode());
        user.setOrgName(userOrg.getOrgName());
        // active comes from the membership link in the caller's organization, not from the user
        // row.
        user.setActive(userOrgDTO.getActive());
        user.setOrgRoles(prepareDisplayRoleList(userRoles));            	
        return user;
	}
	
	/**
	 * Pages through the caller organization's users matching the name filters; activeStatus is
	 * converted to an int string by DataTypeUtil before the query. Each user on the page then
	 * costs two more queries, one for roles and one for the membership link, to fill in
	 * organization data.
	 */
	@Override
	@Transactional(readOnly=true)
	public PageResponse<List<User>> findUsersByCriteria(UserOrganization userOrg, Pageable pageRequest, String username,
			String firstName, String lastName, Boolean activeStatus) throws CmdpDatabaseException {
		
		//Retrieve list of user payloads
		Page<List<UserDTO>> userDtoList = userRepository.findUsersByCriteria(pageRequest,userOrg.getOrgId(),
				username,firstName,lastName,DataTypeUtil.booleanToIntString(activeStatus));

        // The page's content list is transformed into User models in the same order.
        List<User> users = TransformerUtil.transformList(userDtoList.getContent(), User.class, modelDtoTransformer);
		
        if( users != null) {
        	//Get each user roles
	        for (User user : users) {
	        	List<UserRoleDTO> userRoles = userRoleRepository.findUserRolesByUserOrganizationId(user.getUsername(), userOrg.getOrgId());
	        	UserOrganizationDTO userOrgDTO = userOrgRepository.findUserOrganization(user.getUsername(), userOrg.getOrgId());
	            user.setOrgId(userOrg.getOrgId());
	            user.setOrgType(userOrg.getOrgType());
	            user.setOrgState(userOrg.getOrgState());
	            user.setOrgCode(userOrg.getOrgCode());
	            user.setOrgName(userOrg.getOrgName());
	            user.setActive(userOrgDTO.getActive());
	            user.setOrgRoles(prepareDisplayRoleList(userRoles));            
			}
        }
        // Previous and next pageables and the total come from Spring's Page, so the client can
        // page through the results.
        return new PageResponse<>(users, userDtoList.previousPageable(), userDtoList.nextPageable(),userDtoList == null ? 0 : userDtoList.getTotalElements());
	}
	
	
	
	/**
	 * Prepare display role list.
	 *
	 * @param userRoles the user roles
	 * @return the list
	 */
	private List<Role> prepareDisplayRoleList(List<UserRoleDTO>userRoles) {
		// Builds display roles from each row's OrganizationRoleDTO, keeping their order; a null
		// list gives an empty list, and rows without a role definition are skipped.
		List<Role> roles = new LinkedList<Role>();
        if (userRoles != null) {
        	for(UserRoleDTO roleDTO : userRoles) {
        		OrganizationRoleDTO orgRoleDTO = roleDTO.getRole();
        		if (orgRoleDTO != null) {
        			Role r = new Role();
        			r.setId(orgRoleDTO.getId());
        			r.setCode(orgRoleDTO.getRoleCode());
        			r.setName(orgRoleDTO.getRoleName());
        			r.setDescription(orgRoleDTO.getRoleDescription());
        			roles.add(r);
        		}  		
        	}
        }
        return roles;
	}


	@Override
	@Transactional
	public Organization findActiveOrganization(UserOrganization userOrg, OrganizationType orgType, String orgState, String orgCode) throws CmdpDatabaseException {
		// The type is passed as the enum constant's name, for example LB.
		OrganizationDTO orgDto = organizationRepository.findActiveOrganization(orgType.name(), orgState,orgCode);
		 Organization org = modelDtoTransformer.transformObject(orgDto, Organization.class);		 
		 return org;
	}
	
	
	@Override
	@Transactional
	public List<Organization> findUserOrganizations(UserOrganization userOrg, String userName) throws CmdpDatabaseException {		
		// Every organization the repository links to this username, transformed in order.
		List<OrganizationDTO> orgDtoList = organizationRepository.findUserOrganizations(userName);
		List<Organization> orgs = TransformerUtil.transformList(orgDtoList, Organization.class, modelDtoTransformer);
		return orgs;
	}

	@Override
	@Transactional
	public List<Organization> findUserActiveOrganizations(UserOrganization userOrg, String userName)
			throws CmdpDatabaseException {
		// Same as above, restricted by the repository's active-organizations query.
		List<OrganizationDTO> orgDtoList = organizationRepository.findUserActiveOrganizations(userName);
		List<Organization> orgs = TransformerUtil.transformList(orgDtoList, Organization.class, modelDtoTransformer);
		return orgs;
	}
	
	@Override
	public Organization findUserActiveOrganization(UserOrganization userOrg,
			OrganizationType orgType, String orgState, String orgCode)
			throws CmdpDatabaseException {
		// Looks up the caller's own username, not a username passed in, within the organization
		// given by type, state and code.
		OrganizationDTO orgDTO = userOrgRepository.findUserActiveOrganization(userOrg.getUsername(),orgType.name(), orgState,orgCode);
		Organization org = modelDtoTransformer.transformObject(orgDTO, Organization.class);
		return org;
	}


	@Override
	@Transactional
	public List<UserRole> findUserRoles(UserOrganization userOrg, String userName) throws CmdpDatabaseException {
		// Roles held in the caller's own organization.
		List<UserRoleDTO> userRoleDtoList = userRoleRepository.findUserRolesByUserOrganizationId(userName, userOrg.getOrgId());
		List<UserRole> userRoles = TransformerUtil.transformList(userRoleDtoList, UserRole.class, modelDtoTransformer);
		return userRoles;
	}


	@Override
	@Transactional
	public List<UserRole> findUserRoles(UserOrganization userOrg, String userName, OrganizationType orgType, String orgState, String orgCode)
			throws CmdpDatabaseException {
		// Roles held in the organization identified by type name, state and code, whatever the
		// caller's organization is.
		List<UserRoleDTO> userRoleDtoList = userRoleRepository.findUserRolesByUserOrganization(userName, orgType.name(), orgState, orgCode);
		List<UserRole> userRoles = TransformerUtil.transformList(userRoleDtoList, UserRole.class, modelDtoTransformer);
		return userRoles;
	}
	
	
	@Override
	@Transactional
	public List<UserRole> findUserRoles(UserOrganization userOrg, String userName, Integer orgId)
			throws CmdpDatabaseException {
		// Roles held in an explicitly given organization id.
		List<UserRoleDTO> userRoleDtoList = userRoleRepository.findUserRolesByUserOrganizationId(userName, orgId);
		List<UserRole> userRoles = TransformerUtil.transformList(userRoleDtoList, UserRole.class, modelDtoTransformer);
		return userRoles;
	}


	@Override
	@Transactional
	public List<User> findOrganizationUsers(UserOrganization userOrg, Integer startRow, Integer endRow, OrganizationType orgType, String orgState, String orgCode)
			throws CmdpDatabaseException {
		// startRow is converted to a page number by PaginationUtil, and the page size is fixed at
		// 100 users.
		int startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);
        Pageable pageRequest = PageRequest.of(startPageNumber, 100);
		// -1 is passed as the caller's organization id when userOrg is null.
		List<UserDTO> userDtoList = userRepository.findOrganizationUsers(pageRequest, userOrg == null ? -1 : userOrg.getOrgId(), orgType.name(),orgState, orgCode);
		List<User> users = TransformerUtil.transformList(userDtoList, User.class, modelDtoTransformer);
		return users;
	}


	/**
	 * Maps the job status and the caller's organization type to a set of role codes, then returns
	 * the users in the caller's organization who hold any of those roles, as id, combined name and
	 * email.
	 */
	@Override
	public List<User> findUsersByJobStatus(UserOrganization userOrg, String jobStatus)
			throws CmdpDatabaseException {
		
		List<Object> result = null;
		List<User> dtoList = new ArrayList<>();
		 List<String> userRoles = getUserRolesByJobStatus(jobStatus, userOrg.getOrgType());
		//Retrieve list of user payloads
		 result = userRepository.findUsersByRole(userOrg.getOrgId(),userRoles);
			if(result != null && result.size()>0){
				dtoList = populateUserModel(result);
			}
		 
		 
		return dtoList;
	}

	/**
	 * Each row is an Object[] of id, two name parts and email. The two name parts are joined with
	 * a space into username, so "A" and "B" become "A B", and a null part becomes the text "null".
	 */
	private List<User> populateUserModel(List<Object> result) {
		List<User> dtoList = new ArrayList<>();

		for (Object record : result) {
			Object[] obj = (Object[]) (Object[]) record;
			User user = new User();
			user.setId((Integer) obj[0]);
			user.setUsername((String) obj[1]+" " +(String)obj[2]);
			user.setEmail((String) obj[3]);
			dtoList.add(user);
		}
		return dtoList;
	}
	
	/**
	 * LB and LS organizations share one list that mixes LB and LS roles, WS gets its own list, and
	 * any other status or type gives an empty list. For example, "Draft with Reviewer" for WS
	 * gives ROLE_WS_CERTIFIER and ROLE_WS_ADMIN.
	 */
	private List<String> getUserRolesByJobStatus(String jobStatus, String orgType) {
		List<String> userRoles = new ArrayList<>();
		// A switch on a null String throws NullPointerException, so jobStatus must not be null.
		switch(jobStatus) {
		case "Draft with Preparer":
			
			if(OrganizationType.LB.name().equalsIgnoreCase(orgType) ||
					OrganizationType.LS.name().equalsIgnoreCase(orgType) ){
				userRoles.add("ROLE_LB_REVIEWER");
				userRoles.add("ROLE_LB_CERTIFIER");
				userRoles.add("ROLE_LB_ADMIN");
				userRoles.add("ROLE_LS_REVIEWER");
				userRoles.add("ROLE_LS_SUBMITTER");
				userRoles.add("ROLE_LS_ADMIN");
			}else if(OrganizationType.WS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_WS_REVIEWER");
				userRoles.add("ROLE_WS_CERTIFIER");
				userRoles.add("ROLE_WS_ADMIN");
			}
		break;
		case "Draft with Reviewer":
			if(OrganizationType.LB.name().equalsIgnoreCase(orgType) ||
					OrganizationType.LS.name().equalsIgnoreCase(orgType)){
				userRoles.add("ROLE_LB_CERTIFIER");
				userRoles.add("ROLE_LB_ADMIN");
				userRoles.add("ROLE_LS_SUBMITTER");
				userRoles.add("ROLE_LS_ADMIN");
			}else if(OrganizationType.WS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_WS_CERTIFIER");
				userRoles.add("ROLE_WS_ADMIN");
			}
			break;
		}
		return userRoles;
	}

	/**
	 * Same flow as findUsersByJobStatus, but each status maps to a single role for the caller's
	 * organization type.
	 */
	@Override
	public List<User> findUsersByJobStatusAndRole(UserOrganization userOrg, String jobStatus)
			throws CmdpDatabaseException {
		
		List<Object> result = null;
		List<User> dtoList = new ArrayList<>();
		 List<String> userRoles = getUserRole(jobStatus, userOrg.getOrgType());
		//Retrieve list of user payloads
		 result = userRepository.findUsersByRole(userOrg.getOrgId(),userRoles);
			if(result != null && result.size()>0){
				dtoList = populateUserModel(result);
			}
	   
		return dtoList;
	}

	/**
	 * Exactly one role per known status and type, for example "Draft with Certifier" for LS gives
	 * ROLE_LS_SUBMITTER; unknown values give an empty list.
	 */
	private List<String> getUserRole(String jobStatus, String orgType) {
		List<String> userRoles = new ArrayList<>();
		switch(jobStatus) {
		case "Draft with Reviewer":
			if(OrganizationType.LB.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_LB_REVIEWER");
			}else if(OrganizationType.LS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_LS_REVIEWER");
			}else if(OrganizationType.WS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_WS_REVIEWER");
			}
			break;
		case "Draft with Certifier":
			if(OrganizationType.LB.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_LB_CERTIFIER");
			}else if(OrganizationType.LS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_LS_SUBMITTER");
			}else if(OrganizationType.WS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_WS_CERTIFIER");
			}
			break;
		case "Rejected by State":
			if(OrganizationType.LB.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_LB_PREPARER");
			}else if(OrganizationType.LS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_LS_PREPARER");
			}else if(OrganizationType.WS.name().equalsIgnoreCase(orgType)) {
				userRoles.add("ROLE_WS_PREPARER");
			}
			break;
		}
		return userRoles;
	}

	/**
	 * Selects by role and the caller organization's state rather than its id, then unpacks the
	 * rows the same way as the job-status searches.
	 */
	@Override
	public List<User> findUsersByRole(UserOrganization userOrg,
			String userRole) throws CmdpDatabaseException {
		List<Object> result = null;
		List<User> dtoList = new ArrayList<>();
		
		// Returns raw Object[] rows in the layout populateUserModel expects.
		result = userRoleRepository.findUserRolesByRole(userRole, userOrg.getOrgState());
		
			if(result != null && result.size()>0){
				dtoList = populateUserModel(result);
			}
	   
		return dtoList;
	}
		
	//Organization Management
	
	
	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW,rollbackFor=Exception.class)
	public Organization saveOrganization(UserOrganization userOrg, Organization organization, Organization oldOrganization
			, List<String> userRoles) throws CmdpDatabaseException {
		
		// Runs in its own new transaction, so it commits or rolls back apart from any caller. It
		// updates when organization.getId() is set and creates otherwise. An unknown id returns a
		// fresh Organization with only an id error, while field errors are returned on the
		// incoming organization itself, and in either case nothing is saved.
		Organization output = new Organization();
		if (organization != null) {
			// Drops errors left from an earlier validation, so only this call's errors decide
			// whether to save.
			organization.getValidationErrors().clear();
		}
		OrganizationDTO entity = null;
        if (organization.getId() != null) {
            entity = organizationRepository.findById(organization.getId()).orElse(null);
            // An id that matches no organization returns a fresh object carrying only the id
            // error.
            if (entity == null) {
                output.addValidationErrorField("id", "Invalid Organization Id");
                return output;
            }
        }
        if (entity == null) {
            entity = new OrganizationDTO();
            // Only a new entity gets a creator id, taken from the caller.
            entity.setCreateId(userOrg.getUserId());
            // A new organization without an active value defaults to active.
            if( organization != null && organization.getActive() == null) {
            	organization.setActive(true);
            }
        }
        
        List<String> requiredFields = Arrays.asList("active", "orgCode", "orgState", "orgType");
        // For a new record each of active, orgCode, orgState and orgType must be present and
        // non-null; for an existing one, only keys that are present with a null value are flagged.
        validateOrganizationRequiredFields(requiredFields, organization, entity == null || entity.getId() == null);
        
        // Adds length errors to the same organization, so both checks report together.
        validateOrganization(userOrg, organization.fields(), organization, userRoles);
        
        // Any error returns the incoming organization with its errors, and nothing is written.
        if( organization.getValidationErrors() != null && !organization.getValidationErrors().isEmpty() ) {
        	return organization;
        }
                
        Map<String, Object> changedFields = organization.fields();
        
        // Copies only present, non-null values, so an update can never clear a column.
        for (String field : changedFields.keySet()) {
            switch (field) {
	            case "orgType":
	                if ((String) changedFields.get("orgType") != null) {
	                	entity.setOrgType((String) changedFields.get(field));
	                }
	                break;
	            case "orgState":
	                if ((String) changedFields.get("orgState") != null) {
	                	entity.setOrgState((String) changedFields.get(field));
	                }
	                break;
	            case "orgCode":
	                if ((String) changedFields.get("orgCode") != null) {
	                	entity.setOrgCode((String) changedFields.get(field));
	                }
	                break;
	            case "orgName":
	                if ((String) changedFields.get("orgName") != null) {
	                	entity.setOrgName((String) changedFields.get(field));
	                }
	                break;
	            case "active":
	            	if ((Boolean) changedFields.get("active") != null) {
	            		entity.setActive((Boolean) changedFields.get("active"));
	            	}
	                break;
            }
        }
        
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
        	// The caller is recorded as the last updater on every save.
        	entity.setUpdateId(userOrg.getUserId());
            output = modelDtoTransformer.transformObject(organizationRepository.save(entity), Organization.class);
        }

        return output;
	}
	
	/**
     * Validate Organization required fields
     * @param keyFields required fields
     * @param model user Organization object
     * @param isNewRecord if first save
     */
	private void validateOrganizationRequiredFields(List<String> keyFields, Organization model, boolean isNewRecord) {

        // Example: a new record sending only {orgCode, orgState} gets "active is required." and
        // "orgType is required."; an update sending orgCode as null gets only the orgCode error.
        Map<String, Object> changedFields = model.fields();
        for (String field : keyFields) {
            if (((changedFields.containsKey(field) && changedFields.get(field) == null)) || (!changedFields.containsKey(field) && isNewRecord)) {
                model.addValidationErrorField(field, field + " is required.");
            }
        }
    }
	
	
	/**
     * Validate the lengths and values of the changed organization fields
     * @param userOrg the user organization
     * @param changedFields the changed fields
     * @param output the organization that receives the validation errors
     * @param userRoles the user roles
     * @return the given output organization
     */
    private Organization validateOrganization(UserOrganization userOrg, Map<String, Object> changedFields, Organization output, List<String> userRoles) {
    	String s = null;
    	
        // Maximum lengths are 2 for orgType, 20 for orgState and orgCode, and 60 for orgName;
        // active may not be null, and other fields are not checked.
        for (String field : changedFields.keySet()) {
            switch (field) {
            	case "orgType":
	                if ((String) changedFields.get("orgType") != null && !Validation.isValidLength((String) changedFields.get("orgType"), 2)) {
	                    output.addValidationErrorField("orgType", "Invalid number of characters.  The maximum number of characters allowed is  2");
	                }
	                break;
	            case "orgState":
	                if ((String) changedFields.get("orgState") != null && !Validation.isValidLength((String) changedFields.get("orgState"), 20)) {
	                    output.addValidationErrorField("orgState", "Invalid number of characters.  The maximum number of characters allowed is  20");
	                }
	                break;
	            case "orgCode":
	                if ((String) changedFields.get("orgCode") != null && !Validation.isValidLength((String) changedFields.get("orgCode"), 20)) {
	                    output.addValidationErrorField("orgCode", "Invalid number of characters.  The maximum number of characters allowed is  20");
	                }
	                break;
	                
	            case "orgName":
	                if ((String) changedFields.get("orgName") != null && !Validation.isValidLength((String) changedFields.get("orgName"), 60)) {
	                    output.addValidationErrorField("orgName", "Invalid number of characters.  The maximum number of characters allowed is  60");
	                }
	                break;
	                
	            case "active":
	            	if ((Boolean) changedFields.get("active") == null ) {
	            		output.addValidationErrorField("active", "Organization Active is required." );
	            	}
	                break;
	                
	            default:
	                break;

            }
            
        }
        
        return output;
       
    }
    
    /**
     * Converts the two-letter code to OrganizationType's getType() value used as the SCS external
     * type; an empty or unknown code gives null.
     */
    private String getSCSOrgType(String orgType){
    	String scsOrgType = null;
    	
    	if(!Validation.isEmpty(orgType)){
    		switch(orgType){
    			case "LB":
    							scsOrgType = OrganizationType.LB.getType();
    							break;
    				
    			case "WS":
    							scsOrgType = OrganizationType.WS.getType();
    							break;
    				
    			case "ST":
    							scsOrgType = OrganizationType.ST.getType();
    							break;
    				
    			case "LS":
    							scsOrgType = OrganizationType.LS.getType();
    							break;
    				
    			default:
    									break;
    		}
    	}
    	return scsOrgType;
    	
    }
    
    @Override
	public void sendJmsMessageOrg(UserOrganization userOrg, Integer orgId) throws Exception {
		// The message carries the caller's user name, the caller's organization id and the
		// organization to sync, in the form processOrganization reads back.
		String jmsMessage = getJsonJmsMessageOrg(userOrg, orgId);
		jmsMsgSenderImpl.sendMessageOrg(jmsMessage);
		logger.debug("processOrgScs --> JMS Message sent " + jmsMessage);
	}
	
	private String getJsonJmsMessageOrg(UserOrganization userOrg, Integer orgId) throws Exception {
		
		String message = null;
		// The transformer receives an empty argument array.
		String[] arg = {};
		JmsMessageInfo msgInfo = new JmsMessageInfo();
		msgInfo.setOrgOrgId(orgId);
		msgInfo.setUserName(userOrg.getUsername());
		msgInfo.setOrgId(userOrg.getOrgId());
		message = transformModelToJson.transformToJsonString(msgInfo, arg);
		return message;   
	}
	
	/**
	 * Consumes a message built by getJsonJmsMessageOrg. It loads the sender's roles in the
	 * sender's organization, rebuilds the sender's organization context from the membership link,
	 * and runs the SCS sync for the target organization. A null message, or one that parses to
	 * null, does nothing.
	 */
	@Override
	public void processOrganization(String jmsMessage) {
		JmsMessageInfo jmsInfo = null;
		if(jmsMessage != null){
			jmsInfo = transformJsonToModel.ConverJsonToObject(jmsMessage, JmsMessageInfo.class);
		}
		if(jmsInfo != null) {
			List<UserRoleDTO> userRoles = userRoleRepository.findUserRolesByUserOrganizationId(jmsInfo.getUserName(),jmsInfo.getOrgId());
			List<String> roles = CmdpServiceUtility.getListOfUserRoles(userRoles);
			UserOrganization userOrg = getUserOrganization (jmsInfo.getUserName(),jmsInfo.getOrgId());
			// getUserOrganization never returns null, so the sync always runs, with an empty
			// context when the link is missing.
			if (userOrg != null) {
				processOrganizationSCS(userOrg ,jmsInfo.getOrgOrgId(), roles);
			}
		}
	}
	
	 /**
	  * Copies organization and user fields from the membership link; with no link an empty
	  * UserOrganization is returned, not null.
	  */
	 private UserOrganization getUserOrganization(String userName,Integer orgId){
	 	 
	     UserOrganizationDTO userOrgDTO= userOrgRepository.findUserOrganization(userName,orgId);
	     
	     UserOrganization user = new UserOrganization();
	     if (userOrgDTO != null) {
	     	user.setOrgCode(userOrgDTO.getOrganization().getOrgCode());
	     	user.setOrgId(userOrgDTO.getOrganization().getId());
	     	user.setOrgName(userOrgDTO.getOrganization().getOrgName());
	     	user.setOrgState(userOrgDTO.getOrganization().getOrgState());
	     	user.setOrgType(userOrgDTO.getOrganization().getOrgType());
	     	user.setUserId(userOrgDTO.getUser().getId());
	     	user.setUsername(userOrgDTO.getUser().getUsername());
	     }
	     
	     return user;
	 }    
     
	private Organization processOrganizationSCS(UserOrganization userOrg,
			Integer orgId, List<String> userRoles) {
		Organization output = new Organization();
		OrganizationDTO entity = new OrganizationDTO();
		boolean doCreateOrg = false;
		String scs_auth = null;
		Integer minScsId = null;
		Integer scsExtId = null;

		// Read before the org id check; a null properties object or an absent property leaves the
		// sync disabled.
		if (epaConfigProperties != null) {
			scs_auth = epaConfigProperties.getProperty(SCS_AUTHENTICATION);
		}

		// A null organization id returns an empty Organization with no errors.
		if (orgId == null) {
			return output;
		}

		entity = organizationRepository.findById(orgId).orElse(null);
		if (entity == null) {
			logger.debug("processOrgScs --> Org not found for org id - " + orgId);
			output.addValidationErrorField("id", "Invalid Organization Id");
			return output;
		}

		// The name sent is the organization's name followed by its code in brackets, for example
		// "Lab" and "12" give "Lab (12)"; it is also compared with the SCS name to choose between
		// update and re-create.
		String existingOrgName = entity.getOrgName() + " (" + entity.getOrgCode() + ")";
		String address1 = null;
		String address2 = null;
		String city = null;
		String state = null;
		String country = null;
		String zip = null;
		
		// When the switch is off, nothing below runs and the empty output is returned.
		if (SCS_AUTHENTICATION_YES.equalsIgnoreCase(scs_auth)) {
			String token = null;
			try {
				// Derive address from lookup tables
				if (OrganizationType.LB.name().equalsIgnoreCase(entity.getOrgType())) {
					// Lab addresses are looked up by the organization code in the sender's state,
					// not in the organization's own state.
					LegalEntityDTO le = leRepository.findLabByLabIdAndPA(entity.getOrgCode(), userOrg.getOrgState());
					if (le != null) {
						LeAddressDTO leAddress = leAddressRepository.findPrimaryByLeId(le.getLegalEntityId(), userOrg.getOrgState());
						if (leAddress != null) {
							address1 = leAddress.getAddress1();
							address2 = leAddress.getAddress2();
							
							// With the international flag set to Y the international city,
							// province, country code and postal code are used; otherwise the US
							// city, a state code from the city's parent entry, country "US" and
							// the US zip.
							if (leAddress.getInternationalFlg().toString().equalsIgnoreCase("Y")) {
								city = leAddress.getInternationalCity();
								state = leAddress.getInternationalProv();
								country = leAddress.getInternationalCountry().getCode();
								zip = leAddress.getInternationalPostalCd();
							} else {
								city = leAddress.getUsCity().getName();
								
								// A missing parent entry leaves state null, which later stops the
								// sync as incomplete.
								KeyValueRefDTO kvr = kvrRepository.findById(leAddress.getUsCity().getParentId()).orElse(null);
								if (kvr != null) {
									state = kvr.getCode();
								}
								
								country = "US";
								zip = leAddress.getZipCd();
							}
						}
					}
				} else if (OrganizationType.WS.name().equalsIgnoreCase(entity.getOrgType())) {
					// Water-system addresses use the state name, whereas lab addresses use the
					// state code.
					WaterSystem ws = waterSystemService.findWSByWaterSystemId(userOrg, entity.getOrgCode());
					if (ws != null && ws.getAddress() != null) {
						address1 = ws.getAddress().getAddress1();
						address2 = ws.getAddress().getAddress2();
						city = ws.getAddress().getUsCityName();
						state = ws.getAddress().getUsStateName();
						country = "US";
						zip = ws.getAddress().getZipCd();
					}
				}
				
				// address2 is optional; if any other part is empty the method logs and returns
				// without calling SCS and without a retry.
				if (!(Validation.isEmpty(address1) || Validation.isEmpty(city) 
						|| Validation.isEmpty(state) || Validation.isEmpty(country) || Validation.isEmpty(zip))) {
					
					// One token is obtained and reused for the retrieve, update and create calls
					// below.
					token = sharedPortalAuthServiceImpl.authenticate(epaConfigProperties, "CMP-CT");
					
					PartnerOrganizationType partnerOrgType = new PartnerOrganizationType();
					PartnerOrganizationMetadataType metaData = new PartnerOrganizationMetadataType();

					// SCS records the local organization id as its external id.
					metaData.setExternalOrganizationId((long) entity.getId());
					metaData.setExternalOrganizationType(getSCSOrgType(entity.getOrgType()));

					partnerOrgType.setMailingAddress1(address1);
					partnerOrgType.setMailingAddress2(address2);
					partnerOrgType.setCity(city);
					partnerOrgType.setState(state);
					partnerOrgType.setCountry(country);
					partnerOrgType.setZip(zip);
					partnerOrgType.setOrganizationName(existingOrgName);
					partnerOrgType.setPartnerId("CMP-CT");
					partnerOrgType.setStatus(PartnerOrganizationStatusType.ACTIVE);
					partnerOrgType.setMetadata(metaData);
					
					// Only an organization that already has an SCS id is looked up remotely;
					// otherwise it goes straight to create.
					if (entity.getScrOrgId() != null) {
						RetrievePartnerOrganization retrieveOrg = new RetrievePartnerOrganization();
						retrieveOrg.setPartnerOrganizationId((long) entity.getScrOrgId());
						retrieveOrg.setSecurityToken(token);
						
						//Retrieve organization using scs_id
						RetrievePartnerOrganizationResponse retrieveOrgResponse = sharedPortalAuthServiceImpl.retrievePartnerOrganization(retrieveOrg, epaConfigProperties);
						if ( retrieveOrgResponse != null && retrieveOrgResponse.getOrganization() != null && retrieveOrgResponse.getOrganization().getOrganizationId() != null ) { 
							
							UpdatePartnerOrganization updateOrg = new UpdatePartnerOrganization();
							PartnerOrganizationMetadataType updateMetaData = new PartnerOrganizationMetadataType();
							updateMetaData.setExternalOrganizationType(getSCSOrgType(entity.getOrgType()));
							updateMetaData.setExternalOrganizationId((long) entity.getId());
							
							//check if same organization name
							if(retrieveOrgResponse.getOrganization().getOrganizationName().equalsIgnoreCase(existingOrgName)) {
								//Synch CMDP Organization with SCS Organization and update
								partnerOrgType.setOrganizationId((long) entity.getScrOrgId());
								// Same name: the existing SCS organization is overwritten with the
								// current address and ACTIVE status, and no new one is created.
								updateOrg.setSecurityToken(token);
								updateOrg.setPartnerOrganization(partnerOrgType);
								sharedPortalAuthServiceImpl.updatePartnerOrganization(updateOrg, epaConfigProperties);
								
							} else {
								//Find the min scs_ext_org_id from organization_scs_updates and minus one to generate scsExtId, if not exists set it to -1. 
								minScsId = organizationScsRepository.minScsExtOrgId();
								logger.debug("processOrgScs --> Last SCS External ID: " + minScsId);
								
								// External ids of retired SCS organizations count down: the
								// smallest stored id minus one, so -3 gives -4, and -1 when none
								// is stored.
								if(minScsId != null) {
									scsExtId = minScsId - 1;
								}else {
									scsExtId = -1;
								}
								
								updateMetaData.setExternalOrganizationId((long) scsExtId.intValue());
								
								//Inactivate the existing organization in SCS with External Id = scsExtId and status INACTIVE
								PartnerOrganizationType inactivatePartnerOrgType = new PartnerOrganizationType();
								// The retrieved object is reused, so its remote fields stay as
								// they were and only the status and metadata are replaced.
								inactivatePartnerOrgType = retrieveOrgResponse.getOrganization();
								inactivatePartnerOrgType.setStatus(PartnerOrganizationStatusType.INACTIVE);
								inactivatePartnerOrgType.setMetadata(updateMetaData);
								updateOrg.setSecurityToken(token);
								updateOrg.setPartnerOrganization(inactivatePartnerOrgType);
								
								//Update scs id which was retrieved before
								UpdatePartnerOrganizationResponse userResponse = sharedPortalAuthServiceImpl.updatePartnerOrganization(updateOrg, epaConfigProperties);
								
								//Add entry into organization_scs_updates with scsExtOrgId
								OrganizationScsUpdatesDTO orgScsDTO = new OrganizationScsUpdatesDTO();
								orgScsDTO.setCreateId(userOrg.getUserId());
								orgScsDTO.setUpdateId(userOrg.getUserId());
								orgScsDTO.setOrganizationId(entity);
								orgScsDTO.setScsExtOrgId(scsExtId);
								// The retired SCS id comes from the update response; a missing
								// response or id throws and leads to the retry path.
								orgScsDTO.setScsOrgId(userResponse.getOrganization().getOrganizationId().intValue());
								organizationScsRepository.save(orgScsDTO);
								
								//Create new organization for CMDP and update scs id into scr_org_id
								doCreateOrg = true;
							}
						} else {
							//Create new organization for CMDP and update scs id into scr_org_id
							doCreateOrg = true;
						} 
					} else {
						// Without a stored SCS id the organization is created in SCS.
						doCreateOrg = true;
					}
					
					// A create fed by the rename branch sends the same payload as the other
					// branches, but with the current name and the local external id.
					if (doCreateOrg) {
						CreatePartnerOrganization createOrg = new CreatePartnerOrganization();
						createOrg.setSecurityToken(token);
						createOrg.setPartnerOrganization(partnerOrgType);
						
						//Create an Org in SCS
						CreatePartnerOrganizationResponse createUserResponse = sharedPortalAuthServiceImpl.createPartnerOrganization(createOrg, epaConfigProperties);
						// Only a response with an organization id updates the local row; otherwise
						// the empty output is returned and nothing is stored locally.
						if (createUserResponse != null && createUserResponse.getOrganization() != null && createUserResponse.getOrganization().getOrganizationId() != null ) {
							// Store the SCS id in the CMDP database
							entity.setScrOrgId(createUserResponse.getOrganization().getOrganizationId().intValue());
							entity.setScsUpdateDt(new Date());
							output = modelDtoTransformer.transformObject(organizationRepository.save(entity), Organization.class);
							logger.debug("processOrgScs --> New Org Created Org/SCS Id: " + output.getId().toString() + " / " + output.getScsOrgId());
						} 
					}
				} else {
					logger.debug("processOrgScs --> Address info. missing or incomplete for org id - " + orgId);
					return output;
				}
			} catch (Exception e) {
				// Every failure above, including from SCS calls, lookups or saves, comes here
				// instead of propagating to the message consumer.
				logger.error("processOrgScs --> Exception occured during Add/Update Org in SCS (orgId: " + orgId + ") - " + e);
				
				// Retry later by sending a delayed JMS message
				try {
					Integer timerMilliseconds = null;

					if (epaConfigProperties != null) {
						if (epaConfigProperties.getProperty(SCS_TIMER) != null)
							timerMilliseconds = Integer.parseInt(epaConfigProperties.getProperty(SCS_TIMER).trim());
					}

					// Retries only when scs.timer is zero or more. The current thread sleeps for
					// that many milliseconds, then the same sync is re-queued through
					// sendJmsMessageOrg. A non-numeric timer throws NumberFormatException, which
					// the catch below logs without retrying.
					if (timerMilliseconds != null && timerMilliseconds > -1) {
						logger.debug("processOrgScs --> Send JMS message with delay: " + timerMilliseconds);
						Thread.sleep(timerMilliseconds);
						sendJmsMessageOrg(userOrg, orgId);
					}

					return output;

				} catch (CmdpDatabaseException ex) {
					// Errors raised while re-queuing are logged and not rethrown, so no further
					// retry is scheduled.
					logger.error("processOrgScs  --> Database exception " + ex);
					return output;
				} catch (Exception ex) {
					logger.error("processOrgScs -->  Exception " + ex);
					return output;
				} 
			}
		}
		
		// Reached when the switch is off or after a create or update; holds the saved organization
		// only when a create stored a new SCS id.
		return output;
	}
	

}
