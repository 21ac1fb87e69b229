package gov.zenleza.cmdp.persist.entity.state_inventory;

/**
 * Water System Facility Contains attributes of a water system facility as published by the state program.
 */
public class WaterSystemFacilityDTO
{
    /**
     * Plain class, not mapped to any table.
     */
    private String stateFacilityId;
    private String stateFacilityName;
}
