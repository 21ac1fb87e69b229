/*
 * Maps C_OD_CL_CHLORAMINE_POE, one row per OperationalDataDTO, keyed by the parent's id and
 * holding a lazily loaded list of OdCcPoeDailyDTO children. The caller must assign opDataId,
 * because the relation to the parent is read-only. The child list cascades all operations, so
 * saving, merging or removing this record carries through to the daily rows. Each child's own
 * clChloraminePoe field decides the foreign key written for it. The sampling point and water
 * source are optional references to other entities.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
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
 * Persistent class for the <code>C_OD_CL_CHLORAMINE_POE</code> table.
 */
@Entity
@Table(name = "C_OD_CL_CHLORAMINE_POE")
public class OdClChloraminePoeDTO extends BaseDTO {

	/**
	 * Assigned, not generated: copy the parent's operational data id here before persisting.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * Read-only relation: the key column is written from opDataId alone, and unique allows one row
	 * per parent.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;

	/**
	 * The field is named for the monitoring period but maps to REPORTING_PERIOD_MONTH. JPQL
	 * queries use the field name, while native SQL uses the column name.
	 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer mntrgPeriodMonth;

	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer mntrgPeriodYear;

	/**
	 * Optional, since nullable=false is not set, so a row may have no sampling point.
	 */
	@ManyToOne
	@JoinColumn(name = "FAC_SAMPLING_POINT_ID")
	private FacSamplingPointDTO facSamplingPoint;

	/**
	 * Holds the KeyValueRefDTO entity itself, found through WATER_SOURCE_ID; setting it writes
	 * that row's key into the column.
	 */
	@ManyToOne
	@JoinColumn(name = "WATER_SOURCE_ID")
	private KeyValueRefDTO waterSourceId;

	@Column(name = "SAMPLE_CD", length = 25)
	private String sampleCd;

	/**
	 * No length is given, so the JPA default of 255 characters applies.
	 */
	@Column(name = "SAMPLING_LOCATION")
	private String samplingLocation;

	/**
	 * Two whole digits and three decimals: 4.000 fits, 100.000 does not.
	 */
	@Column(name = "MIN_DISINFECT_RESIDUAL_REQ", precision = 5, scale = 3)
	private BigDecimal minDisinfectResidualReq;

	@Column(name = "NUM_MEASURE_BELOW_MINIMUM")
	private Integer numMeasureBelowMinimum;

	/**
	 * Free string, limited only by the default 255-character length; the allowed values are not
	 * fixed in this class.
	 */
	@Column(name = "USING_CHLORINE")
	private String usingChlorine;

	/**
	 * The list is the inverse side, so a child added here without setting its clChloraminePoe gets
	 * no foreign key. Cascade ALL also removes the daily rows when this record is removed. LAZY
	 * with SELECT loads the list by a separate query on first access, which needs an open
	 * persistence context.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "clChloraminePoe")
	@Fetch(FetchMode.SELECT)
	private List<OdCcPoeDailyDTO> odCcPoeDaily;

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

	public KeyValueRefDTO getWaterSourceId() {
		return waterSourceId;
	}

	public void setWaterSourceId(KeyValueRefDTO waterSourceId) {
		this.waterSourceId = waterSourceId;
	}

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		this.sampleCd = sampleCd;
	}

	public String getSamplingLocation() {
		return samplingLocation;
	}

	public void setSamplingLocation(String samplingLocation) {
		this.samplingLocation = samplingLocation;
	}

	public BigDecimal getMinDisinfectResidualReq() {
		return minDisinfectResidualReq;
	}

	public void setMinDisinfectResidualReq(BigDecimal minDisinfectResidualReq) {
		this.minDisinfectResidualReq = minDisinfectResidualReq;
	}

	public Integer getNumMeasureBelowMinimum() {
		return numMeasureBelowMinimum;
	}

	public void setNumMeasureBelowMinimum(Integer numMeasureBelowMinimum) {
		this.numMeasureBelowMinimum = numMeasureBelowMinimum;
	}

	public String getUsingChlorine() {
		return usingChlorine;
	}

	public void setUsingChlorine(String usingChlorine) {
		this.usingChlorine = usingChlorine;
	}

	public List<OdCcPoeDailyDTO> getOdCcPoeDaily() {
		return odCcPoeDaily;
	}

	/**
	 * With cascade ALL, children in a new list are persisted on save. Children dropped from the
	 * old list are not deleted, because orphanRemoval is not set.
	 */
	public void setOdCcPoeDaily(List<OdCcPoeDailyDTO> odCcPoeDaily) {
		this.odCcPoeDaily = odCcPoeDaily;
	}
}
