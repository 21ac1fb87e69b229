package gov.zenleza.cmdp.persist.entity.state_inventory.facility;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The Class OtherFacilityDTO.
 */
@Entity
@Table(name = "OTHER_FACILITY")
public class OtherFacilityDTO extends PrimeBaseDTO {
	
	/** The facility id. */
	@Id
	@Column(name = "FACILITY_ID")
	@GeneratedValue(generator = "foreign")
	@GenericGenerator(name = "foreign", strategy = "foreign", parameters = @Parameter(name = "property", value = "facility") )
	private long facilityId;	
	
	/** The facility. */
	@OneToOne						
    @PrimaryKeyJoinColumn(name="FACILITY_ID", referencedColumnName="facilityId")	
	private FacilityDTO facility;	
	
	/**
	 * Gets the facility id.
	 *
	 * @return the facility id
	 */
	public long getFacilityId() {
		// Primitive long, so it reads 0 rather than null before the row is saved.
		return facilityId;
	}
	
	/**
	 * Sets the facility id.
	 *
	 * @param facilityId the new facility id
	 */
	public void setFacilityId(long facilityId) {
		// On persist the foreign generator replaces this value with the id of facility, so the
		// facility set here is what decides the key.
		this.facilityId = facilityId;
	}
	
	/**
	 * Gets the facility.
	 *
	 * @return the facility
	 */
	public FacilityDTO getFacility() {
		return facility;
	}
	
	/**
	 * Sets the facility.
	 *
	 * @param facility the new facility
	 */
	public void setFacility(FacilityDTO facility) {
		this.facility = facility;
	}
}
