package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;
import gov.zenleza.cmdp.service.main.security.CmdpSecurityService;

import java.util.List;
import java.util.Properties;

import net.veltevio.schema.sharedcromerr.portal._1.Authenticate;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateResponse;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUser;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUserResponse;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveOrganizationsByDataflowResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizations;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizationsForDataflowAndPartnerResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizationsResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUser;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserWithPrimaryOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserWithPrimaryOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganizationResponse;
import net.veltevio.wsdl.sharedcromerr.portal._1.SharedPortalException;

import org.cmd.epa.gov.services.auth.common.SharedPortalServiceRequest;
import org.cmd.epa.gov.services.auth.common.SharedPortalServiceResponse;
import org.cmd.epa.gov.services.auth.common.SharedPortalServiceStub;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class is used to interact the SCS service to invoke the service and get
 * the response.
 */
@Service
public class SharedPortalAuthServiceImpl implements SharedPortalAuthService {

    /**
     * Builds the SCS request objects. Every method below uses it except the three
     * partner-organization methods, which send the caller's own request object.
     */
    @Autowired
    private SharedPortalServiceRequest sharedPortalRequest;

    /**
     * Turns SCS user types into the application's User. Used by authenticateUser(userId,
     * credentials, prop) and by both retrieve-user methods.
     */
    @Autowired
    private SharedPortalServiceResponse sharedPortalResponse;
    
    /**
     * Used only by testAuthUserResponse, for the local lookup taken when SCS authentication is
     * switched off.
     */
    @Autowired
    private CmdpSecurityService cmdpSecurityService;

    /**
     * Initiate the Slf4j Logger
     */
    private static Logger logger = LoggerFactory
            .getLogger(SharedPortalAuthServiceImpl.class);

    /**
     * authenticate method used to authenticate the Admin user and generate a
     * token.
     * 
     * @param prop the property
     * @return String
     */
    @Override
    public String authenticate(Properties prop)
            throws SharedCromerServiceException {

        /*
         * Holds the token which might be used for the Admin user.
         */
        String token = null;
        try {
            /*
             * The Authenticate Request is generated.
             */
            Authenticate auth = sharedPortalRequest.getAuthenticateRequest(prop);

            /*
             * Call the SCS authenticate service.
             */
            AuthenticateResponse response = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop).authenticate(auth);

            /*
             * If the response is not null, the token is picked up from the
             * response.
             */
            if (response != null)
                /*
                 * Picking up the token
                 */
                token = response.getSecurityToken();
        } catch (SharedPortalException ex) {
            /*
             * Log the exception and throw the #SharedCromerServiceException.
             */
            logger.error("Exception occured authenticate", ex);
            // handleSharedPortalException always throws. The compiler still needs the return
            // below, but on a fault that return is never reached.
            handleSharedPortalException(ex);
        }
        // Null here means SCS sent no response at all, since faults have already thrown.
        return token;
    }

    /**
     * authenticate method used to authenticate the Admin user and generate a
     * token for the given partnerId.
     * 
     * @param partnerId the partnerId
     * @param prop the property
     * @return String
     */
    @Override
    public String authenticate(Properties prop, String partnerId)
            throws SharedCromerServiceException {

        /*
         * Holds the token which might be used for the Admin user.
         */
        String token = null;
        // Same as the one-argument overload, but the token is requested for partnerId.
        // createPartnerOrganization and updatePartnerOrganization call this to fill in a missing
        // token.
        try {
            /*
             * The Authenticate Request is generated.
             */
            Authenticate auth = sharedPortalRequest.getAuthenticateRequest(
                    prop, partnerId);

            /*
             * Token is fetched from partnerId #Call the SCS authenticate
             * service.
             */
            AuthenticateResponse response = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop).authenticate(auth);

            /*
             * If the response is not null, the token is picked up from the
             * response.
             */
            if (response != null)
                /*
                 * Picking up the token
                 */
                token = response.getSecurityToken();
        } catch (SharedPortalException ex) {
            /*
             * Log the exception and throw the #SharedCromerServiceException.
             */
            logger.error("Exception occured authenticate", ex);
            handleSharedPortalException(ex);
        }
        // Null only when SCS sent no response.
        return token;
    }

    /**
     * authenticateUser method used to authenticateUser using the token and the
     * parameters userId, crednetials. Response is object of type
     * AuthenticateUser
     * 
     * @param token the token
     * @param userId the USerId
     * @param credentials the credential
     * @param prop the property
     * @return AuthenticateUserResponse
     */
    @Override
    public AuthenticateUserResponse authenticateUser(Properties prop,
            String token, String userId, String credentials)
            throws SharedCromerServiceException {
        /*
         * Holds the AuthenticateUserResponse generated from SCS.
         */
        AuthenticateUserResponse response = null;
        try {

            /*
             * The AuthenticateUserRequest is generated using the token,
             * userId,credentials.
             */
            AuthenticateUser authUser = sharedPortalRequest
                    .getAuthenticateUserRequest(token, userId, credentials);

            /*
             * authenticateUser is invoked with the parameter authUser
             */
            response = SharedPortalServiceStub.getSharedPortalRegisterService(
                    prop).authenticateUser(authUser);

            // A null response, or one without a user, is returned unchanged with no status check,
            // so callers must handle both.
            if (response != null && response.getUser() != null) {
                /*
                 * Holds the status of the user
                 */
                String userStatus = response.getUser().getStatus();
                // The status must equal "Valid", ignoring case; a null or any other status throws.
                // This exception is not a SharedPortalException, so it skips the catch below and
                // reaches the caller without the "Error: [...]" formatting.
                if (!"Valid".equalsIgnoreCase(userStatus)) {
                    /*
                     * user status should be valid but Invalid
                     */
                    logger.error("SCS Invalid user status: {}", userStatus);
                    throw new SharedCromerServiceException(
                            "Invalid user status:" + userStatus);
                }
            }

        } catch (SharedPortalException exe) {
            /*
             * Log the exception and throw the #SharedCromerServiceException.
             */
            logger.error("Exception occured authenticateUser", exe);
            handleSharedPortalException(exe);
        }
        return response;
    }

    /**
     * authenticateUser method used to authenticate the user. This uses the user
     * name and credentials
     * 
     * @param userId the user id
     * @param credentials the credential
     * @param prop the property
     * @return User
     */
    @Override
    public User authenticateUser(String userId, String credentials,
            Properties prop) throws SharedCromerServiceException {
        /*
         * Holds the user details
         */
        User userType = null;
        /*
         * Test mode is N when authenticate on CMDP App
         */
        String testMode = "N";
        try {
            // With a null prop this block is skipped and the SCS path runs, even though testMode
            // starts as "N".
            if (prop != null) {
                /*
                 * Fetch property only it is not null.
                 */
                testMode = prop.getProperty("scs.authentication");
                // Only "Y", in any case, selects SCS. A missing property or any other value
                // returns testAuthUserResponse, which looks up an active user by userId alone;
                // credentials are not used on that path.
                if(!"Y".equalsIgnoreCase(testMode)){
                    return testAuthUserResponse(userId);
                }
            }

            /*
             * Holds the token which might be used to authenticate the user
             */
            String token = authenticate(prop);

            // authenticate returns null only when SCS sent no response, because faults have
            // already thrown. Without an admin token the user request cannot be built, so
            // processing stops here.
            if (token == null) {
                /*
                 * Admin Token cannot be null
                 */
                logger.error("Unable authentiicate the admin user");
                throw new SharedCromerServiceException(
                        "Unable authentiicate the admin user");
            }

            /*
             * Generate the AuthenticateUser Request
             */
            AuthenticateUser authUser = sharedPortalRequest
                    .getAuthenticateUserRequest(token, userId, credentials);

            /*
             * Get the response by invoking the SCS for authenticateUser
             */
            AuthenticateUserResponse response = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop).authenticateUser(
                            authUser);

            // No status check is made on this path, unlike the token-based authenticateUser and
            // the retrieve methods, so any returned user is transformed. A null response or user
            // gives a null result rather than an exception.
            if (response != null && response.getUser() != null
                    ) {
                /*
                 * response is not null, so transform the response to userType
                 */
                userType = sharedPortalResponse
                        .transformAuthenticateUserResponse(response.getUser());

            }

        } catch (SharedPortalException exe) {
            /*
             * Log the exception and throw the #SharedCromerServiceException.
             */
            logger.error("Exception occured authenticateUser", exe);
            handleSharedPortalException(exe);
        }
        return userType;
    }

    /**
     * retreiveRoles method used to retrieve the role based on user ID,
     * dataflow,organizationId. Not implemented; always returns null.
     * 
     * @param token the token
     * @param userId the user id
     * @param userOrgId the organization id
     * @param dataflow the dataflow
     * @return RetrieveRolesResponse
     */
    @Override
    public RetrieveRolesResponse retreiveRoles(String token, String userId,
            long userOrgId, String dataflow) throws SharedCromerServiceException {

        RetrieveRolesResponse rolesResponse = null;
        return rolesResponse;
    }

    /**
     * retrieveOrgByDataflow method used to retrieve the organization based on
     * user ID,dataflow. Not implemented; always returns null.
     * 
     * @param token the token(Session ID)
     * @param userId the user id
     * @param dataflow the dataflow
     * @return RetrieveOrganizationsByDataflowResponse
     */
    @Override
    public RetrieveOrganizationsByDataflowResponse retrieveOrgByDataflow(
            String token, String userId, String dataflow)
            throws SharedCromerServiceException {
        return null;
    }
   
    /**
     * getRolesWithOrgForDataFlowandPartner method used to retrieve the Role based on user ID,dataflow,partnerId.
     * Not implemented; always returns null.
     * 
     * @param securityToken
     * @param userId
     * @param dataflow
     * @param partnerId
     * @return RetrieveRolesWithOrganizationsForDataflowAndPartnerResponse
     * @exception SharedCromerServiceException
     */
    @Override
    public RetrieveRolesWithOrganizationsForDataflowAndPartnerResponse getRolesWithOrgForDataFlowandPartner(String securityToken, String userId,
            String dataflow,String partnerId) throws SharedCromerServiceException {
        return null;
    }

    /**
     * retrieveRolesWithOrganizations method used to retrieve the
     * RolesOrganizations based on the token, username, organizationId, dataflow
     * are as parameters.
     * 
     * @param token the token
     * @param userName the user name
     * @param userOrganizationId the organization id
     * @param dataflow the dataflow
     * @param prop the property
     * @return RetrieveRolesWithOrganizationsResponse
     */
    @Override
    public RetrieveRolesWithOrganizationsResponse retrieveRolesWithOrganizations(
            String token, String userName, long userOrganizationId,
            String dataflow, Properties prop) throws SharedCromerServiceException {

        RetrieveRolesWithOrganizationsResponse rolesOrgResponse = null;
        try {

            // The token is passed on as given; this method never fetches one when it is null.
            RetrieveRolesWithOrganizations rolesOrgRequest = sharedPortalRequest
                    .rolesWithOrganizationsRequest(token, userName,
                            userOrganizationId, dataflow);

            // A null response from SCS is returned to the caller as null.
            rolesOrgResponse = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop)
                    .retrieveRolesWithOrganizations(rolesOrgRequest);

        } catch (SharedPortalException exe) {
            logger.error("Exception occured retrieveRolesWithOrganizations",
                    exe);
            handleSharedPortalException(exe);
        }
        return rolesOrgResponse;
    }

    /**
     * retrieveUser method used to retrieve the user details
     * 
     * @param securityToken the security token
     * @param userId the user id
     * @param prop the property
     * @return User
     */
    @Override
    public User retrieveUser(String securityToken, String userId,
            Properties prop) throws SharedCromerServiceException {
        /*
         * Holds User Details
         */
        User userDetails = null;
        /*
         * Holds RetrieveUserResponse Details
         */
        RetrieveUserResponse retrieveUseResponse = null;
        try {

            /*
             * Generate the RetrieveUserRequest using the securityToken, userId
             */
            RetrieveUser retrieveUserRequest = sharedPortalRequest
                    .retrieveUserRequest(securityToken, userId);

            /*
             * Invoke the retrieveUser with the parameter retrieveUserRequest
             * and get the response RetrieveUserResponse
             */
            retrieveUseResponse = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop).retrieveUser(
                            retrieveUserRequest);

            // A null response or a missing user returns null without an error. The status is
            // checked before transforming, so a user with any other status is never transformed.
            if (retrieveUseResponse != null && retrieveUseResponse.getUser() != null) {
                /*
                 * If the response is not null, transform the response to userDetails.
                 */
                /*
                 * Holds the status of the user
                 */
                String userStatus = retrieveUseResponse.getUser().getStatus();
                // Same rule as authenticateUser: only "Valid", in any case, passes. This exception
                // skips the catch and reaches the caller unformatted.
                if (!"Valid".equalsIgnoreCase(userStatus)) {
                    /*
                     * user status should be valid but Invalid
                     */
                    logger.error("SCS Invalid user status: {}", userStatus);
                    throw new SharedCromerServiceException(
                            "Invalid user status:" + userStatus);
                }
                
                /**
                 * Response is not null, so transform the response to userDetails
                 * type
                 */
                userDetails = sharedPortalResponse
                        .transformAuthenticateUserResponse(retrieveUseResponse.getUser());
                              
            }

        } catch (SharedPortalException exe) {
            logger.error("Exception occured retrieveUser:", exe);
            handleSharedPortalException(exe);
        }
        return userDetails;
    }
    
    /**
     * createPartnerOrganization used to create the Partner Organization
     * 
     * @param createPartnerOrganization the CreatePartnerOrganization
     * @param prop the Properties
     * 
     * @return CreatePartnerOrganizationResponse
     * @exception SharedCromerServiceException
     */
    @Override
    public CreatePartnerOrganizationResponse createPartnerOrganization(
            CreatePartnerOrganization createPartnerOrganization, Properties prop)
            throws SharedCromerServiceException {
        CreatePartnerOrganizationResponse partnerOrgResponse = null;
        try {
            /**
             * If the token is null then get the token
             */
            if(createPartnerOrganization.getSecurityToken()==null && createPartnerOrganization.getPartnerOrganization() != null){
                // The caller's request object is changed in place, and the token is issued for the
                // partner's own id. When the partner organization is null, no token is fetched and
                // the request is sent as it stands.
                createPartnerOrganization.setSecurityToken(authenticate(prop, createPartnerOrganization.getPartnerOrganization().getPartnerId()));
            }
            partnerOrgResponse = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop)
                    .createPartnerOrganization(createPartnerOrganization);
        } catch (SharedPortalException exe) {
            logger.error("Exception occured createPartnerOrganization:",
                    exe);
            handleSharedPortalException(exe);
        }
        return partnerOrgResponse;
    }
    
    /**
     * updatePartnerOrganization used to update the Partner Organization
     * 
     * @param updatePartnerOrganization the UpdatePartnerOrganization
     * @param prop the Properties
     * 
     * @return UpdatePartnerOrganizationResponse
     * @exception SharedCromerServiceException
     */
    @Override
    public UpdatePartnerOrganizationResponse updatePartnerOrganization(
            UpdatePartnerOrganization updatePartnerOrganization, Properties prop)
            throws SharedCromerServiceException{
        UpdatePartnerOrganizationResponse partnerOrgResponse = null;
        try {
            /**
             * If the token is null then get the token
             */
            if(updatePartnerOrganization.getSecurityToken()==null && updatePartnerOrganization.getPartnerOrganization() != null){
                // Same as createPartnerOrganization: the caller's request is modified in place,
                // and a token is fetched only when a partner organization is present.
                updatePartnerOrganization.setSecurityToken(authenticate(prop, updatePartnerOrganization.getPartnerOrganization().getPartnerId()));
            }
            partnerOrgResponse = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop)
                    .updatePartnerOrganization(updatePartnerOrganization);
        } catch (SharedPortalException exe) {
            logger.error("Exception occured updatePartnerOrganization:",
                    exe);
            handleSharedPortalException(exe);
        }
        return partnerOrgResponse;
    }
    

    /**
     * handleSharedPortalException is used to handle the #SharedPortalException
     * and throws, as #SharedCromerServiceException
     * 
     * @param exe the SharedPortalException
     */
    private void handleSharedPortalException(SharedPortalException exe)
            throws SharedCromerServiceException {
        StringBuilder sResult = new StringBuilder(); // for the string creation
        String sErrorString = null; // the error string
        String sErrorCode = "0"; // error code
        // Despite the name, this holds only the exception message; the trace survives as the cause
        // of the thrown exception.
        String sStackTrace = exe.getMessage(); // holds the stack trace

        // The code and description are read only when fault info exists; otherwise the code stays
        // "0" and the description null.
        if (exe.getFaultInfo() != null) {
            /*
             * When the exception is not null then get the error code and error
             * string
             */
            sErrorCode = exe.getFaultInfo().getErrorCode().value();
            sErrorString = exe.getFaultInfo().getDescription();
        }

        // Example: with no fault info and message "timeout", the text is "Error: [0] null", a
        // blank line, then "Stack Trace: timeout". StringBuilder writes a null description as
        // "null".
        sResult.append("Error: [").append(sErrorCode).append("] ")
                .append(sErrorString).append("\n").append("\n")
                .append("Stack Trace: ").append(sStackTrace);

        /*
         * Throws the new exception as SharedCromerServiceException
         */
        throw new SharedCromerServiceException(sResult.toString(), exe);
    }

    /**
     * This is used to test the scenario on CMDP User Account
     * @param userId
     * @return the first active user found, or null
     * @throws SharedCromerServiceException 
     */
    private User testAuthUserResponse(String userId) throws SharedCromerServiceException{
		User userAccount = null;
		try{
    		// Only active users are searched, and credentials are never compared here.
    		List<User> userAccounts = cmdpSecurityService.findActiveUser(null, userId);
    		
    		// When several active users match, the first in list order wins. When none match, null
    		// is returned, and authenticateUser passes that on as its result.
    		if(userAccounts!=null && userAccounts.size()>0){
			    userAccount = userAccounts.get(0);
			}
		}catch(CmdpDatabaseException e){
		    // Any database failure, not only a missing user, surfaces as this fixed message, and
		    // the database exception is not attached.
		    throw new SharedCromerServiceException("User not found exception");
		}
		return userAccount;
    }
    
    /**
     * This method is used to get the user along with the primary organization
     * 
     * @param securityToken the security token
     * @param userId the user id
     * @param prop the property
     * @return User
     */
    @Override
    public User RetrieveUserWithPrimaryOrganization(String securityToken,
            String userId, Properties prop) throws SharedCromerServiceException {
        
        
        /*
         * Holds User Details
         */
        User userDetails = null;
        /*
         * Holds RetrieveUserResponse Details
         */
        RetrieveUserWithPrimaryOrganizationResponse retrieveUseResponse = null;
        try {

            /*
             * Generate the RetrieveUserWithPrimaryOrganization using the securityToken, userId
             */
            RetrieveUserWithPrimaryOrganization retrieveUserRequest = sharedPortalRequest
                    .retrieveUserWithPrimaryOrgRequest(securityToken, userId);


            retrieveUseResponse = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop).retrieveUserWithPrimaryOrganization(
                            retrieveUserRequest);

            // A null response or a missing user gives null. The status rule matches retrieveUser,
            // but here the whole response, not just its user, goes to
            // transformUserWithOrgResponse.
            if (retrieveUseResponse != null && retrieveUseResponse.getUser() != null) {
                /*
                 * If the response is not null, transform the response to userDetails.
                 */
                /*
                 * Holds the status of the user
                 */
                String userStatus = retrieveUseResponse.getUser().getStatus();
                // Only "Valid", in any case, passes. This exception skips the catch and reaches
                // the caller unformatted.
                if (!"Valid".equalsIgnoreCase(userStatus)) {
                    /*
                     * user status should be valid but Invalid
                     */
                    logger.error("SCS Invalid user status: {}", userStatus);
                    throw new SharedCromerServiceException(
                            "Invalid user status:" + userStatus);
                }
                
                /**
                 * Response is not null, so transform the response to userDetails
                 * type
                 */
                userDetails = sharedPortalResponse
                        .transformUserWithOrgResponse(retrieveUseResponse);
                              
            }

        } catch (SharedPortalException exe) {
            logger.error("Exception occured RetrieveUserWithPrimaryOrganization:", exe);
            handleSharedPortalException(exe);
        }
        return userDetails;
    }

    /**
     * retrievePartnerOrganization use to get the partner information.
     * 
     *@param partnerOrganizationrequest the RetrievePartnerOrganization
     *@param prop the Properties
     * 
     *@return RetrievePartnerOrganizationResponse
     *@exception SharedCromerServiceException
     */
    @Override
    public RetrievePartnerOrganizationResponse retrievePartnerOrganization(
            RetrievePartnerOrganization partnerOrganizationrequest,
            Properties prop) throws SharedCromerServiceException {
        
        /**
         * Holds RetrievePartnerOrganizationResponse Details
         */
        RetrievePartnerOrganizationResponse partnerOrgResponse = null;
        
        try {
            // A missing token is rejected before any SCS call, whereas create and update fetch one
            // instead. This exception is thrown directly and not formatted by
            // handleSharedPortalException.
            if(partnerOrganizationrequest.getSecurityToken()==null){
                throw new SharedCromerServiceException("Exception expected security token to retrieve partner organization");
            }
            
            /**
             * Invoke the SCS retrievePartnerOrganization service
             */
            partnerOrgResponse = SharedPortalServiceStub
                    .getSharedPortalRegisterService(prop)
                    .retrievePartnerOrganization(partnerOrganizationrequest);
        } catch (SharedPortalException exe) {
            logger.error("Exception occured retrievePartnerOrganization:",
                    exe);
            handleSharedPortalException(exe);
        }
       
        return partnerOrgResponse;
        
    }

}
