/*
 * Maps C_OD_GST_DETAIL, one measurement under an OdGenericSampleTypeDTO header. It records where
 * and when the sample was taken, the analyte, the value and its unit, and the lab and method that
 * analyzed it. The key comes from a sequence on insert. The header link through
 * C_OPERATION_DATA_ID is not nullable, so it must be set before saving. Reference data is held as
 * entities, so setting one writes that row's key. Collection time keeps the time of day, while the
 * analysis date keeps only the day.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;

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
 * Measurements belonging to a generic sample type operational data record.
 */
@Entity
@Table(name = "C_OD_GST_DETAIL")
public class OdGstDetailDTO extends BaseDTO {

	/**
	 * allocationSize 1 draws one sequence value per insert; the id is null until persist.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_GST_DETAIL_SEQ_GEN", sequenceName = "C_OD_GST_DETAIL_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_GST_DETAIL_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_GST_DETAIL_ID", unique = true, nullable = false)
	private Long gstDetailId;

	/**
	 * Owning side of the header's odGstDetail list. This field must be set, because adding the
	 * detail to that list alone does not write the column.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdGenericSampleTypeDTO genericSampleType;

	/**
	 * Optional: unlike the header link, a detail may have no sampling point.
	 */
	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID", nullable = true)
	private FacSamplingPointDTO facSamplingPoint;

	/**
	 * Required, and TIMESTAMP keeps the time of collection, not just the day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COLLECTION_DT", nullable = false)
	private Date collectionDate;

	@ManyToOne
	@JoinColumn(name = "ANALYTE_ID")
	private AnalyteRefDTO analyteId;

	/**
	 * Precision 8 with scale 4 leaves four whole digits and four decimals, so 9999.9999 is the
	 * largest value.
	 */
	@Column(name = "MEASURE_VALUE", precision = 8, scale = 4)
	private BigDecimal measureValue;

	/**
	 * The unit is stored apart from the number, and the two are not checked against each other.
	 */
	@ManyToOne
	@JoinColumn(name = "MEASURE_UOM_ID")
	private KeyValueRefDTO measureUomId;

	@Column(name = "LAB_SAMPLE", length = 100)
	private String labSample;

	@ManyToOne
	@JoinColumn(name = "ANALYZING_LAB_ID")
	private LegalEntityDTO analyzingLabId;

	@ManyToOne
	@JoinColumn(name = "ANALYSIS_METHOD_ID")
	private MethodCodeRefDTO analysisMethodId;

	/**
	 * DATE stores only the day, unlike collectionDate, so the time of analysis is lost.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "ANALYSIS_DT", length = 7)
	private Date analysisDate;

	/**
	 * Free text of up to 50 characters.
	 */
	@Column(name = "COLLECTED_BY", length = 50)
	private String collectedBy;

	/**
	 * Holds up to 2000 characters.
	 */
	@Column(name = "COMMENTS", length = 2000)
	private String comments;

	public Long getGstDetailId() {
		return gstDetailId;
	}

	public void setGstDetailId(Long gstDetailId) {
		this.gstDetailId = gstDetailId;
	}

	public OdGenericSampleTypeDTO getGenericSampleType() {
		return genericSampleType;
	}

	public void setGenericSampleType(OdGenericSampleTypeDTO genericSampleType) {
		this.genericSampleType = genericSampleType;
	}

	public FacSamplingPointDTO getFacSamplingPoint() {
		return facSamplingPoint;
	}

	public void setFacSamplingPoint(FacSamplingPointDTO facSamplingPoint) {
		this.facSamplingPoint = facSamplingPoint;
	}

	public Date getCollectionDate() {
		return collectionDate;
	}

	public void setCollectionDate(Date collectionDate) {
		this.collectionDate = collectionDate;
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

	public String getLabSample() {
		return labSample;
	}

	public void setLabSample(String labSample) {
		this.labSample = labSample;
	}

	public LegalEntityDTO getAnalyzingLabId() {
		return analyzingLabId;
	}

	public void setAnalyzingLabId(LegalEntityDTO analyzingLabId) {
		this.analyzingLabId = analyzingLabId;
	}

	public MethodCodeRefDTO getAnalysisMethodId() {
		return analysisMethodId;
	}

	public void setAnalysisMethodId(MethodCodeRefDTO analysisMethodId) {
		this.analysisMethodId = analysisMethodId;
	}

	public Date getAnalysisDate() {
		return analysisDate;
	}

	public void setAnalysisDate(Date analysisDate) {
		this.analysisDate = analysisDate;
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
