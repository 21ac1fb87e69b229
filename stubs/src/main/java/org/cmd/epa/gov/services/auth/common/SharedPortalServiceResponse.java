// Stand-in for the outside Shared CROMERR (SCS) client.
package org.cmd.epa.gov.services.auth.common;

import gov.zenleza.cmdp.model.rest.security.User;
import net.veltevio.schema.sharedcromerr.portal._1.PortalUserType;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserWithPrimaryOrganizationResponse;

/**
 * Maps the portal user to the model user.
 */
public class SharedPortalServiceResponse {

    public User transformAuthenticateUserResponse(PortalUserType portalUser) {
        if (portalUser == null) {
            return null;
        }
        User user = new User();
        user.setUsername(portalUser.getUserId());
        user.setFirstName(portalUser.getFirstName());
        user.setLastName(portalUser.getLastName());
        user.setEmail(portalUser.getEmail());
        return user;
    }

    public User transformUserWithOrgResponse(RetrieveUserWithPrimaryOrganizationResponse response) {
        return response == null ? null : transformAuthenticateUserResponse(response.getUser());
    }
}
