// Stand-in for the outside Shared CROMERR (SCS) client.
package org.cmd.epa.gov.services.auth.common;

import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.veltevio.schema.sharedcromerr.portal._1.Authenticate;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateResponse;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUser;
import net.veltevio.schema.sharedcromerr.portal._1.AuthenticateUserResponse;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganization;
import net.veltevio.schema.sharedcromerr.portal._1.CreatePartnerOrganizationResponse;
import net.veltevio.schema.sharedcromerr.portal._1.PartnerOrganizationType;
import net.veltevio.schema.sharedcromerr.portal._1.PortalUserType;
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
import net.veltevio.wsdl.sharedcromerr.portal._1.SharedPortal;
import net.veltevio.wsdl.sharedcromerr.portal._1.SharedPortalException;
import net.veltevio.wsdl.sharedcromerr.portal._1.SharedPortalException.Code;

/**
 * Gives the portal port. The port answers from memory, and every caller gets
 * the same one, so the partner organizations it was given are kept between
 * calls.
 */
public class SharedPortalServiceStub {

    private static final SharedPortal PORT = new InMemorySharedPortal();

    public static SharedPortal getSharedPortalRegisterService(Properties prop) {
        return PORT;
    }

    private static class InMemorySharedPortal implements SharedPortal {

        private final Map<Long, PartnerOrganizationType> organizations = new ConcurrentHashMap<>();

        private final AtomicLong lastOrganizationId = new AtomicLong();

        @Override
        public AuthenticateResponse authenticate(Authenticate request) {
            AuthenticateResponse response = new AuthenticateResponse();
            response.setSecurityToken(UUID.randomUUID().toString());
            return response;
        }

        @Override
        public AuthenticateUserResponse authenticateUser(AuthenticateUser request) throws SharedPortalException {
            AuthenticateUserResponse response = new AuthenticateUserResponse();
            response.setUser(validUser(request.getUserId(), request.getCredentials()));
            return response;
        }

        @Override
        public RetrieveRolesWithOrganizationsResponse retrieveRolesWithOrganizations(
                RetrieveRolesWithOrganizations request) throws SharedPortalException {
            validUser(request.getUserId(), request.getSecurityToken());
            return new RetrieveRolesWithOrganizationsResponse();
        }

        @Override
        public RetrieveUserResponse retrieveUser(RetrieveUser request) throws SharedPortalException {
            RetrieveUserResponse response = new RetrieveUserResponse();
            response.setUser(validUser(request.getUserId(), request.getSecurityToken()));
            return response;
        }

        @Override
        public RetrieveUserWithPrimaryOrganizationResponse retrieveUserWithPrimaryOrganization(
                RetrieveUserWithPrimaryOrganization request) throws SharedPortalException {
            RetrieveUserWithPrimaryOrganizationResponse response = new RetrieveUserWithPrimaryOrganizationResponse();
            response.setUser(validUser(request.getUserId(), request.getSecurityToken()));
            return response;
        }

        @Override
        public CreatePartnerOrganizationResponse createPartnerOrganization(CreatePartnerOrganization request)
                throws SharedPortalException {
            if (request.getPartnerOrganization() == null) {
                throw new SharedPortalException(Code.INVALID_REQUEST, "Partner organization is required");
            }
            PartnerOrganizationType kept = new PartnerOrganizationType(request.getPartnerOrganization());
            kept.setOrganizationId(lastOrganizationId.incrementAndGet());
            organizations.put(kept.getOrganizationId(), kept);

            CreatePartnerOrganizationResponse response = new CreatePartnerOrganizationResponse();
            response.setOrganization(new PartnerOrganizationType(kept));
            return response;
        }

        @Override
        public UpdatePartnerOrganizationResponse updatePartnerOrganization(UpdatePartnerOrganization request)
                throws SharedPortalException {
            if (request.getPartnerOrganization() == null) {
                throw new SharedPortalException(Code.INVALID_REQUEST, "Partner organization is required");
            }
            PartnerOrganizationType kept = new PartnerOrganizationType(request.getPartnerOrganization());
            Long organizationId = kept.getOrganizationId();
            if (organizationId == null || organizations.replace(organizationId, kept) == null) {
                throw unknownOrganization(organizationId);
            }

            UpdatePartnerOrganizationResponse response = new UpdatePartnerOrganizationResponse();
            response.setOrganization(new PartnerOrganizationType(kept));
            return response;
        }

        @Override
        public RetrievePartnerOrganizationResponse retrievePartnerOrganization(RetrievePartnerOrganization request)
                throws SharedPortalException {
            Long organizationId = request.getPartnerOrganizationId();
            PartnerOrganizationType kept = organizationId == null ? null : organizations.get(organizationId);
            if (kept == null) {
                throw unknownOrganization(organizationId);
            }

            RetrievePartnerOrganizationResponse response = new RetrievePartnerOrganizationResponse();
            response.setOrganization(new PartnerOrganizationType(kept));
            return response;
        }

        /**
         * A user with status "Valid" for a user id with non-empty credentials
         * (a password, or a security token).
         */
        private static PortalUserType validUser(String userId, String credentials) throws SharedPortalException {
            if (isEmpty(userId) || isEmpty(credentials)) {
                throw new SharedPortalException(Code.INVALID_CREDENTIALS, "User id and credentials are required");
            }
            PortalUserType user = new PortalUserType();
            user.setUserId(userId);
            user.setStatus("Valid");
            return user;
        }

        private static SharedPortalException unknownOrganization(Long organizationId) {
            return new SharedPortalException(Code.NOT_FOUND, "Unknown partner organization: " + organizationId);
        }

        private static boolean isEmpty(String value) {
            return value == null || value.trim().isEmpty();
        }
    }
}
