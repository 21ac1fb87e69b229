/*
 * Lists a lab's other contacts by legal entity, by legal entity association or by lab id within a
 * primacy agency, each limited by a Pageable.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.LabOtherContactDTO;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface LabOtherContactRepository extends PagingAndSortingRepository<LabOtherContactDTO, Integer> {

    /**
     * Exact match on legalEntityId. The Pageable controls offset and size, with no total count.
     */
    @Query("from LabOtherContactDTO where legalEntityId = :LEid")
    public List<LabOtherContactDTO> findContactByLEid(Pageable pageRequest, @Param("LEid") Integer legalEntityId);

    /**
     * Same as findContactByLEid but keyed on the association id.
     */
    @Query("from LabOtherContactDTO where legalEntityAssociationId = :LEAid")
    public List<LabOtherContactDTO> findContactByLEAid(Pageable pageRequest, @Param("LEAid") Integer legalEntityAssociationId);

    /**
     * Both labId and primacyAgencyCd must match exactly, so a null for either returns no rows.
     */
    @Query("from LabOtherContactDTO where labId = :LabId and primacyAgencyCd = :PAcd")
    public List<LabOtherContactDTO> findContactByLabId(Pageable pageRequest, @Param("LabId") String labId,
            @Param("PAcd") String primacyAgencyCd);
}
