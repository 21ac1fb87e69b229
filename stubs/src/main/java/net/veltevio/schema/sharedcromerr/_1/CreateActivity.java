// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr._1;

public class CreateActivity {

    private String securityToken;
    private String dataflow;
    private UserType user;

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getDataflow() {
        return dataflow;
    }

    public void setDataflow(String dataflow) {
        this.dataflow = dataflow;
    }

    public UserType getUser() {
        return user;
    }

    public void setUser(UserType user) {
        this.user = user;
    }
}
