/*
 * Looks up one non-removed water system by id or by name, each compared case-insensitively,
 * optionally restricted to a primacy agency.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface WaterSystemRepository  extends PagingAndSortingRepository<WaterSystemDTO,String>{
	/**
	 * The agency filter compares the first two characters of the stored waterSystemId with
	 * primacyAgency, without upper(). So id AB1234 passes for "AB" but not for "CD", and a null
	 * agency skips the check.
	 */
	@Query("select ws from WaterSystemDTO ws where 1=1 AND ws.removeDt is null"+
		   " AND upper(ws.waterSystemId) = upper(:waterSystemId)"
		  + " AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(ws.waterSystemId, 1,2) = :primacyAgency)) "
		  )
	WaterSystemDTO findWaterSystemByWaterSystemId(@Param("waterSystemId") String waterSystemId, @Param("primacyAgency") String primacyAgency);

	/**
	 * Same agency rule as the id lookup above.
	 */
	@Query("select ws from WaterSystemDTO ws where 1=1 AND ws.removeDt is null"+
			   " AND upper(ws.wsNm) = upper(:wsNm)"
			  + " AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(ws.waterSystemId, 1,2) = :primacyAgency)) "
			  )
		WaterSystemDTO findWaterSystemByWaterSystemName(@Param("wsNm") String waterSystemName, @Param("primacyAgency") String primacyAgency);
}
