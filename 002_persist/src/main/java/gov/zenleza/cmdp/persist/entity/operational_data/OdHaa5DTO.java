/*
 * Maps one row of the C_OD_HAA5 summary table to a JPA entity with plain getters and setters. The
 * C_OPERATION_DATA_ID column is both the primary key and the join to an OdTthmHaa5DTO. The key is
 * written only through opDataId; the tthmHaa5 association just reads it.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Represents the HAA5 summary record for an operation data record
 */
@Entity
@Table(name = "C_OD_HAA5")
public class OdHaa5DTO extends BaseDTO {

	/**
	 * Not generated, so set it before persisting; the tthmHaa5 association resolves from this same
	 * column value.
	 */
	@Id
	@Column(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, scale = 0, precision = 13)
	private Long opDataId;

	/**
	 * insertable and updatable are false, so assigning a different OdTthmHaa5DTO here changes
	 * nothing in the table; only opDataId writes the key.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", insertable = false, updatable = false)
	private OdTthmHaa5DTO tthmHaa5;

	@Column(name = "NUM_SAMPLE_TAKEN", scale = 0, precision = 5)
	private Integer numSampleTaken;

	/**
	 * Precision 6 with scale 3 leaves three integer digits, so the largest value that fits is
	 * 999.999.
	 */
	@Column(name = "QUARTERLY_LOCATIONAL_RAA", scale = 3, precision = 6)
	private BigDecimal quarterlyLocationalRaa;

	/**
	 * One-character flag column.
	 */
	@Column(name = "LRAA_MCL_VIOLATED", length = 1)
	private String lraaMclViolated;

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.opDataId = opDataId;
	}

	public OdTthmHaa5DTO getTthmHaa5() {
		return tthmHaa5;
	}

	public void setTthmHaa5(OdTthmHaa5DTO tthmHaa5) {
		this.tthmHaa5 = tthmHaa5;
	}

	public Integer getNumSampleTaken() {
		return numSampleTaken;
	}

	public void setNumSampleTaken(Integer numSampleTaken) {
		this.numSampleTaken = numSampleTaken;
	}

	public BigDecimal getQuarterlyLocationalRaa() {
		return quarterlyLocationalRaa;
	}

	public void setQuarterlyLocationalRaa(BigDecimal quarterlyLocationalRaa) {
		this.quarterlyLocationalRaa = quarterlyLocationalRaa;
	}

	public String getLraaMclViolated() {
		return lraaMclViolated;
	}

	public void setLraaMclViolated(String lraaMclViolated) {
		this.lraaMclViolated = lraaMclViolated;
	}
}
