/*
 * Read-only lookups of facility summary rows by water system or by facility, each returned sorted
 * by facility name.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.FacilitiesBasicInfoDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface FacilitiesBasicInfoRepository extends PagingAndSortingRepository<FacilitiesBasicInfoDTO, Integer> {

    /**
     * Matches waterSystemId case-insensitively, so 'ab123' and 'AB123' return the same facilities.
     * The result is ordered by facilityName.
     */
    @Query("select m from FacilitiesBasicInfoDTO m  where UPPER(m.waterSystemId) = UPPER(:waterSystemId) order by facilityName")
    public List<FacilitiesBasicInfoDTO> findWSFByWaterSystemId(@Param("waterSystemId") String waterSystemId);

    /**
     * Exact match on facilityId. It still returns a sorted List, so a caller must handle zero rows
     * or several.
     */
    @Query("select m from FacilitiesBasicInfoDTO m  where facilityId=:facilityId "
            + " order by facilityName")
    public List<FacilitiesBasicInfoDTO> findWSFByFacilityId(@Param("facilityId") Long facilityId);

};
