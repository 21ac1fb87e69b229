/*
 * Queries laboratory summary rows, scoped by primacy agency, lab id, user-permitted lists or legal
 * entity. The paged searches take a Pageable and apply optional text filters, where a null
 * argument disables that filter. The single-result lookups return one row or null.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LabBasicInfoDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface LabBasicInfoRepository extends PagingAndSortingRepository<LabBasicInfoDTO, Integer> {

    /**
     * Looks up the one lab row for a legal entity. If several rows share the id, Spring Data
     * throws IncorrectResultSizeDataAccessException.
     */
    @Query("from LabBasicInfoDTO where legal_entity_id = :legalEntityId")
    public LabBasicInfoDTO findLabBasicInfoByLEId(@Param("legalEntityId") Integer legalEntityId);

    /**
     * Returns one page of every lab for an agency code, with paging and sorting taken entirely
     * from pageRequest.
     */
    @Query("from LabBasicInfoDTO lbi where Primacy_agency_cd = :primacyAgencyCd")
    public Page<List<LabBasicInfoDTO>> getLabBasicInfoList(Pageable pageRequest, @Param("primacyAgencyCd") String primacyAgencyCd);

    /**
     * Search limited to labs whose laboratoryId is in userLabIdList. labId and labName are
     * case-insensitive substring matches, so labId '12' matches 'AB0123'. status must match
     * exactly. Results are ordered by agency and then lab id.
     */
    @Query("from LabBasicInfoDTO lbi where ((:labId is null) or (:labId is not null and upper(lbi.laboratoryId) LIKE upper(concat('%',:labId,'%'))))"
            + " AND ((:labName is null) or (:labName is not null and upper(lbi.name) LIKE upper(concat('%',:labName,'%'))))"
            + " AND ((:status is null) or (:status is not null and lbi.status= :status))"
            + " AND lbi.laboratoryId in :userLabIdList order by lbi.primacyAgencyCd, lbi.laboratoryId ")

    public Page<List<LabBasicInfoDTO>> findLabBasicInfoByUserLabIds(Pageable pageRequest, @Param("labId") String labId,
            @Param("labName") String labName, @Param("status") String status, @Param("userLabIdList") List<String> userLabIdList);

    /**
     * Same filters as findLabBasicInfoByUserLabIds, but the permission scope is the set of primacy
     * agency codes in userPrimacyAgencyList instead of lab ids.
     */
    @Query("from LabBasicInfoDTO lbi where ((:labId is null) or (:labId is not null and upper(lbi.laboratoryId) LIKE upper(concat('%',:labId,'%'))))"
            + " AND ((:labName is null) or (:labName is not null and upper(lbi.name) LIKE upper(concat('%',:labName,'%'))))"
            + " AND ((:status is null) or (:status is not null and lbi.status= :status))"
            + " AND lbi.primacyAgencyCd in :userPrimacyAgencyList order by lbi.primacyAgencyCd, lbi.laboratoryId ")

    public Page<List<LabBasicInfoDTO>> findLabBasicInfoByUserPrimacyAgencies(Pageable pageRequest, @Param("labId") String labId,
            @Param("labName") String labName, @Param("status") String status, @Param("userPrimacyAgencyList") List<String> userPrimacyAgencyList);

    /**
     * Exact, case-insensitive match on both agency and lab id, returned as a page. It yields at
     * most the rows sharing that pair.
     */
    @Query("from LabBasicInfoDTO lbi where upper(lbi.primacyAgencyCd) = upper(:primacyAgency) and upper(lbi.laboratoryId)=upper(:labId)")
    public Page<List<LabBasicInfoDTO>> findLabBasicInfoByLabIds(Pageable pageRequest, @Param("primacyAgency") String primacyAgency,
            @Param("labId") String labId);

    /**
     * Agency-scoped search with no status filter. labId and labName are optional substring
     * matches, as in the user-scoped searches.
     */
    @Query("from LabBasicInfoDTO lbi where upper(lbi.primacyAgencyCd) = upper(:primacyAgency) AND ((:labId is null) or (:labId is not null and upper(lbi.laboratoryId) LIKE upper(concat('%',:labId,'%'))))"
            + " AND ((:labName is null) or (:labName is not null and upper(lbi.name) LIKE upper(concat('%',:labName,'%')))) order by lbi.primacyAgencyCd, lbi.laboratoryId ")
    public Page<List<LabBasicInfoDTO>> findLabBasicInfoByPrimacyAgency(Pageable pageRequest, @Param("primacyAgency") String primacyAgency,
            @Param("labId") String labId, @Param("labName") String labName);

    /**
     * Single-result form of the agency and lab id match. It returns null when no row matches and
     * throws if more than one row does.
     */
    @Query("from LabBasicInfoDTO lbi where  upper(lbi.primacyAgencyCd) = upper(:primacyAgency)  AND upper(lbi.laboratoryId) = upper(:labId)")
    public LabBasicInfoDTO findLabBasicInfoByCriteria(@Param("primacyAgency") String primacyAgency,
            @Param("labId") String labId);
}
