package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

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

/**
 * Daily chlorite results belonging to a chlorine dioxide operational data
 * record.
 */
@Entity
@Table(name = "C_OD_CD_CHLORITE_DAILY")
public class OdCdChloriteDailyDTO extends BaseDTO {

	/**
	 * Primitive long, so a new instance reads 0 rather than null, unlike the Long ids of the
	 * sibling daily tables. The generator and the sequence share the name
	 * C_OD_CD_CHLORITE_DAILY_SEQ, and allocationSize 1 expects the sequence to step by 1.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_CD_CHLORITE_DAILY_SEQ", sequenceName = "C_OD_CD_CHLORITE_DAILY_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_CD_CHLORITE_DAILY_SEQ", strategy = GenerationType.SEQUENCE)
	@Column(name="C_OD_CD_CHLORITE_DAILY_ID", unique=true, nullable=false, precision=13, scale=0)
	private long chloriteDailyId;
	
	/**
	 * Must be set before persisting, because C_OPERATION_DATA_ID is not null. Eager fetch is the
	 * many-to-one default.
	 */
	@ManyToOne
	@JoinColumn(name="C_OPERATION_DATA_ID", nullable=false)
	private OdClDioxideDTO clDioxide;

	@Column(name="DAY", nullable=false, precision=2, scale=0)
	private Integer day;
	
	@Column(name="RESULT_POE", nullable=false, precision=5, scale=3)
	private BigDecimal resultPoe;
	
	/**
	 * The column is REXCEED_MRDL, not EXCEED_MRDL as in the sibling tables, and the field and
	 * accessors follow that spelling. It is a required single character.
	 */
	@Column(name="REXCEED_MRDL", nullable=false, length=1)
	private String rexceedMrdl;
	
	/**
	 * No nullable attribute is given, so the JPA default allows null for all three samples.
	 */
	@Column(name="FIRST_SAMPLE", precision=5, scale=3)
	private BigDecimal firstSample;
	
	@Column(name="SECOND_SAMPLE", precision=5, scale=3)
	private BigDecimal secondSample;
	
	@Column(name="THIRD_SAMPLE", precision=5, scale=3)
	private BigDecimal thirdSample;
	
	/**
	 * Same 5,3 size as the samples, so values up to 99.999 fit. Nothing in this class derives it
	 * from the samples; callers supply it.
	 */
	@Column(name="AVG_SAMPLE_SET", nullable=true, precision=5, scale=3)
	private BigDecimal avgSampleSet;
	
	@Column(name="AVG_SAMPLE_SET_EXCEED_MCL", nullable=true, length=1)
	private String avgSampleSetExceedMcl;

	@Column(name="NOTIFY_STATE", nullable=true, length=1)
	private String notifyState;

	@Column(name="NOTIFY_PUBLIC", nullable=true, length=1)
	private String notifyPublic;

	/**
	 * The persistence provider needs a no-argument constructor to build instances when it loads
	 * rows.
	 */
	public OdCdChloriteDailyDTO() {
		
	}
	
	/**
	 * Stores only the id, parent, day, result, flag and average. The samples, the MCL flag and
	 * both notify flags stay null.
	 */
	public OdCdChloriteDailyDTO(long chloriteDailyId,
			OdClDioxideDTO clDioxide, Integer day, BigDecimal resultPoe,
			String rexceedMrdl, BigDecimal avgSampleSet, int version,
			Date createDt, Date modifiedDt, int createId, int updateId) {
		this.chloriteDailyId = chloriteDailyId;
		this.clDioxide = clDioxide;
		this.day = day;
		this.resultPoe = resultPoe;
		this.rexceedMrdl = rexceedMrdl;
		this.avgSampleSet = avgSampleSet;
	}
	
	/**
	 * Fills every column except notifyState and notifyPublic, which stay null until set.
	 */
	public OdCdChloriteDailyDTO(long chloriteDailyId,
			OdClDioxideDTO clDioxide, Integer day, BigDecimal resultPoe,
			String rexceedMrdl, BigDecimal firstSample, BigDecimal secondSample, 
			BigDecimal thirdSample, BigDecimal avgSampleSet, 
			String avgSampleSetExceedMcl
			) {
		this.chloriteDailyId = chloriteDailyId;
		this.clDioxide = clDioxide;
		this.day = day;
		this.resultPoe = resultPoe;
		this.rexceedMrdl = rexceedMrdl;
		this.firstSample = firstSample;
        this.secondSample = secondSample;
        this.thirdSample = thirdSample;
        this.avgSampleSet = avgSampleSet;
        this.avgSampleSetExceedMcl = avgSampleSetExceedMcl;
	}
	
	/**
	 * @return the chloriteDailyId
	 */
	public long getChloriteDailyId() {
		return chloriteDailyId;
	}

	/**
	 * @param chloriteDailyId the chloriteDailyId to set
	 */
	public void setChloriteDailyId(long chloriteDailyId) {
		this.chloriteDailyId = chloriteDailyId;
	}

	/**
	 * @return the clDioxide
	 */
	public OdClDioxideDTO getClDioxide() {
		return clDioxide;
	}
	
	/**
	 * @param clDioxide the clDioxide to set
	 */
	public void setClDioxide(OdClDioxideDTO clDioxide) {
		this.clDioxide = clDioxide;
	}
	
	/**
	 * @return the day
	 */
	public Integer getDay() {
		return day;
	}
	
	/**
	 * @param day the day to set
	 */
	public void setDay(Integer day) {
		this.day = day;
	}
	
	/**
	 * @return the resultPoe
	 */
	public BigDecimal getResultPoe() {
		return resultPoe;
	}
	
	/**
	 * @param resultPoe the resultPoe to set
	 */
	public void setResultPoe(BigDecimal resultPoe) {
		this.resultPoe = resultPoe;
	}
	
	/**
	 * @return the rexceedMrdl
	 */
	public String getRexceedMrdl() {
		return rexceedMrdl;
	}
	
	/**
	 * @param rexceedMrdl the rexceedMrdl to set
	 */
	public void setRexceedMrdl(String rexceedMrdl) {
		this.rexceedMrdl = rexceedMrdl;
	}
	
	/**
	 * @return the firstSample
	 */
	public BigDecimal getFirstSample() {
		return firstSample;
	}

	/**
	 * @param firstSample the firstSample to set
	 */
	public void setFirstSample(BigDecimal firstSample) {
		this.firstSample = firstSample;
	}

	/**
	 * @return the secondSample
	 */
	public BigDecimal getSecondSample() {
		return secondSample;
	}

	/**
	 * @param secondSample the secondSample to set
	 */
	public void setSecondSample(BigDecimal secondSample) {
		this.secondSample = secondSample;
	}

	/**
	 * @return the thirdSample
	 */
	public BigDecimal getThirdSample() {
		return thirdSample;
	}

	/**
	 * @param thirdSample the thirdSample to set
	 */
	public void setThirdSample(BigDecimal thirdSample) {
		this.thirdSample = thirdSample;
	}

	/**
	 * @return the avgSampleSet
	 */
	public BigDecimal getAvgSampleSet() {
		return avgSampleSet;
	}
	
	/**
	 * @param avgSampleSet the avgSampleSet to set
	 */
	public void setAvgSampleSet(BigDecimal avgSampleSet) {
		this.avgSampleSet = avgSampleSet;
	}
	
	/**
	 * @return the avgSampleSetExceedMcl
	 */
	public String getAvgSampleSetExceedMcl() {
		return avgSampleSetExceedMcl;
	}
	
	/**
	 * @param avgSampleSetExceedMcl the avgSampleSetExceedMcl to set
	 */
	public void setAvgSampleSetExceedMcl(String avgSampleSetExceedMcl) {
		this.avgSampleSetExceedMcl = avgSampleSetExceedMcl;
	}

	/**
	 * @return the notifyState
	 */
	public String getNotifyState() {
		return notifyState;
	}

	/**
	 * @param notifyState the notifyState to set
	 */
	public void setNotifyState(String notifyState) {
		this.notifyState = notifyState;
	}

	/**
	 * @return the notifyPublic
	 */
	public String getNotifyPublic() {
		return notifyPublic;
	}

	/**
	 * @param notifyPublic the notifyPublic to set
	 */
	public void setNotifyPublic(String notifyPublic) {
		this.notifyPublic = notifyPublic;
	}
	
}
