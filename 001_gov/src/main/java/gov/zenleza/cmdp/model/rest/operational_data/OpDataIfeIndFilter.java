/*
 * Represents one individual filter event row inside an IFE report, linked to it by opDataId. The
 * row holds the filter number, the event type as id and name, the trigger date and time, and the
 * turbidity reading. Each setter passes its value to setFieldValue before assigning the field. All
 * setters but the two id setters also register an audit label. JSON and XML both bind through the
 * public accessors.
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

@XmlRootElement(name = "ifeIndicatorFilter")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataIfeIndFilter  extends BaseModel {
	/**
	 * The row's own id; like opDataId, it is recorded through setFieldValue but given no audit
	 * label.
	 */
	private Long indFilterId;
	private Long opDataId;
	private String filterNum;
	private Integer indFilterEventId;
	private String indFilterEventName;
	private String exceedingTriggerDate;
	private String exceedingTriggerTime;	
	private BigDecimal turbidity;
	
	/**
	 * Only these two hooks are overridden, both left empty, so the filter row declares no key,
	 * validator, identifier or validation fields.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
		
	}

	public Long getIndFilterId() {
		return indFilterId;
	}

	public void setIndFilterId(Long indFilterId) {
		setFieldValue("indFilterId", indFilterId);
		this.indFilterId = indFilterId;
	}

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		setFieldValue("opDataId", opDataId);
		this.opDataId = opDataId;
	}

	public String getFilterNum() {
		return filterNum;
	}

	public void setFilterNum(String filterNum) {
		setFieldValue("filterNum", filterNum);
		setAuditFieldName("filterNum", "Filter Number");
		this.filterNum = filterNum;
	}

	public Integer getIndFilterEventId() {
		return indFilterEventId;
	}

	/**
	 * Unlike the id and name pairs in OpDataHaa5Detail, both the event id and its name register
	 * their own audit labels.
	 */
	public void setIndFilterEventId(Integer indFilterEventId) {
		setFieldValue("indFilterEventId", indFilterEventId);
		setAuditFieldName("indFilterEventId", "Ind Filter Event");
		this.indFilterEventId = indFilterEventId;
	}

	public String getIndFilterEventName() {
		return indFilterEventName;
	}

	public void setIndFilterEventName(String indFilterEventName) {
		setFieldValue("indFilterEventName", indFilterEventName);
		setAuditFieldName("indFilterEventName", "Ind Filter Event Name");
		this.indFilterEventName = indFilterEventName;
	}

	public BigDecimal getTurbidity() {
		return turbidity;
	}

	/**
	 * Kept as BigDecimal so the reading keeps its exact decimal digits; no unit or range is
	 * checked.
	 */
	public void setTurbidity(BigDecimal turbidity) {
		setFieldValue("turbidity", turbidity);
		setAuditFieldName("turbidity", "Turbidity");
		this.turbidity = turbidity;
	}

	public String getExceedingTriggerDate() {
		return exceedingTriggerDate;
	}

	public void setExceedingTriggerDate(String exceedingTriggerDate) {
		setFieldValue("exceedingTriggerDate", exceedingTriggerDate);
		setAuditFieldName("exceedingTriggerDate", "Exceeding Trigger Date");
		this.exceedingTriggerDate = exceedingTriggerDate;
	}

	public String getExceedingTriggerTime() {
		return exceedingTriggerTime;
	}

	public void setExceedingTriggerTime(String exceedingTriggerTime) {
		setFieldValue("exceedingTriggerTime", exceedingTriggerTime);
		setAuditFieldName("exceedingTriggerTime", "Exceeding Trigger Time");
		this.exceedingTriggerTime = exceedingTriggerTime;
	}

}
