package gov.zenleza.cmdp.service.main.userpref;

import gov.zenleza.cmdp.model.rest.userpref.UserPreference;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Per-user saved preferences, grouped by category and identified by name within a category. At
 * most one preference per category is meant to be the default. Saving with a defaultFlag of 1
 * clears the previous default first. In the implementation shown, every lookup is keyed by the
 * caller's username.
 */
public interface UserPreferenceService {

    /**
     * Find a list of user preferences by category.
     * 
     * @param userInfo user information for authorization checks
     * @param prefCategory user preference category
     * @return list of user preferences
     * @throws CmdpDatabaseException if there's db error
     */
    List<UserPreference> findUserPreferenceByCategory(
            UserOrganization userInfo, String prefCategory) throws CmdpDatabaseException;


    /**
     * Find default user preference based on category.
     * 
     * @param userInfo user information for authorization checks
     * @param prefCategory user preference category
     * @return default user preference
     * @throws CmdpDatabaseException if there's db error
     */
    UserPreference findDefaultUserPreferenceForCategory(
            UserOrganization userInfo, String prefCategory) throws CmdpDatabaseException;


    /**
     * Find user preference based on category and name.
     * 
     * @param userInfo user information for authorization checks
     * @param prefCategory user preference category
     * @param prefName user preference name
     * @return matching user preference
     * @throws CmdpDatabaseException if there's db error
     */
    UserPreference findUserPreferenceByName(
            UserOrganization userInfo, String prefCategory,
            String prefName) throws CmdpDatabaseException;
    

    /**
     * Delete user preference
     * 
     * @param userInfo user information for authorization checks
     * @param prefCategory user preference category
     * @param prefName user preference name
     * @return the deleted user preference
     * @throws CmdpDatabaseException if there's db error
     */
    UserPreference deleteUserPreference(
            UserOrganization userInfo, String prefCategory,
            String prefName) throws CmdpDatabaseException;

    
    /**
     * Save user preference
     * 
     * @param userInfo user information for authorization checks
     * @param prefCategory user preference category
     * @param prefName user preference name
     * @param defaultFlag default flag (1: True, 0: False)
     * @param prefData user preference data
     * @return the saved user preference
     * @throws CmdpDatabaseException if there's db error
     */
    UserPreference saveUserPreference(
            UserOrganization userInfo, String prefCategory,
            String prefName, Integer defaultFlag, String prefData) throws CmdpDatabaseException;

}
