// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public class CreatePartnerOrganizationResponse {

    private PartnerOrganizationType organization;

    public PartnerOrganizationType getOrganization() {
        return organization;
    }

    public void setOrganization(PartnerOrganizationType organization) {
        this.organization = organization;
    }
}
