/*
 * Fetches the OtherFacilityDTO for a facility id, reaching the water system through its facility
 * association. The same optional filters apply as in facility lookups: a case-insensitive water
 * system match and a two-character primacy agency prefix, each skipped when null. No removeDt
 * condition is applied.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory.Facility;

import gov.zenleza.cmdp.persist.entity.state_inventory.facility.OtherFacilityDTO;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OtherFacilityRepository extends PagingAndSortingRepository<OtherFacilityDTO, Integer> {

    @Query("select m from OtherFacilityDTO m  where m.facilityId = :facilityId " +
            "AND ((:waterSystemId is null) or ((:waterSystemId is not null) and upper(m.facility.waterSystem.waterSystemId) = upper(:waterSystemId))) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(m.facility.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    OtherFacilityDTO findByFacilityId(@Param("facilityId") long facilityId,
                                      @Param("waterSystemId") String waterSystemId,
                                      @Param("primacyAgency") String primacyAgency);

}
