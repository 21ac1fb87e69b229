/*
 * Holds one day's six numbered readings, a raw turbidity value and hours of operation, and appears
 * as a cfe4HrsReading element in OpDataCfe's list. Day is its only identifier field. Each setter
 * calls setFieldValue with the property name before storing the value. Every setter except the two
 * id setters also registers a readable label through setAuditFieldName. Jackson uses only the
 * public getters and setters.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * The root element name is the same one OpDataCfe uses for its list items, so a row reads alike
 * standalone or nested.
 */
@XmlRootElement(name = "cfe4HrsReading")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE,getterVisibility=Visibility.PUBLIC_ONLY,setterVisibility=Visibility.PUBLIC_ONLY)

public class OpDataCfe4HrsReading extends BaseModel{

	private Long fourHrsReadingId;
	private Long opDataId;
	private Integer day;
	private BigDecimal firstReading;
	private BigDecimal secondReading;
	private BigDecimal thirdReading;
	private BigDecimal fourthReading;
	private BigDecimal fifthReading;
	private BigDecimal sixthReading;
	private BigDecimal rawTurbidity;
	private BigDecimal hrsOperation;

	/**
	 * Key fields and validators stay empty, so identity rests on day alone.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
				
	}

	@Override
	protected void assignFieldValidators() {
		
	}

	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		// Two rows with the same day share the same identifier value.
		identifierFields.add("day");
	}

	public Long getFourHrsReadingId() {
		return fourHrsReadingId;
	}

	public void setFourHrsReadingId(Long fourHrsReadingId) {
		// The id setters record the value but register no audit label.
		this.setFieldValue("fourHrsReadingId",fourHrsReadingId);
		this.fourHrsReadingId = fourHrsReadingId;
	}

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.setFieldValue("opDataId",opDataId);
		this.opDataId = opDataId;
	}

	public Integer getDay() {
		return day;
	}

	/**
	 * Day is stored as given; nothing here limits it to a calendar range, so values such as 0 or
	 * 32 are accepted.
	 */
	public void setDay(Integer day) {
		this.setFieldValue("day",day);
		this.setAuditFieldName("day", "Day");
		this.day = day;
	}

	public BigDecimal getFirstReading() {
		return firstReading;
	}

	/**
	 * A null reading is accepted and passed to setFieldValue unchanged.
	 */
	public void setFirstReading(BigDecimal firstReading) {
		this.setFieldValue("firstReading",firstReading);
		this.setAuditFieldName("firstReading", "First Reading");
		this.firstReading = firstReading;
	}

	public BigDecimal getSecondReading() {
		return secondReading;
	}

	public void setSecondReading(BigDecimal secondReading) {
		this.setFieldValue("secondReading",secondReading);
		this.setAuditFieldName("secondReading", "Second Reading");
		this.secondReading = secondReading;
	}

	public BigDecimal getThirdReading() {
		return thirdReading;
	}

	public void setThirdReading(BigDecimal thirdReading) {
		this.setFieldValue("thirdReading",thirdReading);
		this.setAuditFieldName("thirdReading", "Third Reading");
		this.thirdReading = thirdReading;
	}

	public BigDecimal getFourthReading() {
		return fourthReading;
	}

	public void setFourthReading(BigDecimal fourthReading) {
		this.setFieldValue("fourthReading",fourthReading);
		this.setAuditFieldName("fourthReading", "Fourth Reading");
		this.fourthReading = fourthReading;
	}

	public BigDecimal getFifthReading() {
		return fifthReading;
	}

	public void setFifthReading(BigDecimal fifthReading) {
		this.setFieldValue("fifthReading",fifthReading);
		this.setAuditFieldName("fifthReading", "Fifth Reading");
		this.fifthReading = fifthReading;
	}

	public BigDecimal getSixthReading() {
		return sixthReading;
	}

	public void setSixthReading(BigDecimal sixthReading) {
		this.setFieldValue("sixthReading",sixthReading);
		this.setAuditFieldName("sixthReading", "Sixth Reading");
		this.sixthReading = sixthReading;
	}

	public BigDecimal getRawTurbidity() {
		return rawTurbidity;
	}

	public void setRawTurbidity(BigDecimal rawTurbidity) {
		this.setFieldValue("rawTurbidity",rawTurbidity);
		this.setAuditFieldName("rawTurbidity", "Raw Turbidity");
		this.rawTurbidity = rawTurbidity;
	}

	public BigDecimal getHrsOperation() {
		return hrsOperation;
	}

	/**
	 * Hours are BigDecimal here, while OpDataCfe keeps monthly hours as Integer, so a daily value
	 * such as 23.5 keeps its fraction.
	 */
	public void setHrsOperation(BigDecimal hrsOperation) {
		this.setFieldValue("hrsOperation",hrsOperation);
		this.setAuditFieldName("hrsOperation", "Hours of Operation");
		this.hrsOperation = hrsOperation;
	}

}
