/*
 * Reads sampling points through Spring Data JPA queries: by facility, by water system, by water
 * system plus facility type, or by the point's own id. The water system and facility type filters
 * are optional. A null argument makes that clause true for every row, so the list queries then
 * return all rows that pass the other filters, ordered by samplingPointId.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.SamplingPointsDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface SamplingPointsRepository extends PagingAndSortingRepository <SamplingPointsDTO,Integer> {
	@Query("select m from SamplingPointsDTO m "+
			" where m.facilityId = :facilityId and " + 
			"((:waterSystemId is null) or (:waterSystemId is not null and m.waterSystemId = :waterSystemId)) " +
			"order by samplingPointId")
	List<SamplingPointsDTO> findSamplingPointsByFacilityId(@Param("waterSystemId") String waterSystemId,
			@Param("facilityId") long facilityId);

	@Query("select m from SamplingPointsDTO m "+
	 " where ((:waterSystemId is null) or (:waterSystemId is not null and m.waterSystemId = :waterSystemId)) " +
	 "order by samplingPointId")
List<SamplingPointsDTO> findSamplingPointsByWaterSystemId(@Param("waterSystemId") String waterSystemId);
	
	/**
	 * A non-null facilityType keeps only points whose facilityId appears among the
	 * FacilitiesBasicInfoDTO rows with that wsfType; with both arguments null every sampling point
	 * is returned.
	 */
	@Query("select m from SamplingPointsDTO m "+
	 " where ((:waterSystemId is null) or (:waterSystemId is not null and m.waterSystemId = :waterSystemId)) " 
	+ " AND ((:facilityType is null) or (:facilityType is not null and m.facilityId in ( select f.facilityId from FacilitiesBasicInfoDTO f where f.wsfType=:facilityType )))  " +
	 "order by samplingPointId")
List<SamplingPointsDTO> findFaciltySamplingPointsByWaterSystemId(@Param("waterSystemId") String waterSystemId,@Param("facilityType") String facilityType);
	
	
	/**
	 * Exact match on facSamplingPointId; when no row matches, Spring Data returns null for this
	 * single-entity return type.
	 */
	@Query("from SamplingPointsDTO m"+
	 " where m.facSamplingPointId = :facSamplingPointId ")
	SamplingPointsDTO findFacSamplingPointById(@Param("facSamplingPointId") long facSamplingPointId);
}
