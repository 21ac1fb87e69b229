/*
 * Maps C_OD_CL_CHLORAMINE_DS, one row per OperationalDataDTO, sharing that parent's key: the @Id
 * column C_OPERATION_DATA_ID is also the join column. The id is not generated, so callers must
 * copy the parent's id into opDataId before persisting. Setting opData alone writes nothing,
 * because that relation is read-only. The remaining fields hold the reporting period, averages,
 * counts and percentages, each bounded by its precision and scale.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Persistent class for the <code>C_OD_CL_CHLORAMINE_DS</code> table.
 */
@Entity
@Table(name = "C_OD_CL_CHLORAMINE_DS")
public class OdClChloramineDsDTO extends BaseDTO {

	/**
	 * Nothing generates this id. Assign the owning OperationalDataDTO's id here before saving;
	 * persisting with a null assigned id fails.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * insertable and updatable false make this relation read-only: the column's value comes only
	 * from opDataId, and this field only loads the parent. unique allows at most one row per
	 * operational data record.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;

	/**
	 * This column is required. Precision 2 accepts values up to 99, so the 1–12 month range is not
	 * enforced by this mapping.
	 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer reportingPeriodMonth;

	/**
	 * Required column, limited to four digits.
	 */
	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer reportingPeriodYear;

	@Column(name = "SAMPLE_CD", length = 25)
	private String sampleCd;

	/**
	 * Three whole digits and three decimals give a maximum of 999.999.
	 */
	@Column(name = "QUARTERLY_RUNNING_ANNUAL_AVG", precision = 6, scale = 3)
	private BigDecimal quarterlyRunningAnnualAvg;

	/**
	 * Holds a single character; this class does not define which values are allowed.
	 */
	@Column(name = "MRDL_VIOLATION", length = 1)
	private String mrdlViolation;

	@Column(name = "NUM_MEASUREMENT")
	private Integer numMeasurement;

	@Column(name = "MONTHLY_AVG", precision = 6, scale = 3)
	private BigDecimal monthlyAvg;

	/**
	 * Integer count with no precision set, stored independently of numMeasurement.
	 */
	@Column(name = "NO_OF_MSR_DETECTED_MT_DS_RESI")
	private Integer noOfMsrDetectedMtDSResi;

	/**
	 * Uses the same 6,3 bounds as pctMtDSResiReq, so 100.000 fits. The previous month's percentage
	 * and the current one are kept side by side.
	 */
	@Column(name = "PRE_MONTH_PCT_MT_DS_RESI_REQ", precision = 6, scale = 3)
	private BigDecimal preMonthPctMtDSResiReq;

	@Column(name = "PCT_MT_DS_RESI_REQ", precision = 6, scale = 3)
	private BigDecimal pctMtDSResiReq;

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public OperationalDataDTO getOpData() {
		return opData;
	}

	/**
	 * Changing opData does not change the stored key. Update opDataId too, or the two disagree
	 * until the entity is reloaded.
	 */
	public void setOpData(OperationalDataDTO opData) {
		this.opData = opData;
	}

	public Integer getReportingPeriodMonth() {
		return reportingPeriodMonth;
	}

	public void setReportingPeriodMonth(Integer reportingPeriodMonth) {
		this.reportingPeriodMonth = reportingPeriodMonth;
	}

	public Integer getReportingPeriodYear() {
		return reportingPeriodYear;
	}

	public void setReportingPeriodYear(Integer reportingPeriodYear) {
		this.reportingPeriodYear = reportingPeriodYear;
	}

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		this.sampleCd = sampleCd;
	}

	public BigDecimal getQuarterlyRunningAnnualAvg() {
		return quarterlyRunningAnnualAvg;
	}

	public void setQuarterlyRunningAnnualAvg(BigDecimal quarterlyRunningAnnualAvg) {
		this.quarterlyRunningAnnualAvg = quarterlyRunningAnnualAvg;
	}

	public String getMrdlViolation() {
		return mrdlViolation;
	}

	public void setMrdlViolation(String mrdlViolation) {
		this.mrdlViolation = mrdlViolation;
	}

	public Integer getNumMeasurement() {
		return numMeasurement;
	}

	public void setNumMeasurement(Integer numMeasurement) {
		this.numMeasurement = numMeasurement;
	}

	public BigDecimal getMonthlyAvg() {
		return monthlyAvg;
	}

	public void setMonthlyAvg(BigDecimal monthlyAvg) {
		this.monthlyAvg = monthlyAvg;
	}

	public Integer getNoOfMsrDetectedMtDSResi() {
		return noOfMsrDetectedMtDSResi;
	}

	public void setNoOfMsrDetectedMtDSResi(Integer noOfMsrDetectedMtDSResi) {
		this.noOfMsrDetectedMtDSResi = noOfMsrDetectedMtDSResi;
	}

	public BigDecimal getPreMonthPctMtDSResiReq() {
		return preMonthPctMtDSResiReq;
	}

	public void setPreMonthPctMtDSResiReq(BigDecimal preMonthPctMtDSResiReq) {
		this.preMonthPctMtDSResiReq = preMonthPctMtDSResiReq;
	}

	public BigDecimal getPctMtDSResiReq() {
		return pctMtDSResiReq;
	}

	public void setPctMtDSResiReq(BigDecimal pctMtDSResiReq) {
		this.pctMtDSResiReq = pctMtDSResiReq;
	}
}
