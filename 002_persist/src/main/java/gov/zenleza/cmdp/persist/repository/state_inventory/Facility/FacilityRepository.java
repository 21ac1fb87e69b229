/*
 * Looks up facility rows by numeric id, by name or by state-assigned id, each optionally narrowed
 * to one water system and to one primacy agency, plus a bare name lookup by id. The water system
 * filter compares ids case-insensitively. The primacy agency filter compares the first two
 * characters of the facility's water system id exactly as passed, so "XY" matches a system id
 * starting "XY" but "xy" does not. Passing null for either filter switches it off, and the entity
 * lookups return one row or null.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory.Facility;

import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface FacilityRepository extends PagingAndSortingRepository<FacilityDTO, Integer> {

    @Query("select m from FacilityDTO m  where m.facilityId = :facilityId " +
            "AND ((:waterSystemId is null) or ((:waterSystemId is not null) and upper(m.waterSystem.waterSystemId) = upper(:waterSystemId))) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(m.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    FacilityDTO findFacilityByFacilityId(@Param("facilityId") long facilityId,
                                         @Param("waterSystemId") String waterSystemId,
                                         @Param("primacyAgency") String primacyAgency);

    /**
     * Returns only the facNm column, with no water system or agency filter; null when no facility
     * has the id.
     */
    @Query("select m.facNm from FacilityDTO m  where m.facilityId = :facilityId ")
    String findFacilityNameFacilityId(@Param("facilityId") long facilityId);

    /**
     * The name match ignores case on both sides, so "Main Well" and "MAIN WELL" find the same row.
     */
    @Query("select m from FacilityDTO m  where UPPER(m.facNm) = UPPER(:facilityNm) " +
            "AND ((:waterSystemId is null) or ((:waterSystemId is not null) and upper(m.waterSystem.waterSystemId) = upper(:waterSystemId))) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(m.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    FacilityDTO findFacilityByFacilityNm(@Param("facilityNm") String facilityNm,
                                         @Param("waterSystemId") String waterSystemId,
                                         @Param("primacyAgency") String primacyAgency);

    /**
     * The state-assigned id is also compared case-insensitively, while the agency prefix stays
     * case-sensitive.
     */
    @Query("select m from FacilityDTO m  where UPPER(m.stateAssignedFacId) = UPPER(:stateAssignedFacId) " +
            "AND ((:waterSystemId is null) or ((:waterSystemId is not null) and upper(m.waterSystem.waterSystemId) = upper(:waterSystemId))) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and substr(m.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    FacilityDTO findFacilityByStateAssignedFacId(@Param("stateAssignedFacId") String stateAssignedFacId,
                                                 @Param("waterSystemId") String waterSystemId,
                                                 @Param("primacyAgency") String primacyAgency);

}
