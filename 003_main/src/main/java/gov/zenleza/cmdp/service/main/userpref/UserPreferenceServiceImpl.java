/*
 * Stores a user's named preferences, grouped by category, through UserPreferenceRepository, and
 * turns the stored entities into the REST model with the injected Transformer. Every repository
 * query receives the caller's username along with the category and, where needed, the name. Saving
 * inserts or updates by category and name. When the saved row is flagged as default, the
 * category's existing default is first cleared in the same transaction.
 */
package gov.zenleza.cmdp.service.main.userpref;

import gov.zenleza.cmdp.model.rest.userpref.UserPreference;
import gov.zenleza.cmdp.persist.entity.userpref.UserPreferenceDTO;
import gov.zenleza.cmdp.persist.repository.userpref.UserPreferenceRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * User Preference service implementation.
 */
@Service("userPreferenceService")
public class UserPreferenceServiceImpl implements UserPreferenceService {

    @Autowired
    private UserPreferenceRepository userPrefRepository;
        
    @Autowired
    private Transformer modelDtoTransformer;
    

    @Override
    public List<UserPreference> findUserPreferenceByCategory(UserOrganization userInfo,
            String prefCategory) throws CmdpDatabaseException {

        List<UserPreferenceDTO> dtoList = 
                userPrefRepository.findUserPreferenceByCategory(userInfo.getUsername(), prefCategory);
        
        // Converts each entity in the list to the REST model with the same transformer used by the
        // single-row methods.
        return TransformerUtil.transformList(
                dtoList, UserPreference.class, this.modelDtoTransformer);
    }


    @Override
    public UserPreference findDefaultUserPreferenceForCategory(UserOrganization userInfo,
            String prefCategory) throws CmdpDatabaseException {

        UserPreferenceDTO dto = 
                userPrefRepository.findDefaultUserPreferenceForCategory(userInfo.getUsername(), prefCategory);
        
        return  modelDtoTransformer.transformObject(
                dto, UserPreference.class);
    }

    
    @Override
    public UserPreference findUserPreferenceByName(UserOrganization userInfo,
            String prefCategory, String prefName) throws CmdpDatabaseException {

        UserPreferenceDTO dto = 
                userPrefRepository.findUserPreferenceByName(userInfo.getUsername(), prefCategory, prefName);
        
        return  modelDtoTransformer.transformObject(
                dto, UserPreference.class);
    }


    /**
     * rollbackFor Exception makes checked exceptions such as CmdpDatabaseException roll the delete
     * back too, not only runtime exceptions.
     */
    @Override
    @Transactional(
            rollbackFor={Exception.class}
    )
    public UserPreference deleteUserPreference(UserOrganization userInfo,
            String prefCategory, String prefName) throws CmdpDatabaseException {

        UserPreferenceDTO dto = 
                userPrefRepository.findUserPreferenceByName(userInfo.getUsername(), prefCategory, prefName);

        // Deletes only when a row was found. The lookup result, null included, is still passed to
        // the transformer, so a found row is returned as it stood before deletion.
        if (dto != null)
            userPrefRepository.delete(dto);
        
        UserPreference userPref = modelDtoTransformer.transformObject(dto, UserPreference.class);

        return userPref;
    }


    @Override
    @Transactional(
            rollbackFor={Exception.class}
    )
    public UserPreference saveUserPreference(UserOrganization userInfo,
            String prefCategory, String prefName, Integer defaultFlag,
            String prefData) throws CmdpDatabaseException {

        // Only one preference per category may be the default
        if (defaultFlag != null && defaultFlag.equals(1)) {
            // Clearing runs before the lookup by name. If the named preference is itself the
            // current default, its flag is set to "0" here and then overwritten from defaultFlag
            // below.
            UserPreferenceDTO defDto = 
                    userPrefRepository.findDefaultUserPreferenceForCategory(userInfo.getUsername(), prefCategory);
            if (defDto != null)
            {
                defDto.setDefaultFlag("0");
                userPrefRepository.save(defDto);
            }
        }
        
        UserPreferenceDTO dto = 
                userPrefRepository.findUserPreferenceByName(userInfo.getUsername(), prefCategory, prefName);
        
        if (dto == null) {
            dto = new UserPreferenceDTO();
            dto.setCategory(prefCategory);
            dto.setName(prefName);
            // The Integer flag is stored as its text, so 1 becomes "1" and 0 becomes "0".
            dto.setDefaultFlag(String.valueOf(defaultFlag));
            dto.setOwner(userInfo.getUsername());
            dto.setData(prefData);
        }
        
        else {
            dto.setDefaultFlag(String.valueOf(defaultFlag));
            dto.setData(prefData);
        }
        
        // Update user and time are stamped on every save, whether the row is new or existing.
        dto.setUpdateId(userInfo.getUserId());
        dto.setUpdateDt(Calendar.getInstance().getTime());

        // A null id marks a row not yet persisted, so creation user and time are set only once, on
        // the first save.
        if (dto.getId() == null) {
            dto.setCreateId(userInfo.getUserId());
            dto.setCreateDt(Calendar.getInstance().getTime());
        }
        
        // The saved entity is what gets transformed and returned, so the caller sees the flag,
        // data and stamps written here.
        userPrefRepository.save(dto);
        
        UserPreference userPref = modelDtoTransformer.transformObject(
                dto, UserPreference.class);

        return userPref;
    }
}
