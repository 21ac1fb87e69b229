package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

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
 * The persistent class for the C_OD_CC_POE_DAILY database table.
 * 
 */
@Entity
@Table(name = "C_OD_CC_POE_DAILY")
public class OdCcPoeDailyDTO extends BaseDTO {

	/** The primary key for this database table. */
	@Id
	@SequenceGenerator(name = "C_OD_CC_POE_DAILY_SEQ", sequenceName = "C_OD_CC_POE_DAILY_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "C_OD_CC_POE_DAILY_SEQ")
	@Column(name = "C_OD_CC_POE_DAILY_ID", unique = true, nullable = false, precision = 13)
	private Long poeDailyId;

	/** Database Foreign Key Reference. */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdClChloraminePoeDTO clChloraminePoe;

	/**
	 * Number of day in month when disinfectant residual, disinfection concentration, and CT value was monitored. Valid
	 * values between 1 and 31.
	 */
	@Column(name = "DAY", nullable = false, precision = 2, scale = 0)
	private Integer day;

	/**
	 * Chlorine or chloramine operating status. 1 Normal operation. No adjustment. No interruption in disinfectant
	 * addition. 2 Normal operation. Include minor adjustment to the disinfection system. 3 Disinfection not operating
	 * (planned). Interruption in disinfectant addition. 4 Near operating capacity. 5 Disinfectant pump not working
	 * (failure) 6 Change in raw water quality to system.
	 */
	@ManyToOne
	@JoinColumn(name = "OPERATION_STATUS_ID", nullable = false)
	private KeyValueRefDTO operationStatusId;

	/**
	 * The lowest residual disinfectant concentration (in mg/L) in a public water system during the reporting month.
	 * The Total sums up to or exceeding the required CT value has to include this measurement.
	 */
	@Column(name = "MIN_RESIDUAL", nullable = true, precision = 5, scale = 3)
	private BigDecimal minResidual;

	/**
	 * The type of most representative measurement point in the distribution system when the lowest residual was
	 * observed. 1 Total 2 Combined Cl
	 */
	@ManyToOne
	@JoinColumn(name = "RESIDUAL_MEASURED_ID")
	private KeyValueRefDTO residualMeasuredId;

	/**
	 * Determined by measuring the long interval covered by the disinfectant residual measured in the 0-allowed waters
	 * divided by the total possible detention time in these waters expressed as a percent.
	 */
	@Column(name = "DURATION", precision = 5, scale = 2)
	private BigDecimal duration;

	/**
	 * Date state is notified when there was operation data flag and/or when chloramine residual is below 1 mg/l due to
	 * the transition from chlorine to chloramine for each day of the calendar month.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "STATE_NOTIFY_DT", length = 7)
	private Date stateNotifyDt;
	
	/** pH column */
	@Column(name = "PH", precision = 4, scale = 1)
	private BigDecimal ph;
	
	/** temperature column */
	@Column(name = "TEMPERATURE", precision = 3, scale = 1)
	private BigDecimal temperature;
	
	/** column for Concentration in milligr/liter */
	@Column(name = "DISINFECT_CONCENTRATION", precision = 5, scale = 3)
	private BigDecimal disinfectConcentration;
	
	/** column for eff disinfect contact time  */
	@Column(name = "EFF_DISINFECT_CONTACT_TIME", precision = 5, scale = 3)
	private BigDecimal effDisinfectContactTime;
	
	/** column for required ct */
	@Column(name = "REQUIRED_CT", precision = 5, scale = 3)
	private BigDecimal requiredCt;
	
	/** column for min actual ct */
	@Column(name = "MIN_ACTUAL_CT", precision = 5, scale = 3)
	private BigDecimal minActualCt;
	
	/** column for ct 999 */
	@Column(name = "CT_999", precision = 5, scale = 3)
	private BigDecimal ct999;
	
	/** column for sum all  */
	@Column(name = "SUM_ALL", precision = 5, scale = 3)
	private BigDecimal sumAll;
	
	/** column for achieved inactivation */
	@Column(name = "ACHIEVED_INACTIVATION", length=1)
	private String achievedInactivation;

	/** comments are optional */
	@Column(name = "COMMENTS", length=2000)
	private String comments;
	
	/** default constructor */
	public OdCcPoeDailyDTO() {
	}

	/** constructor with reference fields; the audit arguments are not stored */
	public OdCcPoeDailyDTO(Long poeDailyId ,OdClChloraminePoeDTO clChloraminePoe, Integer day, KeyValueRefDTO operationStatusId,
			BigDecimal minResidual, KeyValueRefDTO residualMeasuredId, BigDecimal duration, Date stateNotifyDt,
			int version, Date createDt, Date modifiedDt, int createId, int updateId) {
		// ph, temperature, the concentration and CT fields, achievedInactivation and comments stay
		// null with this constructor.
		this.poeDailyId = poeDailyId;
		this.clChloraminePoe = clChloraminePoe;
		this.day = day;
		this.operationStatusId = operationStatusId;
		this.minResidual = minResidual;
		this.residualMeasuredId = residualMeasuredId;
		this.duration = duration;
		this.stateNotifyDt = stateNotifyDt;
	}

	/** constructor with all fields */
	public OdCcPoeDailyDTO(Long poeDailyId ,OdClChloraminePoeDTO clChloraminePoe, Integer day, KeyValueRefDTO operationStatusId,
			BigDecimal minResidual, KeyValueRefDTO residualMeasuredId, BigDecimal duration, Date stateNotifyDt,
			BigDecimal ph, BigDecimal temperature, BigDecimal disinfectConcentration, BigDecimal effDisinfectContactTime,
			BigDecimal requiredCt, BigDecimal minActualCt, BigDecimal ct999, BigDecimal sumAll, String achievedInactivation, String comments) {
		// poeDailyId is generated from C_OD_BROMATE sequence C_OD_CC_POE_DAILY_SEQ on insert, so
		// new rows pass null here. The audit values are not among this constructor's parameters.
		this.poeDailyId = poeDailyId;
		this.clChloraminePoe = clChloraminePoe;
		this.day = day;
		this.operationStatusId = operationStatusId;
		this.minResidual = minResidual;
		this.residualMeasuredId = residualMeasuredId;
		this.duration = duration;
		this.stateNotifyDt = stateNotifyDt;
		this.ph = ph;
		this.temperature = temperature;
		this.disinfectConcentration = disinfectConcentration;
		this.effDisinfectContactTime = effDisinfectContactTime;
		this.requiredCt = requiredCt;
		this.minActualCt = minActualCt;
		this.ct999 = ct999;
		this.sumAll = sumAll;
		this.achievedInactivation = achievedInactivation;
		this.comments = comments;
	}

	/**
	 * A Long wrapper, so it is null until the row is inserted.
	 */
	public Long getPoeDailyId() {
		return poeDailyId;
	}

	public void setPoeDailyId(Long poeDailyId) {
		this.poeDailyId = poeDailyId;
	}

	public OdClChloraminePoeDTO getClChloraminePoe() {
		return clChloraminePoe;
	}

	/**
	 * Required. C_OPERATION_DATA_ID is not nullable, and this side is what writes it.
	 */
	public void setClChloraminePoe(OdClChloraminePoeDTO clChloraminePoe) {
		this.clChloraminePoe = clChloraminePoe;
	}

	public Integer getDay() {
		return day;
	}

	/**
	 * The 1 to 31 range in the field comment is not checked in this class. The column holds two
	 * digits.
	 */
	public void setDay(Integer day) {
		this.day = day;
	}

	public KeyValueRefDTO getOperationStatusId() {
		return operationStatusId;
	}

	/**
	 * Required. OPERATION_STATUS_ID is not nullable, so a null status fails the insert.
	 */
	public void setOperationStatusId(KeyValueRefDTO operationStatusId) {
		this.operationStatusId = operationStatusId;
	}

	public BigDecimal getMinResidual() {
		return minResidual;
	}

	public void setMinResidual(BigDecimal minResidual) {
		this.minResidual = minResidual;
	}

	public KeyValueRefDTO getResidualMeasuredId() {
		return residualMeasuredId;
	}

	public void setResidualMeasuredId(KeyValueRefDTO residualMeasuredId) {
		this.residualMeasuredId = residualMeasuredId;
	}

	public BigDecimal getDuration() {
		return duration;
	}

	public void setDuration(BigDecimal duration) {
		// Precision 5, scale 2 holds a percentage up to 999.99.
		this.duration = duration;
	}

	public Date getStateNotifyDt() {
		return stateNotifyDt;
	}

	public void setStateNotifyDt(Date stateNotifyDt) {
		this.stateNotifyDt = stateNotifyDt;
	}

	/**
	 * @return the ph
	 */
	public BigDecimal getPh() {
		return ph;
	}

	/**
	 * @param ph the ph to set
	 */
	public void setPh(BigDecimal ph) {
		// Precision 4, scale 1 allows values up to 999.9, one decimal place.
		this.ph = ph;
	}

	/**
	 * @return the temperature
	 */
	public BigDecimal getTemperature() {
		return temperature;
	}

	/**
	 * @param temperature the temperature to set
	 */
	public void setTemperature(BigDecimal temperature) {
		// Precision 3, scale 1 allows at most 99.9 degrees, one decimal place.
		this.temperature = temperature;
	}

	/**
	 * @return the disinfectConcentration
	 */
	public BigDecimal getDisinfectConcentration() {
		return disinfectConcentration;
	}

	/**
	 * @param disinfectConcentration the disinfectConcentration to set
	 */
	public void setDisinfectConcentration(BigDecimal disinfectConcentration) {
		this.disinfectConcentration = disinfectConcentration;
	}

	/**
	 * @return the effDisinfectContactTime
	 */
	public BigDecimal getEffDisinfectContactTime() {
		return effDisinfectContactTime;
	}

	/**
	 * @param effDisinfectContactTime the effDisinfectContactTime to set
	 */
	public void setEffDisinfectContactTime(BigDecimal effDisinfectContactTime) {
		this.effDisinfectContactTime = effDisinfectContactTime;
	}

	/**
	 * @return the requiredCt
	 */
	public BigDecimal getRequiredCt() {
		return requiredCt;
	}

	/**
	 * @param requiredCt the requiredCt to set
	 */
	public void setRequiredCt(BigDecimal requiredCt) {
		// Precision 5, scale 3 caps every CT column at 99.999. For example, 1.500 mg/l × 20.000
		// min gives 30.000, which fits, but a product of 100 or more does not.
		this.requiredCt = requiredCt;
	}

	/**
	 * @return the minActualCt
	 */
	public BigDecimal getMinActualCt() {
		return minActualCt;
	}

	/**
	 * @param minActualCt the minActualCt to set
	 */
	public void setMinActualCt(BigDecimal minActualCt) {
		this.minActualCt = minActualCt;
	}

	/**
	 * @return the ct999
	 */
	public BigDecimal getCt999() {
		return ct999;
	}

	/**
	 * @param ct999 the ct999 to set
	 */
	public void setCt999(BigDecimal ct999) {
		// Same bounds as the other CT columns: at most 99.999 with three decimals.
		this.ct999 = ct999;
	}

	/**
	 * @return the sumAll
	 */
	public BigDecimal getSumAll() {
		return sumAll;
	}

	/**
	 * @param sumAll the sumAll to set
	 */
	public void setSumAll(BigDecimal sumAll) {
		// Declared with precision 5, scale 3 like the CT columns, so the stored total cannot reach
		// 100.
		this.sumAll = sumAll;
	}

	/**
	 * @return the achievedInactivation
	 */
	public String getAchievedInactivation() {
		return achievedInactivation;
	}

	/**
	 * @param achievedInactivation the achievedInactivation to set
	 */
	public void setAchievedInactivation(String achievedInactivation) {
		// Stored in a one-character column. The allowed values are not checked in this class.
		this.achievedInactivation = achievedInactivation;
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
		// The column holds at most 2000 characters. Nothing in this class trims the text.
		this.comments = comments;
	}

}
