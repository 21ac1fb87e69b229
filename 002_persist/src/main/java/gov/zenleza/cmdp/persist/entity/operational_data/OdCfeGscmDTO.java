/*
 * Maps C_OD_CFE_GSCM, one row per day of grab sample and continuous monitoring results under an
 * OdCfeDTO. Each row gets its key from a sequence on insert and points to its parent through
 * C_OPERATION_DATA_ID, which must be set before saving. Turbidity values share a scale of three
 * decimals, and hour totals share a scale of two. Nothing in the class checks that min ≤ avg ≤
 * max, or that exceedance figures stay within their totals.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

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
 * Daily grab sample / continuous monitoring data belonging to a CFE operational data record.
 */
@Entity
@Table(name = "C_OD_CFE_GSCM")
public class OdCfeGscmDTO extends BaseDTO {

	/**
	 * allocationSize 1 means one sequence call per new row; the id stays null until persist.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_CFE_GSCM_SEQ_GEN", sequenceName = "C_OD_CFE_GSCM_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_CFE_GSCM_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_CFE_GSCM_ID", unique = true, nullable = false)
	private Long gscmId;

	/**
	 * This field writes the foreign key, and the column is not nullable, so a row without its
	 * OdCfeDTO fails on insert.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdCfeDTO cfe;

	/**
	 * This field is required, and precision 2 with scale 0 allows at most two digits: 31 fits, 100
	 * does not. The class does not tie the value to the length of the month.
	 */
	@Column(name = "DAY", nullable = false, precision = 2, scale = 0)
	private Integer day;

	/**
	 * Two whole digits and two decimals bound the value at 99.99, so a full 24.00 hours fits.
	 */
	@Column(name = "TOTAL_HRS_FILTERING", precision = 4, scale = 2)
	private BigDecimal totalHrsFiltering;

	/**
	 * Two whole digits and three decimals: 0.150 and 99.999 fit, 100.000 does not. The minimum and
	 * average columns below use the same bounds.
	 */
	@Column(name = "MAX_TURBIDITY", precision = 5, scale = 3)
	private BigDecimal maxTurbidity;

	@Column(name = "MIN_TURBIDITY", precision = 5, scale = 3)
	private BigDecimal minTurbidity;

	@Column(name = "AVG_TURBIDITY", precision = 5, scale = 3)
	private BigDecimal avgTurbidity;

	/**
	 * No precision is set for this count, so the mapped column type decides its range. It is
	 * stored independently of gsTotalResultExceed, with no check that the exceed count is not the
	 * larger of the two.
	 */
	@Column(name = "GS_TOTAL_NUM_RESULT")
	private Integer gsTotalNumResult;

	@Column(name = "GS_TOTAL_RESULT_EXCEED")
	private Integer gsTotalResultExceed;

	/**
	 * Same 99.99 bound as totalHrsFiltering. Recorded hours and exceed hours are stored
	 * separately, and no link between them is enforced.
	 */
	@Column(name = "CM_TOTAL_HR_RESULT_RECORDED", precision = 4, scale = 2)
	private BigDecimal cmTotalHrResultRecorded;

	@Column(name = "CM_TOTAL_HR_RESULT_EXCEED", precision = 4, scale = 2)
	private BigDecimal cmTotalHrResultExceed;

	public Long getGscmId() {
		return gscmId;
	}

	public void setGscmId(Long gscmId) {
		this.gscmId = gscmId;
	}

	public OdCfeDTO getCfe() {
		return cfe;
	}

	public void setCfe(OdCfeDTO cfe) {
		this.cfe = cfe;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public BigDecimal getTotalHrsFiltering() {
		return totalHrsFiltering;
	}

	public void setTotalHrsFiltering(BigDecimal totalHrsFiltering) {
		this.totalHrsFiltering = totalHrsFiltering;
	}

	public BigDecimal getMaxTurbidity() {
		return maxTurbidity;
	}

	public void setMaxTurbidity(BigDecimal maxTurbidity) {
		this.maxTurbidity = maxTurbidity;
	}

	public BigDecimal getMinTurbidity() {
		return minTurbidity;
	}

	public void setMinTurbidity(BigDecimal minTurbidity) {
		this.minTurbidity = minTurbidity;
	}

	public BigDecimal getAvgTurbidity() {
		return avgTurbidity;
	}

	public void setAvgTurbidity(BigDecimal avgTurbidity) {
		this.avgTurbidity = avgTurbidity;
	}

	public Integer getGsTotalNumResult() {
		return gsTotalNumResult;
	}

	public void setGsTotalNumResult(Integer gsTotalNumResult) {
		this.gsTotalNumResult = gsTotalNumResult;
	}

	public Integer getGsTotalResultExceed() {
		return gsTotalResultExceed;
	}

	public void setGsTotalResultExceed(Integer gsTotalResultExceed) {
		this.gsTotalResultExceed = gsTotalResultExceed;
	}

	public BigDecimal getCmTotalHrResultRecorded() {
		return cmTotalHrResultRecorded;
	}

	public void setCmTotalHrResultRecorded(BigDecimal cmTotalHrResultRecorded) {
		this.cmTotalHrResultRecorded = cmTotalHrResultRecorded;
	}

	public BigDecimal getCmTotalHrResultExceed() {
		return cmTotalHrResultExceed;
	}

	public void setCmTotalHrResultExceed(BigDecimal cmTotalHrResultExceed) {
		this.cmTotalHrResultExceed = cmTotalHrResultExceed;
	}
}
