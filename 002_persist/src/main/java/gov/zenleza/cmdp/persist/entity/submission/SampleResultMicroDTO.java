/*
 * Holds microbiological detail for one sample result in C_SAMPLE_RESULT_MICRO. Like
 * SampleResultFieldDTO, it shares the primary key of its SampleResultDTO. Besides the ap flag, a
 * count, a result volume and filteredVolExamined, it carries four key/value references: type,
 * result volume, interference and source type.
 */
package gov.zenleza.cmdp.persist.entity.submission;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.math.BigDecimal;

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

@Entity
@Table(name = "C_SAMPLE_RESULT_MICRO")
public class SampleResultMicroDTO extends BaseDTO {

	/**
	 * The id is never drawn from a sequence. On persist it is taken from sampleResult, which must
	 * be set and already saved with an id.
	 */
	@Id
	@Column(name = "C_SAMPLE_RESULT_ID")
	@GeneratedValue(generator = "foreign")
	@GenericGenerator(name = "foreign", strategy = "foreign", parameters = {@Parameter(name = "property", value = "sampleResult")})
	private Long CSampleResultId;

	/**
	 * ap is a one-character column held as a Character wrapper, so it can also be null.
	 */
	@Column(name = "AP", length = 1)
	private Character ap;

	/**
	 * count is an Integer wrapper, so null stays distinct from a count of zero.
	 */
	@Column(name = "COUNT")
	private Integer count;

	@ManyToOne
	@JoinColumn(name = "TYPE_ID")
	private KeyValueRefDTO typeId;

	/**
	 * Precision 9 with scale 2 matches volumeAssayed on the parent result, so the largest
	 * magnitude is 9999999.99.
	 */
	@Column(name = "RESULT_VOLUME", precision = 9, scale = 2)
	private BigDecimal resultVolume;

	@ManyToOne
	@JoinColumn(name = "RESULT_VOLUME_ID")
	private KeyValueRefDTO resultVolumeId;

	@ManyToOne
	@JoinColumn(name = "INTERFERENCE_ID")
	private KeyValueRefDTO interferenceId;

	/**
	 * filteredVolExamined is a String limited to one character, unlike ap, which is a Character. A
	 * longer string exceeds the column.
	 */
	@Column(name = "FILTERED_VOL_EXAMINED", length = 1)
	private String filteredVolExamined;

	@ManyToOne
	@JoinColumn(name = "SOURCE_TYPE_ID")
	private KeyValueRefDTO sourceType;

	/**
	 * The one-to-one reuses C_SAMPLE_RESULT_ID as both key and join column, so there is no
	 * separate foreign key to set.
	 */
	@OneToOne
	@PrimaryKeyJoinColumn(name = "C_SAMPLE_RESULT_ID", referencedColumnName = "CSampleResultId")
	private SampleResultDTO sampleResult;

	public Long getCSampleResultId() {
		return CSampleResultId;
	}

	public void setCSampleResultId(Long CSampleResultId) {
		this.CSampleResultId = CSampleResultId;
	}

	public Character getAp() {
		return ap;
	}

	public void setAp(Character ap) {
		this.ap = ap;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public KeyValueRefDTO getTypeId() {
		return typeId;
	}

	public void setTypeId(KeyValueRefDTO typeId) {
		this.typeId = typeId;
	}

	public BigDecimal getResultVolume() {
		return resultVolume;
	}

	public void setResultVolume(BigDecimal resultVolume) {
		this.resultVolume = resultVolume;
	}

	public KeyValueRefDTO getResultVolumeId() {
		return resultVolumeId;
	}

	public void setResultVolumeId(KeyValueRefDTO resultVolumeId) {
		this.resultVolumeId = resultVolumeId;
	}

	public KeyValueRefDTO getInterferenceId() {
		return interferenceId;
	}

	public void setInterferenceId(KeyValueRefDTO interferenceId) {
		this.interferenceId = interferenceId;
	}

	public String getFilteredVolExamined() {
		return filteredVolExamined;
	}

	public void setFilteredVolExamined(String filteredVolExamined) {
		this.filteredVolExamined = filteredVolExamined;
	}

	public KeyValueRefDTO getSourceType() {
		return sourceType;
	}

	public void setSourceType(KeyValueRefDTO sourceType) {
		this.sourceType = sourceType;
	}

	public SampleResultDTO getSampleResult() {
		return sampleResult;
	}

	public void setSampleResult(SampleResultDTO sampleResult) {
		this.sampleResult = sampleResult;
	}
}
