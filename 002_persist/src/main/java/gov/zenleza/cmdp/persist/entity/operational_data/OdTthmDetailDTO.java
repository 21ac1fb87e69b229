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
 * Represents replicate for TTHM HAA5 operational data component
 * 
 * 
 */
@Entity
@Table(name = "C_OD_TTHM_DETAIL")
public class OdTthmDetailDTO extends BaseDTO {
	
	/**
	 * The id is a primitive long, so it reads 0 rather than null until persist assigns the next
	 * C_OD_TTHM_DETAIL_SEQ value. With allocationSize 1 there is one sequence call per insert.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_TTHM_DETAIL_SEQ",  sequenceName = "C_OD_TTHM_DETAIL_SEQ", allocationSize = 1 )
	@GeneratedValue(generator = "C_OD_TTHM_DETAIL_SEQ", strategy = GenerationType.SEQUENCE)
	/**
	 * Internal id for detail
	 */
	@Column(name = "C_OD_TTHM_DETAIL_ID", nullable = false, unique = true, scale = 0, precision = 13)
	private long tthmDetailId;

	/**
	 * Link to tthm haa5
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false )
	private OdTthmHaa5DTO tthmHaa5;

	/**
	 * Date of sample
	 */
	@Column(name = "TTHM_DT", nullable = false, length = 7)
	@Temporal(TemporalType.DATE)
	private Date tthmDt;

	/**
	 * Reference to laboratory reporting results
	 */
	@ManyToOne
	@JoinColumn( name = "LABORATORY_ID")
	private LegalEntityDTO lab;

	/**
	 * Sample code assigned by system performing measurement
	 */

	@Column(name = "SAMPLE_CD", length = 25, nullable = false)
	private String sampleCd;

	/**
	 * Flag indicating that measurement did not detect a value
	 * Y = not detected
	 * N = detected
	 */
	@Column(name = "NOT_DETECTED", length = 1)
	private String notDetected;

	/**
	 * Result of measurement for tthm specimen
	 */
	@Column(name = "RESULT",  scale = 4, precision = 8)
	private BigDecimal result;

	/**
	 * Result uom used
	 */
	@ManyToOne
	@JoinColumn( name = "RESULT_UOM_ID")
	private KeyValueRefDTO resultUomId;
	
	/**
	 * Reporting limit
	 */
	@Column(name = "REPORTING_LIMIT", scale = 4, precision = 7 )
	private BigDecimal reportingLimit;

    /**
     * UOM for reporting limit
     */
    @ManyToOne
    @JoinColumn( name = "REPORTING_LIMIT_UOM_ID")
    private KeyValueRefDTO reportingLimitUomId;

    /**
	 * Analysis method id associated with operational data detail
	 */
	@ManyToOne
    @JoinColumn(name = "METHOD_ID")
	private MethodCodeRefDTO methodId;
	
    /**
     * Date/time analysis of the sample started
     */
    @Column(name = "ANALYSIS_START_DT", length = 7)
    @Temporal(TemporalType.TIMESTAMP)
    private Date analysisStartDt;

    /**
     * Date/time analysis of the sample completed
     */
    @Column(name = "ANALYSIS_COMPL_DT", length = 7)
    @Temporal(TemporalType.TIMESTAMP)
    private Date analysisComplDt;

	/**
	 * @return the tthmDetailId
	 */
	public long getTthmDetailId() {
		return tthmDetailId;
	}

	/**
	 * @param tthmDetailId the tthmDetailId to set
	 */
	public void setTthmDetailId(long tthmDetailId) {
		this.tthmDetailId = tthmDetailId;
	}

	/**
	 * @return the tthmHaa5
	 */
	public OdTthmHaa5DTO getTthmHaa5() {
		// The link is lazy, so this may return a proxy that needs an open session to read.
		return tthmHaa5;
	}

	/**
	 * @param tthmHaa5 the tthmHaa5 to set
	 */
	public void setTthmHaa5(OdTthmHaa5DTO tthmHaa5) {
		// This side writes C_OPERATION_DATA_ID. Adding the detail to OdTthmHaa5DTO.getTthmDetail
		// alone does not set the column, so this setter must also be called before flush.
		this.tthmHaa5 = tthmHaa5;
	}

	/**
	 * @return the tthmDt
	 */
	public Date getTthmDt() {
		return tthmDt;
	}

	/**
	 * @param tthmDt the tthmDt to set
	 */
	public void setTthmDt(Date tthmDt) {
		// Required. It is stored as DATE, so any time of day is dropped.
		this.tthmDt = tthmDt;
	}

	/**
	 * @return the lab
	 */
	public LegalEntityDTO getLab() {
		return lab;
	}

	/**
	 * @param lab the lab to set
	 */
	public void setLab(LegalEntityDTO lab) {
		this.lab = lab;
	}

	/**
	 * @return the sampleCd
	 */
	public String getSampleCd() {
		return sampleCd;
	}

	/**
	 * @param sampleCd the sampleCd to set
	 */
	public void setSampleCd(String sampleCd) {
		// Required, at most 25 characters.
		this.sampleCd = sampleCd;
	}

	/**
	 * @return the notDetected
	 */
	public String getNotDetected() {
		return notDetected;
	}

	/**
	 * @param notDetected the notDetected to set
	 */
	public void setNotDetected(String notDetected) {
		// Y means not detected and N means detected. A null left here is replaced by N on the
		// first persist.
		this.notDetected = notDetected;
	}

	/**
	 * @return the result
	 */
	public BigDecimal getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(BigDecimal result) {
		// Precision 8 and scale 4 allow values up to 9999.9999.
		this.result = result;
	}

	/**
	 * @return the resultUomId
	 */
	public KeyValueRefDTO getResultUomId() {
		return resultUomId;
	}

	/**
	 * @param resultUomId the resultUomId to set
	 */
	public void setResultUomId(KeyValueRefDTO resultUomId) {
		this.resultUomId = resultUomId;
	}

	/**
	 * @return the reportingLimit
	 */
	public BigDecimal getReportingLimit() {
		return reportingLimit;
	}

	/**
	 * @param reportingLimit the reportingLimit to set
	 */
	public void setReportingLimit(BigDecimal reportingLimit) {
		// Precision 7 and scale 4 allow values up to 999.9999, one integer digit fewer than the
		// result.
		this.reportingLimit = reportingLimit;
	}

    /**
     * @return the reportingLimitUomId
     */
    public KeyValueRefDTO getReportingLimitUomId() {
        return reportingLimitUomId;
    }

    /**
     * @param reportingLimitUomId the reportingLimitUomId to set
     */
    public void setReportingLimitUomId(KeyValueRefDTO reportingLimitUomId) {
        this.reportingLimitUomId = reportingLimitUomId;
    }

	/**
	 * @return the methodId
	 */
	public MethodCodeRefDTO getMethodId() {
		return methodId;
	}

	/**
	 * @param methodId the methodId to set
	 */
	public void setMethodId(MethodCodeRefDTO methodId) {
		this.methodId = methodId;
	}

    /**
     * @return the analysisStartDt
     */
    public Date getAnalysisStartDt() {
        return analysisStartDt;
    }

    /**
     * @param analysisStartDt the analysisStartDt to set
     */
    public void setAnalysisStartDt(Date analysisStartDt) {
        // Stored as TIMESTAMP, so the time of day is kept, unlike tthmDt.
        this.analysisStartDt = analysisStartDt;
    }

    /**
     * @return the analysisComplDt
     */
    public Date getAnalysisComplDt() {
        return analysisComplDt;
    }

    /**
     * @param analysisComplDt the analysisComplDt to set
     */
    public void setAnalysisComplDt(Date analysisComplDt) {
        this.analysisComplDt = analysisComplDt;
    }
	
    /**
	 * Set defaults
	 */
	@PrePersist
	public void prePersist() {
		// This runs only before the first insert. There is no matching update hook, so a null set
		// later on a stored row is written as null.
		if (notDetected == null) {
			// Defaults to detected when the caller left the flag unset.
			notDetected = "N";
		}
	}

}
