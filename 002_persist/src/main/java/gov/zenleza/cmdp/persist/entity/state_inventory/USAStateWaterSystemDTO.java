package gov.zenleza.cmdp.persist.entity.state_inventory;

/**
 * USA State Water System.
 */
public class USAStateWaterSystemDTO
{
}
