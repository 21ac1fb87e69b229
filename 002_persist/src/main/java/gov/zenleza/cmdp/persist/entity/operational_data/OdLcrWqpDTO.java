/*
 * Persists one header row in C_OD_LCR_WQP, tied to a job, a water system and a sample type for one
 * month and year. It owns two lists of measurement rows, OdLcrWqpDtsDTO and OdLcrWqpEpsDTO. Each
 * child stores the foreign key back to this row through its own lcrWqp field, so the lists here
 * are the inverse side and only mirror what the children hold. Saving, merging or deleting this
 * entity cascades to both lists.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "C_OD_LCR_WQP")
public class OdLcrWqpDTO extends BaseDTO {

	/**
	 * Taken from C_OPERATION_DATA_SEQ with allocationSize 1, so every insert asks the database for
	 * the next value instead of reserving a block in memory.
	 */
	@Id
	@SequenceGenerator(name = "C_OPERATION_DATA_SEQ_GEN", sequenceName = "C_OPERATION_DATA_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OPERATION_DATA_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_LCR_WQP_ID", unique = true, nullable = false, precision = 13, scale = 0)
	private Long opDataId;

	@ManyToOne
	@JoinColumn(name = "JOB_ID", nullable = false)
	private JobDTO job;
	
	@ManyToOne
	@JoinColumn(name = "WATER_SYSTEM_ID", nullable = false)
	private WaterSystemDTO waterSystem ;
	
	@ManyToOne
	@JoinColumn(name = "SAMPLE_TYPE_ID", nullable = false)
	private KeyValueRefDTO sampleType;
	
	/**
	 * The fields are named mntrgPeriod but map the REPORTING_PERIOD columns. Both are required;
	 * the month column is declared with two digits and the year with four.
	 */
	@Column(name = "REPORTING_PERIOD_MONTH", nullable = false, precision = 2, scale = 0)
	private Integer mntrgPeriodMonth;
	
	@Column(name = "REPORTING_PERIOD_YEAR", nullable = false, precision = 4, scale = 0)
	private Integer mntrgPeriodYear;

	/**
	 * Adding an element here without also calling setLcrWqp on it leaves that child's required
	 * C_OD_LCR_WQP_ID unset. The list is loaded by a separate SELECT on first access, so it must
	 * be touched while the persistence session is still open.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "lcrWqp")
	@Fetch(FetchMode.SELECT)
	private List<OdLcrWqpDtsDTO> odLcrWqpDts ;

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "lcrWqp")
	@Fetch(FetchMode.SELECT)
	private List<OdLcrWqpEpsDTO> odLcrWqpEps;

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public JobDTO getJob() {
		return job;
	}

	public void setJob(JobDTO job) {
		this.job = job;
	}

	public WaterSystemDTO getWaterSystem() {
		return waterSystem;
	}

	public void setWaterSystem(WaterSystemDTO waterSystem) {
		this.waterSystem = waterSystem;
	}

	public KeyValueRefDTO getSampleType() {
		return sampleType;
	}

	public void setSampleType(KeyValueRefDTO sampleType) {
		this.sampleType = sampleType;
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

	public List<OdLcrWqpDtsDTO> getOdLcrWqpDts() {
		return odLcrWqpDts;
	}

	/**
	 * There is no orphan removal, so rows left out of the new list are not deleted and still point
	 * at this header.
	 */
	public void setOdLcrWqpDts(List<OdLcrWqpDtsDTO> odLcrWqpDts) {
		this.odLcrWqpDts = odLcrWqpDts;
	}

	public List<OdLcrWqpEpsDTO> getOdLcrWqpEps() {
		return odLcrWqpEps;
	}

	public void setOdLcrWqpEps(List<OdLcrWqpEpsDTO> odLcrWqpEps) {
		this.odLcrWqpEps = odLcrWqpEps;
	}
	
	
	
}
