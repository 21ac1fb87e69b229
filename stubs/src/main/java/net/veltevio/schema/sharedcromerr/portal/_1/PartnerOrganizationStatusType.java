// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr.portal._1;

public enum PartnerOrganizationStatusType {
    ACTIVE, INACTIVE
}
