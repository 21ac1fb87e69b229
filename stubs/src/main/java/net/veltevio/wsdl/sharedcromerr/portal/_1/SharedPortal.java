// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.wsdl.sharedcromerr.portal._1;

import net.veltevio.schema.sharedcromerr.portal._1.Authenticate;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateResponse;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUser;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUserResponse;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.RetrievePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizations;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveRolesWithOrganizationsResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUser;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserResponse;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserWithPrimaryOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.RetrieveUserWithPrimaryOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.UpdatePartnerOrganizationResponse;

/**
 * The portal port: sign-in, users, roles and partner organizations.
 */
public interface SharedPortal {

    AuthenticateResponse authenticate(Authenticate request) throws SharedPortalException;

    AuthenticateUserResponse authenticateUser(AuthenticateUser request) throws SharedPortalException;

    RetrieveRolesWithOrganizationsResponse retrieveRolesWithOrganizations(RetrieveRolesWithOrganizations request)
            throws SharedPortalException;

    RetrieveUserResponse retrieveUser(RetrieveUser request) throws SharedPortalException;

    RetrieveUserWithPrimaryOrganizationResponse retrieveUserWithPrimaryOrganization(
            RetrieveUserWithPrimaryOrganization request) throws SharedPortalException;

    CreatePartnerOrganizationResponse createPartnerOrganization(CreatePartnerOrganization request)
            throws SharedPortalException;

    UpdatePartnerOrganizationResponse updatePartnerOrganization(UpdatePartnerOrganization request)
            throws SharedPortalException;

    RetrievePartnerOrganizationResponse retrievePartnerOrganization(RetrievePartnerOrganization request)
            throws SharedPortalException;
}
