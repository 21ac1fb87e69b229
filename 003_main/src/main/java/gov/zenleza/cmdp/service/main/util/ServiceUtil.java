/*
 * Declares checks used before data is saved: fetching a job, lab, method code, analyte, water
 * system or facility by id for the user's organization, and testing record maps for empty or
 * missing key fields. The two isJobStatusValid overloads take either operational data or a job
 * together with a caller-owned list of violation messages. processOrg resolves an Organization for
 * a subscribing organization type, with a list for configuration errors.
 */
package gov.zenleza.cmdp.service.main.util;

import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import java.util.List;
import java.util.Map;

public interface ServiceUtil {

	public JobDTO getValidJob(final UserOrganization userOrg,
			final Integer jobDTO);

	/**
	 * isEmptyAllKeyFields and isMissingAllKeyFields take the same key list and record map, so each
	 * caller must pick the one it means.
	 */
	public boolean isEmptyAllKeyFields(final List<String> keyFields,
			final Map<String, Object> recordMap);

	public boolean isJobStatusValid(final UserOrganization userOrg,
			final OperationalDataDTO output,
			final List<String> listC1Violations);

	public boolean isJobStatusValid(final UserOrganization userOrg,
			final JobDTO job, final List<String> listC1Violations);

	public boolean isMissingAllKeyFields(final List<String> keyFields,
			final Map<String, Object> recordMap);

	public LegalEntityDTO getValidLab(final UserOrganization userOrg,
			final Integer labId);

	public MethodCodeRefDTO getValidMethodCodeRef(
			final UserOrganization userOrg, final long methodCodeRefId);

	public AnalyteRefDTO getValidAnalyteRef(final UserOrganization userOrg,
			final long analyteRefId);

	public AnalyteRefDTO getValidLCRAnalyteRef(UserOrganization userOrg,
			long analyteRefId);

	public WaterSystemDTO getValidWS(final UserOrganization userOrg,
			final String wsId);

	public FacilityDTO getValidFacility(final UserOrganization userOrg,
			final long facilityId, final String wsId);

	/**
	 * This is the only method here that declares checked failures, through CmdpDatabaseException,
	 * alongside IllegalArgumentException.
	 */
	public Organization processOrg(UserOrganization userOrg, Organization org,
			OrganizationType subscribingOrgType, List<String> configErrors)
			throws CmdpDatabaseException, IllegalArgumentException;

}
