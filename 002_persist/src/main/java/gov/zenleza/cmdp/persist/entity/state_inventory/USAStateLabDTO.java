/*
 * Plain holder pairing a primacy agency code with a lab code; not an entity.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

public class USAStateLabDTO
{
    private String primacyAgencyCode;
    private String labCode;
}
