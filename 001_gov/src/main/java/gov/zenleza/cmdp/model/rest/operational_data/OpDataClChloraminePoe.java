/*
 * Extends OpData with one sampling point's monthly record: reporting month and year, the sampling
 * point and its location, the minimum residual required there, the count of measurements below it,
 * a water source, a using-chlorine flag, a sample code and a list of OpDataCcPoeDaily rows.
 * Identifiers follow the same six names as the DS model, and key fields and validators are left
 * empty. Scalar setters pass the value to setFieldValue, most with an audit label, before storing
 * it. For the month, sampling point and water source, the label goes on the display property while
 * the value is tracked on the numeric one. The daily list is stored without either hook.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "chlorineChloraminePoe")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE,getterVisibility=Visibility.PUBLIC_ONLY,setterVisibility=Visibility.PUBLIC_ONLY)
public class OpDataClChloraminePoe extends OpData {

	private Integer mntrgPeriodMonth;
	private String mntrgPeriodMonthValue;
	private Integer mntrgPeriodYear;
	/**
	 * facSamplingPointId is a numeric id and samplingPointId a String. Both override OpData
	 * accessors, and the String property is the one that receives the audit label.
	 */
	private Long facSamplingPointId;
	private String samplingPointId;
	private String samplingLocation;
	private BigDecimal minDisinfectResidualReq;
	private Integer numMeasureBelowMinimum;
	/**
	 * waterSourceId and waterSourceDisplay pair a numeric id with its display text, the same split
	 * as for the sampling point.
	 */
	private Integer waterSourceId;
	private String waterSourceDisplay;
	
	/**
	 * The setter keeps the caller's list reference, so later changes made to that list show
	 * through the getter.
	 */
	private List<OpDataCcPoeDaily> opDataCcPoeDaily;
	private String usingChlorine;
	private String sampleCd;	
	
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("jobId");
		identifierFields.add("wsId");
		identifierFields.add("facilityName");
		identifierFields.add("sampleType");
		// As in the DS model, the month is identified by its display string, not by
		// mntrgPeriodMonth.
		identifierFields.add("mntrgPeriodMonthValue");
		identifierFields.add("mntrgPeriodYear");
	}

	/**
	 * Both overrides are empty, so this model declares no key fields or field validators.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
	}
	
	@Override
	public Integer getMntrgPeriodMonth() {
		return mntrgPeriodMonth;
	}
	
	@Override
	public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
		this.setFieldValue("mntrgPeriodMonth",mntrgPeriodMonth);
		// The label goes to mntrgPeriodMonthValue while the value is recorded under
		// mntrgPeriodMonth; the display-string setter below calls neither hook.
		this.setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
		this.mntrgPeriodMonth = mntrgPeriodMonth;
	}

	@Override
	public String getMntrgPeriodMonthValue() {
		return mntrgPeriodMonthValue;
	}

	@Override
	public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
		this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
	}

	@Override
	public Integer getMntrgPeriodYear() {
		return mntrgPeriodYear;
	}
	
	@Override
	public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
		this.setFieldValue("mntrgPeriodYear",mntrgPeriodYear);
		this.setAuditFieldName("mntrgPeriodYear", "Reporting Year");
		this.mntrgPeriodYear = mntrgPeriodYear;
	}
	
	@Override
	public Long getFacSamplingPointId() {
		return facSamplingPointId;
	}
	
	@Override
	public void setFacSamplingPointId(Long facSamplingPointId) {
		this.setFieldValue("facSamplingPointId",facSamplingPointId);
		// The label is placed on samplingPointId, and setSamplingPointId adds none of its own, so
		// setting only the String property attaches no label.
		this.setAuditFieldName("samplingPointId", "Sampling Point");	
		this.facSamplingPointId = facSamplingPointId;
	}

	@Override
	public String getSamplingPointId() {
		return samplingPointId;
	}

	@Override
	public void setSamplingPointId(String samplingPointId) {
		this.setFieldValue("samplingPointId",samplingPointId);
		
		this.samplingPointId = samplingPointId;
	}

	public String getSamplingLocation() {
		return samplingLocation;
	}
	
	public void setSamplingLocation(String samplingLocation) {
		this.setFieldValue("samplingLocation",samplingLocation);
		this.setAuditFieldName("samplingLocation", "Sampling Location");	
		this.samplingLocation = samplingLocation;
	}

	public BigDecimal getMinDisinfectResidualReq() {
		return minDisinfectResidualReq;
	}
	
	public void setMinDisinfectResidualReq(BigDecimal minDisinfectResidualReq) {
		this.setFieldValue("minDisinfectResidualReq",minDisinfectResidualReq);
		this.setAuditFieldName("minDisinfectResidualReq", "Min Disinfect Residual Req at Sampling location");
		this.minDisinfectResidualReq = minDisinfectResidualReq;
	}

	public Integer getNumMeasureBelowMinimum() {
		return numMeasureBelowMinimum;
	}

	public void setNumMeasureBelowMinimum(Integer numMeasureBelowMinimum) {
		this.setFieldValue("numMeasureBelowMinimum",numMeasureBelowMinimum);
		this.setAuditFieldName("numMeasureBelowMinimum", "Number of Measurement Below Minimum");
		this.numMeasureBelowMinimum = numMeasureBelowMinimum;
	}
	
	public Integer getWaterSourceId() {
		return waterSourceId;
	}

	public void setWaterSourceId(Integer waterSourceId) {
		this.setFieldValue("waterSourceId",waterSourceId);
		// As with the sampling point, the label is registered on waterSourceDisplay, and
		// setWaterSourceDisplay records only the value.
		this.setAuditFieldName("waterSourceDisplay", "Filtering-Water Source");
		
		this.waterSourceId = waterSourceId;
	}
	
	public String getWaterSourceDisplay() {
		return waterSourceDisplay;
	}
	
	public void setWaterSourceDisplay(String waterSourceDisplay) {
		this.setFieldValue("waterSourceDisplay",waterSourceDisplay);
		
		this.waterSourceDisplay = waterSourceDisplay;
	}
	
	/**
	 * JAXB writes each list item as a repeated chlorineChloraminePoeDaily element with no wrapper
	 * element around them.
	 */
	@XmlElement(name="chlorineChloraminePoeDaily")
	public List<OpDataCcPoeDaily> getOpDataCcPoeDaily() {
		return opDataCcPoeDaily;
	}

	public void setOpDataCcPoeDaily(List<OpDataCcPoeDaily> opDataCcPoeDaily) {
		// No setFieldValue or audit call is made, so the list is not tracked the way the scalar
		// properties are.
		this.opDataCcPoeDaily = opDataCcPoeDaily;
	}

	public String getUsingChlorine() {
		return usingChlorine;
	}

	public void setUsingChlorine(String usingChlorine) {
		this.setFieldValue("usingChlorine",usingChlorine);
		this.setAuditFieldName("usingChlorine", "Using Chlorine");
		this.usingChlorine = usingChlorine;
	}

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		// Labeled "Sample ID", the same label the DS model uses for its sampleCd.
		this.setFieldValue("sampleCd",sampleCd);
		this.setAuditFieldName("sampleCd", "Sample ID");
		this.sampleCd = sampleCd;
	}
	
}
