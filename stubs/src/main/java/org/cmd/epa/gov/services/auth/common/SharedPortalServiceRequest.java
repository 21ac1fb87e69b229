// Stand-in for the outside Shared CROMERR (SCS) client.
package org.cmd.epa.gov.services.auth.common;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr.portal._1.Authenticate;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUser;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizations;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUser;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserWithPrimaryOrganization;

/**
 * Builds the portal requests from their arguments.
 */
public class SharedPortalServiceRequest {

    public Authenticate getAuthenticateRequest(Properties prop) {
        return new Authenticate();
    }

    public Authenticate getAuthenticateRequest(Properties prop, String partnerId) {
        Authenticate request = new Authenticate();
        request.setPartnerId(partnerId);
        return request;
    }

    public AuthenticateUser getAuthenticateUserRequest(String token, String userId, String credentials) {
        AuthenticateUser request = new AuthenticateUser();
        request.setSecurityToken(token);
        request.setUserId(userId);
        request.setCredentials(credentials);
        return request;
    }

    public RetrieveUser retrieveUserRequest(String token, String userId) {
        RetrieveUser request = new RetrieveUser();
        request.setSecurityToken(token);
        request.setUserId(userId);
        return request;
    }

    public RetrieveUserWithPrimaryOrganization retrieveUserWithPrimaryOrgRequest(String token, String userId) {
        RetrieveUserWithPrimaryOrganization request = new RetrieveUserWithPrimaryOrganization();
        request.setSecurityToken(token);
        request.setUserId(userId);
        return request;
    }

    public RetrieveRolesWithOrganizations rolesWithOrganizationsRequest(String token, String userName, long orgId,
            String dataflow) {
        RetrieveRolesWithOrganizations request = new RetrieveRolesWithOrganizations();
        request.setSecurityToken(token);
        request.setUserId(userName);
        request.setOrganizationId(orgId);
        request.setDataflow(dataflow);
        return request;
    }
}
