/*
 * Stores named preferences per user and category through the preference service and reads them
 * back by name, by category and as the category's default. The second test shows that a category
 * keeps one default and that saving an existing name overwrites it. It also shows that a second
 * user with a different id and user name sees none of the first user's rows and deletes none of
 * them.
 */
package gov.zenleza.cmdp.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.userpref.UserPreference;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.userpref.UserPreferenceService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Saved search and grid settings of a user, per category. */
class UserPreferenceTest extends CmdpTestBase {

	private static final UserOrganization ME = userOrg(1503, "me_pref_user", 1503, "WS", "ME0000005", "ME");

	@Autowired
	private UserPreferenceService userPreferenceService;

	@Test
	void aPreferenceIsSavedFoundAsTheDefaultAndDeleted() throws Exception {
		// The default flag goes in as the int 1 and comes back as the string "1".
		UserPreference saved = userPreferenceService.saveUserPreference(ME, "jobSearch", "drafts", 1,
				"{\"status\":\"Draft with Preparer\"}");

		assertEquals("jobSearch", saved.getCategory());
		assertEquals("drafts", saved.getName());
		assertEquals("1", saved.getDefaultFlag());
		assertEquals("{\"status\":\"Draft with Preparer\"}", saved.getData());
		assertEquals(saved.getId(), userPreferenceService.findDefaultUserPreferenceForCategory(ME, "jobSearch").getId());
		assertEquals("{\"status\":\"Draft with Preparer\"}",
				userPreferenceService.findUserPreferenceByName(ME, "jobSearch", "drafts").getData());

		// Delete returns the removed preference, after which a lookup by name yields null.
		assertEquals("drafts", userPreferenceService.deleteUserPreference(ME, "jobSearch", "drafts").getName());
		assertNull(userPreferenceService.findUserPreferenceByName(ME, "jobSearch", "drafts"));
	}

	@Test
	void aNewDefaultReplacesTheOldOneAndOthersDoNotSeeThem() throws Exception {
		userPreferenceService.saveUserPreference(ME, "grid", "wide", 1, "w");
		userPreferenceService.saveUserPreference(ME, "grid", "narrow", 1, "n");
		// saving an existing name updates it
		userPreferenceService.saveUserPreference(ME, "grid", "narrow", 1, "n2");

		List<UserPreference> grid = userPreferenceService.findUserPreferenceByCategory(ME, "grid");
		assertEquals(2, grid.size());
		assertEquals("narrow", userPreferenceService.findDefaultUserPreferenceForCategory(ME, "grid").getName());
		assertEquals("n2", userPreferenceService.findDefaultUserPreferenceForCategory(ME, "grid").getData());
		// Saving narrow as the default cleared wide's flag to "0", and the re-save of narrow kept
		// the count at two.
		assertEquals("0", userPreferenceService.findUserPreferenceByName(ME, "grid", "wide").getDefaultFlag());

		// Shares the third argument and the org with ME; only the first two arguments differ.
		UserOrganization other = userOrg(1504, "me_pref_other", 1503, "WS", "ME0000005", "ME");
		assertTrue(userPreferenceService.findUserPreferenceByCategory(other, "grid").isEmpty());
		assertNull(userPreferenceService.findDefaultUserPreferenceForCategory(other, "grid"));
		// Delete by the other user returns null and, as the next line checks, leaves ME's wide
		// untouched.
		assertNull(userPreferenceService.deleteUserPreference(other, "grid", "wide"));
		assertEquals("w", userPreferenceService.findUserPreferenceByName(ME, "grid", "wide").getData());
	}
}
