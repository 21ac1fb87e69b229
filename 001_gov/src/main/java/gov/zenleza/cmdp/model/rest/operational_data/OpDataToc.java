/*
 * Holds one TOC operational-data record for a monitoring period, adding quarterly RAA, compliance,
 * monthly average removal percentages, sampling point and a list of OpDataTocDetail rows to
 * OpData. JAXB binds it through getter/setter pairs, and Jackson sees only public getters and
 * setters, so reading XML or JSON fills it by calling the setters. Most setters first pass the
 * value to setFieldValue under the property name, then call setAuditFieldName with a display
 * label, and only then assign the field. The assign* overrides fill collections the caller
 * supplies with identifier names and validation labels, and add no key fields.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "toc")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataToc extends OpData {

	private Integer mntrgPeriodMonth;

	private Integer mntrgPeriodYear;

	private Integer numPairedSamples;

	/**
	 * BigDecimal keeps the RAA exactly as supplied; nothing here computes it from the detail rows.
	 */
	private BigDecimal raaComputedQuarterly;

	private String compliance;
	private String complianceName;

	/**
	 * Package-private, unlike the other fields, but Jackson field detection is off and JAXB binds
	 * properties, so these two are still serialized only through their accessors.
	 */
	Integer legalEntityId;
	String name;

	/**
	 * Text form of the reporting month. It, not the Integer month, is listed as an identifier and
	 * carries the month's audit label.
	 */
	private String mntrgPeriodMonthValue;

	private BigDecimal raaAlternativeComplCriteria;
	private String stateCalculateRaa;
	/**
	 * The three monthly percentages are stored as supplied; no code here averages them from
	 * opDataTocDetail.
	 */
	private BigDecimal month1ArithmeticAvgPct;
	private BigDecimal month2ArithmeticAvgPct;
	private BigDecimal month3ArithmeticAvgPct;
	

	private Long facSamplingPointId;
	private String samplingPointId;
	/**
	 * Detail rows for this record. The list stays null until setOpDataTocDetail is called.
	 */
	private List<OpDataTocDetail> opDataTocDetail;
	
	private String sampleCd;

	public OpDataToc() {
		super();
	}

	@Override
	protected void assignKeyFields(List<String> keyFields) {
		/* No Keys are defined for this type */
	}

	@Override
	protected void assignFieldValidators() {
		/* Not implemented */
	}

	/**
	 * Registers only numPairedSamples with its display label. The map belongs to the caller and is
	 * changed in place, so an existing entry for that key is replaced.
	 */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		validationFields.put("numPairedSamples", "Num of paired samples/Quarter");
	}

	/**
	 * Appends seven identifying property names in a fixed order. The month is identified by its
	 * text form, not the Integer, and nothing here checks whether a name is already in the list.
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("jobId");
		identifierFields.add("wsId");
		identifierFields.add("facilityName");
		identifierFields.add("sampleType");
		identifierFields.add("name");// laboratory
		identifierFields.add("mntrgPeriodMonthValue");
		identifierFields.add("mntrgPeriodYear");
	}

	@Override
	public Integer getMntrgPeriodMonth() {
		return mntrgPeriodMonth;
	}

	@Override
	public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
		// The audit label goes under mntrgPeriodMonthValue, not mntrgPeriodMonth, so the numeric
		// month is labelled through its text companion.
		this.setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
		this.setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
		this.mntrgPeriodMonth = mntrgPeriodMonth;
	}

	@Override
	public Integer getMntrgPeriodYear() {
		return mntrgPeriodYear;
	}

	@Override
	public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
		this.setFieldValue("mntrgPeriodYear", mntrgPeriodYear);
		this.setAuditFieldName("mntrgPeriodYear", "Reporting Year");
		this.mntrgPeriodYear = mntrgPeriodYear;
	}

	public Integer getNumPairedSamples() {
		return numPairedSamples;
	}

	public void setNumPairedSamples(Integer numPairedSamples) {
		this.setFieldValue("numPairedSamples", numPairedSamples);
		this.setAuditFieldName("numPairedSamples", "# Paired Samples");
		this.numPairedSamples = numPairedSamples;
	}

	public BigDecimal getRaaComputedQuarterly() {
		return raaComputedQuarterly;
	}

	public void setRaaComputedQuarterly(BigDecimal raaComputedQuarterly) {
		this.setFieldValue("raaComputedQuarterly", raaComputedQuarterly);
		this.setAuditFieldName("raaComputedQuarterly", "RAA Computed Quarterly");
		this.raaComputedQuarterly = raaComputedQuarterly;
	}

	public String getCompliance() {
		return compliance;
	}

	public void setCompliance(String compliance) {
		this.setFieldValue("compliance", compliance);
		this.setAuditFieldName("compliance", "Compliance");
		this.compliance = compliance;
	}
	
	public String getComplianceName() {
		return complianceName;
	}

	/**
	 * Passes the value to setFieldValue but registers no audit label; the Compliance label is
	 * registered under compliance by setCompliance.
	 */
	public void setComplianceName(String complianceName) {
		this.setFieldValue("complianceName", complianceName);
		this.complianceName = complianceName;
	}	

	public Integer getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(Integer legalEntityId) {
		this.setFieldValue("legalEntityId", legalEntityId);		
		// The label is registered under "name", not "legalEntityId", and setName adds none. So the
		// only Laboratory Name label comes from this id setter.
		this.setAuditFieldName("name", "Laboratory Name");
		this.legalEntityId = legalEntityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.setFieldValue("name", name);		
		
		this.name = name;
	}

	@Override
	public String getMntrgPeriodMonthValue() {
		return mntrgPeriodMonthValue;
	}

	/**
	 * Only stores the text. Unlike the other setters it skips setFieldValue and setAuditFieldName;
	 * its label is set by setMntrgPeriodMonth.
	 */
	@Override
	public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
		this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
	}

	/**
	 * Each list item is written as a tocDetail element, which matches the root name
	 * OpDataTocDetail declares for itself.
	 */
	@XmlElement(name = "tocDetail")
	public List<OpDataTocDetail> getOpDataTocDetail() {
		return opDataTocDetail;
	}

	/**
	 * Replaces the list reference as a whole, and the list is never passed to setFieldValue.
	 */
	public void setOpDataTocDetail(List<OpDataTocDetail> opDataTocDetail) {
		this.opDataTocDetail = opDataTocDetail;
	}

	public BigDecimal getRaaAlternativeComplCriteria() {
		return raaAlternativeComplCriteria;
	}

	public void setRaaAlternativeComplCriteria(BigDecimal raaAlternativeComplCriteria) {
		this.setFieldValue("raaAlternativeComplCriteria", raaAlternativeComplCriteria);
		this.setAuditFieldName("raaAlternativeComplCriteria", "RAA Alternative COmpliance Criteria");
		this.raaAlternativeComplCriteria = raaAlternativeComplCriteria;
	}

	

	public String getStateCalculateRaa() {
		return stateCalculateRaa;
	}

	public void setStateCalculateRaa(String stateCalculateRaa) {
		this.setFieldValue("stateCalculateRaa", stateCalculateRaa);
		this.setAuditFieldName("stateCalculateRaa", "State calculates RAA for DBP Precursors");
		this.stateCalculateRaa = stateCalculateRaa;
	}

	public BigDecimal getMonth1ArithmeticAvgPct() {
		return month1ArithmeticAvgPct;
	}

	public void setMonth1ArithmeticAvgPct(BigDecimal month1ArithmeticAvgPct) {
		this.setFieldValue("month1ArithmeticAvgPct", month1ArithmeticAvgPct);
		this.setAuditFieldName("month1ArithmeticAvgPct", "Month 1 Arithmetic Average % Reduction of TOC");
		this.month1ArithmeticAvgPct = month1ArithmeticAvgPct;
	}

	public BigDecimal getMonth2ArithmeticAvgPct() {
		return month2ArithmeticAvgPct;
	}

	public void setMonth2ArithmeticAvgPct(BigDecimal month2ArithmeticAvgPct) {
		this.setFieldValue("month2ArithmeticAvgPct", month2ArithmeticAvgPct);
		this.setAuditFieldName("month2ArithmeticAvgPct", "Month 2 Arithmetic Average % Reduction of TOC");
		this.month2ArithmeticAvgPct = month2ArithmeticAvgPct;
	}

	public BigDecimal getMonth3ArithmeticAvgPct() {
		return month3ArithmeticAvgPct;
	}

	public void setMonth3ArithmeticAvgPct(BigDecimal month3ArithmeticAvgPct) {
		this.setFieldValue("month3ArithmeticAvgPct", month3ArithmeticAvgPct);
		this.setAuditFieldName("month3ArithmeticAvgPct", "Month 3 Arithmetic Average % Reduction of TOC");
		this.month3ArithmeticAvgPct = month3ArithmeticAvgPct;
	}
	
	@Override
	public Long getFacSamplingPointId() {
		return facSamplingPointId;
	}

	@Override
	public void setFacSamplingPointId(Long facSamplingPointId) {
		this.setFieldValue("facSamplingPointId", facSamplingPointId);
		// Labels the readable samplingPointId key rather than facSamplingPointId;
		// setSamplingPointId registers no label of its own.
		this.setAuditFieldName("samplingPointId", "Sampling Point");
		this.facSamplingPointId = facSamplingPointId;
	}

	@Override
	public String getSamplingPointId() {
		return samplingPointId;
	}

	@Override
	public void setSamplingPointId(String samplingPointId) {
		this.setFieldValue("samplingPointId", samplingPointId);
		this.samplingPointId = samplingPointId;
	}
	

	public String getSampleCd() {
		return sampleCd;
	}

	public void setSampleCd(String sampleCd) {
		this.setFieldValue("sampleCd", sampleCd);
		this.setAuditFieldName("sampleCd", "Sample ID");
		this.sampleCd = sampleCd;
	}





}
