/*
 * Reads activity status history for one water system through its waterSystem association. The id
 * is matched exactly, and a non-null primacy agency must equal the id's first two characters; null
 * disables that check.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.WsActivityStatusHistDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface WsActivityStatusHistRepository extends PagingAndSortingRepository<WsActivityStatusHistDTO, Integer> {
	/**
	 * Keeps removed rows, unlike findByWaterSystemId below, so it returns the whole history.
	 */
	@Query("select m from WsActivityStatusHistDTO m "+
			" where m.waterSystem.waterSystemId = :waterSystemId AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(m.waterSystem.waterSystemId, 1,2) = :primacyAgency)) " +
			"")
	List<WsActivityStatusHistDTO> findAllByWaterSystemId(@Param("waterSystemId") String waterSystemName, @Param("primacyAgency") String primacyAgency);

	/**
	 * Only rows without removeDt qualify; with a single-entity return type, no match yields null
	 * and several matches make the call fail.
	 */
	@Query("select m from WsActivityStatusHistDTO m "+
			" where m.waterSystem.waterSystemId = :waterSystemId AND "+
			"((:primacyAgency is null) or (:primacyAgency is not null and substr(m.waterSystem.waterSystemId, 1,2) = :primacyAgency)) "+
			"AND m.removeDt is NULL")
	WsActivityStatusHistDTO findByWaterSystemId(@Param("waterSystemId") String waterSystemName, @Param("primacyAgency") String primacyAgency);
}
