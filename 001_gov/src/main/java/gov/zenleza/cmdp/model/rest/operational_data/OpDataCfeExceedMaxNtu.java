/*
 * Holds one exceedance entry tied to an operational-data record by opDataId: a date, a time, a
 * turbidity reading and a duration. JAXB and Jackson reach it only through its public
 * getter/setter pairs. Each setter first passes the new value to the inherited setFieldValue and
 * then assigns the field, so that call sees the new value while the field still holds the old one.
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

@XmlRootElement(name = "cfeExceedMaxNtu")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE,getterVisibility=Visibility.PUBLIC_ONLY,setterVisibility=Visibility.PUBLIC_ONLY)
public class OpDataCfeExceedMaxNtu extends BaseModel{
	
	private Long exceedMaxNtuId;
	private Long opDataId;
	private String occurredDt;
	private BigDecimal turbidity;
	private String occurredTime;
	private BigDecimal duration;
	
	
	/**
	 * Left empty, so this model declares no key fields and, below, no field validators of its own.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	
	}

	@Override
	protected void assignFieldValidators() {
	
	}

	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		// The string must match the property behind getOccurredDt; renaming that property without
		// updating it leaves this entry naming a property that no longer exists.
		identifierFields.add("occurredDt");		
	}
		
	public Long getExceedMaxNtuId() {
		return exceedMaxNtuId;
	}
	public void setExceedMaxNtuId(Long exceedMaxNtuId) {
		// The two id setters record a value but register no audit label, unlike the four data
		// setters.
		this.setFieldValue("exceedMaxNtuId", exceedMaxNtuId);
		this.exceedMaxNtuId = exceedMaxNtuId;
	}
	public Long getOpDataId() {
		return opDataId;
	}
	public void setOpDataId(Long opDataId) {
		this.setFieldValue("opDataId", opDataId);
		this.opDataId = opDataId;
	}
	public String getOccurredDt() {
		return occurredDt;
	}
	public void setOccurredDt(String occurredDt) {
		this.setFieldValue("occurredDt", occurredDt);
		this.setAuditFieldName("occurredDt", "Date");
		this.occurredDt = occurredDt;		
	}
	public BigDecimal getTurbidity() {
		return turbidity;
	}
	public void setTurbidity(BigDecimal turbidity) {
		this.setFieldValue("turbidity", turbidity);
		this.setAuditFieldName("turbidity", "Turbidity");
		this.turbidity = turbidity;
	}
	public String getOccurredTime() {
		return occurredTime;
	}
	public void setOccurredTime(String occurredTime) {
		this.setFieldValue("occurredTime", occurredTime);
		this.setAuditFieldName("occurredTime", "Time");
		this.occurredTime = occurredTime;
	}
	public BigDecimal getDuration() {
		return duration;
	}
	public void setDuration(BigDecimal duration) {
		this.setFieldValue("duration", duration);
		this.setAuditFieldName("duration", "Duration");
		this.duration = duration;
	}

}
