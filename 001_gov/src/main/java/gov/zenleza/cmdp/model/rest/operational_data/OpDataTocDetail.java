/*
 * Holds one dated TOC measurement row, several of which an OpDataToc carries in its detail list:
 * raw and finished water TOC, raw alkalinity, step 1 and step 2 required and actual removal
 * percentages with their ratios, the alternative-compliance fields and comments. As in the parent,
 * JAXB and Jackson bind it only through public getters and setters, so reading XML or JSON runs
 * the setters. Each setter calls setFieldValue with the property name before assigning the field,
 * and most also register an audit label. It names no key fields and no validation labels, and
 * tocDt is its only identifier.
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

@XmlRootElement(name = "tocDetail")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class OpDataTocDetail extends BaseModel {

	private Long tocDetailId;

	private Long opDataId;

	/**
	 * The date is kept as a String, so no date parsing or format check happens in this class.
	 */
	private String tocDt;

	private BigDecimal rawWaterToc;

	/**
	 * checkRawLessThan2 holds the stored value and checkRawLessThan2Name its display text; only
	 * the first setter registers a label.
	 */
	private String checkRawLessThan2;
	private String checkRawLessThan2Name;
	private BigDecimal rawWaterAlkalinity;
	private BigDecimal finishedWaterToc;
	/**
	 * The step 1 required and actual percentages and their ratio are each passed in already
	 * computed; nothing here derives the ratio from the percentages.
	 */
	private BigDecimal step1ReqTocRemovalPct;
	private BigDecimal step1ActualTocRemovalPct;
	private BigDecimal step1Ratio;
	/**
	 * Both alternative-compliance values are stored as given, and no code here ties
	 * altRatioAssigned to altComp.
	 */
	private Integer altComp;
	private BigDecimal altRatioAssigned;
	/**
	 * Like step 1, the step 2 values arrive precomputed. step2RemovalAchieved stores the value and
	 * step2RemovalAchievedName its display text.
	 */
	private BigDecimal step2ReqTocRemovalPct;
	private BigDecimal step2ActualTocRemovalPct;
	private BigDecimal step2Ratio;
	private String step2RemovalAchieved;
	private String step2RemovalAchievedName;
	private String comments;	

	@Override
	protected void assignKeyFields(List<String> keyFields) {
		/* No Keys are defined for this type */
	}

	@Override
	protected void assignFieldValidators() {
		/* Not implemented */
	}

	/**
	 * Only tocDt is added, so the date string is the sole identifying property of a row.
	 */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {		
		
		identifierFields.add("tocDt");
	}

	public Long getTocDetailId() {
		return tocDetailId;
	}

	public void setTocDetailId(Long tocDetailId) {
		// Passes the id to setFieldValue but registers no audit label; setOpDataId does the same.
		this.setFieldValue("tocDetailId", tocDetailId);
		this.tocDetailId = tocDetailId;
	}

	public Long getOpDataId() {
		return opDataId;
	}

	public void setOpDataId(Long opDataId) {
		this.setFieldValue("opDataId", opDataId);
		this.opDataId = opDataId;
	}

	public String getTocDt() {
		return tocDt;
	}

	public void setTocDt(String tocDt) {
		// The label is registered under this field's own key, so an edit to the date string
		// appears under "Date".
		this.setFieldValue("tocDt", tocDt);
		this.setAuditFieldName("tocDt", "Date");
		this.tocDt = tocDt;
	}

	public BigDecimal getRawWaterToc() {
		return rawWaterToc;
	}

	public void setRawWaterToc(BigDecimal rawWaterToc) {
		this.setFieldValue("rawWaterToc", rawWaterToc);
		this.setAuditFieldName("rawWaterToc", "Raw Water TOC");
		this.rawWaterToc = rawWaterToc;
	}

	public String getCheckRawLessThan2() {
		return checkRawLessThan2;
	}

	public void setCheckRawLessThan2(String checkRawLessThan2) {
		this.setFieldValue("checkRawLessThan2", checkRawLessThan2);
		// The label is registered under checkRawLessThan2Name, the display companion, because
		// setCheckRawLessThan2Name registers none itself.
		this.setAuditFieldName("checkRawLessThan2Name", "Check Raw LessThan 2 Name");
		this.checkRawLessThan2 = checkRawLessThan2;
	}
	
	public String getCheckRawLessThan2Name() {
		return checkRawLessThan2Name;
	}

	public void setCheckRawLessThan2Name(String checkRawLessThan2Name) {
		// No audit label here; the label for this key is set by setCheckRawLessThan2.
		this.setFieldValue("checkRawLessThan2Name", checkRawLessThan2Name);
		this.checkRawLessThan2Name = checkRawLessThan2Name;
	}	

	public BigDecimal getRawWaterAlkalinity() {
		return rawWaterAlkalinity;
	}

	public void setRawWaterAlkalinity(BigDecimal rawWaterAlkalinity) {
		this.setFieldValue("rawWaterAlkalinity", rawWaterAlkalinity);
		this.setAuditFieldName("rawWaterAlkalinity", "Raw Alkalinity");
		this.rawWaterAlkalinity = rawWaterAlkalinity;
	}

	public BigDecimal getFinishedWaterToc() {
		return finishedWaterToc;
	}

	public void setFinishedWaterToc(BigDecimal finishedWaterToc) {
		this.setFieldValue("finishedWaterToc", finishedWaterToc);
		this.setAuditFieldName("finishedWaterToc", "Finished Water TOC");
		this.finishedWaterToc = finishedWaterToc;
	}

	public BigDecimal getStep1ReqTocRemovalPct() {
		return step1ReqTocRemovalPct;
	}

	public void setStep1ReqTocRemovalPct(BigDecimal step1ReqTocRemovalPct) {
		this.setFieldValue("step1ReqTocRemovalPct", step1ReqTocRemovalPct);
		this.setAuditFieldName("step1ReqTocRemovalPct", "Step1 Required TOC Removal Pct");
		this.step1ReqTocRemovalPct = step1ReqTocRemovalPct;
	}

	public BigDecimal getStep1ActualTocRemovalPct() {
		return step1ActualTocRemovalPct;
	}

	public void setStep1ActualTocRemovalPct(BigDecimal step1ActualTocRemovalPct) {
		this.setFieldValue("step1ActualTocRemovalPct", step1ActualTocRemovalPct);
		this.setAuditFieldName("step1ActualTocRemovalPct", "Step1 Actual TOC Removal Pct");
		this.step1ActualTocRemovalPct = step1ActualTocRemovalPct;
	}

	public BigDecimal getStep1Ratio() {
		return step1Ratio;
	}

	public void setStep1Ratio(BigDecimal step1Ratio) {
		this.setFieldValue("step1Ratio", step1Ratio);
		this.setAuditFieldName("step1Ratio", "Step1 Ratio");
		this.step1Ratio = step1Ratio;
	}

	
	public Integer getAltComp() {
		return altComp;
	}

	public void setAltComp(Integer altComp) {
		this.setFieldValue("altComp", altComp);
		this.setAuditFieldName("altComp", "Alt Comp");
		this.altComp = altComp;
	}

	public BigDecimal getAltRatioAssigned() {
		return altRatioAssigned;
	}

	public void setAltRatioAssigned(BigDecimal altRatioAssigned) {
		this.setFieldValue("altRatioAssigned", altRatioAssigned);
		this.setAuditFieldName("altRatioAssigned", "Alt Ratio Assigned");
		this.altRatioAssigned = altRatioAssigned;
	}

	public BigDecimal getStep2ReqTocRemovalPct() {
		return step2ReqTocRemovalPct;
	}

	public void setStep2ReqTocRemovalPct(BigDecimal step2ReqTocRemovalPct) {
		this.setFieldValue("step2ReqTocRemovalPct", step2ReqTocRemovalPct);
		this.setAuditFieldName("step2ReqTocRemovalPct", "Alt Required TOC Removal Pct");
		this.step2ReqTocRemovalPct = step2ReqTocRemovalPct;
	}

	public BigDecimal getStep2ActualTocRemovalPct() {
		return step2ActualTocRemovalPct;
	}

	public void setStep2ActualTocRemovalPct(BigDecimal step2ActualTocRemovalPct) {
		this.setFieldValue("step2ActualTocRemovalPct", step2ActualTocRemovalPct);
		this.setAuditFieldName("step2ActualTocRemovalPct", "Step2 Actual TOC Removal Pct");
		this.step2ActualTocRemovalPct = step2ActualTocRemovalPct;
	}

	public BigDecimal getStep2Ratio() {
		return step2Ratio;
	}

	public void setStep2Ratio(BigDecimal step2Ratio) {
		this.setFieldValue("step2Ratio", step2Ratio);
		this.setAuditFieldName("step2Ratio", "Step2 Ratio");
		this.step2Ratio = step2Ratio;
	}
	
	public String getStep2RemovalAchieved() {
		return step2RemovalAchieved;
	}

	public void setStep2RemovalAchieved(String step2RemovalAchieved) {
		this.setFieldValue("step2RemovalAchieved", step2RemovalAchieved);
		this.setAuditFieldName("step2RemovalAchieved", "Step2 Removal Achieved");
		this.step2RemovalAchieved = step2RemovalAchieved;
	}
	
	public String getStep2RemovalAchievedName() {
		return step2RemovalAchievedName;
	}

	public void setStep2RemovalAchievedName(String step2RemovalAchievedName) {
		// Passes the value to setFieldValue with no audit label, unlike setStep2RemovalAchieved,
		// which labels its own key.
		this.setFieldValue("step2RemovalAchievedName", step2RemovalAchievedName);
		this.step2RemovalAchievedName = step2RemovalAchievedName;
	}	

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		// Comments are free text stored as given, with no length or content checks here.
		this.setFieldValue("comments", comments);
		this.setAuditFieldName("comments", "Comments");
		this.comments = comments;
	}

}
