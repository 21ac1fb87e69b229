/*
 * Addresses owned by a legal entity. It lists non-removed addresses, fetches the one flagged
 * primary, and runs a bulk update that clears the primary flag for all of an entity's addresses.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LeAddressDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for the LeAddressDTO class
 */

public interface LeAddressRepository extends PagingAndSortingRepository<LeAddressDTO, Integer> {

    /**
     * Returns the entity's non-removed addresses. A null primacyAgency skips the agency check;
     * otherwise the owning entity's agency must equal it.
     */
    @Query("from LeAddressDTO l where l.legalEntity.legalEntityId = :legalEntityId"
            + " AND ((:primacyAgency is null) or"
            + " (:primacyAgency is not null and l.legalEntity.primacyAgencyCd = :primacyAgency))" + " AND l.removeDt is NULL")
    public List<LeAddressDTO> findByLeId(@Param("legalEntityId") Integer legalEntityId, @Param("primacyAgency") String primacyAgency);

    /**
     * Single result. If more than one non-removed address is flagged 'Y', Spring Data throws
     * IncorrectResultSizeDataAccessException, so the flag should be cleared with
     * deactivatePrimaryByLegalEntityId before another address is made primary.
     */
    @Query("from LeAddressDTO l where l.legalEntity.legalEntityId = :legalEntityId"
            + " AND ((:primacyAgency is null) or"
            + " (:primacyAgency is not null and l.legalEntity.primacyAgencyCd = :primacyAgency))"
            + " AND l.removeDt is NULL AND l.primaryAddressFlg = 'Y'")
    public LeAddressDTO findPrimaryByLeId(@Param("legalEntityId") Integer legalEntityId, @Param("primacyAgency") String primacyAgency);

    /**
     * Bulk JPQL update that must run inside a transaction. It also touches removed rows, because
     * removeDt is not checked, and returns the number of rows changed. It bypasses the persistence
     * context, so address entities already loaded keep their old flag until refreshed.
     */
    @Modifying
    @Query("update LeAddressDTO l "
            + " SET l.primaryAddressFlg = 'N' "
            + ", l.updateDt = CURRENT_TIMESTAMP, l.updateUserId = :updateUser "
            + "where l.legalEntity.legalEntityId = :leId "
            + " and l.primaryAddressFlg = 'Y'")
    int deactivatePrimaryByLegalEntityId(@Param("leId") int leId, @Param("updateUser") String updateUser);
};
