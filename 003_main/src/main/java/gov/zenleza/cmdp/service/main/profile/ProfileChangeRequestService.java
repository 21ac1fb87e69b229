/*
 * Declares the profile change request operations: saving with validation, fetching one by id,
 * marking one removed, and paging requests either by type and profile or by the caller's
 * organization state. Every call takes the caller's UserOrganization, which the implementation
 * uses for audit ids and state scoping.
 */
package gov.zenleza.cmdp.service.main.profile;

import gov.zenleza.cmdp.model.rest.profile.ProfileChangeRequest;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

import org.springframework.data.domain.Pageable;

public interface ProfileChangeRequestService {

	public ProfileChangeRequest saveProfileChangeRequest(UserOrganization userOrg, ProfileChangeRequest pcr)
			throws CmdpDatabaseException, IllegalArgumentException;

	public ProfileChangeRequest getProfileChangeRequestById(UserOrganization userOrg, long pcrId)
			throws CmdpDatabaseException;

	public ProfileChangeRequest removeProfileChangeRequest(UserOrganization userOrg, ProfileChangeRequest pcr)
			throws CmdpDatabaseException, IllegalArgumentException;

	/**
	 * Returns null instead of a page when the type code is not a known request type.
	 */
	public PageResponse<List<ProfileChangeRequest>> getProfileChangeRequestByTypeAndProfile(Pageable pageRequest,
			UserOrganization userOrg, String type, String profile) throws CmdpDatabaseException;

	public PageResponse<List<ProfileChangeRequest>> getProfileChangeRequestByPa(Pageable pageRequest,
			UserOrganization userOrg) throws CmdpDatabaseException;
}
