package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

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

/**
 * 
 * Daily result data belonging to a chlorine dioxide operational data record.
 * 
 */
@Entity
@Table(name = "C_OD_CD_NBC_DAILY")
public class OdCdNbcDailyDTO extends BaseDTO {

	/**
	 * Each insert draws one value from C_OD_CD_NBC_DAILY_SEQ. allocationSize 1 only lines up with
	 * a sequence that steps by 1. The boxed Long stays null until the provider assigns it, and the
	 * column holds up to 13 digits.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_CD_NBC_DAILY_SEQ_GEN", sequenceName = "C_OD_CD_NBC_DAILY_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_CD_NBC_DAILY_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_CD_NBC_DAILY_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private Long nbcDailyId;

	/**
	 * The parent must be set before persisting, because C_OPERATION_DATA_ID is not null. A
	 * many-to-one fetches eagerly by default, so loading a row also loads its OdClDioxideDTO.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdClDioxideDTO clDioxide;

	/**
	 * Two digits with no scale, so only whole numbers up to 99 fit.
	 */
	@Column(name = "DAY", nullable = false, precision = 2, scale = 0)
	private Integer day;

	/**
	 * Precision 5 with scale 3 leaves two integer digits: 99.999 fits, 100.000 does not. It is
	 * required on insert.
	 */
	@Column(name = "RESULT_POE", nullable = false, precision = 5, scale = 3)
	private BigDecimal resultPoe;

	/**
	 * Single-character flag that must be non-null before insert. The other one-character flags in
	 * this class may be left null.
	 */
	@Column(name = "EXCEED_MRDL", nullable = false, length = 1)
	private String exceedMrdl;

	@Column(name = "EXCEED_2_CONSEC_DAILY", nullable = true, length = 1)
	private String exceed2ConsecDaily;

	/**
	 * The three samples share the 5,3 size of resultPoe, so each fits up to 99.999, and each may
	 * be left null.
	 */
	@Column(name = "FIRST_SAMPLE", nullable = true, precision = 5, scale = 3)
	private BigDecimal firstSample;

	@Column(name = "SECOND_SAMPLE", nullable = true, precision = 5, scale = 3)
	private BigDecimal secondSample;

	@Column(name = "THIRD_SAMPLE", nullable = true, precision = 5, scale = 3)
	private BigDecimal thirdSample;

	@Column(name = "ACUTE_VIOLATION", nullable = true, length = 1)
	private String acuteViolation;

	@Column(name = "NON_ACUTE_VIOLATION", nullable = true, length = 1)
	private String nonAcuteViolation;

	@Column(name = "NOTIFY_STATE", nullable = true, length = 1)
	private String notifyState;

	@Column(name = "NOTIFY_PUBLIC", nullable = true, length = 1)
	private String notifyPublic;

	/**
	 * Precision 3 with scale 1, so values up to 99.9 fit.
	 */
	@Column(name = "LT2_TEMPERATURE", nullable = true, precision = 3, scale = 1)
	private BigDecimal lt2Temperature;

	@Column(name = "LT2_CONCENTRATION", nullable = true, precision = 5, scale = 3)
	private BigDecimal lt2Concentration;

	@Column(name = "LT2_CONTACT_TIME", nullable = true, precision = 5, scale = 3)
	private BigDecimal lt2ContactTime;

	@Column(name = "LT2_CT_VALUE", nullable = true, precision = 5, scale = 3)
	private BigDecimal lt2CtValue;

	/**
	 * One more integer digit than the other LT2 measures, so values up to 999.999 fit.
	 */
	@Column(name = "LT2_RATIO_ACHIEVED", nullable = true, precision = 6, scale = 3)
	private BigDecimal lt2RatioAchieved;

	@Column(name = "LT2_TT_REQ_MET_TOOLBOX_CRD", nullable = true, length = 1)
	private String lt2TTReqMetToolboxCrd;
    /**
     * Optional link: the join column allows null, so a row may have no violation type.
     */
    @ManyToOne
    @JoinColumn(name = "VIOLATION_TYPE_ID")
    private KeyValueRefDTO violationType;

	/**
	 * @return the nbcDailyId
	 */
	public Long getNbcDailyId() {
		return nbcDailyId;
	}

	/**
	 * @param nbcDailyId
	 *            the nbcDailyId to set
	 */
	public void setNbcDailyId(Long nbcDailyId) {
		this.nbcDailyId = nbcDailyId;
	}

	/**
	 * @return the clDioxide
	 */
	public OdClDioxideDTO getClDioxide() {
		return clDioxide;
	}

	/**
	 * @param clDioxide
	 *            the clDioxide to set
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
	 * @param day
	 *            the day to set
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
	 * @param resultPoe
	 *            the resultPoe to set
	 */
	public void setResultPoe(BigDecimal resultPoe) {
		this.resultPoe = resultPoe;
	}

	/**
	 * @return the exceedMrdl
	 */
	public String getExceedMrdl() {
		return exceedMrdl;
	}

	/**
	 * @param exceedMrdl
	 *            the exceedMrdl to set
	 */
	public void setExceedMrdl(String exceedMrdl) {
		this.exceedMrdl = exceedMrdl;
	}

	/**
	 * @return the exceed2ConsecDaily
	 */
	public String getExceed2ConsecDaily() {
		return exceed2ConsecDaily;
	}

	/**
	 * @param exceed2ConsecDaily
	 *            the exceed2ConsecDaily to set
	 */
	public void setExceed2ConsecDaily(String exceed2ConsecDaily) {
		this.exceed2ConsecDaily = exceed2ConsecDaily;
	}

	/**
	 * @return the firstSample
	 */
	public BigDecimal getFirstSample() {
		return firstSample;
	}

	/**
	 * @param firstSample
	 *            the firstSample to set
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
	 * @param secondSample
	 *            the secondSample to set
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
	 * @param thirdSample
	 *            the thirdSample to set
	 */
	public void setThirdSample(BigDecimal thirdSample) {
		this.thirdSample = thirdSample;
	}

	/**
	 * @return the acuteViolation
	 */
	public String getAcuteViolation() {
		return acuteViolation;
	}

	/**
	 * @param acuteViolation
	 *            the acuteViolation to set
	 */
	public void setAcuteViolation(String acuteViolation) {
		this.acuteViolation = acuteViolation;
	}

	/**
	 * @return the nonAcuteViolation
	 */
	public String getNonAcuteViolation() {
		return nonAcuteViolation;
	}

	/**
	 * @param nonAcuteViolation
	 *            the nonAcuteViolation to set
	 */
	public void setNonAcuteViolation(String nonAcuteViolation) {
		this.nonAcuteViolation = nonAcuteViolation;
	}

	/**
	 * @return the notifyState
	 */
	public String getNotifyState() {
		return notifyState;
	}

	/**
	 * @param notifyState
	 *            the notifyState to set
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
	 * @param notifyPublic
	 *            the notifyPublic to set
	 */
	public void setNotifyPublic(String notifyPublic) {
		this.notifyPublic = notifyPublic;
	}

	/**
	 * @return the lt2Temperature
	 */
	public BigDecimal getLt2Temperature() {
		return lt2Temperature;
	}

	/**
	 * @param lt2Temperature
	 *            the lt2Temperature to set
	 */
	public void setLt2Temperature(BigDecimal lt2Temperature) {
		this.lt2Temperature = lt2Temperature;
	}

	/**
	 * @return the lt2Concentration
	 */
	public BigDecimal getLt2Concentration() {
		return lt2Concentration;
	}

	/**
	 * @param lt2Concentration
	 *            the lt2Concentration to set
	 */
	public void setLt2Concentration(BigDecimal lt2Concentration) {
		this.lt2Concentration = lt2Concentration;
	}

	/**
	 * @return the lt2ContactTime
	 */
	public BigDecimal getLt2ContactTime() {
		return lt2ContactTime;
	}

	/**
	 * @param lt2ContactTime
	 *            the lt2ContactTime to set
	 */
	public void setLt2ContactTime(BigDecimal lt2ContactTime) {
		this.lt2ContactTime = lt2ContactTime;
	}

	/**
	 * @return the lt2CtValue
	 */
	public BigDecimal getLt2CtValue() {
		return lt2CtValue;
	}

	/**
	 * @param lt2CtValue
	 *            the lt2CtValue to set
	 */
	public void setLt2CtValue(BigDecimal lt2CtValue) {
		this.lt2CtValue = lt2CtValue;
	}

	/**
	 * @return the lt2RatioAchieved
	 */
	public BigDecimal getLt2RatioAchieved() {
		return lt2RatioAchieved;
	}

	/**
	 * @param lt2RatioAchieved
	 *            the lt2RatioAchieved to set
	 */
	public void setLt2RatioAchieved(BigDecimal lt2RatioAchieved) {
		this.lt2RatioAchieved = lt2RatioAchieved;
	}

	/**
	 * @return the lt2TTReqMetToolboxCrd
	 */
	public String getLt2TTReqMetToolboxCrd() {
		return lt2TTReqMetToolboxCrd;
	}

	/**
	 * @param lt2ttReqMetToolboxCrd
	 *            the lt2TTReqMetToolboxCrd to set
	 */
	public void setLt2TTReqMetToolboxCrd(String lt2ttReqMetToolboxCrd) {
		// The explicit this. keeps the field as the target even though the parameter spelling
		// differs in case from the field name.
		this.lt2TTReqMetToolboxCrd = lt2ttReqMetToolboxCrd;
	}

    /**
     * @return the violationType
     */
    public KeyValueRefDTO getViolationType() {
        return violationType;
    }

    /**
     * @param violationType the violationType to set
     */
    public void setViolationType(KeyValueRefDTO violationType) {
        this.violationType = violationType;
    }
}
