/*
 * Spring Data repository for user preference rows keyed by Integer; each query selects by owner
 * and category.
 */
package gov.zenleza.cmdp.persist.repository.userpref;

import gov.zenleza.cmdp.persist.entity.userpref.UserPreferenceDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository defining the user preference data access methods
 * 
 *
 */
public interface UserPreferenceRepository extends PagingAndSortingRepository<UserPreferenceDTO, Integer> {
	
    /**
     * Returns every preference the owner holds in the category, or an empty list when none match.
     */
    @Query("from UserPreferenceDTO p where p.owner = :userName and p.category = :prefCategory ")
    List<UserPreferenceDTO> findUserPreferenceByCategory(@Param("userName") String userName, @Param("prefCategory") String prefCategory);

    /**
     * Single-result lookup: null when no row matches, and Spring Data throws if more than one
     * matches.
     */
    @Query("from UserPreferenceDTO p where p.owner = :userName and p.category = :prefCategory and p.name = :prefName ")
    UserPreferenceDTO findUserPreferenceByName(@Param("userName") String userName, @Param("prefCategory") String prefCategory, @Param("prefName") String prefName);
	
    /**
     * The default flag is compared with the string '1', the form booleanToIntString gives for
     * true.
     */
    @Query("from UserPreferenceDTO p where p.owner = :userName and p.category = :prefCategory and p.defaultFlag = '1' ")
    UserPreferenceDTO findDefaultUserPreferenceForCategory(@Param("userName") String userName, @Param("prefCategory") String prefCategory);

}
