/*
 * Maps one row of C_VALIDATION_LOG as a JPA entity: an entry tied to a job and a sample,
 * classified by up to three KeyValueRefDTO references and carrying an identifier and a free-text
 * description. The id comes from a database sequence on insert, and every other field is set
 * through the constructor or the setters before saving.
 */
package gov.zenleza.cmdp.persist.entity.validation;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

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
 * Entity class mapping for "C_VALIDATION_LOG" table
 *
 */
@Entity
@Table(name = "C_VALIDATION_LOG")
public class ValidationLogDTO extends BaseDTO {

	/**
	 * Each insert draws the next value from C_VALIDATION_LOG_SEQ. With allocationSize 1 no block
	 * of ids is reserved in memory, so each stored id is the sequence value fetched for that row.
	 */
	@Id
	@SequenceGenerator(name = "C_VALIDATION_LOG_SEQ_GEN", sequenceName = "C_VALIDATION_LOG_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_VALIDATION_LOG_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_VALIDATION_LOG_ID")
	private Long id;

	@Column(name = "JOB_ID", nullable = false)
	private Integer jobId;

	/**
	 * Whole numbers of up to 13 digits, mapped NOT NULL; sampleSubId below has the same size but
	 * may be null.
	 */
	@Column(name = "SAMPLE_ID", nullable = false, precision = 13, scale = 0)
	private Long sampleId;

	/**
	 * ManyToOne fetches eagerly by default, so loading a log row also loads its type, category and
	 * sub-category references.
	 */
	@ManyToOne
	@JoinColumn(name = "TYPE_ID", nullable = false)
	private KeyValueRefDTO type;

	@ManyToOne
	@JoinColumn(name = "SAMPLE_CATEGORY_ID", nullable = false)
	private KeyValueRefDTO sampleCategory;

	/**
	 * Of the three references, this is the one mapped as nullable, so an entry may have no
	 * sub-category.
	 */
	@ManyToOne
	@JoinColumn(name = "SAMPLE_SUB_CATEGORY_ID", nullable = true)
	private KeyValueRefDTO sampleSubCategory;

	@Column(name = "SAMPLE_SUB_ID", nullable = true, precision = 13, scale = 0)
	private Long sampleSubId;

	/**
	 * Required, up to 2000 characters; description has the same length limit but may be null.
	 */
	@Column(name = "IDENTIFIER", nullable = false, length = 2000)
	private String identifier;

	@Column(name = "DESCRIPTION", nullable = true, length = 2000)
	private String description;

	public ValidationLogDTO() {
	}

	/**
	 * Leaves id unset so the sequence generator fills it on persist. Argument order differs from
	 * field order: type comes before jobId, and each category comes before its matching id.
	 */
	public ValidationLogDTO(KeyValueRefDTO type, Integer jobId, KeyValueRefDTO sampleCategory, Long sampleId,
			KeyValueRefDTO sampleSubCategory, Long sampleSubId, String identifier, String description) {
		this.type = type;
		this.jobId = jobId;
		this.sampleCategory = sampleCategory;
		this.sampleId = sampleId;
		this.sampleSubCategory = sampleSubCategory;
		this.sampleSubId = sampleSubId;
		this.identifier = identifier;
		this.description = description;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public Long getSampleId() {
		return sampleId;
	}

	public void setSampleId(Long sampleId) {
		this.sampleId = sampleId;
	}

	public KeyValueRefDTO getType() {
		return type;
	}

	public void setType(KeyValueRefDTO type) {
		this.type = type;
	}

	public KeyValueRefDTO getSampleCategory() {
		return sampleCategory;
	}

	public void setSampleCategory(KeyValueRefDTO sampleCategory) {
		this.sampleCategory = sampleCategory;
	}

	public KeyValueRefDTO getSampleSubCategory() {
		return sampleSubCategory;
	}

	public void setSampleSubCategory(KeyValueRefDTO sampleSubCategory) {
		this.sampleSubCategory = sampleSubCategory;
	}

	public Long getSampleSubId() {
		return sampleSubId;
	}

	public void setSampleSubId(Long sampleSubId) {
		this.sampleSubId = sampleSubId;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
