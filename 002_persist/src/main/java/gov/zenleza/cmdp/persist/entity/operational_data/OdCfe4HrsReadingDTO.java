/*
 * Entity for one day of turbidity readings under an OdCfeDTO: six readings, a raw turbidity value
 * and hours of operation, each a fixed-point decimal. Rows link to their parent through
 * C_OPERATION_DATA_ID and inherit the BaseDTO audit columns and timestamp callbacks. The parent's
 * reading collection is mapped back through the cfe field here, so this side writes the join
 * column.
 */
package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Four-hour turbidity readings belonging to a CFE operational data record.
 */
@Entity
@Table(name = "C_OD_CFE_4HRS_READING")
public class OdCfe4HrsReadingDTO extends BaseDTO {

	/**
	 * Ids come from C_OD_CFE_4HRS_READING_SEQ one value at a time because allocationSize is 1.
	 */
	@Id
	@SequenceGenerator(name = "C_OD_CFE_4HRS_READING_SEQ_GEN", sequenceName = "C_OD_CFE_4HRS_READING_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_OD_CFE_4HRS_READING_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "C_OD_CFE_4HRS_READING_ID", unique = true, nullable = false)
	private Long fourHrsReadingId;

	/**
	 * Owning side of the parent link: the foreign key is written from this field, so a reading
	 * that is only added to the parent's list without setCfe gets no parent value, and the column
	 * is declared not null.
	 */
	@ManyToOne
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdCfeDTO cfe;

	/**
	 * Required; precision 2 and scale 0 allow whole numbers up to 99.
	 */
	@Column(name = "DAY", nullable = false, precision = 2, scale = 0)
	private Integer day;

	/**
	 * Precision 5 and scale 3 leave two digits before the point, so 12.345 fits and 123.4 does
	 * not; the same holds for the other readings and rawTurbidity.
	 */
	@Column(name = "FIRST_READING", precision = 5, scale = 3)
	private BigDecimal firstReading;

	@Column(name = "SECOND_READING", precision = 5, scale = 3)
	private BigDecimal secondReading;

	@Column(name = "THIRD_READING", precision = 5, scale = 3)
	private BigDecimal thirdReading;

	@Column(name = "FOURTH_READING", precision = 5, scale = 3)
	private BigDecimal fourthReading;

	@Column(name = "FIFTH_READING", precision = 5, scale = 3)
	private BigDecimal fifthReading;

	@Column(name = "SIXTH_READING", precision = 5, scale = 3)
	private BigDecimal sixthReading;

	@Column(name = "RAW_TURBIDITY", precision = 5, scale = 3)
	private BigDecimal rawTurbidity;

	/**
	 * Precision 4 and scale 2 allow values up to 99.99, so 24.00 fits.
	 */
	@Column(name = "HRS_OPERATION", precision = 4, scale = 2)
	private BigDecimal hrsOperation;

	public Long getFourHrsReadingId() {
		return fourHrsReadingId;
	}

	public void setFourHrsReadingId(Long fourHrsReadingId) {
		this.fourHrsReadingId = fourHrsReadingId;
	}

	public OdCfeDTO getCfe() {
		return cfe;
	}

	public void setCfe(OdCfeDTO cfe) {
		this.cfe = cfe;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public BigDecimal getFirstReading() {
		return firstReading;
	}

	public void setFirstReading(BigDecimal firstReading) {
		this.firstReading = firstReading;
	}

	public BigDecimal getSecondReading() {
		return secondReading;
	}

	public void setSecondReading(BigDecimal secondReading) {
		this.secondReading = secondReading;
	}

	public BigDecimal getThirdReading() {
		return thirdReading;
	}

	public void setThirdReading(BigDecimal thirdReading) {
		this.thirdReading = thirdReading;
	}

	public BigDecimal getFourthReading() {
		return fourthReading;
	}

	public void setFourthReading(BigDecimal fourthReading) {
		this.fourthReading = fourthReading;
	}

	public BigDecimal getFifthReading() {
		return fifthReading;
	}

	public void setFifthReading(BigDecimal fifthReading) {
		this.fifthReading = fifthReading;
	}

	public BigDecimal getSixthReading() {
		return sixthReading;
	}

	public void setSixthReading(BigDecimal sixthReading) {
		this.sixthReading = sixthReading;
	}

	public BigDecimal getRawTurbidity() {
		return rawTurbidity;
	}

	public void setRawTurbidity(BigDecimal rawTurbidity) {
		this.rawTurbidity = rawTurbidity;
	}

	public BigDecimal getHrsOperation() {
		return hrsOperation;
	}

	public void setHrsOperation(BigDecimal hrsOperation) {
		this.hrsOperation = hrsOperation;
	}
}
