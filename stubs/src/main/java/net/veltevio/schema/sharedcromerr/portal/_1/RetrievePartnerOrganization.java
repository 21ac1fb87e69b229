// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public class RetrievePartnerOrganization {

    private String securityToken;
    private Long partnerOrganizationId;

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public Long getPartnerOrganizationId() {
        return partnerOrganizationId;
    }

    public void setPartnerOrganizationId(Long partnerOrganizationId) {
        this.partnerOrganizationId = partnerOrganizationId;
    }
}
