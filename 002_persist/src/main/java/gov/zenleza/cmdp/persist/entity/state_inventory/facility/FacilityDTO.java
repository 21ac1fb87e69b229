package gov.zenleza.cmdp.persist.entity.state_inventory.facility;

import gov.zenleza.cmdp.persist.entity.PrimeBaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The Class FacilityDTO.
 */
@Entity
@Table(name = "FACILITY")
public class FacilityDTO extends PrimeBaseDTO {

	/** The facility id. */
	@Id	
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "FACILITY_SEQ", allocationSize = 1, initialValue = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "FACILITY_ID", unique = true, nullable = false, scale = 0, precision = 13)
	private Long facilityId;

	/** The water system. */
	@ManyToOne	
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)	
	private WaterSystemDTO waterSystem;

	/** The state assigned fac id. */
	@Column(name = "STATE_ASSIGNED_FAC_ID", nullable = false, length = 40)
	private String stateAssignedFacId;

	/** The fac type. */
	@ManyToOne	
	@JoinColumn(name = "FAC_TYPE_ID", nullable = false)
	private KeyValueRefDTO facType;

	/** The fac category. */	
	@ManyToOne		
	@JoinColumn(name = "FAC_CATEGORY_ID", nullable = false)
	private KeyValueRefDTO facCategory;

	/** The fac nm. */
	@Column(name = "FAC_NM", nullable = false, length = 80)
	private String facNm;

	/** The fac local nm. */
	@Column(name = "FAC_LOCAL_NM", length = 80)
	private String facLocalNm;

	/** The fed fac id. */
	@Column(name = "FED_FAC_ID")
	private String fedFacId;

	/** The fac availability. */
	@ManyToOne
	@JoinColumn(name = "FAC_AVAILABILITY_ID")
	private KeyValueRefDTO facAvailability;

	/** The fac activity status. */
	@ManyToOne
	@JoinColumn(name = "FAC_ACTIVITY_STATUS_ID", nullable = false)
	private KeyValueRefDTO facActivityStatus;

	/** The fac activity status dt. */
	@Temporal(TemporalType.DATE)
	@Column(name = "FAC_ACTIVITY_STATUS_DT", nullable = false, length = 7)
	private Date facActivityStatusDt;

	/** The latitude dms. */
	@Column(name = "LATITUDE_DMS", length = 15)
	private String latitudeDms;

	/** The longitude dms. */
	@Column(name = "LONGITUDE_DMS", length = 15)
	private String longitudeDms;

	/** The latitude measure. */
	@Column(name = "LATITUDE_MEASURE", precision = 9, scale = 6)
	private BigDecimal latitudeMeasure;

	/** The longitude measure. */
	@Column(name = "LONGITUDE_MEASURE", precision = 10, scale = 6)
	private BigDecimal longitudeMeasure;

	/** The method entering loc data. */
	@Column(name = "METHOD_ENTERING_LOC_DATA", length = 7)
	private String methodEnteringLocData;

	/** The data collection dt. */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_COLLECTION_DT", length = 7)
	private Date dataCollectionDt;

	/** The horiz accuracy measure. */
	@Column(name = "HORIZ_ACCURACY_MEASURE", precision = 7)
	private BigDecimal horizAccuracyMeasure;

	/** The source map number. */
	@Column(name = "SOURCE_MAP_NUMBER", length = 20)
	private String sourceMapNumber;

	/** The vertical measure. */
	@Column(name = "VERTICAL_MEASURE", precision = 7)
	private BigDecimal verticalMeasure;

	/** The vert accuracy measure. */
	@Column(name = "VERT_ACCURACY_MEASURE", precision = 7)
	private BigDecimal vertAccuracyMeasure;

	/** The meridian nm. */
	@Column(name = "MERIDIAN_NM", length = 150)
	private String meridianNm;

	/** The fac range. */
	@Column(name = "FAC_RANGE", length = 8)
	private String facRange;

	/** The fac township. */
	@Column(name = "FAC_TOWNSHIP", length = 8)
	private String facTownship;

	/** The fac section. */
	@Column(name = "FAC_SECTION", length = 8)
	private String facSection;

	/** The fac quadrant lvl1 id. */
	@ManyToOne
	@JoinColumn(name = "FAC_QUADRANT_LVL1_ID")
	private KeyValueRefDTO facQuadrantLvl1Id;

	/** The fac quadrant lvl2 id. */
	@ManyToOne
	@JoinColumn(name = "FAC_QUADRANT_LVL2_ID")
	private KeyValueRefDTO facQuadrantLvl2Id;

	/** The fac quadrant lvl3 id. */
	@ManyToOne
	@JoinColumn(name = "FAC_QUADRANT_LVL3_ID")
	private KeyValueRefDTO facQuadrantLvl3Id;

	/** The fac quadrant lvl4 id. */
	@ManyToOne
	@JoinColumn(name = "FAC_QUADRANT_LVL4_ID")
	private KeyValueRefDTO facQuadrantLvl4Id;

	/** The fac water type dt. */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FAC_WATER_TYPE_DT", length = 7)
	private Date facWaterTypeDt;

	/** The horiz collect method id. */
	@ManyToOne
	@JoinColumn(name = "HORIZ_COLLECT_METHOD_ID")
	private KeyValueRefDTO horizCollectMethodId;

	/** The horiz ref datum id. */
	@ManyToOne
	@JoinColumn(name = "HORIZ_REF_DATUM_ID")
	private KeyValueRefDTO horizRefDatumId;

	/** The geometric type id. */
	@ManyToOne
	@JoinColumn(name = "GEOMETRIC_TYPE_ID")
	private KeyValueRefDTO geometricTypeId;

	/** The coordinate source id. */
	@ManyToOne
	@JoinColumn(name = "COORDINATE_SOURCE_ID")
	private KeyValueRefDTO coordinateSourceId;

	/** The verification method id. */
	@ManyToOne
	@JoinColumn(name = "VERIFICATION_METHOD_ID")
	private KeyValueRefDTO verificationMethodId;

	/** The source map scale id. */
	@ManyToOne
	@JoinColumn(name = "SOURCE_MAP_SCALE_ID")
	private KeyValueRefDTO sourceMapScaleId;

	/** The reference point id. */
	@ManyToOne
	@JoinColumn(name = "REFERENCE_POINT_ID")
	private KeyValueRefDTO referencePointId;

	/** The vert collect method id. */
	@ManyToOne
	@JoinColumn(name = "VERT_COLLECT_METHOD_ID")
	private KeyValueRefDTO vertCollectMethodId;

	/** The vert ref datum id. */
	@ManyToOne
	@JoinColumn(name = "VERT_REF_DATUM_ID")
	private KeyValueRefDTO vertRefDatumId;

	/** The comments. */
	@Column(name = "COMMENTS")
	private String comments;

	/** The loc comments. */
	@Column(name = "LOC_COMMENTS")
	private String locComments;

	/**
	 * Gets the facility id.
	 *
	 * @return the facility id
	 */
	public Long getFacilityId() {
		// Null until the facility is first persisted. FACILITY_SEQ then supplies the value, with
		// one sequence call per new row because allocationSize is 1. The column holds up to 13
		// digits.
		return facilityId;
	}

	/**
	 * Sets the facility id.
	 *
	 * @param facilityId
	 *            the new facility id
	 */
	public void setFacilityId(Long facilityId) {
		// Leave this unset on a new facility so the sequence assigns it. Other, source and
		// treatment plant facility rows copy this same value as their own key through their
		// foreign generators, so it must not change once those rows exist.
		this.facilityId = facilityId;
	}

	/**
	 * Gets the water system.
	 *
	 * @return the water system
	 */
	public WaterSystemDTO getWaterSystem() {
		// ManyToOne fetches eagerly by default, so the water system is loaded together with the
		// facility.
		return waterSystem;
	}

	/**
	 * Sets the water system.
	 *
	 * @param waterSystem
	 *            the new water system
	 */
	public void setWaterSystem(WaterSystemDTO waterSystem) {
		// WATER_SYSTEM_ID is NOT NULL, so a facility needs a water system before it is flushed. A
		// null here makes the insert or update fail.
		this.waterSystem = waterSystem;
	}

	/**
	 * Gets the state assigned fac id.
	 *
	 * @return the state assigned fac id
	 */
	public String getStateAssignedFacId() {
		return stateAssignedFacId;
	}

	/**
	 * Sets the state assigned fac id.
	 *
	 * @param stateAssignedFacId
	 *            the new state assigned fac id
	 */
	public void setStateAssignedFacId(String stateAssignedFacId) {
		// Required, and the column holds at most 40 characters.
		this.stateAssignedFacId = stateAssignedFacId;
	}

	/**
	 * Gets the fac type.
	 *
	 * @return the fac type
	 */
	public KeyValueRefDTO getFacType() {
		return facType;
	}

	/**
	 * Sets the fac type.
	 *
	 * @param facType
	 *            the new fac type
	 */
	public void setFacType(KeyValueRefDTO facType) {
		// FAC_TYPE_ID is NOT NULL. The same holds for category and activity status, so all three
		// must be set before the facility is saved.
		this.facType = facType;
	}

	/**
	 * Gets the fac category.
	 *
	 * @return the fac category
	 */
	public KeyValueRefDTO getFacCategory() {
		return facCategory;
	}

	/**
	 * Sets the fac category.
	 *
	 * @param facCategory
	 *            the new fac category
	 */
	public void setFacCategory(KeyValueRefDTO facCategory) {
		this.facCategory = facCategory;
	}

	/**
	 * Gets the fac nm.
	 *
	 * @return the fac nm
	 */
	public String getFacNm() {
		return facNm;
	}

	/**
	 * Sets the fac nm.
	 *
	 * @param facNm
	 *            the new fac nm
	 */
	public void setFacNm(String facNm) {
		// Required, up to 80 characters. The local name below is optional and has the same limit.
		this.facNm = facNm;
	}

	/**
	 * Gets the fac local nm.
	 *
	 * @return the fac local nm
	 */
	public String getFacLocalNm() {
		return facLocalNm;
	}

	/**
	 * Sets the fac local nm.
	 *
	 * @param facLocalNm
	 *            the new fac local nm
	 */
	public void setFacLocalNm(String facLocalNm) {
		this.facLocalNm = facLocalNm;
	}

	/**
	 * Gets the fed fac id.
	 *
	 * @return the fed fac id
	 */
	public String getFedFacId() {
		return fedFacId;
	}

	/**
	 * Sets the fed fac id.
	 *
	 * @param fedFacId
	 *            the new fed fac id
	 */
	public void setFedFacId(String fedFacId) {
		// No length is given, so generated schema uses the JPA default of 255 characters.
		this.fedFacId = fedFacId;
	}

	/**
	 * Gets the fac availability.
	 *
	 * @return the fac availability
	 */
	public KeyValueRefDTO getFacAvailability() {
		return facAvailability;
	}

	/**
	 * Sets the fac availability.
	 *
	 * @param facAvailability
	 *            the new fac availability
	 */
	public void setFacAvailability(KeyValueRefDTO facAvailability) {
		// Optional, unlike activity status. A null leaves FAC_AVAILABILITY_ID empty.
		this.facAvailability = facAvailability;
	}

	/**
	 * Gets the fac activity status.
	 *
	 * @return the fac activity status
	 */
	public KeyValueRefDTO getFacActivityStatus() {
		return facActivityStatus;
	}

	/**
	 * Sets the fac activity status.
	 *
	 * @param facActivityStatus
	 *            the new fac activity status
	 */
	public void setFacActivityStatus(KeyValueRefDTO facActivityStatus) {
		this.facActivityStatus = facActivityStatus;
	}

	/**
	 * Gets the fac activity status dt.
	 *
	 * @return the fac activity status dt
	 */
	public Date getFacActivityStatusDt() {
		return facActivityStatusDt;
	}

	/**
	 * Sets the fac activity status dt.
	 *
	 * @param facActivityStatusDt
	 *            the new fac activity status dt
	 */
	public void setFacActivityStatusDt(Date facActivityStatusDt) {
		// Required and mapped as DATE, so only the calendar day is kept: 2:30 pm on a day reads
		// back as midnight of that day. The Date is stored as given, not copied, so later changes
		// to the caller's object also change this field.
		this.facActivityStatusDt = facActivityStatusDt;
	}

	/**
	 * Gets the latitude dms.
	 *
	 * @return the latitude dms
	 */
	public String getLatitudeDms() {
		return latitudeDms;
	}

	/**
	 * Sets the latitude dms.
	 *
	 * @param latitudeDms
	 *            the new latitude dms
	 */
	public void setLatitudeDms(String latitudeDms) {
		// Free text of up to 15 characters. Nothing in this class keeps it in step with
		// latitudeMeasure.
		this.latitudeDms = latitudeDms;
	}

	/**
	 * Gets the longitude dms.
	 *
	 * @return the longitude dms
	 */
	public String getLongitudeDms() {
		return longitudeDms;
	}

	/**
	 * Sets the longitude dms.
	 *
	 * @param longitudeDms
	 *            the new longitude dms
	 */
	public void setLongitudeDms(String longitudeDms) {
		this.longitudeDms = longitudeDms;
	}

	/**
	 * Gets the latitude measure.
	 *
	 * @return the latitude measure
	 */
	public BigDecimal getLatitudeMeasure() {
		return latitudeMeasure;
	}

	/**
	 * Sets the latitude measure.
	 *
	 * @param latitudeMeasure
	 *            the new latitude measure
	 */
	public void setLatitudeMeasure(BigDecimal latitudeMeasure) {
		// Precision 9 with scale 6 leaves three digits before the point. For example, 45.123456
		// fits, but 1000.0 does not, and more than six decimals exceeds the column's scale.
		this.latitudeMeasure = latitudeMeasure;
	}

	/**
	 * Gets the longitude measure.
	 *
	 * @return the longitude measure
	 */
	public BigDecimal getLongitudeMeasure() {
		return longitudeMeasure;
	}

	/**
	 * Sets the longitude measure.
	 *
	 * @param longitudeMeasure
	 *            the new longitude measure
	 */
	public void setLongitudeMeasure(BigDecimal longitudeMeasure) {
		// Precision 10 with scale 6 allows four digits before the point, one more than latitude,
		// so -122.419416 fits.
		this.longitudeMeasure = longitudeMeasure;
	}

	/**
	 * Gets the method entering loc data.
	 *
	 * @return the method entering loc data
	 */
	public String getMethodEnteringLocData() {
		return methodEnteringLocData;
	}

	/**
	 * Sets the method entering loc data.
	 *
	 * @param methodEnteringLocData
	 *            the new method entering loc data
	 */
	public void setMethodEnteringLocData(String methodEnteringLocData) {
		// The column holds at most 7 characters.
		this.methodEnteringLocData = methodEnteringLocData;
	}

	/**
	 * Gets the data collection dt.
	 *
	 * @return the data collection dt
	 */
	public Date getDataCollectionDt() {
		return dataCollectionDt;
	}

	/**
	 * Sets the data collection dt.
	 *
	 * @param dataCollectionDt
	 *            the new data collection dt
	 */
	public void setDataCollectionDt(Date dataCollectionDt) {
		// Mapped as TIMESTAMP, so the time of day is kept, unlike facActivityStatusDt.
		this.dataCollectionDt = dataCollectionDt;
	}

	/**
	 * Gets the horiz accuracy measure.
	 *
	 * @return the horiz accuracy measure
	 */
	public BigDecimal getHorizAccuracyMeasure() {
		return horizAccuracyMeasure;
	}

	/**
	 * Sets the horiz accuracy measure.
	 *
	 * @param horizAccuracyMeasure
	 *            the new horiz accuracy measure
	 */
	public void setHorizAccuracyMeasure(BigDecimal horizAccuracyMeasure) {
		// Declared with precision 7 and no scale, so generated schema takes the default scale of 0
		// and holds up to 7 whole digits, such as 1234567.
		this.horizAccuracyMeasure = horizAccuracyMeasure;
	}

	/**
	 * Gets the source map number.
	 *
	 * @return the source map number
	 */
	public String getSourceMapNumber() {
		return sourceMapNumber;
	}

	/**
	 * Sets the source map number.
	 *
	 * @param sourceMapNumber
	 *            the new source map number
	 */
	public void setSourceMapNumber(String sourceMapNumber) {
		this.sourceMapNumber = sourceMapNumber;
	}

	/**
	 * Gets the vertical measure.
	 *
	 * @return the vertical measure
	 */
	public BigDecimal getVerticalMeasure() {
		return verticalMeasure;
	}

	/**
	 * Sets the vertical measure.
	 *
	 * @param verticalMeasure
	 *            the new vertical measure
	 */
	public void setVerticalMeasure(BigDecimal verticalMeasure) {
		// Uses the same precision 7 mapping as the two accuracy measures.
		this.verticalMeasure = verticalMeasure;
	}

	/**
	 * Gets the vert accuracy measure.
	 *
	 * @return the vert accuracy measure
	 */
	public BigDecimal getVertAccuracyMeasure() {
		return vertAccuracyMeasure;
	}

	/**
	 * Sets the vert accuracy measure.
	 *
	 * @param vertAccuracyMeasure
	 *            the new vert accuracy measure
	 */
	public void setVertAccuracyMeasure(BigDecimal vertAccuracyMeasure) {
		this.vertAccuracyMeasure = vertAccuracyMeasure;
	}

	/**
	 * Gets the meridian nm.
	 *
	 * @return the meridian nm
	 */
	public String getMeridianNm() {
		return meridianNm;
	}

	/**
	 * Sets the meridian nm.
	 *
	 * @param meridianNm
	 *            the new meridian nm
	 */
	public void setMeridianNm(String meridianNm) {
		// Up to 150 characters. Range, township and section below allow 8 characters each.
		this.meridianNm = meridianNm;
	}

	/**
	 * Gets the fac range.
	 *
	 * @return the fac range
	 */
	public String getFacRange() {
		return facRange;
	}

	/**
	 * Sets the fac range.
	 *
	 * @param facRange
	 *            the new fac range
	 */
	public void setFacRange(String facRange) {
		this.facRange = facRange;
	}

	/**
	 * Gets the fac township.
	 *
	 * @return the fac township
	 */
	public String getFacTownship() {
		return facTownship;
	}

	/**
	 * Sets the fac township.
	 *
	 * @param facTownship
	 *            the new fac township
	 */
	public void setFacTownship(String facTownship) {
		this.facTownship = facTownship;
	}

	/**
	 * Gets the fac section.
	 *
	 * @return the fac section
	 */
	public String getFacSection() {
		return facSection;
	}

	/**
	 * Sets the fac section.
	 *
	 * @param facSection
	 *            the new fac section
	 */
	public void setFacSection(String facSection) {
		this.facSection = facSection;
	}

	/**
	 * Gets the fac quadrant lvl1 id.
	 *
	 * @return the fac quadrant lvl1 id
	 */
	public KeyValueRefDTO getFacQuadrantLvl1Id() {
		return facQuadrantLvl1Id;
	}

	/**
	 * Sets the fac quadrant lvl1 id.
	 *
	 * @param facQuadrantLvl1Id
	 *            the new fac quadrant lvl1 id
	 */
	public void setFacQuadrantLvl1Id(KeyValueRefDTO facQuadrantLvl1Id) {
		// The four quadrant levels are independent optional references, and nothing here requires
		// one level to be set before another.
		this.facQuadrantLvl1Id = facQuadrantLvl1Id;
	}

	/**
	 * Gets the fac quadrant lvl2 id.
	 *
	 * @return the fac quadrant lvl2 id
	 */
	public KeyValueRefDTO getFacQuadrantLvl2Id() {
		return facQuadrantLvl2Id;
	}

	/**
	 * Sets the fac quadrant lvl2 id.
	 *
	 * @param facQuadrantLvl2Id
	 *            the new fac quadrant lvl2 id
	 */
	public void setFacQuadrantLvl2Id(KeyValueRefDTO facQuadrantLvl2Id) {
		this.facQuadrantLvl2Id = facQuadrantLvl2Id;
	}

	/**
	 * Gets the fac quadrant lvl3 id.
	 *
	 * @return the fac quadrant lvl3 id
	 */
	public KeyValueRefDTO getFacQuadrantLvl3Id() {
		return facQuadrantLvl3Id;
	}

	/**
	 * Sets the fac quadrant lvl3 id.
	 *
	 * @param facQuadrantLvl3Id
	 *            the new fac quadrant lvl3 id
	 */
	public void setFacQuadrantLvl3Id(KeyValueRefDTO facQuadrantLvl3Id) {
		this.facQuadrantLvl3Id = facQuadrantLvl3Id;
	}

	/**
	 * Gets the fac quadrant lvl4 id.
	 *
	 * @return the fac quadrant lvl4 id
	 */
	public KeyValueRefDTO getFacQuadrantLvl4Id() {
		return facQuadrantLvl4Id;
	}

	/**
	 * Sets the fac quadrant lvl4 id.
	 *
	 * @param facQuadrantLvl4Id
	 *            the new fac quadrant lvl4 id
	 */
	public void setFacQuadrantLvl4Id(KeyValueRefDTO facQuadrantLvl4Id) {
		this.facQuadrantLvl4Id = facQuadrantLvl4Id;
	}

	/**
	 * Gets the fac water type dt.
	 *
	 * @return the fac water type dt
	 */
	public Date getFacWaterTypeDt() {
		return facWaterTypeDt;
	}

	/**
	 * Sets the fac water type dt.
	 *
	 * @param facWaterTypeDt
	 *            the new fac water type dt
	 */
	public void setFacWaterTypeDt(Date facWaterTypeDt) {
		// TIMESTAMP mapping, so the time of day is stored.
		this.facWaterTypeDt = facWaterTypeDt;
	}

	/**
	 * Gets the horiz collect method id.
	 *
	 * @return the horiz collect method id
	 */
	public KeyValueRefDTO getHorizCollectMethodId() {
		return horizCollectMethodId;
	}

	/**
	 * Sets the horiz collect method id.
	 *
	 * @param horizCollectMethodId
	 *            the new horiz collect method id
	 */
	public void setHorizCollectMethodId(KeyValueRefDTO horizCollectMethodId) {
		// Despite the Id suffix, this and the following location fields hold the whole
		// KeyValueRefDTO. The join column receives its key, and null leaves the column empty.
		this.horizCollectMethodId = horizCollectMethodId;
	}

	/**
	 * Gets the horiz ref datum id.
	 *
	 * @return the horiz ref datum id
	 */
	public KeyValueRefDTO getHorizRefDatumId() {
		return horizRefDatumId;
	}

	/**
	 * Sets the horiz ref datum id.
	 *
	 * @param horizRefDatumId
	 *            the new horiz ref datum id
	 */
	public void setHorizRefDatumId(KeyValueRefDTO horizRefDatumId) {
		this.horizRefDatumId = horizRefDatumId;
	}

	/**
	 * Gets the geometric type id.
	 *
	 * @return the geometric type id
	 */
	public KeyValueRefDTO getGeometricTypeId() {
		return geometricTypeId;
	}

	/**
	 * Sets the geometric type id.
	 *
	 * @param geometricTypeId
	 *            the new geometric type id
	 */
	public void setGeometricTypeId(KeyValueRefDTO geometricTypeId) {
		this.geometricTypeId = geometricTypeId;
	}

	/**
	 * Gets the coordinate source id.
	 *
	 * @return the coordinate source id
	 */
	public KeyValueRefDTO getCoordinateSourceId() {
		return coordinateSourceId;
	}

	/**
	 * Sets the coordinate source id.
	 *
	 * @param coordinateSourceId
	 *            the new coordinate source id
	 */
	public void setCoordinateSourceId(KeyValueRefDTO coordinateSourceId) {
		this.coordinateSourceId = coordinateSourceId;
	}

	/**
	 * Gets the verification method id.
	 *
	 * @return the verification method id
	 */
	public KeyValueRefDTO getVerificationMethodId() {
		return verificationMethodId;
	}

	/**
	 * Sets the verification method id.
	 *
	 * @param verificationMethodId
	 *            the new verification method id
	 */
	public void setVerificationMethodId(KeyValueRefDTO verificationMethodId) {
		this.verificationMethodId = verificationMethodId;
	}

	/**
	 * Gets the source map scale id.
	 *
	 * @return the source map scale id
	 */
	public KeyValueRefDTO getSourceMapScaleId() {
		return sourceMapScaleId;
	}

	/**
	 * Sets the source map scale id.
	 *
	 * @param sourceMapScaleId
	 *            the new source map scale id
	 */
	public void setSourceMapScaleId(KeyValueRefDTO sourceMapScaleId) {
		this.sourceMapScaleId = sourceMapScaleId;
	}

	/**
	 * Gets the reference point id.
	 *
	 * @return the reference point id
	 */
	public KeyValueRefDTO getReferencePointId() {
		return referencePointId;
	}

	/**
	 * Sets the reference point id.
	 *
	 * @param referencePointId
	 *            the new reference point id
	 */
	public void setReferencePointId(KeyValueRefDTO referencePointId) {
		this.referencePointId = referencePointId;
	}

	/**
	 * Gets the vert collect method id.
	 *
	 * @return the vert collect method id
	 */
	public KeyValueRefDTO getVertCollectMethodId() {
		return vertCollectMethodId;
	}

	/**
	 * Sets the vert collect method id.
	 *
	 * @param vertCollectMethodId
	 *            the new vert collect method id
	 */
	public void setVertCollectMethodId(KeyValueRefDTO vertCollectMethodId) {
		this.vertCollectMethodId = vertCollectMethodId;
	}

	/**
	 * Gets the vert ref datum id.
	 *
	 * @return the vert ref datum id
	 */
	public KeyValueRefDTO getVertRefDatumId() {
		return vertRefDatumId;
	}

	/**
	 * Sets the vert ref datum id.
	 *
	 * @param vertRefDatumId
	 *            the new vert ref datum id
	 */
	public void setVertRefDatumId(KeyValueRefDTO vertRefDatumId) {
		this.vertRefDatumId = vertRefDatumId;
	}

	/**
	 * Gets the comments.
	 *
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * Sets the comments.
	 *
	 * @param comments
	 *            the new comments
	 */
	public void setComments(String comments) {
		// No length is given, so generated schema uses the default of 255 characters. The same
		// applies to locComments.
		this.comments = comments;
	}

	/**
	 * Gets the loc comments.
	 *
	 * @return the loc comments
	 */
	public String getLocComments() {
		return locComments;
	}

	/**
	 * Sets the loc comments.
	 *
	 * @param locComments
	 *            the new loc comments
	 */
	public void setLocComments(String locComments) {
		this.locComments = locComments;
	}
}
