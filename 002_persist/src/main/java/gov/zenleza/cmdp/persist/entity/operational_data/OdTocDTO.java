/*
 * Maps one row of C_OD_TOC for a reporting quarter and year. It holds the lab, computed RAA
 * values, a paired-sample count, a compliance flag, three monthly average percentages, a sampling
 * point and a sample code, plus a list of OdTocDetailDTO rows. Its key is not generated; it reuses
 * C_OPERATION_DATA_ID, the same column that joins to an OperationalDataDTO, so each row shares its
 * identity with one operational-data record. The key value is written only through opDataId,
 * because the opData join is read-only. Saving or deleting this entity cascades to the detail
 * list.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "C_OD_TOC")
public class OdTocDTO extends BaseDTO {
	
	/**
	 * There is no generator, so callers must assign this before persisting. It must match the id
	 * of the OperationalDataDTO meant in opData, since both map C_OPERATION_DATA_ID and the loaded
	 * reference follows this value.
	 */
	@Id
    @Column(name = "C_OPERATION_DATA_ID")
    private Long opDataId;

	/**
	 * Declared insertable=false and updatable=false, so Hibernate never writes C_OPERATION_DATA_ID
	 * from this reference. It is only read back from the column that opDataId fills.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name="operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;
	
	/**
	 * The quarter column is declared with precision 13 and the year with precision 4; both are
	 * required.
	 */
	@Column(name = "REPORTING_PERIOD_QUARTERLY", nullable = false, precision = 13, scale = 0)
    private Integer reportingPeriodQuarterly;
    
    @Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
    private Integer reportingPeriodYear;
    
    @ManyToOne
	@JoinColumn(name = "LAB_ID")
    private LegalEntityDTO lab;

    /**
     * Scale 3 within precision 5 leaves two integer digits, so values run up to 99.999. The
     * alternative-criteria column below has the same bounds.
     */
    @Column(name = "RAA_COMPUTED_QUARTERLY", nullable = true, unique = false, precision = 5, scale = 3)
    private BigDecimal raaComputedQuarterly;
    
    @Column(name = "NUM_PAIRED_SAMPLES", nullable = true, unique = false, precision = 5, scale = 0)
    private Integer numPairedSamples;
    
    /**
     * Single-character, nullable flag column, as is STATE_CALCULATE_RAA. Each holds whatever
     * one-letter code callers store.
     */
    @Column(name = "COMPLIANCE", nullable = true, unique = false, length = 1)
    private String compliance;

    /**
     * Inverse side, mapped by the toc field of OdTocDetailDTO, which writes the foreign key. The
     * list is loaded by a separate SELECT on first access and cascaded on every operation. There
     * is no orphan removal, so details dropped from the list stay in the table.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy="toc")
   	@Fetch(value = FetchMode.SELECT)
    private List<OdTocDetailDTO> odTocDetail;
    
    @Column(name = "RAA_ALT_COMPL_CRITERIA", nullable = true, unique = false, precision = 5, scale = 3)
    private BigDecimal raaAlternativeComplCriteria;
    
    @Column(name = "STATE_CALCULATE_RAA", nullable = true, unique = false, length = 1)
    private String stateCalculateRaa;
    
    /**
     * Precision 6 with scale 3 allows up to three integer digits, for example 100.000; the same
     * bounds apply to all three months.
     */
    @Column(name = "MONTH_1_ARITHMETIC_AVG_PCT", nullable = true, unique = false, precision = 6, scale = 3)
    private BigDecimal month1ArithmeticAvgPct;
    
    @Column(name = "MONTH_2_ARITHMETIC_AVG_PCT", nullable = true, unique = false, precision = 6, scale = 3)
    private BigDecimal month2ArithmeticAvgPct;
    
    @Column(name = "MONTH_3_ARITHMETIC_AVG_PCT", nullable = true, unique = false, precision = 6, scale = 3)
    private BigDecimal month3ArithmeticAvgPct;
    
    /**
     * Required, and typed FacSamplingPointDTO rather than the SamplingPointsDTO used by the LCR
     * measurement rows.
     */
    @ManyToOne
   	@JoinColumn(name = "FAC_SAMPLING_POINT_ID", nullable = false)
    private FacSamplingPointDTO facSamplingPoint;
    
    /**
     * Required, at most 25 characters.
     */
    @Column(name = "SAMPLE_CD", nullable = false, unique = false, length = 25)
    private String sampleCd;

	public Long getOpDataId() {
		return opDataId;
	}

	/**
	 * Set this once, on a new instance: it is the row's identifier and also the value that links
	 * it to opData.
	 */
	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public OperationalDataDTO getOpData() {
		return opData;
	}

	/**
	 * This does not change the stored key; also call setOpDataId with the same record's id.
	 */
	public void setOpData(OperationalDataDTO opData) {
		this.opData = opData;
	}

	public Integer getReportingPeriodQuarterly() {
		return reportingPeriodQuarterly;
	}

	public void setReportingPeriodQuarterly(Integer reportingPeriodQuarterly) {
		this.reportingPeriodQuarterly = reportingPeriodQuarterly;
	}

	public Integer getReportingPeriodYear() {
		return reportingPeriodYear;
	}

	public void setReportingPeriodYear(Integer reportingPeriodYear) {
		this.reportingPeriodYear = reportingPeriodYear;
	}

	public LegalEntityDTO getLab() {
		return lab;
	}

	public void setLab(LegalEntityDTO lab) {
		this.lab = lab;
	}

	public BigDecimal getRaaComputedQuarterly() {
		return raaComputedQuarterly;
	}

	public void setRaaComputedQuarterly(BigDecimal raaComputedQuarterly) {
		this.raaComputedQuarterly = raaComputedQuarterly;
	}

	public Integer getNumPairedSamples() {
		return numPairedSamples;
	}

	public void setNumPairedSamples(Integer numPairedSamples) {
		this.numPairedSamples = numPairedSamples;
	}

	public String getCompliance() {
		return compliance;
	}

	public void setCompliance(String compliance) {
		this.compliance = compliance;
	}

	public List<OdTocDetailDTO> getOdTocDetail() {
		return odTocDetail;
	}

	public void setOdTocDetail(List<OdTocDetailDTO> odTocDetail) {
		this.odTocDetail = odTocDetail;
	}

	public BigDecimal getRaaAlternativeComplCriteria() {
		return raaAlternativeComplCriteria;
	}

	public void setRaaAlternativeComplCriteria(BigDecimal raaAlternativeComplCriteria) {
		this.raaAlternativeComplCriteria = raaAlternativeComplCriteria;
	}

	public String getStateCalculateRaa() {
		return stateCalculateRaa;
	}

	public void setStateCalculateRaa(String stateCalculateRaa) {
		this.stateCalculateRaa = stateCalculateRaa;
	}

	public BigDecimal getMonth1ArithmeticAvgPct() {
		return month1ArithmeticAvgPct;
	}

	public void setMonth1ArithmeticAvgPct(BigDecimal month1ArithmeticAvgPct) {
		this.month1ArithmeticAvgPct = month1ArithmeticAvgPct;
	}

	public BigDecimal getMonth2ArithmeticAvgPct() {
		return month2ArithmeticAvgPct;
	}

	public void setMonth2ArithmeticAvgPct(BigDecimal month2ArithmeticAvgPct) {
		this.month2ArithmeticAvgPct = month2ArithmeticAvgPct;
	}

	public BigDecimal getMonth3ArithmeticAvgPct() {
		return month3ArithmeticAvgPct;
	}

	public void setMonth3ArithmeticAvgPct(BigDecimal month3ArithmeticAvgPct) {
		this.month3ArithmeticAvgPct = month3ArithmeticAvgPct;
	}

	public FacSamplingPointDTO getFacSamplingPoint() {
		return facSamplingPoint;
	}

	public void setFacSamplingPoint(FacSamplingPointDTO facSamplingPoint) {
		this.facSamplingPoint = facSamplingPoint;
	}

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		this.sampleCd = sampleCd;
	}
	
	
}
