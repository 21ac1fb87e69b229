/*
 * JPA entity for one row of PRIMACY_AGENCY_REF, keyed by a two-character agency code that the
 * caller supplies. The region and primacy type are held as loaded KeyValueRefDTO entities, joined
 * through foreign key columns. The constructors and setters only fill fields, and the persistence
 * provider reads and writes them.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * VO for table PRIMACY_AGENCY_REF
 *
 */
@Entity
@Table(name="PRIMACY_AGENCY_REF")
public class PrimacyAgencyRefDTO extends BaseDTO {

	/**
	 * No generator is declared, so the code must be set before the entity is persisted; the column
	 * allows at most 2 characters and no null.
	 */
	@Id
    @Column(name="PRIMACY_AGENCY_CD", unique=true, nullable=false, length=2)
	private String primacyAgencyCd;
	
	/**
	 * Holds the referenced KeyValueRefDTO entity, not a raw id; EPA_REGION_ID stores that entity's
	 * key.
	 */
	@ManyToOne
	@JoinColumn(name="EPA_REGION_ID")
	private KeyValueRefDTO epaRegionId;
	
	@ManyToOne
	@JoinColumn(name="PRIMACY_TYPE_ID")
	private KeyValueRefDTO primacyTypeId;
	
	@Column(name="PRIMACY_AGENCY_NM", length=100)
	private String primacyAgencyNm;
    
    public PrimacyAgencyRefDTO() {
    }
    
    /**
     * Sets the key and both references and leaves primacyAgencyNm null.
     */
    public PrimacyAgencyRefDTO(String primacyAgencyCd, KeyValueRefDTO epaRegionId, 
    		KeyValueRefDTO primacyTypeId) {
        this.primacyAgencyCd = primacyAgencyCd;
        this.epaRegionId = epaRegionId;
        this.primacyTypeId = primacyTypeId;
    }
       
    /**
     * Of these arguments, only the first four are assigned, and only to this class's own fields.
     */
    public PrimacyAgencyRefDTO(String primacyAgencyCd, KeyValueRefDTO epaRegionId, KeyValueRefDTO primacyTypeId, String primacyAgencyNm, 
    		Integer version, Date removeDt, String removeUserId, Date modifiedDt, String modifiedUserId, Date createDt, String createUserId, 
    		UserDTO createId, UserDTO updateId, UserDTO removeId) {
        this.primacyAgencyCd = primacyAgencyCd;
        this.epaRegionId = epaRegionId;
        this.primacyTypeId = primacyTypeId;
        this.primacyAgencyNm = primacyAgencyNm;
    }

	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}

	public KeyValueRefDTO getEpaRegionId() {
		return epaRegionId;
	}

	public void setEpaRegionId(KeyValueRefDTO epaRegionId) {
		this.epaRegionId = epaRegionId;
	}

	public KeyValueRefDTO getPrimacyTypeId() {
		return primacyTypeId;
	}

	public void setPrimacyTypeId(KeyValueRefDTO primacyTypeId) {
		this.primacyTypeId = primacyTypeId;
	}

	public String getPrimacyAgencyNm() {
		return primacyAgencyNm;
	}

	public void setPrimacyAgencyNm(String primacyAgencyNm) {
		this.primacyAgencyNm = primacyAgencyNm;
	}
}
