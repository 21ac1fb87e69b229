package gov.zenleza.cmdp.persist.entity.state_inventory.facility;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.AddressDTO;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * FAC_SAMPLING_POINT Java entity class.
 */
@Entity
@Table(name = "FAC_SAMPLING_POINT")
public class FacSamplingPointDTO extends PrimeBaseDTO {

	/** Surrogate PK */
	@Id
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "FAC_SAMPLING_POINT_SEQ",
			allocationSize = 1, initialValue = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "FAC_SAMPLING_POINT_ID", unique = true, nullable = false,
			precision = 13, scale = 0)
	private Long facSamplingPointId;

	/** many to one relatioship to FACILITY */
	@ManyToOne
	@JoinColumn(name = "FACILITY_ID", nullable = false)
	private FacilityDTO facility;

	/** sampling point id */
	@Column(name = "SAMPLING_POINT_ID", nullable = false, length = 20)
	private String samplingPointId;

	/** sampling point name */
	@Column(name = "SAMPLING_POINT_NM", length = 50)
	private String samplingPointNm;

	/** sampling point activity status date */
	@Temporal(TemporalType.DATE)
	@Column(name = "SMP_PNT_ACTIVITY_STATUS_DT", length = 7)
	private Date smpPntActivityStatusDt;

	/** sampling point water treatment status */
	@ManyToOne
	@JoinColumn(name = "SMP_PNT_WATERTREAT_STAT_ID")
	private KeyValueRefDTO smpPntWatertreatStat;

	/** sampling point activity status */
	@ManyToOne
	@JoinColumn(name = "SMP_PNT_ACTIVITY_STATUS_ID")
	private KeyValueRefDTO smpPntActivityStatus;

	/** sampling point type ref */
	@ManyToOne
	@JoinColumn(name = "SMP_PNT_TYPE_REF_ID")
	private KeyValueRefDTO smpPntTypeRef;

	/** address */
	@OneToOne
	@JoinColumn(name = "ADDRESS_ID")
	private AddressDTO address;

	/** comments */
	@Column(name = "COMMENTS", length = 255)
	private String comments;

	/**
	 * JPA needs a no-argument constructor to build instances from rows. Declaring the two-argument
	 * constructor below removes the implicit default, so this one must stay.
	 */
	public FacSamplingPointDTO() {
	}

	/**
	 * @param facSamplingPointId
	 * @param samplingPointId
	 */
	public FacSamplingPointDTO(Long facSamplingPointId, String samplingPointId) {
		// For a new row, pass null so that FAC_SAMPLING_POINT_SEQ assigns the id on persist.
		this.facSamplingPointId = facSamplingPointId;
		// This constructor leaves facility null, but FACILITY_ID is non-null, so the facility must
		// be set before the entity is flushed.
		this.samplingPointId = samplingPointId;
	}

	/**
	 * @return the facSamplingPointId
	 */
	public Long getFacSamplingPointId() {
		return facSamplingPointId;
	}

	/**
	 * @param facSamplingPointId
	 *            the facSamplingPointId to set
	 */
	public void setFacSamplingPointId(Long facSamplingPointId) {
		this.facSamplingPointId = facSamplingPointId;
	}

	/**
	 * @return the facility
	 */
	public FacilityDTO getFacility() {
		return facility;
	}

	/**
	 * @param facility
	 *            the facility to set
	 */
	public void setFacility(FacilityDTO facility) {
		// This link is not cascaded, so the facility must already be persisted.
		this.facility = facility;
	}

	/**
	 * @return the samplingPointId
	 */
	public String getSamplingPointId() {
		return samplingPointId;
	}

	/**
	 * @param samplingPointId
	 *            the samplingPointId to set
	 */
	public void setSamplingPointId(String samplingPointId) {
		// This is a required code of up to 20 characters, separate from the surrogate key
		// facSamplingPointId.
		this.samplingPointId = samplingPointId;
	}

	/**
	 * @return the samplingPointNm
	 */
	public String getSamplingPointNm() {
		return samplingPointNm;
	}

	/**
	 * @param samplingPointNm
	 *            the samplingPointNm to set
	 */
	public void setSamplingPointNm(String samplingPointNm) {
		// The name holds up to 50 characters and may be null.
		this.samplingPointNm = samplingPointNm;
	}

	/**
	 * @return the smpPntActivityStatusDt
	 */
	public Date getSmpPntActivityStatusDt() {
		// This returns the stored Date object itself, so changing it changes this entity's state.
		return smpPntActivityStatusDt;
	}

	/**
	 * @param smpPntActivityStatusDt
	 *            the smpPntActivityStatusDt to set
	 */
	public void setSmpPntActivityStatusDt(Date smpPntActivityStatusDt) {
		// The column is mapped as TemporalType.DATE, so only the calendar date is kept and the
		// time of day is dropped.
		this.smpPntActivityStatusDt = smpPntActivityStatusDt;
	}

	/**
	 * @return the smpPntWatertreatStat
	 */
	public KeyValueRefDTO getSmpPntWatertreatStat() {
		return smpPntWatertreatStat;
	}

	/**
	 * @param smpPntWatertreatStat
	 *            the smpPntWatertreatStat to set
	 */
	public void setSmpPntWatertreatStat(KeyValueRefDTO smpPntWatertreatStat) {
		this.smpPntWatertreatStat = smpPntWatertreatStat;
	}

	/**
	 * @return the smpPntActivityStatus
	 */
	public KeyValueRefDTO getSmpPntActivityStatus() {
		return smpPntActivityStatus;
	}

	/**
	 * @param smpPntActivityStatus
	 *            the smpPntActivityStatus to set
	 */
	public void setSmpPntActivityStatus(KeyValueRefDTO smpPntActivityStatus) {
		this.smpPntActivityStatus = smpPntActivityStatus;
	}

	/**
	 * @return the smpPntTypeRef
	 */
	public KeyValueRefDTO getSmpPntTypeRef() {
		return smpPntTypeRef;
	}

	/**
	 * @param smpPntTypeRef
	 *            the smpPntTypeRef to set
	 */
	public void setSmpPntTypeRef(KeyValueRefDTO smpPntTypeRef) {
		this.smpPntTypeRef = smpPntTypeRef;
	}

	/**
	 * @return the address
	 */
	public AddressDTO getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(AddressDTO address) {
		// This one-to-one link has no cascade, so the address must be saved on its own first.
		// ADDRESS_ID may be null.
		this.address = address;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		// The comments hold up to 255 characters and may be null.
		this.comments = comments;
	}

}
