/*
 * Email and URL records of a legal entity. It fetches the primary record for an entity and agency,
 * lists non-removed records, and clears the primary flag in bulk.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LeEmailUrlDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface LeEmailUrlRepository extends PagingAndSortingRepository<LeEmailUrlDTO, Integer> {

    /**
     * Unlike findByLeId, primacyAgency is required here: a null compares as unknown and matches no
     * row. removeDt is not checked. More than one 'Y' row makes Spring Data throw
     * IncorrectResultSizeDataAccessException.
     */
    @Query("from LeEmailUrlDTO l where 1=1"
            + " AND l.legalEntity.primacyAgencyCd = :primacyAgency"
            + " AND l.legalEntity.legalEntityId = :legalEntityId"
            + " AND l.primaryEmailFlg = 'Y'")
    public LeEmailUrlDTO findPrimaryLeEmailUrlByLeIdAndPa(@Param("legalEntityId") Integer legalEntityId,
            @Param("primacyAgency") String primacyAgency);

    /**
     * Non-removed records of the entity. A null primacyAgency skips the agency check.
     */
    @Query("from LeEmailUrlDTO l where l.legalEntity.legalEntityId = :legalEntityId"
            + " AND ((:primacyAgency is null) or"
            + " (:primacyAgency is not null and l.legalEntity.primacyAgencyCd = :primacyAgency))" + " AND l.removeDt is NULL")
    public List<LeEmailUrlDTO> findByLeId(@Param("legalEntityId") Integer legalEntityId, @Param("primacyAgency") String primacyAgency);

    /**
     * Bulk update that needs a transaction. It sets every primary 'Y' row of the entity to 'N',
     * including removed ones, and stamps the update time and user. Entities already loaded are not
     * refreshed.
     */
    @Modifying
    @Query("update LeEmailUrlDTO l "
            + " SET l.primaryEmailFlg = 'N' "
            + ", l.updateDt = CURRENT_TIMESTAMP, l.updateUserId = :updateUser "
            + "where l.legalEntity.legalEntityId = :leId "
            + " and l.primaryEmailFlg = 'Y'")
    int deactivatePrimaryByLegalEntityId(@Param("leId") int leId, @Param("updateUser") String updateUser);
};
