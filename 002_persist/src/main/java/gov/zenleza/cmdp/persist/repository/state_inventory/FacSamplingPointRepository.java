/*
 * Spring Data repository for facility sampling points; every custom query here skips soft-removed
 * rows, those with a non-null removeDt. Most lookups take optional scope arguments: facility id,
 * water system id and primacy agency. A null argument turns its filter off, so a caller can narrow
 * a match to one facility, one water system or one agency. The primacy agency filter compares the
 * first two characters of the parent water system's id. Methods that return a single entity rather
 * than a List are resolved by Spring Data as single results.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

// Sampling Point Object

public interface FacSamplingPointRepository extends PagingAndSortingRepository<FacSamplingPointDTO, Integer> {

    /**
     * Looks up a point by its numeric key, then checks the scope filters. The water system id is
     * compared case-insensitively, but primacyAgency is compared as given against the substring.
     * For example, with waterSystemId 'AB1234567' the substring is 'AB', so 'ab' would not match.
     * Returns null when the point is missing, removed or outside the scope.
     */
    @Query("select m from FacSamplingPointDTO m  where m.facSamplingPointId = :facSamplingPointId "
            + " AND m.removeDt is null AND ((:facilityId is null) or ("
            + "(:facilityId is not null) and m.facility.facilityId=:facilityId )) AND ((:waterSystemId is null) or ("
            + "(:waterSystemId is not null) and upper(m.facility.waterSystem.waterSystemId) = upper(:waterSystemId))) AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and substr(m.facility.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    public FacSamplingPointDTO findFacSamplingPointsByFacSamplingPointId(@Param("facSamplingPointId") long facSamplingPointId,
            @Param("facilityId") Long facilityId, @Param("waterSystemId") String waterSystemId, @Param("primacyAgency") String primacyAgency);

    /**
     * Matches samplingPointNm exactly and case-sensitively, using the same scope filters. If more
     * than one non-removed point in scope shares the name, Spring Data throws
     * IncorrectResultSizeDataAccessException instead of picking one.
     */
    @Query("select m from FacSamplingPointDTO m  where m.samplingPointNm = :samplingPointNm "
            + " AND m.removeDt is null AND ((:facilityId is null) or ("
            + "(:facilityId is not null) and m.facility.facilityId=:facilityId )) AND ((:waterSystemId is null) or ("
            + "(:waterSystemId is not null) and upper(m.facility.waterSystem.waterSystemId) = upper(:waterSystemId))) AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and substr(m.facility.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    public FacSamplingPointDTO findFacSamplingPointsBySamplingPointName(@Param("samplingPointNm") String samplingPointNm,
            @Param("facilityId") Long facilityId, @Param("waterSystemId") String waterSystemId, @Param("primacyAgency") String primacyAgency);

    /**
     * Uses the same predicate as findFacSamplingPointsByFacSamplingPointId, with the select clause
     * left implicit, so both methods return the same entity for the same arguments.
     */
    @Query("from FacSamplingPointDTO m  where m.facSamplingPointId = :facSamplingPointId "
            + "AND m.removeDt is null AND ((:facilityId is null) or ("
            + "(:facilityId is not null) and m.facility.facilityId=:facilityId )) AND ((:waterSystemId is null) or ("
            + "(:waterSystemId is not null) and upper(m.facility.waterSystem.waterSystemId) = upper(:waterSystemId))) AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and substr(m.facility.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    public FacSamplingPointDTO findFacSamplingPointsById(@Param("facSamplingPointId") long facSamplingPointId,
            @Param("facilityId") Long facilityId, @Param("waterSystemId") String waterSystemId, @Param("primacyAgency") String primacyAgency);

    /**
     * Lookup by key with no scope check; the only filter is that the point is not removed.
     */
    @Query("from FacSamplingPointDTO m where m.facSamplingPointId = :facSamplingPointId AND m.removeDt is null ")
    public FacSamplingPointDTO findFacSamplingPointById(@Param("facSamplingPointId") long facSamplingPointId);

    /**
     * Projects the samplingPointId attribute, not the entity or samplingPointNm. It returns null
     * when no non-removed point has that key.
     */
    @Query("select samplingPointId from FacSamplingPointDTO m where m.facSamplingPointId = :facSamplingPointId AND m.removeDt is null ")
    public String findFacSamplingPointNameById(@Param("facSamplingPointId") long facSamplingPointId);

    /**
     * Case-insensitive match on samplingPointId. It returns a List because the same id can occur
     * under several facilities or water systems when the scope arguments are null.
     */
    @Query("select m from FacSamplingPointDTO m  where UPPER(m.samplingPointId) = UPPER(:samplingPointId) "
            + " AND m.removeDt is null AND ((:facilityId is null) or ("
            + "(:facilityId is not null) and m.facility.facilityId=:facilityId )) AND ((:waterSystemId is null) or ("
            + "(:waterSystemId is not null) and upper(m.facility.waterSystem.waterSystemId) = upper(:waterSystemId))) AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and substr(m.facility.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    public List<FacSamplingPointDTO> findFacSamplingPointsBySamplingPointId(@Param("samplingPointId") String samplingPointId,
            @Param("facilityId") Long facilityId, @Param("waterSystemId") String waterSystemId, @Param("primacyAgency") String primacyAgency);

    /**
     * Same query as the List variant, but with a single result. Callers must pass enough scope to
     * leave at most one match, or Spring Data throws IncorrectResultSizeDataAccessException.
     */
    @Query("select m from FacSamplingPointDTO m  where UPPER(m.samplingPointId) = UPPER(:samplingPointId) "
            + " AND m.removeDt is null AND ((:facilityId is null) or ("
            + "(:facilityId is not null) and m.facility.facilityId=:facilityId )) AND ((:waterSystemId is null) or ("
            + "(:waterSystemId is not null) and upper(m.facility.waterSystem.waterSystemId) = upper(:waterSystemId))) AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and substr(m.facility.waterSystem.waterSystemId, 1,2) = :primacyAgency)) ")
    public FacSamplingPointDTO findFacSamplingPointBySamplingPointId(@Param("samplingPointId") String samplingPointId,
            @Param("facilityId") Long facilityId, @Param("waterSystemId") String waterSystemId, @Param("primacyAgency") String primacyAgency);

};
