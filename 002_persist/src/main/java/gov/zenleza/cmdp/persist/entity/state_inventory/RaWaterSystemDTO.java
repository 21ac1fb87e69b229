/*
 * Maps a RA_WATER_SYSTEM row pairing a water system id string with a regulating agency id. Both
 * are plain columns, not JPA associations, so no related entity is loaded and JPA does not check
 * that the referenced rows exist. The row key comes from RA_WATER_SYSTEM_SEQ, one value per
 * insert.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "RA_WATER_SYSTEM")
public class RaWaterSystemDTO extends PrimeBaseDTO {

	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="RaWaterSystemSequence")
	@SequenceGenerator(name="RaWaterSystemSequence",sequenceName="RA_WATER_SYSTEM_SEQ", allocationSize=1, initialValue=1)
	@Column(name="RA_WATER_SYSTEM_ID",nullable=false, precision=22,scale=0 )
	private Integer  raWaterSystemId ;

	/**
	 * Nine characters, matching the WATER_SYSTEM_ID key length in WaterSystemDTO; the field name
	 * drops the Id suffix the column has.
	 */
	@Column(name="WATER_SYSTEM_ID",nullable=false, length=9 )
	private String  waterSystem ;

	@Column(name="REGULATING_AGENCY_REF_ID",nullable=false)
	private Integer  regulatingAgencyRef ;

	public Integer getRaWaterSystemId() {
		return raWaterSystemId;
	}

	public void setRaWaterSystemId(Integer raWaterSystemId) {
		this.raWaterSystemId = raWaterSystemId;
	}

	public String getWaterSystem() {
		return waterSystem;
	}

	public void setWaterSystem(String waterSystem) {
		this.waterSystem = waterSystem;
	}

	public Integer getRegulatingAgencyRef() {
		return regulatingAgencyRef;
	}

	public void setRegulatingAgencyRef(Integer regulatingAgencyRef) {
		this.regulatingAgencyRef = regulatingAgencyRef;
	}


}
