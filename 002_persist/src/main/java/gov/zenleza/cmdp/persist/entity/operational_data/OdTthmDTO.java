package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Represents the TTHM summary record for an operation data
 * record
 * 
 * 
 */
@Entity
@Table(name = "C_OD_TTHM")
public class OdTthmDTO extends BaseDTO{

    /**
     * Operation data id (PK)
     */
    @Id
    @Column(name = "C_OPERATION_DATA_ID", nullable = false, unique = true, scale = 0, precision = 13)
    private Long opDataId;

    
	/**
	 * This link is read-only. It shares C_OPERATION_DATA_ID with opDataId and is neither inserted
	 * nor updated, so the key written is always opDataId, and setting tthmHaa5 alone leaves the
	 * column unchanged. OdTthmHaa5DTO refers back to this side through mappedBy "tthmHaa5".
	 */
	@ManyToOne
	@PrimaryKeyJoinColumn(name="operationalDataId")
	@JoinColumn(name = "C_OPERATION_DATA_ID", insertable = false, updatable = false, nullable = false, unique = true )
	private OdTthmHaa5DTO tthmHaa5;
	
    /**
     * Number of samples collected this quarter
     */
    @Column(name = "NUM_SAMPLE_TAKEN", scale = 0, precision = 5)
    private Integer numSampleTaken;

    /**
     * Quarterly locational running annual TTHM average
     */
    @Column(name = "QUARTERLY_LOCATIONAL_RAA", scale = 3, precision = 6 )
    private BigDecimal quarterlyLocationalRaa;

    /**
     * TTHM locational annual running average MCL violation flag (Y/N)
     */
    @Column(name = "LRAA_MCL_VIOLATED", length = 1)
    private String lraaMclViolated;

	/**
	 * @return the opDataId
	 */
	public Long getOpDataId() {
		return opDataId;
	}
	/**
	 * @param opDataId the opDataId to set
	 */
	public void setOpDataId(Long opDataId) {
		// The id is not generated. It must be set to the owning OdTthmHaa5DTO's operation data id
		// before persist.
		this.opDataId = opDataId;
	}
	/**
	 * @return the tthmHaa5
	 */
	public OdTthmHaa5DTO getTthmHaa5() {
		return tthmHaa5;
	}
	/**
	 * @param tthmHaa5 the tthmHaa5 to set
	 */
	public void setTthmHaa5(OdTthmHaa5DTO tthmHaa5) {
		this.tthmHaa5 = tthmHaa5;
	}
	/**
	 * @return the numSampleTaken
	 */
	public Integer getNumSampleTaken() {
		return numSampleTaken;
	}
	/**
	 * @param numSampleTaken the numSampleTaken to set
	 */
	public void setNumSampleTaken(Integer numSampleTaken) {
		// Precision 5 allows counts up to 99999.
		this.numSampleTaken = numSampleTaken;
	}
	/**
	 * @return the quarterlyLocationalRaa
	 */
	public BigDecimal getQuarterlyLocationalRaa() {
		return quarterlyLocationalRaa;
	}
	/**
	 * @param quarterlyLocationalRaa the quarterlyLocationalRaa to set
	 */
	public void setQuarterlyLocationalRaa(BigDecimal quarterlyLocationalRaa) {
		// Precision 6 and scale 3 allow values up to 999.999.
		this.quarterlyLocationalRaa = quarterlyLocationalRaa;
	}
	/**
	 * @return the lraaMclViolated
	 */
	public String getLraaMclViolated() {
		return lraaMclViolated;
	}
	/**
	 * @param lraaMclViolated the lraaMclViolated to set
	 */
	public void setLraaMclViolated(String lraaMclViolated) {
		// One-character flag, Y or N.
		this.lraaMclViolated = lraaMclViolated;
	}

	
    

}
