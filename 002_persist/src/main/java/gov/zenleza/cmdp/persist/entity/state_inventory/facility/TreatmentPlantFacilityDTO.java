package gov.zenleza.cmdp.persist.entity.state_inventory.facility;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.AddressDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The Class TreatmentPlantFacilityDTO.
 */
@Entity
@Table(name = "TREATMENT_PLANT_FACILITY")
public class TreatmentPlantFacilityDTO extends PrimeBaseDTO {			
	
	/** The facility id. */
	@Id
	@Column(name = "TREATMENT_PLANT_FACILITY_ID")
	@GeneratedValue(generator = "foreign")
	@GenericGenerator(name = "foreign", strategy = "foreign", parameters = @Parameter(name = "property", value = "facility") )
	private Long facilityId;
	
	/** The facility. */
	@OneToOne						
    @PrimaryKeyJoinColumn(name="TREATMENT_PLANT_FACILITY_ID", referencedColumnName="facilityId")	
	private FacilityDTO facility;	
	
	/** The swtr category. */
	@ManyToOne	
	@JoinColumn(name = "SWTR_CATEGORY_ID")
	private KeyValueRefDTO swtrCategory;
	
	/** The address. */
	@ManyToOne
	@JoinColumn(name = "ADDRESS_ID")
	private AddressDTO address;
	
	/** The num filters. */
	@Column(name = "NUM_FILTERS", scale = 0, precision = 4)
	private Short numFilters;
	
	/** The cfe monitored cont ind. */
	@Column(name = "CFE_MONITORED_CONT_IND", length = 1)	
	private Character cfeMonitoredContInd;
	
	/**
	 * Instantiates a new treatment plant facility dto.
	 */
	public TreatmentPlantFacilityDTO(){	}
	
	/**
	 * Instantiates a new treatment plant facility dto.
	 *
	 * @param facilityId the facility id
	 */
	public TreatmentPlantFacilityDTO(Long facilityId){	
		// Sets only the key, and facility stays null. Facility must be set before persisting,
		// because the foreign generator copies the key from it.
		this.facilityId = facilityId;
	}
	
	/**
	 * Gets the facility id.
	 *
	 * @return the facility id
	 */
	public Long getFacilityId() {
		return facilityId;
	}
	
	/**
	 * Sets the facility id.
	 *
	 * @param facilityId the new facility id
	 */
	public void setFacilityId(Long facilityId) {
		// Stored in TREATMENT_PLANT_FACILITY_ID but must equal the owning facility's FACILITY_ID.
		// On persist the foreign generator overwrites it from facility.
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
	
	/**
	 * Gets the swtr category.
	 *
	 * @return the swtr category
	 */
	public KeyValueRefDTO getSwtrCategory() {
		return swtrCategory;
	}		
	
	/**
	 * Sets the swtr category o.
	 *
	 * @param swtrCategoryO the new swtr category O
	 */
	public void setSwtrCategoryO(KeyValueRefDTO swtrCategoryO) {
		// The setter is named setSwtrCategoryO while the getter is getSwtrCategory, so code that
		// pairs accessors by JavaBeans name sees swtrCategory as read-only. The mapping is on the
		// field, so persistence does not use this method.
		this.swtrCategory = swtrCategoryO;
	}
	
	/**
	 * Gets the address.
	 *
	 * @return the address
	 */
	public AddressDTO getAddress() {
		return address;
	}
	
	/**
	 * Sets the address.
	 *
	 * @param address the new address
	 */
	public void setAddress(AddressDTO address) {
		// ManyToOne, so several plants may point to the same address row. A null leaves ADDRESS_ID
		// empty.
		this.address = address;
	}
	
	/**
	 * Gets the num filters.
	 *
	 * @return the num filters
	 */
	public Short getNumFilters() {
		return numFilters;
	}
	
	/**
	 * Sets the num filters.
	 *
	 * @param numFilters the new num filters
	 */
	public void setNumFilters(Short numFilters) {
		// Precision 4 allows values up to 9999, well inside Short's maximum of 32767.
		this.numFilters = numFilters;
	}

	/**
	 * Gets the cfe monitored cont ind.
	 *
	 * @return the cfe monitored cont ind
	 */
	public Character getCfeMonitoredContInd() {
		return cfeMonitoredContInd;
	}

	/**
	 * Sets the cfe monitored cont ind.
	 *
	 * @param cfeMonitoredContInd the new cfe monitored cont ind
	 */
	public void setCfeMonitoredContInd(Character cfeMonitoredContInd) {
		this.cfeMonitoredContInd = cfeMonitoredContInd;
	}
}
