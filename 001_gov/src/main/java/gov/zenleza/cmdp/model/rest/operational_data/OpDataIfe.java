/*
 * Carries one month's individual filter effluent turbidity report as an OpData subtype. It holds
 * the monitoring month and year, the combined population served, a set of text answers about
 * exceedances and continuous monitoring, and a list of per-filter event rows. The month, month
 * value and year accessors override OpData's, so calls made through the OpData type use this
 * class's fields. Each scalar setter reports its value to setFieldValue and most also register an
 * audit label; the month display value and the filter list are stored without either call. The
 * filter rows are OpDataIfeIndFilter objects serialized as part of the report.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "ife")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataIfe  extends OpData {
	/**
	 * Numeric month; the identifier list and this month's audit label both use the
	 * mntrgPeriodMonthValue key, not this number.
	 */
	private Integer mntrgPeriodMonth;
	private String mntrgPeriodMonthValue;
	private Integer mntrgPeriodYear;
	private Integer combinedPopServedId;
	private String combinedPopServedName;
	private String indFilterEffluent;
	private String contMntrgRestored14Days;
	private String contMntrgRecEquipOffline;
	private String exceed1Ntu2Consec;
	private String exceed1Ntu2Consec3Mth;
	private String exceed2Ntu;
	private String exceed05Ntu;
	private String creditUsingToolboxOption;
	private String lessThan015Ntu95pctMsr;
	private String lessThan015Ntu95pctMsrName;	
	private String greatThan03Ntu2Consec;	
	private String greatThan03Ntu2ConsecName;
	private String contMntrgRestored5Days;
	private List<OpDataIfeIndFilter> opDataIfeIndFilter;

	/**
	 * Both hooks are empty, so this report adds no key fields or validators of its own.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
	}

	/**
	 * The reporting period part uses the month value string rather than the numeric month, so
	 * setting mntrgPeriodMonth alone does not fill that identifier property.
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("jobId"); 
		identifierFields.add("wsId");
		identifierFields.add("facilityName");
		identifierFields.add("sampleType");
		identifierFields.add("mntrgPeriodMonthValue");
		identifierFields.add("mntrgPeriodYear");
	}
	
	@Override
	public Integer getMntrgPeriodMonth() {
		return mntrgPeriodMonth;
	}

	/**
	 * The value change is recorded under mntrgPeriodMonth while the audit label "Reporting Month"
	 * is registered under mntrgPeriodMonthValue, pairing the number's change with the text field's
	 * label.
	 */
	@Override
	public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
		setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
		setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
		this.mntrgPeriodMonth = mntrgPeriodMonth;
	}

	@Override
	public String getMntrgPeriodMonthValue() {
		return mntrgPeriodMonthValue;
	}

	/**
	 * Only assigns the field; no setFieldValue or audit label call is made for the month value
	 * itself.
	 */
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
		setFieldValue("mntrgPeriodYear", mntrgPeriodYear);
		setAuditFieldName("mntrgPeriodYear", "Reporting Year");		
		this.mntrgPeriodYear = mntrgPeriodYear;
	}

	public Integer getCombinedPopServedId() {
		return combinedPopServedId;
	}

	/**
	 * The id here and setCombinedPopServedName each register their own audit label, unlike the id
	 * and name pairs in OpDataHaa5Detail, where only the id setter does.
	 */
	public void setCombinedPopServedId(Integer combinedPopServedId) {
		setFieldValue("combinedPopServedId", combinedPopServedId);
		setAuditFieldName("combinedPopServedId", "Combined Population Served");
		this.combinedPopServedId = combinedPopServedId;
	}

	public String getIndFilterEffluent() {
		return indFilterEffluent;
	}

	/**
	 * The remaining answer setters up to setContMntrgRestored5Days follow the same steps: record
	 * the value, register a label, then assign the field last.
	 */
	public void setIndFilterEffluent(String indFilterEffluent) {
		setFieldValue("indFilterEffluent", indFilterEffluent);
		setAuditFieldName("indFilterEffluent", "Ind Filter Effluent");
		this.indFilterEffluent = indFilterEffluent;
	}

	public String getContMntrgRestored14Days() {
		return contMntrgRestored14Days;
	}

	public void setContMntrgRestored14Days(String contMntrgRestored14Days) {
		setFieldValue("contMntrgRestored14Days", contMntrgRestored14Days);
		setAuditFieldName("contMntrgRestored14Days", "Cont Mntr Restored 14 days");
		this.contMntrgRestored14Days = contMntrgRestored14Days;
	}

	public String getContMntrgRecEquipOffline() {
		return contMntrgRecEquipOffline;
	}

	public void setContMntrgRecEquipOffline(String contMntrgRecEquipOffline) {
		setFieldValue("contMntrgRecEquipOffline", contMntrgRecEquipOffline);
		setAuditFieldName("contMntrgRecEquipOffline", "Cont Mntr Rec Equip Offline");
		this.contMntrgRecEquipOffline = contMntrgRecEquipOffline;
	}

	public String getExceed1Ntu2Consec() {
		return exceed1Ntu2Consec;
	}

	public void setExceed1Ntu2Consec(String exceed1Ntu2Consec) {
		setFieldValue("exceed1Ntu2Consec", exceed1Ntu2Consec);
		setAuditFieldName("exceed1Ntu2Consec", "Exceed 1 NTU 2 Consecutive");
		this.exceed1Ntu2Consec = exceed1Ntu2Consec;
	}

	public String getExceed1Ntu2Consec3Mth() {
		return exceed1Ntu2Consec3Mth;
	}

	public void setExceed1Ntu2Consec3Mth(String exceed1Ntu2Consec3Mth) {
		setFieldValue("exceed1Ntu2Consec3Mth", exceed1Ntu2Consec3Mth);
		setAuditFieldName("exceed1Ntu2Consec3Mth", "Exceed 1 NTU 2 Consecutive 3 Month");
		this.exceed1Ntu2Consec3Mth = exceed1Ntu2Consec3Mth;
	}

	public String getExceed2Ntu() {
		return exceed2Ntu;
	}

	public void setExceed2Ntu(String exceed2Ntu) {
		setFieldValue("exceed2Ntu", exceed2Ntu);
		setAuditFieldName("exceed2Ntu", "Exceed 2 NTU");
		this.exceed2Ntu = exceed2Ntu;
	}

	public String getExceed05Ntu() {
		return exceed05Ntu;
	}

	public void setExceed05Ntu(String exceed05Ntu) {
		setFieldValue("exceed05Ntu", exceed05Ntu);
		setAuditFieldName("exceed05Ntu", "Exceed 05 NTU");
		this.exceed05Ntu = exceed05Ntu;
	}

	public String getCombinedPopServedName() {
		return combinedPopServedName;
	}

	public void setCombinedPopServedName(String combinedPopServedName) {
		setFieldValue("combinedPopServedName", combinedPopServedName);
		setAuditFieldName("combinedPopServedName", "Combined Population Serverd");
		this.combinedPopServedName = combinedPopServedName;
	}

	public String getCreditUsingToolboxOption() {
		return creditUsingToolboxOption;
	}

	public void setCreditUsingToolboxOption(String creditUsingToolboxOption) {
		setFieldValue("creditUsingToolboxOption", creditUsingToolboxOption);
		setAuditFieldName("creditUsingToolboxOption", "Credit for Using Toolbox Option");
		this.creditUsingToolboxOption = creditUsingToolboxOption;
	}

	public String getLessThan015Ntu95pctMsr() {
		return lessThan015Ntu95pctMsr;
	}

	/**
	 * The stored answer is free text; no turbidity comparison is computed in this class, and the
	 * value is only recorded.
	 */
	public void setLessThan015Ntu95pctMsr(String lessThan015Ntu95pctMsr) {
		setFieldValue("lessThan015Ntu95pctMsr", lessThan015Ntu95pctMsr);
		setAuditFieldName("lessThan015Ntu95pctMsr", "IFE turbidity <= 0.15 NTU in at least 95% of the measurements");
		this.lessThan015Ntu95pctMsr = lessThan015Ntu95pctMsr;
	}

	public String getLessThan015Ntu95pctMsrName() {
		return lessThan015Ntu95pctMsrName;
	}

	/**
	 * The companion name field is recorded with setFieldValue but gets no audit label, the same as
	 * setGreatThan03Ntu2ConsecName.
	 */
	public void setLessThan015Ntu95pctMsrName(String lessThan015Ntu95pctMsrName) {
		setFieldValue("lessThan015Ntu95pctMsrName", lessThan015Ntu95pctMsrName);
		this.lessThan015Ntu95pctMsrName = lessThan015Ntu95pctMsrName;
	}

	public String getGreatThan03Ntu2Consec() {
		return greatThan03Ntu2Consec;
	}

	public void setGreatThan03Ntu2Consec(String greatThan03Ntu2Consec) {
		setFieldValue("greatThan03Ntu2Consec", greatThan03Ntu2Consec);
		setAuditFieldName("greatThan03Ntu2Consec", "IFE turbidity > 0.3 NTU in two consecutive readings 15 minutes apart");
		this.greatThan03Ntu2Consec = greatThan03Ntu2Consec;
	}

	public String getGreatThan03Ntu2ConsecName() {
		return greatThan03Ntu2ConsecName;
	}

	public void setGreatThan03Ntu2ConsecName(String greatThan03Ntu2ConsecName) {
		setFieldValue("greatThan03Ntu2ConsecName", greatThan03Ntu2ConsecName);
		this.greatThan03Ntu2ConsecName = greatThan03Ntu2ConsecName;
	}

	public String getContMntrgRestored5Days() {
		return contMntrgRestored5Days;
	}

	public void setContMntrgRestored5Days(String contMntrgRestored5Days) {
		setFieldValue("contMntrgRestored5Days", contMntrgRestored5Days);
		setAuditFieldName("contMntrgRestored5Days", "Cont Mntr Restored 5 days");
		this.contMntrgRestored5Days = contMntrgRestored5Days;
	}
	
	/**
	 * With JAXB, each list item is written as a repeated ifeIndicatorFilter element directly under
	 * ife, matching the root name OpDataIfeIndFilter declares; a null list writes no such
	 * elements.
	 */
	@XmlElement(name="ifeIndicatorFilter")	
	public List<OpDataIfeIndFilter> getOpDataIfeIndFilter() {
		return opDataIfeIndFilter;
	}

	/**
	 * The list reference is stored as given, with no setFieldValue call, so replacing the filter
	 * rows is not reported through that helper.
	 */
	public void setOpDataIfeIndFilter(List<OpDataIfeIndFilter> opDataIfeIndFilter) {
		this.opDataIfeIndFilter = opDataIfeIndFilter;
	}
	
}
