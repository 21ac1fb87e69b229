package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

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
import javax.persistence.PrePersist;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent class for the <code>C_OD_BROMATE_RESULT</code> table.
 */
@Entity
@Table(name = "C_OD_BROMATE_RESULT")
public class OdBromateResultDTO
		extends BaseDTO
{
	/**
	 * A primitive long, so it reads 0 before the first insert. allocationSize 1 means one
	 * C_OD_BROMATE_RESULT_SEQ call per row.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_BROMATE_RESULT_SEQ", sequenceName = "C_OD_BROMATE_RESULT_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "C_OD_BROMATE_RESULT_SEQ")
	@Column(name = "C_OD_BROMATE_RESULT_ID", unique = true, nullable = false, precision = 13)
	private long bromateResultId;

    /**
     * The owning side of the parent's odBromateResult list. Its join column supplies
     * C_OPERATION_DATA_ID.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
    private OdBromateDTO odBromate;

	/** Required (present if the Contaminant name is 'Bromate'). The date that this result was generated. */
	@Temporal(TemporalType.DATE)
	@Column(name = "RESULT_DT", nullable = false, length = 7)
	private Date resultDt;

	@ManyToOne
	@JoinColumn(name = "LABORATORY_ID")
	private LegalEntityDTO lab;

	/** Required - Bromate Sampling Code. This is the code that was used to identify the sample that was submit to lab. */
	@Column(name = "SAMPLE_CD", length = 25, nullable = false)
	private String sampleCd;

	/**
	 * Flag for result being "Not Detected". Set to 'N' before persisting when no value was given.
	 */
	@Column(name = "NOT_DETECTED", length = 1)
	private String notDetected;

	/** Required (present if Not Detected value equals to 'N') The actual numeric value reported by the lab. */
	@Column(name = "RESULT", precision = 8, scale = 4)
	private BigDecimal result;

	/** Required (only present if result is measured as opposed to Not Detected) */
	@ManyToOne
	@JoinColumn(name = "RESULT_UOM_ID")
	private KeyValueRefDTO resultUomId;

	/** The reporting level for Bromate. */
	@Column(name = "REPORTING_LIMIT", precision = 7, scale = 4)
	private BigDecimal reportingLevel;

	/** The units for the reporting level for Bromate. */
	@ManyToOne
	@JoinColumn(name = "REPORTING_LIMIT_UOM_ID")
	private KeyValueRefDTO reportingLevelUomId;

	/** Optional; The EPA method used to measure and report this result. */
	@ManyToOne
	@JoinColumn(name = "METHOD_ID")
	private MethodCodeRefDTO methodId;

	/** The date and time when analysis of the sample that resulted in this value was started. Must be OD_RESULT_DT minus 24 hours or more recent. */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_START_DT", length = 7)
	private Date analysisStartDt;

	/** The date and time when the analysis of the sample that resulted in this value was completed. Must be greater than OD_ANALYSIS_START_DT. */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ANALYSIS_COMPL_DT", length = 7)
	private Date analysisComplDt;

	/**
	 * @return the bromateResultId
	 */
	public long getBromateResultId()
	{
		return bromateResultId;
	}

	/**
	 * @param bromateResultId
	 *            the bromateResultId to set
	 */
	public void setBromateResultId(long bromateResultId)
	{
		this.bromateResultId = bromateResultId;
	}

    public OdBromateDTO getOdBromate() {
        return odBromate;
    }

    public void setOdBromate(OdBromateDTO odBromate) {
        // Required before insert (nullable=false). Adding this row to the parent's list without
        // calling this leaves the key unwritten.
        this.odBromate = odBromate;
    }

	/**
	 * @return the resultDt
	 */
	public Date getResultDt()
	{
		return resultDt;
	}

	/**
	 * @param resultDt
	 *            the resultDt to set
	 */
	public void setResultDt(Date resultDt)
	{
		// Mapped as DATE, so any time of day in the given value is not kept; only the calendar
		// date is stored.
		this.resultDt = resultDt;
	}

	/**
	 * @return the lab
	 */
	public LegalEntityDTO getLab()
	{
		return lab;
	}

	/**
	 * @param lab
	 *            the lab to set
	 */
	public void setLab(LegalEntityDTO lab)
	{
		this.lab = lab;
	}

	/**
	 * @return the sampleCd
	 */
	public String getSampleCd()
	{
		return sampleCd;
	}

	/**
	 * @param sampleCd
	 *            the sampleCd to set
	 */
	public void setSampleCd(String sampleCd)
	{
		this.sampleCd = sampleCd;
	}

	/**
	 * @return the notDetected
	 */
	public String getNotDetected()
	{
		return notDetected;
	}

	/**
	 * @param notDetected
	 *            the notDetected to set
	 */
	public void setNotDetected(String notDetected)
	{
		// Only a null value is replaced by "N", and only on the first insert through prePersist.
		// Later updates keep whatever is set here.
		this.notDetected = notDetected;
	}

	/**
	 * @return the result
	 */
	public BigDecimal getResult()
	{
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(BigDecimal result)
	{
		// Precision 8, scale 4 allows at most 9999.9999.
		this.result = result;
	}

	/**
	 * @return the resultUomId
	 */
	public KeyValueRefDTO getResultUomId()
	{
		return resultUomId;
	}

	/**
	 * @param resultUomId
	 *            the resultUomId to set
	 */
	public void setResultUomId(KeyValueRefDTO resultUomId)
	{
		this.resultUomId = resultUomId;
	}

	/**
	 * @return the reportingLevel
	 */
	public BigDecimal getReportingLevel()
	{
		return reportingLevel;
	}

	/**
	 * @param reportingLevel
	 *            the reportingLevel to set
	 */
	public void setReportingLevel(BigDecimal reportingLevel)
	{
		this.reportingLevel = reportingLevel;
	}

	/**
	 * @return the reportingLevelUomId
	 */
	public KeyValueRefDTO getReportingLevelUomId()
	{
		return reportingLevelUomId;
	}

	/**
	 * @param reportingLevelUomId
	 *            the reportingLevelUomId to set
	 */
	public void setReportingLevelUomId(KeyValueRefDTO reportingLevelUomId)
	{
		this.reportingLevelUomId = reportingLevelUomId;
	}

	/**
	 * @return the methodId
	 */
	public MethodCodeRefDTO getMethodId()
	{
		return methodId;
	}

	/**
	 * @param methodId
	 *            the methodId to set
	 */
	public void setMethodId(MethodCodeRefDTO methodId)
	{
		this.methodId = methodId;
	}

	/**
	 * @return the analysisStartDt
	 */
	public Date getAnalysisStartDt()
	{
		return analysisStartDt;
	}

	/**
	 * @param analysisStartDt
	 *            the analysisStartDt to set
	 */
	public void setAnalysisStartDt(Date analysisStartDt)
	{
		// Mapped as TIMESTAMP, so the time of day is kept, unlike resultDt. The ordering rules in
		// the field comments are not checked in this class.
		this.analysisStartDt = analysisStartDt;
	}

	/**
	 * @return the analysisComplDt
	 */
	public Date getAnalysisComplDt()
	{
		return analysisComplDt;
	}

	/**
	 * @param analysisComplDt
	 *            the analysisComplDt to set
	 */
	public void setAnalysisComplDt(Date analysisComplDt)
	{
		this.analysisComplDt = analysisComplDt;
	}

	/**
	 * Runs only before the first insert, not on updates. A result saved with notDetected null is
	 * stored with "N", so readers never see null for rows inserted this way.
	 */
	@PrePersist
	public void prePersist()
	{
		if (notDetected == null)
		{
			this.notDetected = "N";
		}
	}
}
