package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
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
 * Represents the details for the TOC measurement component of an operation data
 * record
 * 
 * 
 */
@Entity
@Table(name = "C_OD_TOC_DETAIL")
public class OdTocDetailDTO extends BaseDTO {

	
    /**
     * Each insert draws one value from C_OD_TOC_DETAIL_SEQ. With allocationSize 1 there is one
     * sequence call per insert and no block of ids is held in memory. The column holds at most 13
     * digits.
     */
    @Id
    @SequenceGenerator(name = "C_OD_TOC_DETAIL_SEQ",  sequenceName = "C_OD_TOC_DETAIL_SEQ", allocationSize = 1 )
    @GeneratedValue(generator = "C_OD_TOC_DETAIL_SEQ", strategy = GenerationType.SEQUENCE)
	/**
	 * Internal id for Toc detail
	 */
	@Column(name = "C_OD_TOC_DETAIL_ID", nullable = false, unique = true, scale = 0, precision = 13)
	private Long tocDetailId;

	/**
	 * Link to Toc record
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false )
	private OdTocDTO toc;

	/**
	 * Date of toc sample
	 */
	@Column(name = "TOC_DT", nullable = false, length = 7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date tocDt;

	/**
	 * TOC level of raw water (mg/L)
	 */
	@Column(name = "RAW_WATER_TOC", nullable = false, scale = 2, precision = 5)
	private BigDecimal rawWaterToc;

	/**
	 * Flag indicating that raw water TOC is less than 2
	 */
	@Column(name = "CHECK_RAW_LESS_THAN_2", length = 1, nullable = true)
	private String checkRawLessThan2;

	/**
	 * Alkalinity of raw water (mg/L as CaCO3)
	 */
	@Column(name = "RAW_WATER_ALKALINITY", nullable = false, scale = 2, precision = 5)
	private BigDecimal rawWaterAlkalinity;

	/**
	 * TOC level of finished water (mg/L)
	 */
	@Column(name = "FINISHED_WATER_TOC", nullable = false, scale = 2, precision = 5)
	private BigDecimal finishedWaterToc;

	/**
	 * TOC percent removal required (step 1)
	 */
	@Column(name = "STEP1_REQ_TOC_REMOVAL_PCT", scale = 2, precision = 5)
	private BigDecimal step1ReqTocRemovalPct;

	/**
	 * Actual TOC percent removal (step 1)
	 */
	@Column(name = "STEP1_ACTUAL_TOC_REMOVAL_PCT", scale = 2, precision = 5)
	private BigDecimal step1ActualTocRemovalPct;

	/**
	 * TOC removal ratio (step 1)
	 */
	@Column(name = "STEP1_RATIO", scale = 2, precision = 5)
	private BigDecimal step1Ratio;

	/**
	 * Compliance alternative selected
	 */
	@Column(name = "ALT_COMP", scale = 0, precision = 3 )
	private Integer altComp;

	/**
	 * Applicable compliance ratio assigned for alternative selected
	 */
	@Column(name = "ALT_RATIO_ASSIGNED", scale = 2, precision = 5 )
	private BigDecimal altRatioAssigned;
	

	/**
	 * TOC percent removal required (step 2)
	 */
	@Column(name = "STEP2_REQ_TOC_REMOVAL_PCT", scale = 2, precision = 5)
	private BigDecimal step2ReqTocRemovalPct;
	

	/**
	 * Actual TOC percent removal (step 2)
	 */
	@Column(name = "STEP2_ACTUAL_TOC_REMOVAL_PCT", scale = 2, precision = 5)
	private BigDecimal step2ActualTocRemovalPct;
	

	/**
	 * TOC removal ratio (step 2)
	 */
	@Column(name = "STEP2_RATIO", scale = 2, precision = 5)
	private BigDecimal step2Ratio;

	/**
	 * Flag indicating that step 2 removal was achieved
	 */
	@Column(name = "STEP2_REMOVAL_ACHIEVED", length = 1, nullable = true)
	private String step2RemovalAchieved;

	/**
	 * Comment
	 */
	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	
	/**
	 * @return the tocDetailId
	 */
	public Long getTocDetailId() {
		return tocDetailId;
	}
	/**
	 * @param tocDetailId the tocDetailId to set
	 */
	public void setTocDetailId(Long tocDetailId) {
		this.tocDetailId = tocDetailId;
	}
	/**
	 * @return the toc
	 */
	public OdTocDTO getToc() {
		// The link is lazy, so this may return an uninitialised proxy that needs an open session
		// before its fields can be read.
		return toc;
	}
	/**
	 * @param toc the toc to set
	 */
	public void setToc(OdTocDTO toc) {
		// Required before flush. Many detail rows may point at the same TOC record through
		// C_OPERATION_DATA_ID.
		this.toc = toc;
	}
	/**
	 * @return the tocDt
	 */
	public Date getTocDt() {
		return tocDt;
	}
	/**
	 * @param tocDt the tocDt to set
	 */
	public void setTocDt(Date tocDt) {
		// Required. It is stored as TIMESTAMP, so the time of day is kept along with the date.
		this.tocDt = tocDt;
	}
	/**
	 * @return the rawWaterToc
	 */
	public BigDecimal getRawWaterToc() {
		return rawWaterToc;
	}
	/**
	 * @param rawWaterToc the rawWaterToc to set
	 */
	public void setRawWaterToc(BigDecimal rawWaterToc) {
		// Required. With precision 5 and scale 2 the column holds up to 999.99, so a value of 1000
		// or more does not fit.
		this.rawWaterToc = rawWaterToc;
	}
	/**
	 * @return the checkRawLessThan2
	 */
	public String getCheckRawLessThan2() {
		return checkRawLessThan2;
	}
	/**
	 * @param checkRawLessThan2 the checkRawLessThan2 to set
	 */
	public void setCheckRawLessThan2(String checkRawLessThan2) {
		// One-character flag that may stay null. This class assigns it no default.
		this.checkRawLessThan2 = checkRawLessThan2;
	}
	/**
	 * @return the rawWaterAlkalinity
	 */
	public BigDecimal getRawWaterAlkalinity() {
		return rawWaterAlkalinity;
	}
	/**
	 * @param rawWaterAlkalinity the rawWaterAlkalinity to set
	 */
	public void setRawWaterAlkalinity(BigDecimal rawWaterAlkalinity) {
		// Required, with the same 999.99 upper bound as the raw TOC.
		this.rawWaterAlkalinity = rawWaterAlkalinity;
	}
	/**
	 * @return the finishedWaterToc
	 */
	public BigDecimal getFinishedWaterToc() {
		return finishedWaterToc;
	}
	/**
	 * @param finishedWaterToc the finishedWaterToc to set
	 */
	public void setFinishedWaterToc(BigDecimal finishedWaterToc) {
		// Required, with the same 999.99 upper bound as the raw TOC.
		this.finishedWaterToc = finishedWaterToc;
	}
	/**
	 * @return the step1ReqTocRemovalPct
	 */
	public BigDecimal getStep1ReqTocRemovalPct() {
		return step1ReqTocRemovalPct;
	}
	/**
	 * @param step1ReqTocRemovalPct the step1ReqTocRemovalPct to set
	 */
	public void setStep1ReqTocRemovalPct(BigDecimal step1ReqTocRemovalPct) {
		// Optional. Percentages such as 35.00 or 100.00 fit within the 999.99 limit.
		this.step1ReqTocRemovalPct = step1ReqTocRemovalPct;
	}
	/**
	 * @return the step1ActualTocRemovalPct
	 */
	public BigDecimal getStep1ActualTocRemovalPct() {
		return step1ActualTocRemovalPct;
	}
	/**
	 * @param step1ActualTocRemovalPct the step1ActualTocRemovalPct to set
	 */
	public void setStep1ActualTocRemovalPct(BigDecimal step1ActualTocRemovalPct) {
		// Optional. It is stored as given, and nothing in this class derives it from the TOC
		// levels.
		this.step1ActualTocRemovalPct = step1ActualTocRemovalPct;
	}
	/**
	 * @return the step1Ratio
	 */
	public BigDecimal getStep1Ratio() {
		return step1Ratio;
	}
	/**
	 * @param step1Ratio the step1Ratio to set
	 */
	public void setStep1Ratio(BigDecimal step1Ratio) {
		// Optional, with the same 999.99 bound. Nothing here computes it from the two step 1
		// percentages.
		this.step1Ratio = step1Ratio;
	}
	/**
	 * @return the altComp
	 */
	public Integer getAltComp() {
		return altComp;
	}
	/**
	 * @param altComp the altComp to set
	 */
	public void setAltComp(Integer altComp) {
		// Precision 3 and scale 0 allow whole numbers up to 999.
		this.altComp = altComp;
	}
	
	/**
	 * @return the altRatioAssigned
	 */
	public BigDecimal getAltRatioAssigned() {
		return altRatioAssigned;
	}
	/**
	 * @param altRatioAssigned the altRatioAssigned to set
	 */
	public void setAltRatioAssigned(BigDecimal altRatioAssigned) {
		// Optional, with the same 999.99 bound as the step ratios.
		this.altRatioAssigned = altRatioAssigned;
	}
	/**
	 * @return the step2ReqTocRemovalPct
	 */
	public BigDecimal getStep2ReqTocRemovalPct() {
		return step2ReqTocRemovalPct;
	}
	/**
	 * @param step2ReqTocRemovalPct the step2ReqTocRemovalPct to set
	 */
	public void setStep2ReqTocRemovalPct(BigDecimal step2ReqTocRemovalPct) {
		// Optional. Step 2 values are stored independently of the step 1 values.
		this.step2ReqTocRemovalPct = step2ReqTocRemovalPct;
	}
	/**
	 * @return the step2ActualTocRemovalPct
	 */
	public BigDecimal getStep2ActualTocRemovalPct() {
		return step2ActualTocRemovalPct;
	}
	/**
	 * @param step2ActualTocRemovalPct the step2ActualTocRemovalPct to set
	 */
	public void setStep2ActualTocRemovalPct(BigDecimal step2ActualTocRemovalPct) {
		this.step2ActualTocRemovalPct = step2ActualTocRemovalPct;
	}
	/**
	 * @return the step2Ratio
	 */
	public BigDecimal getStep2Ratio() {
		return step2Ratio;
	}
	/**
	 * @param step2Ratio the step2Ratio to set
	 */
	public void setStep2Ratio(BigDecimal step2Ratio) {
		// Optional, with the same 999.99 bound as the step 1 ratio.
		this.step2Ratio = step2Ratio;
	}
	/**
	 * @return the step2RemovalAchieved
	 */
	public String getStep2RemovalAchieved() {
		return step2RemovalAchieved;
	}
	/**
	 * @param step2RemovalAchieved the step2RemovalAchieved to set
	 */
	public void setStep2RemovalAchieved(String step2RemovalAchieved) {
		// One-character flag that may stay null. This class assigns it no default.
		this.step2RemovalAchieved = step2RemovalAchieved;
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
		// At most 2000 characters.
		this.comments = comments;
	}
	
	
}
