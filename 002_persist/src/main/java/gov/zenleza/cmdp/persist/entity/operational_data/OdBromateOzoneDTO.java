package gov.zenleza.cmdp.persist.entity.operational_data;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The persistent class for the C_OD_BROMATE_OTO database table.
 * 
 */
@Entity
@Table(name="C_OD_BROMATE_OTO")
public class OdBromateOzoneDTO extends BaseDTO{

	/**
	 * A primitive long, so a new instance reads 0 until persisted. allocationSize 1 makes each
	 * insert fetch its own value from C_OD_BROMATE_OTO_SEQ.
	 */
	@Id
	@SequenceGenerator(name="C_OD_BROMATE_OTO_SEQ", sequenceName="C_OD_BROMATE_OTO_SEQ", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="C_OD_BROMATE_OTO_SEQ")
	@Column(name="C_OD_BROMATE_OTO_ID", unique=true, nullable=false, precision=13)
	private long odBromateOzoneId;

	/** Database Foreign Key Reference. */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "C_OPERATION_DATA_ID", nullable = false)
	private OdBromateDTO odBromate;
	
	/** The column indicates that of the day in which the results generated. */
	@Column(name = "DAY", nullable = false, precision = 2, scale = 0)
	private Integer day;
	
	/** The column indicates temperature measured in degrees Celsius on the day to the nearest tenth of a degree. */
	@Column(name = "TEMPERATURE", precision = 3, scale = 1)
	private BigDecimal temperature;
	
	/** The concentration is measured in milligrams per liter. */
	@Column(name = "CONCENTRATION", precision = 5, scale = 3)
	private BigDecimal concentration;
	
	/** The column indicates contact time real-number between 0.000 and 99.000. */
	@Column(name = "CONTACT_TIME", precision = 5, scale = 3)
	private BigDecimal contactTime;
	
	/** 
	 * The column indicates that CT value, i.e. the CT Value for the day, is calculated based on the measured concentration and contact time. 
	 * The CT Value is the product of the ozone concentration in mg/l multiplied by the contact time measured in minutes. 
	 * The minimum allowable CT value is 12 mg/l x min at 5 degrees Celsius or less, and 8 mg/l x min greater than 5 degrees Celsius.
	 */
	@Column(name = "CT_VALUE", precision = 5, scale = 3)
	private BigDecimal ctValue;

	/**
	 * @return the odBromateOzoneId
	 */
	public long getOdBromateOzoneId() {
		return odBromateOzoneId;
	}

	/**
	 * @param odBromateOzoneId the odBromateOzoneId to set
	 */
	public void setOdBromateOzoneId(long odBromateOzoneId) {
		this.odBromateOzoneId = odBromateOzoneId;
	}

	/**
	 * @return the odBromate
	 */
	public OdBromateDTO getOdBromate() {
		return odBromate;
	}

	/**
	 * @param odBromate the odBromate to set
	 */
	public void setOdBromate(OdBromateDTO odBromate) {
		// This side writes C_OPERATION_DATA_ID, which is not nullable. Set it before saving, even
		// when the row is also added to the parent's odBromateOzone list.
		this.odBromate = odBromate;
	}

	/**
	 * @return the day
	 */
	public Integer getDay() {
		return day;
	}

	/**
	 * @param day the day to set
	 */
	public void setDay(Integer day) {
		// The column holds two digits. A day-of-month range is not checked in this class.
		this.day = day;
	}

	/**
	 * @return the temperature
	 */
	public BigDecimal getTemperature() {
		return temperature;
	}

	/**
	 * @param temperature the temperature to set
	 */
	public void setTemperature(BigDecimal temperature) {
		this.temperature = temperature;
	}

	/**
	 * @return the concentration
	 */
	public BigDecimal getConcentration() {
		return concentration;
	}

	/**
	 * @param concentration the concentration to set
	 */
	public void setConcentration(BigDecimal concentration) {
		this.concentration = concentration;
	}

	/**
	 * @return the contactTime
	 */
	public BigDecimal getContactTime() {
		return contactTime;
	}

	/**
	 * @param contactTime the contactTime to set
	 */
	public void setContactTime(BigDecimal contactTime) {
		this.contactTime = contactTime;
	}

	/**
	 * @return the ctValue
	 */
	public BigDecimal getCtValue() {
		return ctValue;
	}

	/**
	 * @param ctValue the ctValue to set
	 */
	public void setCtValue(BigDecimal ctValue) {
		// Stored as given, not computed from concentration and contact time. Example: 0.400 mg/l ×
		// 25.000 min = 10.000, which meets the 8 limit above 5 degrees Celsius but not the 12
		// limit at or below it. Precision 5, scale 3 caps the value at 99.999.
		this.ctValue = ctValue;
	}

}
