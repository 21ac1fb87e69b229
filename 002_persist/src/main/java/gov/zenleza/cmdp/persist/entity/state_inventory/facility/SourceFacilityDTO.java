package gov.zenleza.cmdp.persist.entity.state_inventory.facility;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The Class SourceFacilityDTO.
 */
@Entity
@Table(name = "SOURCE_FACILITY")
public class SourceFacilityDTO extends PrimeBaseDTO {	
	
	/** The facility id. */
	@Id
	@Column(name = "FACILITY_ID")
	@GeneratedValue(generator = "foreign")
	@GenericGenerator(name = "foreign", strategy = "foreign", parameters = @Parameter(name = "property", value = "facility") )
	private Long facilityId;
		
	/** The facility. */
	@OneToOne						
    @PrimaryKeyJoinColumn(name="FACILITY_ID", referencedColumnName="facilityId")	
	private FacilityDTO facility;
	
	/** The water source type. */
	@ManyToOne
	@JoinColumn(name = "WATER_SOURCE_TYPE")
	private KeyValueRefDTO waterSourceType;
	
	/** The reported filtration sts. */
	@ManyToOne	
	@JoinColumn(name = "REPORTED_FILTRATION_STS")
	private KeyValueRefDTO reportedFiltrationSts;	
	
	/** The water source treat status. */
	@ManyToOne	
	@JoinColumn(name = "WATER_SOURCE_TREAT_STATUS")
	private KeyValueRefDTO waterSourceTreatStatus;	
	
	/** The water source type date. */
	@Temporal(TemporalType.DATE)
	@Column(name = "WATER_SOURCE_TYPE_DATE", length = 7)
	private Date waterSourceTypeDate;	
		
	/** The reported filtration sts dt. */
	@Temporal(TemporalType.DATE)
	@Column(name = "REPORTED_FILTRATION_STS_DT", length = 7)	
	private Date reportedFiltrationStsDt;
	
	/**
	 * Instantiates a new source facility dto.
	 */
	public SourceFacilityDTO(){	}
	
	/**
	 * Instantiates a new source facility dto.
	 *
	 * @param facilityId the facility id
	 */
	public SourceFacilityDTO(Long facilityId){	
		// Sets only the key and leaves facility null. The foreign generator reads the id from
		// facility on persist, so facility must still be set before this instance is saved.
		this.facilityId = facilityId;
	}
	
	/**
	 * Instantiates a new source facility dto.
	 *
	 * @param facilityId the facility id
	 * @param reportedFiltrationSts the reported filtration sts
	 * @param waterSourceType the water source type
	 * @param waterSourceTreatStatus the water source treat status
	 * @param waterSourceTypeDate the water source type date
	 * @param reportedFiltrationStsDt the reported filtration sts dt
	 */
	public SourceFacilityDTO(Long facilityId, KeyValueRefDTO reportedFiltrationSts,
			KeyValueRefDTO waterSourceType, KeyValueRefDTO waterSourceTreatStatus, Date waterSourceTypeDate,
			Date reportedFiltrationStsDt) {
		
		this.facilityId = facilityId;
		// The parameter order differs from the field order: filtration status comes before source
		// type. Both are KeyValueRefDTO, so swapped arguments still compile and store the wrong
		// references.
		this.reportedFiltrationSts = reportedFiltrationSts;
		this.waterSourceType = waterSourceType;
		this.waterSourceTreatStatus = waterSourceTreatStatus;	
		// Both dates are mapped as DATE, so any time of day is dropped when stored.
		this.waterSourceTypeDate = waterSourceTypeDate;	
		this.reportedFiltrationStsDt = reportedFiltrationStsDt;			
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
		// Must equal the facility's id. FACILITY_ID is both this table's key and the link to
		// FACILITY, and on persist the foreign generator overwrites it from facility.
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
		// Required when persisting a new row, because with facility null the foreign generator has
		// no id to copy.
		this.facility = facility;
	}


	
	/**
	 * Gets the reported filtration sts.
	 *
	 * @return the reported filtration sts
	 */
	public KeyValueRefDTO getReportedFiltrationSts() {
		return reportedFiltrationSts;
	}

	/**
	 * Sets the reported filtration sts.
	 *
	 * @param reportedFiltrationSts the new reported filtration sts
	 */
	public void setReportedFiltrationSts(KeyValueRefDTO reportedFiltrationSts) {
		this.reportedFiltrationSts = reportedFiltrationSts;
	}

	/**
	 * Gets the water source type.
	 *
	 * @return the water source type
	 */
	public KeyValueRefDTO getWaterSourceType() {
		return waterSourceType;
	}

	/**
	 * Sets the water source type.
	 *
	 * @param waterSourceType the new water source type
	 */
	public void setWaterSourceType(KeyValueRefDTO waterSourceType) {
		// Optional. The join column WATER_SOURCE_TYPE receives the reference's key, and null
		// leaves it empty.
		this.waterSourceType = waterSourceType;
	}

	/**
	 * Gets the water source treat status.
	 *
	 * @return the water source treat status
	 */
	public KeyValueRefDTO getWaterSourceTreatStatus() {
		return waterSourceTreatStatus;
	}

	/**
	 * Sets the water source treat status.
	 *
	 * @param waterSourceTreatStatus the new water source treat status
	 */
	public void setWaterSourceTreatStatus(KeyValueRefDTO waterSourceTreatStatus) {
		this.waterSourceTreatStatus = waterSourceTreatStatus;
	}	
	
	/**
	 * Gets the water source type date.
	 *
	 * @return the water source type date
	 */
	public Date getWaterSourceTypeDate() {
		return waterSourceTypeDate;
	}

	/**
	 * Sets the water source type date.
	 *
	 * @param waterSourceTypeDate the new water source type date
	 */
	public void setWaterSourceTypeDate(Date waterSourceTypeDate) {
		this.waterSourceTypeDate = waterSourceTypeDate;
	}


	/**
	 * Gets the reported filtration sts dt.
	 *
	 * @return the reported filtration sts dt
	 */
	public Date getReportedFiltrationStsDt() {
		return reportedFiltrationStsDt;
	}

	/**
	 * Sets the reported filtration sts dt.
	 *
	 * @param reportedFiltrationStsDt the new reported filtration sts dt
	 */
	public void setReportedFiltrationStsDt(Date reportedFiltrationStsDt) {
		this.reportedFiltrationStsDt = reportedFiltrationStsDt;
	}
}
