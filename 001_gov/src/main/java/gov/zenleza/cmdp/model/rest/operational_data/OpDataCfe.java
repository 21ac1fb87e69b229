/*
 * Monthly CFE operational-data record that extends OpData with hours of operation, sample totals
 * and a percentage, flag codes with matching Name texts, and three child lists. Each scalar setter
 * first passes the new value to setFieldValue under the property name, then registers a readable
 * label with setAuditFieldName, and only then stores the field. The Name setters call
 * setFieldValue but register no label, and the child-list setters call neither method. Records are
 * identified by six field names, none of which is declared in this class.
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

@XmlRootElement(name = "cfe")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataCfe extends OpData {
	private Integer monthlyHrsOperation;
	private Integer totalReq;
	private Integer totalTaken;
	private Integer totalTakenLessThanIeswtr;
	private BigDecimal pctTakenLessThanIewtr;
	private String readingExceedMaxNtuAllowed;
	private String readingExceedMaxNtuAllowedName;
	private String lessThan015Ntu95pctMsr;
	private String lessThan015Ntu95pctMsrName;
	private List<OpDataCfeGscm> opDataCfeGscm;
	private List<OpDataCfe4HrsReading> opDataCfe4HrsReading;
	private List<OpDataCfeExceedMaxNtu> opDataCfeExceedMaxNtu;

	/**
	 * The six names must match properties on OpData or above; renaming one there needs the same
	 * change in these strings.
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

	public Integer getMonthlyHrsOperation() {
		return monthlyHrsOperation;
	}

	/**
	 * The string passed to setFieldValue must equal the property name. For example,
	 * setTotalTaken(30) records 30 under "totalTaken" with the label "Total Taken".
	 */
	public void setMonthlyHrsOperation(Integer monthlyHrsOperation) {
		setFieldValue("monthlyHrsOperation", monthlyHrsOperation);
		setAuditFieldName("monthlyHrsOperation", "Monthly Hours of Operation");
		this.monthlyHrsOperation = monthlyHrsOperation;
	}

	public Integer getTotalReq() {
		return totalReq;
	}

	public void setTotalReq(Integer totalReq) {
		setFieldValue("totalReq", totalReq);
		setAuditFieldName("totalReq", "Total Required");
		this.totalReq = totalReq;
	}

	public Integer getTotalTaken() {
		return totalTaken;
	}

	public void setTotalTaken(Integer totalTaken) {
		setFieldValue("totalTaken", totalTaken);
		setAuditFieldName("totalTaken", "Total Taken");
		this.totalTaken = totalTaken;
	}

	public Integer getTotalTakenLessThanIeswtr() {
		return totalTakenLessThanIeswtr;
	}

	public void setTotalTakenLessThanIeswtr(Integer totalTakenLessThanIeswtr) {
		setFieldValue("totalTakenLessThanIeswtr", totalTakenLessThanIeswtr);
		setAuditFieldName("totalTakenLessThanIeswtr", "Total Taken <= IESWTR 95% Level");
		this.totalTakenLessThanIeswtr = totalTakenLessThanIeswtr;
	}

	public BigDecimal getPctTakenLessThanIewtr() {
		return pctTakenLessThanIewtr;
	}

	/**
	 * The percentage is stored as given; nothing in this class computes it from
	 * totalTakenLessThanIeswtr and totalTaken.
	 */
	public void setPctTakenLessThanIewtr(BigDecimal pctTakenLessThanIewtr) {
		setFieldValue("pctTakenLessThanIewtr", pctTakenLessThanIewtr);
		setAuditFieldName("pctTakenLessThanIewtr", "Percent Taken <= IESWTR 95% Level");
		this.pctTakenLessThanIewtr = pctTakenLessThanIewtr;
	}

	public String getReadingExceedMaxNtuAllowed() {
		return readingExceedMaxNtuAllowed;
	}

	public void setReadingExceedMaxNtuAllowed(String readingExceedMaxNtuAllowed) {
		setFieldValue("readingExceedMaxNtuAllowed", readingExceedMaxNtuAllowed);
		setAuditFieldName("readingExceedMaxNtuAllowed", "Reading Exceeds Max NTU Allowed");
		this.readingExceedMaxNtuAllowed = readingExceedMaxNtuAllowed;
	}

	public String getReadingExceedMaxNtuAllowedName() {
		return readingExceedMaxNtuAllowedName;
	}

	/**
	 * Only the code field gets an audit label, so the Name text is recorded but not labelled.
	 */
	public void setReadingExceedMaxNtuAllowedName(String readingExceedMaxNtuAllowedName) {
		setFieldValue("readingExceedMaxNtuAllowedName", readingExceedMaxNtuAllowedName);
		this.readingExceedMaxNtuAllowedName = readingExceedMaxNtuAllowedName;
	}

	public String getLessThan015Ntu95pctMsr() {
		return lessThan015Ntu95pctMsr;
	}

	public void setLessThan015Ntu95pctMsr(String lessThan015Ntu95pctMsr) {
		setFieldValue("lessThan015Ntu95pctMsr", lessThan015Ntu95pctMsr);
		setAuditFieldName("lessThan015Ntu95pctMsr", "CFE turbidity <= 0.15 NTU in at least 95% of the measurements");
		this.lessThan015Ntu95pctMsr = lessThan015Ntu95pctMsr;
	}

	public String getLessThan015Ntu95pctMsrName() {
		return lessThan015Ntu95pctMsrName;
	}

	public void setLessThan015Ntu95pctMsrName(String lessThan015Ntu95pctMsrName) {
		setFieldValue("lessThan015Ntu95pctMsrName", lessThan015Ntu95pctMsrName);
		this.lessThan015Ntu95pctMsrName = lessThan015Ntu95pctMsrName;
	}

	/**
	 * A list property with XmlElement is written as repeated cfeGrabSample elements, one per item,
	 * with no wrapper element.
	 */
	@XmlElement(name = "cfeGrabSample")
	public List<OpDataCfeGscm> getOpDataCfeGscm() {
		return opDataCfeGscm;
	}

	/**
	 * Replacing a child list calls neither setFieldValue nor setAuditFieldName, so changes to it
	 * are not reported through those calls.
	 */
	public void setOpDataCfeGscm(List<OpDataCfeGscm> opDataCfeGscm) {
		this.opDataCfeGscm = opDataCfeGscm;
	}

	/**
	 * Each four-hour reading is written as one cfe4HrsReading element, which matches the root name
	 * OpDataCfe4HrsReading declares.
	 */
	@XmlElement(name = "cfe4HrsReading")
	public List<OpDataCfe4HrsReading> getOpDataCfe4HrsReading() {
		return opDataCfe4HrsReading;
	}

	public void setOpDataCfe4HrsReading(List<OpDataCfe4HrsReading> opDataCfe4HrsReading) {
		this.opDataCfe4HrsReading = opDataCfe4HrsReading;
	}

	/**
	 * Exceedance rows are written as repeated cfeExceedMaxNtu elements.
	 */
	@XmlElement(name = "cfeExceedMaxNtu")
	public List<OpDataCfeExceedMaxNtu> getOpDataCfeExceedMaxNtu() {
		return opDataCfeExceedMaxNtu;
	}

	public void setOpDataCfeExceedMaxNtu(List<OpDataCfeExceedMaxNtu> opDataCfeExceedMaxNtu) {
		this.opDataCfeExceedMaxNtu = opDataCfeExceedMaxNtu;
	}

}
