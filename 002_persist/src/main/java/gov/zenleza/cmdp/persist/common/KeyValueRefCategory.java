/*
 * Defines string keys that name categories of key/value reference data, such as water system types
 * and LE statuses, for lookups in code.
 */
package gov.zenleza.cmdp.persist.common;

public class KeyValueRefCategory  {
	
	public static final String WATER_SYSTEM_TYPE = "WATER_SYSTEM_TYPE";
	public static final String FEDERAL_WATER_SOURCE_TYPE = "FEDERAL_WATER_SOURCE_TYPE";
	public static final String WATER_SYSTEM_ACTIVITY_STATUS = "WATER_SYSTEM_ACTIVITY_STATUS";
	
	public static final String LE_STATUS = "LE_STATUS";
	public static final String OPERATIONAL_SAMPLE_TYPE = "OPERATIONAL_SAMPLE_TYPE";
	public static final String LE_ORG_TYPE = "LE_ORG_TYPE";
	/**
	 * The stored value is "LE_GOV_AGENCY_TYPE", without the T, so lookups must match that
	 * spelling.
	 */
	public static final String LE_GOVT_AGENCY_TYPE = "LE_GOV_AGENCY_TYPE";
	
}
