/*
 * Looks up legal entities, skipping soft-removed rows, by id, by lab id and agency, or by
 * organization name. Two of the lookups are restricted to the category whose reference code is 'L'
 * in LE_CATEGORY.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface LegalEntityRepository extends PagingAndSortingRepository<LegalEntityDTO, Integer> {

    /**
     * Returns null if the entity is removed, absent, or belongs to another agency when
     * primacyAgency is given.
     */
    @Query("from LegalEntityDTO l where l.legalEntityId = :legalEntityId AND l.removeDt is null "
            + "AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and l.primacyAgencyCd = :primacyAgency)) ")
    public LegalEntityDTO findLEByLEId(@Param("legalEntityId") Integer legalEntityId,
            @Param("primacyAgency") String primacyAgency);

    /**
     * Adds an optional exact labId check to findLEByLEId. Passing a non-null labId scopes the
     * lookup to that lab's own entity record.
     */
    @Query("from LegalEntityDTO l where l.legalEntityId = :legalEntityId AND l.removeDt is null "
            + "AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and l.primacyAgencyCd = :primacyAgency)) "
            + "AND ((:labId is null) or "
            + "(:labId is not null and l.labId = :labId)) ")
    public LegalEntityDTO findLEByLEIdByLabUser(@Param("legalEntityId") Integer legalEntityId,
            @Param("primacyAgency") String primacyAgency, @Param("labId") String labId);

    /**
     * Both labId and primacyAgency must be non-null to match anything. The category subquery keeps
     * only entities whose category id is the reference row with code 'L' in LE_CATEGORY.
     */
    @Query("from LegalEntityDTO l where 1=1 AND l.primacyAgencyCd = :primacyAgency AND l.labId = :labId AND l.removeDt is null "
            + "AND l.legalEntityCategory.id in (select k.id from KeyValueRefDTO k where k.code='L' AND k.category='LE_CATEGORY') ")
    public LegalEntityDTO findLabByLabIdAndPA(@Param("labId") String labId, @Param("primacyAgency") String primacyAgency);

    /**
     * Case-insensitive name match within that same category. Two non-removed entities with the
     * same name in scope make Spring Data throw IncorrectResultSizeDataAccessException.
     */
    @Query("from LegalEntityDTO l where UPPER(l.organizationNm) = UPPER(:organizationNm) AND l.removeDt is null "
            + "AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and l.primacyAgencyCd = :primacyAgency)) "
            + "AND l.legalEntityCategory.id in (select k.id from KeyValueRefDTO k where k.code='L' AND k.category='LE_CATEGORY') ")
    public LegalEntityDTO findLEByLegalEntityName(@Param("organizationNm") String organizationNm,
            @Param("primacyAgency") String primacyAgency);

    /**
     * Projects only labId. It returns null both when the entity is not found and when its labId is
     * null.
     */
    @Query("select labId from LegalEntityDTO l where l.legalEntityId = :legalEntityId AND l.removeDt is null "
            + "AND ((:primacyAgency is null) or "
            + "(:primacyAgency is not null and l.primacyAgencyCd = :primacyAgency)) ")
    public String findLabIdByLEId(@Param("legalEntityId") Integer legalEntityId,
            @Param("primacyAgency") String primacyAgency);
}
