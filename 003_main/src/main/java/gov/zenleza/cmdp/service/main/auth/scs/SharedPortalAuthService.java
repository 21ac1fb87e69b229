/*
 * Declares portal-side calls for authenticating with the shared service, looking up users, roles
 * and organizations, and creating, updating and retrieving partner organizations. Most methods
 * take a Properties object with the call's settings. retreiveRoles, retrieveOrgByDataflow and
 * getRolesWithOrgForDataFlowandPartner take none and rely on a username and contextSessionId
 * instead. Schema request and response types pass through unchanged, while a few methods return
 * the application's User.
 */
package gov.zenleza.cmdp.service.main.auth.scs;

import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.service.main.common.SharedCromerServiceException;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUserResponse;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveOrganizationsByDataflowResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizationsForDataflowAndPartnerResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizationsResponse;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganizationResponse;

/**
 * There are two authenticate overloads and two authenticateUser overloads. Each pair is told apart
 * only by its parameter list. For authenticateUser, putting Properties first or last decides
 * whether the raw schema response or a User comes back.
 */
public interface SharedPortalAuthService {


    // Authenticates against the SharedCromer service.
    public String authenticate(Properties properties) throws SharedCromerServiceException;

    // Authenticates user against SharedCromer service.
    public AuthenticateUserResponse authenticateUser(Properties properties, String userName,
                                                     String password, String contextTicket) throws SharedCromerServiceException;

    // Authenticates user with username and password.
    public User authenticateUser(String username, String password, Properties properties)
            throws SharedCromerServiceException;

    // Retrieves user from SCS using context.
    public User retrieveUser(String username, String contextSessionId, Properties properties)
            throws SharedCromerServiceException;


    // Retrieves user, and populates primary org.
    public User RetrieveUserWithPrimaryOrganization(String username, String contextSessionId,
                                                    Properties properties) throws SharedCromerServiceException;


    // Retrieve roles from SCS using context.
    public RetrieveRolesResponse retreiveRoles(String username, String contextSessionId, long dataflowKey,
                                               String partnerId) throws SharedCromerServiceException;

    /**
     * Takes dataflowId as a String, whereas retreiveRoles and retrieveRolesWithOrganizations take
     * a numeric long dataflowKey. The two identifiers are not interchangeable in these signatures.
     */
    public RetrieveOrganizationsByDataflowResponse retrieveOrgByDataflow(String username,
                                                                         String contextSessionId, String dataflowId) throws SharedCromerServiceException;

    /**
     * The only method in this interface that declares plain Exception, so callers cannot catch
     * SharedCromerServiceException alone here.
     */
    public RetrieveRolesWithOrganizationsForDataflowAndPartnerResponse getRolesWithOrgForDataFlowandPartner(
            String username, String contextSessionId, String dataflowId, String partnerId) throws Exception;

    // Retrieve roles from SCS using context.
    public RetrieveRolesWithOrganizationsResponse retrieveRolesWithOrganizations(String username,
                                                                                 String password, long dataflowKey, String contextSessionId, Properties properties)
            throws SharedCromerServiceException;

    /**
     * Create, update and retrieve partner organization all follow one pattern: a schema request
     * object plus Properties in, and the matching schema response out.
     */
    public CreatePartnerOrganizationResponse createPartnerOrganization(
            CreatePartnerOrganization request, Properties properties) throws SharedCromerServiceException;

    public UpdatePartnerOrganizationResponse updatePartnerOrganization(
            UpdatePartnerOrganization request, Properties properties) throws SharedCromerServiceException;


    public RetrievePartnerOrganizationResponse retrievePartnerOrganization(
            RetrievePartnerOrganization request, Properties properties) throws SharedCromerServiceException;

	
	/**
	 * Declared without the public modifier, which an interface method has implicitly, so it is
	 * exactly as visible as the others. It overloads authenticate(Properties) with an extra
	 * scsUrlKey string.
	 */
	String authenticate(Properties properties, String scsUrlKey) throws SharedCromerServiceException;

}
