/*
 * Phone numbers of a legal entity. It lists non-removed phones and clears the primary flag in bulk
 * for all of an entity's phones.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LePhoneDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for the LePhoneDTO class
 */

public interface LePhoneRepository extends PagingAndSortingRepository<LePhoneDTO, Integer> {

    /**
     * Non-removed phones of the entity. A null primacyAgency disables the agency filter.
     */
    @Query("from LePhoneDTO l where l.legalEntity.legalEntityId = :legalEntityId"
            + " AND ((:primacyAgency is null) or"
            + " (:primacyAgency is not null and l.legalEntity.primacyAgencyCd = :primacyAgency))" + " AND l.removeDt is NULL")
    public List<LePhoneDTO> findByLeId(@Param("legalEntityId") Integer legalEntityId, @Param("primacyAgency") String primacyAgency);

    /**
     * Bulk JPQL update, run in a transaction, that sets primaryPhoneFlg from 'Y' to 'N' for the
     * entity regardless of removeDt. It returns the changed row count, which is zero when no
     * primary phone exists.
     */
    @Modifying
    @Query("update LePhoneDTO l "
            + " SET l.primaryPhoneFlg = 'N' "
            + ", l.updateDt = CURRENT_TIMESTAMP, l.updateUserId = :updateUser "
            + "where l.legalEntity.legalEntityId = :leId "
            + " and l.primaryPhoneFlg = 'Y'")
    int deactivatePrimaryByLegalEntityId(@Param("leId") int leId, @Param("updateUser") String updateUser);
};
