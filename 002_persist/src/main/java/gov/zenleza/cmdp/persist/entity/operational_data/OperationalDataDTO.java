package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Represents an operational data record for a water system facility
 * 
 * 
 */
@Entity
@Table(name = "C_OPERATION_DATA")
public class OperationalDataDTO extends BaseDTO {

	/**
	 * Internal id
	 */
	@Id
    @SequenceGenerator(name = "C_OPERATION_DATA_SEQ_GEN",  sequenceName = "C_OPERATION_DATA_SEQ", allocationSize = 1 )
    @GeneratedValue(generator = "C_OPERATION_DATA_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, scale = 0, precision = 13)
	private Long operationalDataId;

	/**
	 * Job that data is associated with
	 */
	@ManyToOne
	@JoinColumn( name = "JOB_ID", nullable = false)
	private JobDTO job;

	/**
	 * Water system that data is associated with
	 */
	@ManyToOne
	@JoinColumn( name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem;

	/**
	 * Facility that data is associated with
	 */
	@ManyToOne
	@JoinColumn( name = "FACILITY_ID", nullable = false)
	private FacilityDTO facility;

	/**
	 * Latest operational data record status indicates if the record is new
	 * or updated.
	 */
	@ManyToOne
	@JoinColumn( name = "RECORD_STATUS" )
	private KeyValueRefDTO recordStatus;
	
	/**
	 * Link to determine whether the data is ambient measurement, internal,
	 * or raw
	 */
	@ManyToOne
	@JoinColumn( name = "SAMPLE_TYPE_ID", nullable = false)
	private KeyValueRefDTO sampleType;
	
	
	/**
	 * @return the operationalDataId
	 */
	public Long getOperationalDataId() {
		// Generated from C_OPERATION_DATA_SEQ, one value per insert. The same value becomes the
		// key of the OdTthmHaa5DTO and OdTthmDTO rows, so this record must be persisted first to
		// give them an id to copy.
		return operationalDataId;
	}

	/**
	 * @param operationalDataId the operationalDataId to set
	 */
	public void setOperationalDataId(Long operationalDataId) {
		this.operationalDataId = operationalDataId;
	}

	/**
	 * @return the job
	 */
	public JobDTO getJob() {
		// Many-to-one links load eagerly by default, so reading this record also loads the job,
		// water system, facility, status and sample type.
		return job;
	}

	/**
	 * @param job the job to set
	 */
	public void setJob(JobDTO job) {
		// Required at flush, as are the water system, facility and sample type.
		this.job = job;
	}

	/**
	 * @return the waterSystem
	 */
	public WaterSystemDTO getWaterSystem() {
		return waterSystem;
	}

	/**
	 * @param waterSystem the waterSystem to set
	 */
	public void setWaterSystem(WaterSystemDTO waterSystem) {
		this.waterSystem = waterSystem;
	}

	/**
	 * @return the facility
	 */
	public FacilityDTO getFacility() {
		return facility;
	}

	/**
	 * @param facility the facility to set
	 */
	public void setFacility(FacilityDTO facility) {
		this.facility = facility;
	}

	/**
	 * @return the recordStatus
	 */
	public KeyValueRefDTO getRecordStatus() {
		return recordStatus;
	}

	/**
	 * @param recordStatus the recordStatus to set
	 */
	public void setRecordStatus(KeyValueRefDTO recordStatus) {
		// The only optional link here; it may be null.
		this.recordStatus = recordStatus;
	}

	/**
	 * @return the sampleType
	 */
	public KeyValueRefDTO getSampleType() {
		return sampleType;
	}

	/**
	 * @param sampleType the sampleType to set
	 */
	public void setSampleType(KeyValueRefDTO sampleType) {
		this.sampleType = sampleType;
	}

	
}
