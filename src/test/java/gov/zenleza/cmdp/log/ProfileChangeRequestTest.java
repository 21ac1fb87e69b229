/*
 * Saves, finds and removes profile change requests through the service, acting as users built by
 * user(), whose org type follows from the length of the org code. A request built by request()
 * names its type, profile and module, action and status as reference-row ids looked up by code and
 * category, so the saved copy can be compared id for id. Visibility is checked from three sides:
 * the water system sees it by type and profile, its state sees it through the primacy agency list,
 * and another state must not see it.
 */
package gov.zenleza.cmdp.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.profile.ProfileChangeRequest;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.profile.ProfileChangeRequestService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

/** A water system asks its state to change its profile. */
class ProfileChangeRequestTest extends CmdpTestBase {

	@Autowired
	private ProfileChangeRequestService profileChangeRequestService;

	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	@Autowired
	private UserRepository userRepository;

	@Test
	void aRequestIsSavedFoundAndRemoved() throws Exception {
		UserOrganization ws = user("me_pcr_ws", "ME0000003", "ME");

		ProfileChangeRequest saved = profileChangeRequestService.saveProfileChangeRequest(ws,
				request("PWS", "ME0000003", "PROFILE_CHANGE_REQUEST_PWS_MODULE", "Facilities"));

		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		assertEquals("PWS", saved.getType());
		assertEquals("ME0000003", saved.getProfile());
		assertEquals(ref("Facilities", "PROFILE_CHANGE_REQUEST_PWS_MODULE"), saved.getModuleId());
		assertEquals(ref("Update", "PROFILE_CHANGE_REQUEST_ACTION"), saved.getActionId());
		assertEquals(ref("Pending", "PROFILE_CHANGE_REQUEST_STATUS"), saved.getStatusId());
		assertEquals("Add a well", saved.getDescription());
		// The creator's name is the first and last name saved by user().
		assertEquals("Mary Me", saved.getCreatedByUser());

		assertEquals("ME0000003", profileChangeRequestService.getProfileChangeRequestById(ws, saved.getId()).getProfile());
		List<ProfileChangeRequest> byProfile = profileChangeRequestService
				.getProfileChangeRequestByTypeAndProfile(PageRequest.of(0, 10), ws, "PWS", "ME0000003").getContents();
		assertEquals(List.of(saved.getId()), byProfile.stream().map(ProfileChangeRequest::getId).toList());
		// the state sees the requests of its primacy agency, and no other state's
		UserOrganization state = user("me_pcr_st", "ME", "ME");
		assertTrue(ids(state).contains(saved.getId()));
		assertTrue(!ids(user("me_pcr_nh", "NH", "NH")).contains(saved.getId()));

		ProfileChangeRequest toRemove = new ProfileChangeRequest();
		toRemove.setId(saved.getId());
		// Removal is done by the state user, with a request that carries only the id.
		profileChangeRequestService.removeProfileChangeRequest(state, toRemove);

		// After removal, a lookup by id still returns an object, but one with no id.
		assertNull(profileChangeRequestService.getProfileChangeRequestById(ws, saved.getId()).getId());
		assertTrue(!ids(state).contains(saved.getId()));
	}

	@Test
	void anInvalidTypeOrModuleOrAnUnknownIdIsRefused() throws Exception {
		UserOrganization ws = user("me_pcr_ws2", "ME0000004", "ME");

		// the errors are put on the caller's request and come back with it, and nothing is saved
		ProfileChangeRequest badType = profileChangeRequestService.saveProfileChangeRequest(ws,
				request("XYZ", "ME0000004", "PROFILE_CHANGE_REQUEST_PWS_MODULE", "Facilities"));
		assertNull(badType.getId());
		// Error keys end in a space, as in "type ", so a lookup without the space finds nothing.
		assertEquals("Profile type is invalid.", badType.getValidationErrors().get("type "));

		// a lab module is not a module of a water system profile
		ProfileChangeRequest badModule = request("PWS", "ME0000004", "PROFILE_CHANGE_REQUEST_LAB_MODULE",
				"Certifications");
		assertNull(profileChangeRequestService.saveProfileChangeRequest(ws, badModule).getId());
		// The errors are read from badModule itself, the object passed in, not from the returned
		// one.
		assertEquals("Profile Module is invalid.", badModule.getValidationErrors().get("moduleId "));

		ProfileChangeRequest unknown = request("PWS", "ME0000004", "PROFILE_CHANGE_REQUEST_PWS_MODULE", "Facilities");
		unknown.setId(-1L);
		// An id of -1 matches no saved request. Saving reports Invalid ID under "id ", and
		// removing throws IllegalArgumentException.
		assertEquals("Invalid ID", profileChangeRequestService.saveProfileChangeRequest(ws, unknown)
				.getValidationErrors().get("id "));
		assertThrows(IllegalArgumentException.class,
				() -> profileChangeRequestService.removeProfileChangeRequest(ws, unknown));
		// None of the three refused requests was saved, so this profile has no requests.
		assertTrue(profileChangeRequestService
				.getProfileChangeRequestByTypeAndProfile(PageRequest.of(0, 10), ws, "PWS", "ME0000004").getContents()
				.isEmpty());
	}

	/**
	 * Lists the ids of the first 100 requests the user can see through its primacy agency.
	 */
	private List<Long> ids(UserOrganization userOrg) throws Exception {
		return profileChangeRequestService.getProfileChangeRequestByPa(PageRequest.of(0, 100), userOrg).getContents()
				.stream().map(ProfileChangeRequest::getId).toList();
	}

	private ProfileChangeRequest request(String type, String profile, String moduleCategory, String module) {
		ProfileChangeRequest pcr = new ProfileChangeRequest();
		pcr.setType(type);
		pcr.setProfile(profile);
		pcr.setModuleId(ref(module, moduleCategory));
		pcr.setActionId(ref("Update", "PROFILE_CHANGE_REQUEST_ACTION"));
		pcr.setStatusId(ref("Pending", "PROFILE_CHANGE_REQUEST_STATUS"));
		pcr.setDescription("Add a well");
		return pcr;
	}

	/**
	 * Resolves a reference row by code within a category and widens its id to Long, the type the
	 * request's id fields take.
	 */
	private Long ref(String code, String category) {
		return keyValueRefRepository.findRefByCode(code, category).getId().longValue();
	}

	private UserOrganization user(String username, String orgCode, String state) {
		UserDTO user = new UserDTO();
		user.setUsername(username);
		user.setFirstName("Mary");
		user.setLastName("Me");
		user.setActive(true);
		user = userRepository.save(user);
		// The saved user's id fills both id slots. A two-character org code such as ME or NH gives
		// ST, and any other, such as ME0000003, gives WS.
		return userOrg(user.getId(), username, user.getId(), orgCode.length() == 2 ? "ST" : "WS", orgCode, state);
	}
}
