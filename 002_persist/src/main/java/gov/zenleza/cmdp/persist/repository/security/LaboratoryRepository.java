package gov.zenleza.cmdp.persist.repository.security;

import gov.zenleza.cmdp.persist.entity.security.LaboratoryDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Laboratories are organization rows with orgType 'LB'. A null orgCode returns every non-removed
 * laboratory of the state, ordered by orgName.
 */
public interface LaboratoryRepository extends PagingAndSortingRepository<LaboratoryDTO, Integer> {

	/** Find the laboratories of a state that are not removed, optionally narrowed to one org code */
	@Query("FROM LaboratoryDTO WHERE orgType = 'LB'  AND removeDt is null AND orgState = :orgState AND ((:orgCode is null) or (:orgCode is not null and orgCode = :orgCode)) order by orgName")
	List<LaboratoryDTO> findAllActiveLaboratory(@Param("orgState") String orgState, @Param("orgCode") String orgCode);
	
}
