/*
 * Maps C_OD_GENERIC_SAMPLE_TYPE, a header row keyed by its OperationalDataDTO's id. It holds a
 * monitoring period, an optional reporting lab and a lazily loaded list of OdGstDetailDTO
 * measurements. The id is assigned from the parent, not generated, and the parent relation is
 * read-only. The detail list cascades all operations, and each detail's genericSampleType field
 * writes its foreign key.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;

import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Persistent class for the <code>C_OD_GENERIC_SAMPLE_TYPE</code> table.
 */
@Entity
@Table(name = "C_OD_GENERIC_SAMPLE_TYPE")
public class OdGenericSampleTypeDTO extends BaseDTO {

	/**
	 * Assigned, not generated: copy the parent operational data record's id here before
	 * persisting.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID")
	private Long opDataId;

	/**
	 * insertable and updatable false mean this field only loads the parent; the column value comes
	 * from opDataId. unique allows one header per parent.
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name = "operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, insertable = false, updatable = false)
	private OperationalDataDTO opData;

	/**
	 * DATE keeps only the day, dropping any time part. Nothing checks that the begin date falls on
	 * or before mntrgPeriodEnd.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "MNTRG_PERIOD_BEGIN")
	private Date mntrgPeriodBegin;

	@Temporal(TemporalType.DATE)
	@Column(name = "MNTRG_PERIOD_END")
	private Date mntrgPeriodEnd;

	/**
	 * Holds the LegalEntityDTO entity itself, and may be null.
	 */
	@ManyToOne
	@JoinColumn(name = "REPORTING_LAB_ID", nullable = true)
	private LegalEntityDTO reportingLabId;

	/**
	 * Inverse side: a detail added here without its genericSampleType set gets no foreign key.
	 * Cascade ALL saves and removes details together with the header. The list is loaded by a
	 * separate select on first access, inside an open persistence context.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "genericSampleType")
	@Fetch(FetchMode.SELECT)
	private List<OdGstDetailDTO> odGstDetail;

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

	public Date getMntrgPeriodBegin() {
		return mntrgPeriodBegin;
	}

	public void setMntrgPeriodBegin(Date mntrgPeriodBegin) {
		this.mntrgPeriodBegin = mntrgPeriodBegin;
	}

	public Date getMntrgPeriodEnd() {
		return mntrgPeriodEnd;
	}

	public void setMntrgPeriodEnd(Date mntrgPeriodEnd) {
		this.mntrgPeriodEnd = mntrgPeriodEnd;
	}

	public LegalEntityDTO getReportingLabId() {
		return reportingLabId;
	}

	public void setReportingLabId(LegalEntityDTO reportingLabId) {
		this.reportingLabId = reportingLabId;
	}

	public List<OdGstDetailDTO> getOdGstDetail() {
		return odGstDetail;
	}

	public void setOdGstDetail(List<OdGstDetailDTO> odGstDetail) {
		this.odGstDetail = odGstDetail;
	}
}
