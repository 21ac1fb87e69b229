/*
 * Reads profile change requests through Spring Data JPA. Every query here skips rows whose
 * removeDt is set and sorts by updateDt, newest first. Rows can be fetched by id, by type id plus
 * profile, or by pa, and the last two are paged by the Pageable the caller passes.
 */
package gov.zenleza.cmdp.persist.repository.profile;

import gov.zenleza.cmdp.persist.entity.profile.ProfileChangeRequestDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface ProfileChangeRequestRepository
		extends PagingAndSortingRepository<ProfileChangeRequestDTO, Long> {
	 /**
	  * Returns null when no row with this id is free of a removeDt.
	  */
	 @Query("from ProfileChangeRequestDTO t where t.id = :id and "
			+ "t.removeDt is null  order by updateDt desc")
	 ProfileChangeRequestDTO findById(@Param("id") long id);
	 
	 /**
	  * The type is matched by its id, so callers pass only the numeric type key, not a loaded type
	  * entity.
	  */
	 @Query("from ProfileChangeRequestDTO t where t.type.id = :typeId and "
			+ "t.profile = :profile and t.removeDt is null  order by updateDt desc")
	 Page<List<ProfileChangeRequestDTO>> findByTypeAndProfile(Pageable pageable, @Param("typeId") int typeId, @Param("profile") String profile);
	 
	 @Query("from ProfileChangeRequestDTO t where t.pa = :pa and "
			+ "t.removeDt is null  order by updateDt desc")
    Page<List<ProfileChangeRequestDTO>> findByPa(Pageable pageable, @Param("pa") String pa);
}
