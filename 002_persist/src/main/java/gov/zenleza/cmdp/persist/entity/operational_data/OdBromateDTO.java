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

/**
 * Persistent class for the <code>C_OD_BROMATE</code> table.
 */
@Entity
@Table(name = "C_OD_BROMATE")
public class OdBromateDTO
		extends BaseDTO
{
	/**
	 * The <code>C_OPERATION_DATA_ID</code> column, the primary key of the table, shared with the operational data record.
	 */
    @Id
    @Column(name = "C_OPERATION_DATA_ID")
    private Long opDataId;

    /**
     * The join column is read-only here (insertable and updatable are false), so
     * C_OPERATION_DATA_ID is written only from opDataId. Setting opData alone leaves the key
     * unset. Keep both pointing at the same operational data record.
     */
    @ManyToOne
    @PrimaryKeyJoinColumn(name="operationalDataId")
    @JoinColumn(name="C_OPERATION_DATA_ID", unique=true, nullable=false, insertable=false, updatable=false)
    private OperationalDataDTO opData;

	/** Reporting Date, Month i.e. 01-12 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer mntrgPeriodMonth;

	/** Reporting Date, Year i.e.1900-2999 */
	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer mntrgPeriodYear;

	/**
	 * Required. The join column is not nullable, so a record without a sampling point cannot be
	 * inserted.
	 */
	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID", nullable = false)
	private FacSamplingPointDTO facSamplingPoint;

	/**
	 * If CWS is on quarterly bromate schedule, store quarterly bromate running annual average. Calculate by adding the monthly values for the past 12
	 * consecutive months. Divide the sum by 12. Round to the nearest 0.001mg/l level.
	 */
	@Column(name = "QUARTERLY_BROMATE_RAA", precision = 5)
	private BigDecimal quarterlyBromateRaa;

	/**
	 * If the CWS is on bromate schedule, enter the CT value for the month based on the lowest ratio of CT actual and CT required. CT Value Based on Monthly
	 * Average Value <br>
	 * Valid value list: 'Y', 'N'
	 */
	@Column(name = "REPORTING_CT_VALUE", length = 1)
	private String reportingCtValue;

	/**
	 * If CWS is on monthly bromate monitoring, store the number of measurements taken during the months. If CWS is on quarterly bromate monitoring, store the
	 * total number of measurements taken at the POE during the quarter.
	 */
	@Column(name = "TOTAL_NUM_SAMPLE_TAKEN", precision = 5, scale = 0)
	private Integer totalNumSampleTaken;

	/** Laboratory Name.This value is optional */
	@ManyToOne
	@JoinColumn(name = "REPORTING_LAB_ID", nullable = true)
	private LegalEntityDTO reportingLabId;

	/** Rows of the <code>C_OD_BROMATE_RESULT</code> table that reference this record. */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="odBromate")
	@Fetch(FetchMode.SELECT)
	private List<OdBromateResultDTO> odBromateResult;
	
	/** Rows of the <code>C_OD_BROMATE_OTO</code> table that reference this record. */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="odBromate")
	@Fetch(FetchMode.SELECT)
	private List<OdBromateOzoneDTO> odBromateOzone;

	/**
	 * Gets the value of the opDataId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getOpDataId()
	{
		return opDataId;
	}

	/**
	 * Sets the value of the opDataId property.
	 * 
	 * @param opDataId
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setOpDataId(Long opDataId)
	{
		// There is no generator on this key. The caller must assign it, and it must equal the id
		// of the operational data record in opData, because the table shares that key.
		this.opDataId = opDataId;
	}

	public OperationalDataDTO getOpData() {
		return opData;
	}

	public void setOpData(OperationalDataDTO opData) {
		this.opData = opData;
	}

	/**
	 * Gets the value of the mntrgPeriodMonth property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMntrgPeriodMonth()
	{
		return mntrgPeriodMonth;
	}

	/**
	 * Sets the value of the mntrgPeriodMonth property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMntrgPeriodMonth(Integer value)
	{
		this.mntrgPeriodMonth = value;
	}

	/**
	 * Gets the value of the mntrgPeriodYear property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMntrgPeriodYear()
	{
		return mntrgPeriodYear;
	}

	/**
	 * Sets the value of the mntrgPeriodYear property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setMntrgPeriodYear(Integer value)
	{
		this.mntrgPeriodYear = value;
	}

	/**
	 * @return the facSamplingPoint
	 */
	public FacSamplingPointDTO getFacSamplingPoint()
	{
		return facSamplingPoint;
	}

	/**
	 * @param facSamplingPoint
	 *            the facSamplingPoint to set
	 */
	public void setFacSamplingPoint(FacSamplingPointDTO facSamplingPoint)
	{
		this.facSamplingPoint = facSamplingPoint;
	}

	/**
	 * Gets the value of the quarterlyBromateRaa property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getQuarterlyBromateRaa()
	{
		// The column has precision 5 with no scale given. The comment's 0.001 mg/l rounding is not
		// applied here, so the value is stored as set.
		return quarterlyBromateRaa;
	}

	/**
	 * Sets the value of the quarterlyBromateRaa property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setQuarterlyBromateRaa(BigDecimal value)
	{
		this.quarterlyBromateRaa = value;
	}

	/**
	 * Gets the value of the reportingCtValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReportingCtValue()
	{
		return reportingCtValue;
	}

	/**
	 * Sets the value of the reportingCtValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReportingCtValue(String value)
	{
		// Stored as given in a one-character column. The 'Y'/'N' list in the field comment is not
		// checked in this class.
		this.reportingCtValue = value;
	}

	/**
	 * Gets the value of the totalNumSampleTaken property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTotalNumSampleTaken()
	{
		return totalNumSampleTaken;
	}

	/**
	 * Sets the value of the totalNumSampleTaken property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTotalNumSampleTaken(Integer value)
	{
		this.totalNumSampleTaken = value;
	}

	/**
	 * Despite its name, this returns the laboratory entity rather than an id. It may be null,
	 * since the column is nullable.
	 */
	public LegalEntityDTO getReportingLabId() {
		return reportingLabId;
	}

	public void setReportingLabId(LegalEntityDTO reportingLabId) {
		this.reportingLabId = reportingLabId;
	}

	/**
	 * Lazy, and loaded by a separate select. Access it inside an open session or it cannot be
	 * loaded.
	 */
	public List<OdBromateResultDTO> getOdBromateResult() {
		return odBromateResult;
	}

	/**
	 * The children own the foreign key (mappedBy), so adding a row to this list writes nothing
	 * unless the row's odBromate is also set to this record. Cascade ALL saves and deletes the
	 * rows along with this record.
	 */
	public void setOdBromateResult(List<OdBromateResultDTO> odBromateResult) {
		this.odBromateResult = odBromateResult;
	}

	public List<OdBromateOzoneDTO> getOdBromateOzone() {
		return odBromateOzone;
	}

	/**
	 * Same rule as the result list: each ozone row must have its odBromate set to this record, or
	 * its C_OPERATION_DATA_ID is not written.
	 */
	public void setOdBromateOzone(List<OdBromateOzoneDTO> odBromateOzone) {
		this.odBromateOzone = odBromateOzone;
	}
	
}
