/*
 * Declares lookups that resolve names, codes and ids from incoming data into facility, sampling
 * point, lab, method, analyte and key-value reference records. Each method takes the caller's
 * UserOrganization so that an implementation can scope the search, such as by the organization's
 * state. No method declares a checked exception, so a missing record comes back as a return value.
 */
package gov.zenleza.cmdp.service.main.util;

import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

public interface ApiServiceUtil {

	public FacilityDTO getFacilityByName(final UserOrganization userOrg,
			final String name, final String wsId);

	public FacSamplingPointDTO getFacSamplingPointByName(final UserOrganization userOrg,
			final String name, final Long facId, final String wsId);

	public MethodCodeRefDTO findMethodCodeRefByCode(UserOrganization userOrg,
			String code);
	
	public MethodCodeRefDTO findMethodCodeRefByName(UserOrganization userOrg,
			String name);
	
	public AnalyteRefDTO findAnalyteRefByName(UserOrganization userOrg,
			String name);

	public AnalyteRefDTO findAnalyteRefByCode(UserOrganization userOrg,
			String code);

	public LegalEntityDTO getLabByName(UserOrganization userOrg, String name);
	
	public FacSamplingPointDTO getFacSamplingPointBySamplingPointId(UserOrganization userOrg, String samplingPointId, Long facId, String wsId);
	
	/**
	 * The two unit-of-measure lookups share a signature; the implementation tells them apart only
	 * by the reference category each one accepts.
	 */
	public KeyValueRefDTO findSampleFieldUomByAnalyte(UserOrganization userOrg, String analyteCode, String uomName);
	public KeyValueRefDTO findSampleMeasureUomByAnalyte(UserOrganization userOrg, String analyteCode, String uomName);

	public MethodCodeRefDTO findMethodCodeRefByCodeAndAnalyteCd(UserOrganization userOrg,	String code, String analyteCd);
	
	public LegalEntityDTO getLabByLabId(UserOrganization userOrg, String labId);

	/**
	 * Returns an Integer id; the implementation returns Constants.INVALID_INT_VALUE when nothing
	 * matches, never null.
	 */
	public Integer findKeyValueRefId(UserOrganization userOrg, String code, String kvrCategory);

}
