/*
 * JPA entity for table C_COMPOSITE_SAMPLE, with one row for each composite sample. Each row must
 * belong to a job and may also point to a sample-purpose reference value and a lab. The id comes
 * from a database sequence when the row is first persisted. Two other entities in this package
 * point back to it: SampleDTO through an optional C_COMPOSITE_SAMPLE_ID link, and
 * CompositeSampleResultChemDTO through a required one. The accessors read and write fields
 * directly with no checks, so the not-null rules hold only when the row is flushed to the
 * database.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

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

@Entity
@Table(name = "C_COMPOSITE_SAMPLE")
public class CompositeSampleDTO extends BaseDTO {

	/**
	 * allocationSize = 1 makes the provider fetch one sequence value per insert instead of caching
	 * a block. Leave the field null on new instances so a value is generated.
	 */
	@Id
	@SequenceGenerator(allocationSize = 1, name = "C_COMPOSITE_SAMPLE_SEQ_GEN", sequenceName = "C_COMPOSITE_SAMPLE_SEQ")
	@GeneratedValue(generator = "C_COMPOSITE_SAMPLE_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_COMPOSITE_SAMPLE_ID")
	private Long CCompositeSampleId;

	/**
	 * JOB_ID is not nullable, so persisting a composite sample without a job fails at flush.
	 */
	@ManyToOne
	@JoinColumn(name="JOB_ID", nullable=false)
	private JobDTO job;

	@Column(name="COMPOSITE_DT", nullable=false, length=7)
	private java.util.Date compositeDt;

	@ManyToOne
	@JoinColumn(name="SAMPLE_PURPOSE_ID")
	private KeyValueRefDTO samplePurpose;

	/**
	 * Precision 9 and scale 2 leave seven digits before the point. For example, 1234567.89 fits,
	 * but 12345678 does not.
	 */
	@Column(name="SAMPLE_VOLUME", precision=9, scale=2)
	private BigDecimal sampleVolume;

	@ManyToOne
	@JoinColumn(name="LAB_ID")
	private LegalEntityDTO lab;

	/**
	 * Free-text code of up to 80 characters. Nothing in this class checks it for uniqueness.
	 */
	@Column(name="COMPOSITE_SAMPLE_CD", length=80)
	private String compositeSampleCode;

	/**
	 * Single-character column. This class neither checks nor defaults its value.
	 */
	@Column(name="RAD", length=1)
	private String rad;

	public CompositeSampleDTO() {
	}

	public Long getCCompositeSampleId() {
		return this.CCompositeSampleId;
	}

	public void setCCompositeSampleId(Long CCompositeSampleId) {
		this.CCompositeSampleId = CCompositeSampleId;
	}

	public JobDTO getJob() {
		return this.job;
	}

	public void setJob(JobDTO job) {
		this.job = job;
	}

	/**
	 * @return the compositeDt
	 */
	public java.util.Date getCompositeDt() {
		return compositeDt;
	}

	/**
	 * @return the samplePurpose
	 */
	public KeyValueRefDTO getSamplePurpose() {
		return samplePurpose;
	}

	/**
	 * @return the sampleVolume
	 */
	public BigDecimal getSampleVolume() {
		return sampleVolume;
	}

	/**
	 * @return the lab
	 */
	public LegalEntityDTO getLab() {
		return lab;
	}

	/**
	 * @return the compositeSampleCode
	 */
	public String getCompositeSampleCode() {
		return compositeSampleCode;
	}

	/**
	 * @return the rad
	 */
	public String getRad() {
		return rad;
	}

	/**
	 * @param compositeDt the compositeDt to set
	 */
	public void setCompositeDt(java.util.Date compositeDt) {
		this.compositeDt = compositeDt;
	}

	/**
	 * @param samplePurpose the samplePurpose to set
	 */
	public void setSamplePurpose(KeyValueRefDTO samplePurpose) {
		this.samplePurpose = samplePurpose;
	}

	/**
	 * @param sampleVolume the sampleVolume to set
	 */
	public void setSampleVolume(BigDecimal sampleVolume) {
		this.sampleVolume = sampleVolume;
	}

	/**
	 * @param lab the lab to set
	 */
	public void setLab(LegalEntityDTO lab) {
		this.lab = lab;
	}

	/**
	 * @param compositeSampleCode the compositeSampleCode to set
	 */
	public void setCompositeSampleCode(String compositeSampleCode) {
		this.compositeSampleCode = compositeSampleCode;
	}

	/**
	 * @param rad the rad to set
	 */
	public void setRad(String rad) {
		this.rad = rad;
	}

}
