/*
 * Carries one day's row of turbidity figures tied to an operational-data record by opDataId: hours
 * filtering, maximum, minimum and average turbidity, gs result counts and cm hour totals. JAXB
 * reads it as the XML element cfeGrabSample and Jackson maps it through public accessors only.
 * Each setter hands its value to the inherited setFieldValue, and every one except the two id
 * setters also gives setAuditFieldName a readable label before storing the value. No rule between
 * the figures is checked here, so a minimum above the maximum or more exceeding results than total
 * results is accepted as given.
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
 * The XML element name is fixed here and is independent of the class name, so renaming the class
 * does not change the element that payloads carry.
 */
@XmlRootElement(name = "cfeGrabSample")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE,getterVisibility=Visibility.PUBLIC_ONLY,setterVisibility=Visibility.PUBLIC_ONLY)

public class OpDataCfeGscm extends BaseModel{

	private Long gscmId;
	private Long opDataId;
	private Integer day;
	/**
	 * Hour values are BigDecimal so fractional hours keep their exact decimal form, while the gs
	 * counts further down are whole Integers.
	 */
	private BigDecimal totalHrsFiltering;
	private BigDecimal maxTurbidity;
	private BigDecimal minTurbidity;
	private BigDecimal avgTurbidity;
	private Integer gsTotalNumResult;
	private Integer gsTotalResultExceed;
	private BigDecimal cmTotalHrResultRecorded;
	private BigDecimal cmTotalHrResultExceed;

	/**
	 * Key fields and field validators are both left empty, so this model declares neither.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
				
	}

	@Override
	protected void assignFieldValidators() {
		
	}

	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		// day is the only identifier this model adds; the string must stay equal to the property
		// name behind getDay.
		identifierFields.add("day");
	}

	public Long getGscmId() {
		return gscmId;
	}

	public void setGscmId(Long gscmId) {
		// Id setters call setFieldValue without setAuditFieldName, so ids carry no readable label.
		this.setFieldValue("gscmId",gscmId);
		this.gscmId = gscmId;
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

	public void setDay(Integer day) {
		this.setFieldValue("day",day);
		this.setAuditFieldName("day", "Day");
		this.day = day;
	}

	public BigDecimal getTotalHrsFiltering() {
		return totalHrsFiltering;
	}

	public void setTotalHrsFiltering(BigDecimal totalHrsFiltering) {
		this.setFieldValue("totalHrsFiltering",totalHrsFiltering);
		this.setAuditFieldName("totalHrsFiltering", "Total Hours Filtering");
		this.totalHrsFiltering = totalHrsFiltering;
	}

	public BigDecimal getMaxTurbidity() {
		return maxTurbidity;
	}

	public void setMaxTurbidity(BigDecimal maxTurbidity) {
		// Maximum, minimum and average are each set on their own; nothing here derives the average
		// or checks their order.
		this.setFieldValue("maxTurbidity", maxTurbidity);
		this.setAuditFieldName("maxTurbidity", "Max Turbidity");
		this.maxTurbidity = maxTurbidity;
	}
	
	public BigDecimal getMinTurbidity() {
		return minTurbidity;
	}

	public void setMinTurbidity(BigDecimal minTurbidity) {
		this.setFieldValue("minTurbidity",minTurbidity);
		this.setAuditFieldName("minTurbidity", "Min Turbidity");
		this.minTurbidity = minTurbidity;
	}

	public BigDecimal getAvgTurbidity() {
		return avgTurbidity;
	}

	public void setAvgTurbidity(BigDecimal avgTurbidity) {
		this.setFieldValue("avgTurbidity",avgTurbidity);
		this.setAuditFieldName("avgTurbidity", "Avg Turbidity");
		this.avgTurbidity = avgTurbidity;
	}

	public Integer getGsTotalNumResult() {
		return gsTotalNumResult;
	}

	public void setGsTotalNumResult(Integer gsTotalNumResult) {
		// The gs pair is a total count and how many of those exceeded; nothing checks that the
		// second is not larger than the first.
		this.setFieldValue("gsTotalNumResult",gsTotalNumResult);
		this.setAuditFieldName("gsTotalNumResult", "GS Total Number Result");
		this.gsTotalNumResult = gsTotalNumResult;
	}

	public Integer getGsTotalResultExceed() {
		return gsTotalResultExceed;
	}

	public void setGsTotalResultExceed(Integer gsTotalResultExceed) {
		this.setFieldValue("gsTotalResultExceed",gsTotalResultExceed);
		this.setAuditFieldName("gsTotalResultExceed", "GS Total Result Exceed");
		this.gsTotalResultExceed = gsTotalResultExceed;
	}

	public BigDecimal getCmTotalHrResultRecorded() {
		return cmTotalHrResultRecorded;
	}

	public void setCmTotalHrResultRecorded(BigDecimal cmTotalHrResultRecorded) {
		// The cm pair is recorded hours and exceeded hours, both BigDecimal, set with no relation
		// checked between them.
		this.setFieldValue("cmTotalHrResultRecorded",cmTotalHrResultRecorded);
		this.setAuditFieldName("cmTotalHrResultRecorded", "CM Total Hour Result Recorded");
		this.cmTotalHrResultRecorded = cmTotalHrResultRecorded;
	}

	public BigDecimal getCmTotalHrResultExceed() {
		return cmTotalHrResultExceed;
	}

	public void setCmTotalHrResultExceed(BigDecimal cmTotalHrResultExceed) {
		this.setFieldValue("cmTotalHrResultExceed",cmTotalHrResultExceed);
		this.setAuditFieldName("cmTotalHrResultExceed", "CM Total Hour Result Exceed");
		this.cmTotalHrResultExceed = cmTotalHrResultExceed;
	}

}
