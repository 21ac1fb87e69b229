// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public class AuthenticateUserResponse {

    private PortalUserType user;

    public PortalUserType getUser() {
        return user;
    }

    public void setUser(PortalUserType user) {
        this.user = user;
    }
}
