/*
 * Entity holding a monthly turbidity summary for an operational data record: the period, hours of
 * operation, required and taken counts, a percentage, two single-character flags and three child
 * collections. Its key is the operational data id itself, and the same column also references the
 * OperationalDataDTO row. The lazily loaded child lists of OdCfe4HrsReadingDTO,
 * OdCfeExceedMaxNtuDTO and OdCfeGscmDTO rows cascade every entity operation, and the BaseDTO audit
 * columns and callbacks are inherited.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Persistent class for the <code>C_OD_CFE</code> table.
 */
@Entity
@Table(name = "C_OD_CFE")
public class OdCfeDTO extends BaseDTO {

	/**
	 * No generator: callers must set opDataId to the parent operational data id before persisting,
	 * since nothing assigns it.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * Read-only view of the same column: insertable and updatable are false, so setOpData alone
	 * never changes the stored key; keep opDataId equal to the referenced record's id.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;

	/**
	 * Month and year are required, with precision 2 and 4, so the month fits in two digits and the
	 * year in four.
	 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer mntrgPeriodMonth;

	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer mntrgPeriodYear;

	@Column(name = "MONTHLY_HRS_OPERATION")
	private Integer monthlyHrsOperation;

	@Column(name = "TOTAL_REQ")
	private Integer totalReq;

	@Column(name = "TOTAL_TAKEN")
	private Integer totalTaken;

	@Column(name = "TOTAL_TAKEN_LESS_THAN_IESWTR")
	private Integer totalTakenLessThanIeswtr;

	/**
	 * Precision 6 and scale 3 allow values up to 999.999, so a full 100.000 fits; nothing here
	 * derives the value from the totals.
	 */
	@Column(name = "PCT_TAKEN_LESS_THAN_IEWTR", precision = 6, scale = 3)
	private BigDecimal pctTakenLessThanIewtr;

	/**
	 * Single-character flag columns; the characters they may hold are not checked here.
	 */
	@Column(name = "READING_EXCEED_MAX_NTU_ALLOWED", length = 1)
	private String readingExceedMaxNtuAllowed;

	@Column(name = "LESS_THAN_015_NTU_95PCT_MSR", length = 1)
	private String lessThan015Ntu95pctMsr;

	/**
	 * Inverse side, mapped by OdCfe4HrsReadingDTO.cfe: every operation, remove included, cascades
	 * to the readings, but each reading needs setCfe(this) for its foreign key to be written, and
	 * taking one out of the list does not delete its row because orphan removal is not enabled.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "cfe")
	@Fetch(FetchMode.SELECT)
	private List<OdCfe4HrsReadingDTO> odCfe4HoursReadings;

	/**
	 * Mapped like the readings; lazy loading with FetchMode.SELECT runs a separate query for each
	 * list on first access, which needs an open Hibernate session.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "cfe")
	@Fetch(FetchMode.SELECT)
	private List<OdCfeExceedMaxNtuDTO> odCfeExceedMaxNtus;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "cfe")
	@Fetch(FetchMode.SELECT)
	private List<OdCfeGscmDTO> odCfeGscms;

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

	public Integer getMonthlyHrsOperation() {
		return monthlyHrsOperation;
	}

	public void setMonthlyHrsOperation(Integer monthlyHrsOperation) {
		this.monthlyHrsOperation = monthlyHrsOperation;
	}

	public Integer getTotalReq() {
		return totalReq;
	}

	public void setTotalReq(Integer totalReq) {
		this.totalReq = totalReq;
	}

	public Integer getTotalTaken() {
		return totalTaken;
	}

	public void setTotalTaken(Integer totalTaken) {
		this.totalTaken = totalTaken;
	}

	public Integer getTotalTakenLessThanIeswtr() {
		return totalTakenLessThanIeswtr;
	}

	public void setTotalTakenLessThanIeswtr(Integer totalTakenLessThanIeswtr) {
		this.totalTakenLessThanIeswtr = totalTakenLessThanIeswtr;
	}

	public BigDecimal getPctTakenLessThanIewtr() {
		return pctTakenLessThanIewtr;
	}

	public void setPctTakenLessThanIewtr(BigDecimal pctTakenLessThanIewtr) {
		this.pctTakenLessThanIewtr = pctTakenLessThanIewtr;
	}

	public String getReadingExceedMaxNtuAllowed() {
		return readingExceedMaxNtuAllowed;
	}

	public void setReadingExceedMaxNtuAllowed(String readingExceedMaxNtuAllowed) {
		this.readingExceedMaxNtuAllowed = readingExceedMaxNtuAllowed;
	}

	public String getLessThan015Ntu95pctMsr() {
		return lessThan015Ntu95pctMsr;
	}

	public void setLessThan015Ntu95pctMsr(String lessThan015Ntu95pctMsr) {
		this.lessThan015Ntu95pctMsr = lessThan015Ntu95pctMsr;
	}

	public List<OdCfe4HrsReadingDTO> getOdCfe4HoursReadings() {
		return odCfe4HoursReadings;
	}

	/**
	 * Replaces the list reference as given; the readings in it are not updated to point at this
	 * record.
	 */
	public void setOdCfe4HoursReadings(List<OdCfe4HrsReadingDTO> odCfe4HoursReadings) {
		this.odCfe4HoursReadings = odCfe4HoursReadings;
	}

	public List<OdCfeExceedMaxNtuDTO> getOdCfeExceedMaxNtus() {
		return odCfeExceedMaxNtus;
	}

	public void setOdCfeExceedMaxNtus(List<OdCfeExceedMaxNtuDTO> odCfeExceedMaxNtus) {
		this.odCfeExceedMaxNtus = odCfeExceedMaxNtus;
	}

	public List<OdCfeGscmDTO> getOdCfeGscms() {
		return odCfeGscms;
	}

	public void setOdCfeGscms(List<OdCfeGscmDTO> odCfeGscms) {
		this.odCfeGscms = odCfeGscms;
	}
}
