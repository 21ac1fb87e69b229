/*
 * Maps one measurement row of C_OD_LCR_WQP_EPS under an OdLcrWqpDTO header, with the same columns
 * as the DTS measurement rows. These cover collection time and place, analyte, value, lab, method,
 * lab sample code, collector and comments. The row appears in the header's odLcrWqpEps list, but
 * the foreign key C_OD_LCR_WQP_ID is written only from this entity's lcrWqp field. The many-to-one
 * references here have no cascade, so the referenced facility, sampling point, analyte, lab and
 * method rows are not inserted or updated through this entity.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.SamplingPointsDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;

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

@Entity
@Table(name = "C_OD_LCR_WQP_EPS")
public class OdLcrWqpEpsDTO extends BaseDTO {
	/**
	 * Drawn from C_OD_LCR_WQP_EPS_SEQ, one value per insert. As a primitive long it reads 0 until
	 * the row is saved.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_LCR_WQP_EPS_SEQ", sequenceName = "C_OD_LCR_WQP_EPS_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_LCR_WQP_EPS_SEQ", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_LCR_WQP_EPS_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private long lcrWqpEpsId;

	/**
	 * Must be set before persisting: the join column is non-null, and this is the side Hibernate
	 * reads when writing it.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OD_LCR_WQP_ID", nullable = false)
	private OdLcrWqpDTO lcrWqp;
	
	/**
	 * Stored with both date and time, whereas ANALYSIS_DT keeps only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COLLECTION_DT", nullable = false)
	private Date collectionDate;
	
	/**
	 * Optional: FACILITY_ID and FAC_SAMPLING_POINT_ID may both stay null.
	 */
	@ManyToOne
	@JoinColumn(name = "FACILITY_ID", nullable = true)
	private FacilityDTO facility;
	
	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID", nullable = true)
	private SamplingPointsDTO facSamplingPoint;
	
	@ManyToOne
	@JoinColumn(name = "ANALYTE_ID")
	private AnalyteRefDTO analyteId;
	
	/**
	 * Required; scale 4 within precision 8 allows values up to 9999.9999.
	 */
	@Column(name = "MEASURE_VALUE", nullable = false, precision = 8, scale = 4)
	private BigDecimal measureValue;
	
	/**
	 * Joined through MEASURE_UOM_ID and held as a KeyValueRefDTO entity, not a raw key, despite
	 * the Id suffix.
	 */
	@ManyToOne
	@JoinColumn(name = "MEASURE_UOM_ID")
	private KeyValueRefDTO measureUomId;
	
	@ManyToOne
	@JoinColumn(name = "ANALYZING_LAB_ID")
	private LegalEntityDTO analyzingLabId;
	
	
	/**
	 * LAB_SAMPLE is required and capped at 100 characters. COLLECTED_BY is capped at 50 and
	 * COMMENTS at 2000.
	 */
	@Column(name = "LAB_SAMPLE", nullable = false, length = 100)
	private String sampleCd;
	
	/**
	 * TemporalType.DATE drops any time part of the Date when it is stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ANALYSIS_DT", length = 7)
	private Date analysisDate;
	
	
	@ManyToOne
	@JoinColumn(name = "ANALYSIS_METHOD_ID")
	private MethodCodeRefDTO methodId;
	
	
	@Column(name = "COLLECTED_BY", length = 50)
	private String collectedBy;
	
	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	public long getLcrWqpEpsId() {
		return lcrWqpEpsId;
	}

	public void setLcrWqpEpsId(long lcrWqpEpsId) {
		this.lcrWqpEpsId = lcrWqpEpsId;
	}

	public OdLcrWqpDTO getLcrWqp() {
		return lcrWqp;
	}

	public void setLcrWqp(OdLcrWqpDTO lcrWqp) {
		this.lcrWqp = lcrWqp;
	}

	public Date getCollectionDate() {
		return collectionDate;
	}

	public void setCollectionDate(Date collectionDate) {
		this.collectionDate = collectionDate;
	}

	public FacilityDTO getFacility() {
		return facility;
	}

	public void setFacility(FacilityDTO facility) {
		this.facility = facility;
	}

	public SamplingPointsDTO getFacSamplingPoint() {
		return facSamplingPoint;
	}

	public void setFacSamplingPoint(SamplingPointsDTO facSamplingPoint) {
		this.facSamplingPoint = facSamplingPoint;
	}

	public AnalyteRefDTO getAnalyteId() {
		return analyteId;
	}

	public void setAnalyteId(AnalyteRefDTO analyteId) {
		this.analyteId = analyteId;
	}

	public BigDecimal getMeasureValue() {
		return measureValue;
	}

	public void setMeasureValue(BigDecimal measureValue) {
		this.measureValue = measureValue;
	}

	public KeyValueRefDTO getMeasureUomId() {
		return measureUomId;
	}

	public void setMeasureUomId(KeyValueRefDTO measureUomId) {
		this.measureUomId = measureUomId;
	}

	public LegalEntityDTO getAnalyzingLabId() {
		return analyzingLabId;
	}

	public void setAnalyzingLabId(LegalEntityDTO analyzingLabId) {
		this.analyzingLabId = analyzingLabId;
	}

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		this.sampleCd = sampleCd;
	}

	public Date getAnalysisDate() {
		return analysisDate;
	}

	public void setAnalysisDate(Date analysisDate) {
		this.analysisDate = analysisDate;
	}

	public MethodCodeRefDTO getMethodId() {
		return methodId;
	}

	public void setMethodId(MethodCodeRefDTO methodId) {
		this.methodId = methodId;
	}

	public String getCollectedBy() {
		return collectedBy;
	}

	public void setCollectedBy(String collectedBy) {
		this.collectedBy = collectedBy;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
