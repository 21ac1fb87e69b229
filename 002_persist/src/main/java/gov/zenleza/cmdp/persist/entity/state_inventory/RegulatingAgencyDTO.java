/*
 * Maps a REGULATING_AGENCY_REF row: a sequence-generated key plus a required link to a
 * LegalEntityDTO. RaWaterSystemDTO keeps a raw integer in a column of the same name as this key.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "REGULATING_AGENCY_REF")
public class RegulatingAgencyDTO extends PrimeBaseDTO {

    @Id
    @SequenceGenerator(name = "SEQ_GEN", sequenceName = "REGULATING_AGENCY_REF_SEQ", initialValue =1, allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_GEN")
    @Column(name = "REGULATING_AGENCY_REF_ID")
    private Integer id;

    /**
     * Despite the name, holds the whole LegalEntityDTO; JPA writes its key into LEGAL_ENTITY_ID
     * and, by the ManyToOne default, loads it eagerly with this row, so it must be set before
     * persisting.
     */
    @ManyToOne
    @JoinColumn(name = "LEGAL_ENTITY_ID", nullable = false)
    public LegalEntityDTO legalEntityId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LegalEntityDTO getLegalEntityId() {
        return legalEntityId;
    }

    public void setLegalEntityId(LegalEntityDTO legalEntityId) {
        this.legalEntityId = legalEntityId;
    }

}
