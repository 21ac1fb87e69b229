/*
 * Regulating agency records with full JpaRepository access, plus one query that finds an agency's
 * default regulating agency.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.RegulatingAgencyDTO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for the RegulatingAgencyDTO class
 */

public interface RegulatingAgencyRepository extends JpaRepository<RegulatingAgencyDTO, Integer> {

    /**
     * Navigates legalEntityId as an association to the owning entity, and requires that entity's
     * primaryRaFlg to be 'Y' and the agency row not removed. More than one such row makes Spring
     * Data throw IncorrectResultSizeDataAccessException; none returns null.
     */
    @Query("from RegulatingAgencyDTO t where t.legalEntityId.primacyAgencyCd = :pa"
        + " and t.legalEntityId.primaryRaFlg = 'Y' and t.removeDt is null")
    public RegulatingAgencyDTO getDefaultRaByPa(@Param("pa") String pa);
}
