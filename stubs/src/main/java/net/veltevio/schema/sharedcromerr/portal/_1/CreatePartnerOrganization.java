// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public class CreatePartnerOrganization {

    private String securityToken;
    private PartnerOrganizationType partnerOrganization;

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public PartnerOrganizationType getPartnerOrganization() {
        return partnerOrganization;
    }

    public void setPartnerOrganization(PartnerOrganizationType partnerOrganization) {
        this.partnerOrganization = partnerOrganization;
    }
}
