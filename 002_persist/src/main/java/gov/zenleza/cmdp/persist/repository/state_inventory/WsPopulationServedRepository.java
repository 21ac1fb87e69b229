/*
 * Reads the population served records of one water system.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.WsPopulationServedDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface WsPopulationServedRepository extends PagingAndSortingRepository<WsPopulationServedDTO, Integer> {

	/**
	 * Only rows without removeDt are kept. The id must match exactly through the waterSystem
	 * association, and a non-null primacyAgency must equal the id's first two characters; null
	 * skips that check.
	 */
	@Query("from WsPopulationServedDTO l where l.waterSystem.waterSystemId = :waterSystemId AND "+
			"((:primacyAgency is null) or (:primacyAgency is not null and substr(l.waterSystem.waterSystemId, 1,2) = :primacyAgency)) "+
			"AND l.removeDt is NULL")
	List<WsPopulationServedDTO> findByWaterSystemId(@Param("waterSystemId") String waterSystemName, @Param("primacyAgency") String primacyAgency);

}
