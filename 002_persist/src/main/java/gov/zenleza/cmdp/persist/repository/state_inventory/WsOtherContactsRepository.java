/*
 * Lists other contacts of a water system; both arguments are required, the id compared
 * case-insensitively and primacyAgencyCd exactly.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.WsOtherContactsDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface WsOtherContactsRepository extends PagingAndSortingRepository<WsOtherContactsDTO, Integer> {
	/**
	 * The agency code comes first in the argument order and the water system id second.
	 */
	@Query("select m from WsOtherContactsDTO m "+
			" where UPPER(m.waterSystemId) = UPPER(:waterSystemId) and m.primacyAgencyCd = :primacyAgencyCd ")
	List<WsOtherContactsDTO> findWsOtherContactsByWaterSystemId(@Param("primacyAgencyCd") String PrimacyAgency_CD, @Param("waterSystemId") String waterSystemId);
}
