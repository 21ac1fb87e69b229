// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public class PartnerOrganizationMetadataType {

    private Long externalOrganizationId;
    private String externalOrganizationType;

    public Long getExternalOrganizationId() {
        return externalOrganizationId;
    }

    public void setExternalOrganizationId(Long externalOrganizationId) {
        this.externalOrganizationId = externalOrganizationId;
    }

    public String getExternalOrganizationType() {
        return externalOrganizationType;
    }

    public void setExternalOrganizationType(String externalOrganizationType) {
        this.externalOrganizationType = externalOrganizationType;
    }
}
