// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public class PartnerOrganizationType {

    private Long organizationId;
    private String partnerId;
    private String organizationName;
    private String mailingAddress1;
    private String mailingAddress2;
    private String city;
    private String state;
    private String country;
    private String zip;
    private PartnerOrganizationStatusType status;
    private PartnerOrganizationMetadataType metadata;

    public PartnerOrganizationType() {
    }

    /**
     * Copy of the given organization, as the service keeps and answers it.
     */
    public PartnerOrganizationType(PartnerOrganizationType other) {
        this.organizationId = other.organizationId;
        this.partnerId = other.partnerId;
        this.organizationName = other.organizationName;
        this.mailingAddress1 = other.mailingAddress1;
        this.mailingAddress2 = other.mailingAddress2;
        this.city = other.city;
        this.state = other.state;
        this.country = other.country;
        this.zip = other.zip;
        this.status = other.status;
        this.metadata = other.metadata;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getMailingAddress1() {
        return mailingAddress1;
    }

    public void setMailingAddress1(String mailingAddress1) {
        this.mailingAddress1 = mailingAddress1;
    }

    public String getMailingAddress2() {
        return mailingAddress2;
    }

    public void setMailingAddress2(String mailingAddress2) {
        this.mailingAddress2 = mailingAddress2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public PartnerOrganizationStatusType getStatus() {
        return status;
    }

    public void setStatus(PartnerOrganizationStatusType status) {
        this.status = status;
    }

    public PartnerOrganizationMetadataType getMetadata() {
        return metadata;
    }

    public void setMetadata(PartnerOrganizationMetadataType metadata) {
        this.metadata = metadata;
    }
}
