/*
 * Maps C_OD_CL_DIOXIDE, the chlorine dioxide record for one OperationalDataDTO, using that
 * parent's C_OPERATION_DATA_ID as its own key. It owns three lazy lists of daily rows, each linked
 * back through a clDioxide field. It also owns three one-to-one summaries (BC, chlorite, NBC),
 * each linked back through odClDioxide and reusing the same key. All six relations cascade, so
 * persisting or removing this record carries through to them. Before saving, copy the parent's id
 * into opDataId here and into each one-to-one child's opDataId, and set every child's
 * back-reference.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Persistent class for the <code>C_OD_CL_DIOXIDE</code> table.
 */
@Entity
@Table(name = "C_OD_CL_DIOXIDE")
public class OdClDioxideDTO extends BaseDTO {

	/**
	 * Assigned, not generated: this must be the owning operational data record's id. The
	 * one-to-one children reuse the same value as their key.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * Read-only relation: the key column comes from opDataId, and unique keeps one dioxide record
	 * per parent.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;

	/**
	 * The field is named for the monitoring period but maps to REPORTING_PERIOD_MONTH. JPQL uses
	 * the field name, while native SQL uses the column name.
	 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer mntrgPeriodMonth;

	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer mntrgPeriodYear;

	/**
	 * Optional sampling point, since nullable=false is not set.
	 */
	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID")
	private FacSamplingPointDTO facSamplingPoint;

	@Column(name = "SAMPLE_CD", length = 25)
	private String sampleCd;

	/**
	 * Single-character flag; its allowed values are not defined here.
	 */
	@Column(name = "REPORTING_CT_VALUE", length = 1)
	private String reportingCTValue;

	/**
	 * Holds the LegalEntityDTO entity itself, not a bare id, and may be null.
	 */
	@ManyToOne
	@JoinColumn(name = "REPORTING_LAB_ID", nullable = true)
	private LegalEntityDTO reportingLabId;

	/**
	 * Inverse side: each OdCdBcDailyDTO's clDioxide field writes the foreign key, so adding a row
	 * here without setting it links nothing. The list is loaded by its own select on first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "clDioxide")
	@Fetch(FetchMode.SELECT)
	private List<OdCdBcDailyDTO> odCdBcDaily;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "clDioxide")
	@Fetch(FetchMode.SELECT)
	private List<OdCdChloriteDailyDTO> odCdChloriteDaily;

	/**
	 * Same pattern as the two lists above; touching all three issues three separate selects.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "clDioxide")
	@Fetch(FetchMode.SELECT)
	private List<OdCdNbcDailyDTO> odCdNbcDaily;

	/**
	 * Inverse one-to-one: the child's odClDioxide and opDataId hold the link. Cascade ALL persists
	 * the child together with this record, so the child's opDataId must already match this
	 * record's key.
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "odClDioxide")
	private OdClDioxideBcDTO odClDioxideBc;

	/**
	 * Like the BC summary above, the chlorite and NBC summaries share this record's key and are
	 * saved and removed with it.
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "odClDioxide")
	private OdClDioxideChloriteDTO odClDioxideChlorite;

	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "odClDioxide")
	private OdClDioxideNbcDTO odClDioxideNbc;

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public OperationalDataDTO getOpData() {
		return opData;
	}

	public void setOpData(OperationalDataDTO opData) {
		this.opData = opData;
	}

	public Integer getMntrgPeriodMonth() {
		return mntrgPeriodMonth;
	}

	public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
		this.mntrgPeriodMonth = mntrgPeriodMonth;
	}

	public Integer getMntrgPeriodYear() {
		return mntrgPeriodYear;
	}

	public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
		this.mntrgPeriodYear = mntrgPeriodYear;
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

	public String getReportingCTValue() {
		return reportingCTValue;
	}

	public void setReportingCTValue(String reportingCTValue) {
		this.reportingCTValue = reportingCTValue;
	}

	public LegalEntityDTO getReportingLabId() {
		return reportingLabId;
	}

	public void setReportingLabId(LegalEntityDTO reportingLabId) {
		this.reportingLabId = reportingLabId;
	}

	public List<OdCdBcDailyDTO> getOdCdBcDaily() {
		return odCdBcDaily;
	}

	public void setOdCdBcDaily(List<OdCdBcDailyDTO> odCdBcDaily) {
		this.odCdBcDaily = odCdBcDaily;
	}

	public List<OdCdChloriteDailyDTO> getOdCdChloriteDaily() {
		return odCdChloriteDaily;
	}

	public void setOdCdChloriteDaily(List<OdCdChloriteDailyDTO> odCdChloriteDaily) {
		this.odCdChloriteDaily = odCdChloriteDaily;
	}

	public List<OdCdNbcDailyDTO> getOdCdNbcDaily() {
		return odCdNbcDaily;
	}

	public void setOdCdNbcDaily(List<OdCdNbcDailyDTO> odCdNbcDaily) {
		this.odCdNbcDaily = odCdNbcDaily;
	}

	public OdClDioxideBcDTO getOdClDioxideBc() {
		return odClDioxideBc;
	}

	public void setOdClDioxideBc(OdClDioxideBcDTO odClDioxideBc) {
		this.odClDioxideBc = odClDioxideBc;
	}

	public OdClDioxideChloriteDTO getOdClDioxideChlorite() {
		return odClDioxideChlorite;
	}

	public void setOdClDioxideChlorite(OdClDioxideChloriteDTO odClDioxideChlorite) {
		this.odClDioxideChlorite = odClDioxideChlorite;
	}

	public OdClDioxideNbcDTO getOdClDioxideNbc() {
		return odClDioxideNbc;
	}

	/**
	 * Setting this to null does not delete the stored summary row: orphanRemoval is not set, and
	 * the child still carries the key.
	 */
	public void setOdClDioxideNbc(OdClDioxideNbcDTO odClDioxideNbc) {
		this.odClDioxideNbc = odClDioxideNbc;
	}
}
