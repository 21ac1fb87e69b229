/*
 * JPA entity for table C_SAMPLE, one collected sample. It ties together a job, a water system, a
 * facility, a sampling point and a sample category, and all five links are required. It may also
 * point to a lab, a sample type, a repeat location, a CompositeSampleDTO, and another SampleDTO in
 * the same table as its original sample. The self-reference lets samples form a chain: following
 * getOriginalSample repeatedly ends at a sample whose original is null. The id comes from a
 * sequence, and the compliance flag is stored as a Y/N character. Accessors store values as given,
 * so the not-null columns are enforced only when the row is flushed.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;

import java.math.BigDecimal;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "C_SAMPLE")
public class SampleDTO extends BaseDTO {

	/**
	 * One sequence value per insert (allocationSize 1). Leave it null on new samples so the
	 * provider assigns it.
	 */
	@Id
	@SequenceGenerator(allocationSize = 1, name = "C_SAMPLE_SEQ_GEN", sequenceName = "C_SAMPLE_SEQ")
	@GeneratedValue(generator = "C_SAMPLE_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_SAMPLE_ID")
	private Long CSampleId;

	/**
	 * Points to another row of C_SAMPLE. ORIGINAL_SAMPLE_ID is nullable, so a sample with no
	 * original keeps it null.
	 */
	@ManyToOne
	@JoinColumn(name = "ORIGINAL_SAMPLE_ID")
	private SampleDTO originalSample;

	/**
	 * The JOB_ID, WATER_SYSTEM_ID, FACILITY_ID and FAC_SAMPLING_POINT_ID columns are all not-null.
	 * Each of these must be set before the sample is persisted, or the insert fails.
	 */
	@ManyToOne
	@JoinColumn(name = "JOB_ID", nullable = false)
	private JobDTO job;

	@ManyToOne
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem;

	@ManyToOne
	@JoinColumn(name = "FACILITY_ID", nullable = false)
	private FacilityDTO facility;

	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID", nullable = false)
	private FacSamplingPointDTO facSamplingPoint;

	/**
	 * The sample category is required as well. Its value comes from the shared key-value reference
	 * table, as sampleType and repeatLocation do.
	 */
	@ManyToOne
	@JoinColumn(name = "SAMPLE_CAT_ID", nullable = false)
	private KeyValueRefDTO sampleCat;

	/**
	 * Required. TIMESTAMP keeps the time of collection as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COLLECTED_DT", nullable = false, length = 7)
	private java.util.Date collectedDt;

	@Column(name = "COLLECTOR", precision = 9, scale = 0)
	private String collector;

	/**
	 * Free text of up to 250 characters.
	 */
	@Column(name = "SAMPLING_LOCATION", length = 250)
	private String samplingLocation;

	/**
	 * Hibernate's yes_no type writes true as 'Y' and false as 'N'. Because the field is a Boolean
	 * wrapper, it can also stay null.
	 */
	@Column(name = "FOR_COMPL", length = 1)
	@Type(type="yes_no")
	private Boolean forCompl;

	/**
	 * The lab code and the state code are separate identifiers of up to 80 characters each.
	 * Neither is derived from the other.
	 */
	@Column(name = "LAB_SAMPLE_CD", length = 80)
	private String labSampleCd;

	@Column(name = "STATE_SAMPLE_CD", length = 80)
	private String stateSampleCd;

	/**
	 * Optional reference value. A null leaves SAMPLE_TYPE_ID empty.
	 */
	@ManyToOne
	@JoinColumn(name = "SAMPLE_TYPE_ID")
	private KeyValueRefDTO sampleType;

	@ManyToOne
	@JoinColumn(name = "LAB_ID")
	private LegalEntityDTO lab;

	/**
	 * Precision 9 and scale 2, the same range as the composite sample's volume, so values run up
	 * to 9999999.99.
	 */
	@Column(name = "SAMPLE_VOLUME", precision = 9, scale = 2)
	private BigDecimal sampleVolume;

	@ManyToOne
	@JoinColumn(name = "REPEAT_LOCATION_ID")
	private KeyValueRefDTO repeatLocation;

	/**
	 * Free text of up to 2000 characters.
	 */
	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	/**
	 * Optional membership in a composite. Several samples may point to the same
	 * CompositeSampleDTO, and a null means the sample is not part of one.
	 */
	@ManyToOne
	@JoinColumn(name = "C_COMPOSITE_SAMPLE_ID")
	private CompositeSampleDTO compositeSample;

	public SampleDTO() {
	}

	public Long getCSampleId() {
		return this.CSampleId;
	}

	public void setCSampleId(Long CSampleId) {
		this.CSampleId = CSampleId;
	}

	public SampleDTO getOriginalSample() {
		return this.originalSample;
	}

	/**
	 * Stores the link as given. Setting null clears ORIGINAL_SAMPLE_ID on the next flush.
	 */
	public void setOrginalSample(SampleDTO originalSample) {
		this.originalSample = originalSample;
	}

	public JobDTO getJob() {
		return this.job;
	}

	public void setJob(JobDTO job) {
		this.job = job;
	}

	public WaterSystemDTO getWaterSystem() {
		return this.waterSystem;
	}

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
	 * @return the facSamplingPoint
	 */
	public FacSamplingPointDTO getFacSamplingPoint() {
		return facSamplingPoint;
	}

	/**
	 * @param facSamplingPoint the facSamplingPoint to set
	 */
	public void setFacSamplingPoint(FacSamplingPointDTO facSamplingPoint) {
		this.facSamplingPoint = facSamplingPoint;
	}

	/**
	 * @return the sampleCat
	 */
	public KeyValueRefDTO getSampleCat() {
		return sampleCat;
	}

	/**
	 * @param sampleCat the sampleCat to set
	 */
	public void setSampleCat(KeyValueRefDTO sampleCat) {
		this.sampleCat = sampleCat;
	}

	public java.util.Date getCollectedDt() {
		return this.collectedDt;
	}

	public void setCollectedDt(java.util.Date collectedDt) {
		this.collectedDt = collectedDt;
	}

	/**
	 * @return the collector
	 */
	public String getCollector() {
		return collector;
	}

	/**
	 * @param collector the collector to set
	 */
	public void setCollector(String collector) {
		this.collector = collector;
	}

	/**
	 * @return the samplingLocation
	 */
	public String getSamplingLocation() {
		return samplingLocation;
	}

	/**
	 * @param samplingLocation the samplingLocation to set
	 */
	public void setSamplingLocation(String samplingLocation) {
		this.samplingLocation = samplingLocation;
	}

	/**
	 * May return null as well as true or false, because the column allows an empty value.
	 */
	public Boolean getForCompl() {
		return this.forCompl;
	}

	public void setForCompl(Boolean forCompl) {
		this.forCompl = forCompl;
	}

	/**
	 * @return the labSampleCd
	 */
	public String getLabSampleCd() {
		return labSampleCd;
	}

	/**
	 * @param labSampleCd the labSampleCd to set
	 */
	public void setLabSampleCd(String labSampleCd) {
		this.labSampleCd = labSampleCd;
	}

	/**
	 * @return the stateSampleCd
	 */
	public String getStateSampleCd() {
		return stateSampleCd;
	}

	/**
	 * @param stateSampleCd the stateSampleCd to set
	 */
	public void setStateSampleCd(String stateSampleCd) {
		this.stateSampleCd = stateSampleCd;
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

	/**
	 * @return the lab
	 */
	public LegalEntityDTO getLab() {
		return lab;
	}

	/**
	 * @param lab the lab to set
	 */
	public void setLab(LegalEntityDTO lab) {
		this.lab = lab;
	}

	/**
	 * @return the sampleVolume
	 */
	public BigDecimal getSampleVolume() {
		return sampleVolume;
	}

	/**
	 * @param sampleVolume the sampleVolume to set
	 */
	public void setSampleVolume(BigDecimal sampleVolume) {
		this.sampleVolume = sampleVolume;
	}

	/**
	 * @return the repeatLocation
	 */
	public KeyValueRefDTO getRepeatLocation() {
		return repeatLocation;
	}

	/**
	 * @param repeatLocation the repeatLocation to set
	 */
	public void setRepeatLocation(KeyValueRefDTO repeatLocation) {
		this.repeatLocation = repeatLocation;
	}
	
	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @return the compositeSample
	 */
	public CompositeSampleDTO getCompositeSample() {
		return compositeSample;
	}

	/**
	 * @param compositeSample the compositeSample to set
	 */
	public void setCompositeSample(CompositeSampleDTO compositeSample) {
		this.compositeSample = compositeSample;
	}

}
