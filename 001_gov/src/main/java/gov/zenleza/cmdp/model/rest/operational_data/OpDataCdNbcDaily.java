package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Dynamic Bean that keeps track of the Chlorine Dioxide No Booster Chlorination Daily data.
 * 
 */
@XmlRootElement(name = "chlorineDioxideNoBoosterDaily")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataCdNbcDaily extends BaseModel {
	private Long nbcDailyId;
	private Long opDataId;
	private Integer day;
	private BigDecimal resultPoe;
	private String exceedMrdl;
	private String exceedMrdlName;
	private String exceed2ConsecDaily;
	private String exceed2ConsecDailyName;
	private BigDecimal firstSample;
	private BigDecimal secondSample;
	private BigDecimal thirdSample;
	private String acuteViolation;
	private String acuteViolationName;
	private String nonAcuteViolation;
	private String nonAcuteViolationName;
	private String notifyState;
	private String notifyStateName;
	private String notifyPublic;
	private String notifyPublicName;
	private BigDecimal lt2Temperature;
	private BigDecimal lt2Concentration;
	private BigDecimal lt2ContactTime;
	private BigDecimal lt2CtValue;
	private BigDecimal lt2RatioAchieved;
	private String lt2TTReqMetToolboxCrd;
	private String lt2TTReqMetToolboxCrdName;
	private Integer violationTypeId;
	private String violationTypeName;

	/** {@inheritDoc}. */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
		// No key fields; day is listed as an identifier field instead
	}

	/** {@inheritDoc}. */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		identifierFields.add("day");
	}

	/** {@inheritDoc}. */
	@Override
	protected void assignFieldValidators() {
		// Nothing to do here

	}

	/**
	 * @return the nbcDailyId
	 */
	public Long getNbcDailyId() {
		return nbcDailyId;
	}

	/**
	 * @param nbcDailyId
	 *            the nbcDailyId to set
	 */
	public void setNbcDailyId(Long nbcDailyId) {
		setFieldValue("nbcDailyId", nbcDailyId);
		this.nbcDailyId = nbcDailyId;
	}

	/**
	 * @return the opDataId
	 */
	public Long getOpDataId() {
		return opDataId;
	}

	/**
	 * @param opDataId
	 *            the opDataId to set
	 */
	public void setOpDataId(Long opDataId) {
		setFieldValue("opDataId", opDataId);
		this.opDataId = opDataId;
	}

	/**
	 * @return the day
	 */
	public Integer getDay() {
		return day;
	}

	/**
	 * @param day
	 *            the day to set
	 */
	public void setDay(Integer day) {
		setFieldValue("day", day);
		setAuditFieldName("day", "Day");
		this.day = day;
	}

	/**
	 * @return the resultPoe
	 */
	public BigDecimal getResultPoe() {
		return resultPoe;
	}

	/**
	 * @param resultPoe
	 *            the resultPoe to set
	 */
	public void setResultPoe(BigDecimal resultPoe) {
		setFieldValue("resultPoe", resultPoe);
		setAuditFieldName("resultPoe", "Result POE");
		this.resultPoe = resultPoe;
	}

	/**
	 * @return the exceedMrdl
	 */
	public String getExceedMrdl() {
		return exceedMrdl;
	}

	/**
	 * @param exceedMrdl
	 *            the exceedMrdl to set
	 */
	public void setExceedMrdl(String exceedMrdl) {
		setFieldValue("exceedMrdl", exceedMrdl);
		setAuditFieldName("exceedMrdl", "Exceed MRDL");
		this.exceedMrdl = exceedMrdl;
	}

	/**
	 * @return the exceedMrdlName
	 */
	public String getExceedMrdlName() {
		return exceedMrdlName;
	}

	/**
	 * @param exceedMrdlName
	 *            the exceedMrdlName to set
	 */
	public void setExceedMrdlName(String exceedMrdlName) {
		setFieldValue("exceedMrdlName", exceedMrdlName);
		this.exceedMrdlName = exceedMrdlName;
	}

	/**
	 * @return the exceed2ConsecDaily
	 */
	public String getExceed2ConsecDaily() {
		return exceed2ConsecDaily;
	}

	/**
	 * @param exceed2ConsecDaily
	 *            the exceed2ConsecDaily to set
	 */
	public void setExceed2ConsecDaily(String exceed2ConsecDaily) {
		setFieldValue("exceed2ConsecDaily", exceed2ConsecDaily);
		setAuditFieldName("exceed2ConsecDaily", "Exceed 2 Consec Daily");
		this.exceed2ConsecDaily = exceed2ConsecDaily;
	}

	/**
	 * @return the exceed2ConsecDailyName
	 */
	public String getExceed2ConsecDailyName() {
		return exceed2ConsecDailyName;
	}

	/**
	 * @param exceed2ConsecDailyName
	 *            the exceed2ConsecDailyName to set
	 */
	public void setExceed2ConsecDailyName(String exceed2ConsecDailyName) {
		setFieldValue("exceed2ConsecDailyName", exceed2ConsecDailyName);
		this.exceed2ConsecDailyName = exceed2ConsecDailyName;
	}

	/**
	 * @return the firstSample
	 */
	public BigDecimal getFirstSample() {
		return firstSample;
	}

	/**
	 * @param firstSample
	 *            the firstSample to set
	 */
	public void setFirstSample(BigDecimal firstSample) {
		setFieldValue("firstSample", firstSample);
		setAuditFieldName("firstSample", "First Sample");
		this.firstSample = firstSample;
	}

	/**
	 * @return the secondSample
	 */
	public BigDecimal getSecondSample() {
		return secondSample;
	}

	/**
	 * @param secondSample
	 *            the secondSample to set
	 */
	public void setSecondSample(BigDecimal secondSample) {
		setFieldValue("secondSample", secondSample);
		setAuditFieldName("secondSample", "Second Sample");
		this.secondSample = secondSample;
	}

	/**
	 * @return the thirdSample
	 */
	public BigDecimal getThirdSample() {
		return thirdSample;
	}

	/**
	 * @param thirdSample
	 *            the thirdSample to set
	 */
	public void setThirdSample(BigDecimal thirdSample) {
		setFieldValue("thirdSample", thirdSample);
		setAuditFieldName("thirdSample", "Third Sample");
		this.thirdSample = thirdSample;
	}

	/**
	 * @return the acuteViolation
	 */
	public String getAcuteViolation() {
		return acuteViolation;
	}

	/**
	 * @param acuteViolation
	 *            the acuteViolation to set
	 */
	public void setAcuteViolation(String acuteViolation) {
		setFieldValue("acuteViolation", acuteViolation);
		setAuditFieldName("acuteViolationName", "Acute Violation");
		this.acuteViolation = acuteViolation;
	}

	/**
	 * @return the acuteViolationName
	 */
	public String getAcuteViolationName() {
		return acuteViolationName;
	}

	/**
	 * @param acuteViolationName
	 *            the acuteViolationName to set
	 */
	public void setAcuteViolationName(String acuteViolationName) {
		setFieldValue("acuteViolationName", acuteViolationName);
		this.acuteViolationName = acuteViolationName;
	}

	/**
	 * @return the nonAcuteViolation
	 */
	public String getNonAcuteViolation() {
		return nonAcuteViolation;
	}

	/**
	 * @param nonAcuteViolation
	 *            the nonAcuteViolation to set
	 */
	public void setNonAcuteViolation(String nonAcuteViolation) {
		setFieldValue("nonAcuteViolation", nonAcuteViolation);
		setAuditFieldName("nonAcuteViolationName", "Non Acute Violation");
		this.nonAcuteViolation = nonAcuteViolation;
	}

	/**
	 * @return the nonAcuteViolationName
	 */
	public String getNonAcuteViolationName() {
		return nonAcuteViolationName;
	}

	/**
	 * @param nonAcuteViolationName
	 *            the nonAcuteViolationName to set
	 */
	public void setNonAcuteViolationName(String nonAcuteViolationName) {
		setFieldValue("nonAcuteViolationName", nonAcuteViolationName);
		this.nonAcuteViolationName = nonAcuteViolationName;
	}

	/**
	 * @return the notifyState
	 */
	public String getNotifyState() {
		return notifyState;
	}

	/**
	 * @param notifyState
	 *            the notifyState to set
	 */
	public void setNotifyState(String notifyState) {
		setFieldValue("notifyState", notifyState);
		setAuditFieldName("notifyStateName", "Notify State Name");
		this.notifyState = notifyState;
	}

	/**
	 * @return the notifyStateName
	 */
	public String getNotifyStateName() {
		return notifyStateName;
	}

	/**
	 * @param notifyStateName
	 *            the notifyStateName to set
	 */
	public void setNotifyStateName(String notifyStateName) {
		setFieldValue("notifyStateName", notifyStateName);
		this.notifyStateName = notifyStateName;
	}

	/**
	 * @return the notifyPublic
	 */
	public String getNotifyPublic() {
		return notifyPublic;
	}

	/**
	 * @param notifyPublic
	 *            the notifyPublic to set
	 */
	public void setNotifyPublic(String notifyPublic) {
		setFieldValue("notifyPublic", notifyPublic);
		setAuditFieldName("notifyPublicName", "Notify Public");
		this.notifyPublic = notifyPublic;
	}

	/**
	 * @return the notifyPublicName
	 */
	public String getNotifyPublicName() {
		return notifyPublicName;
	}

	/**
	 * @param notifyPublicName
	 *            the notifyPublicName to set
	 */
	public void setNotifyPublicName(String notifyPublicName) {
		setFieldValue("notifyPublicName", notifyPublicName);
		this.notifyPublicName = notifyPublicName;
	}

	/**
	 * @return the lt2Temperature
	 */
	public BigDecimal getLt2Temperature() {
		return lt2Temperature;
	}

	/**
	 * @param lt2Temperature
	 *            the lt2Temperature to set
	 */
	public void setLt2Temperature(BigDecimal lt2Temperature) {
		setFieldValue("lt2Temperature", lt2Temperature);
		setAuditFieldName("lt2Temperature", "LT2 Temperature");
		this.lt2Temperature = lt2Temperature;
	}

	/**
	 * @return the lt2Concentration
	 */
	public BigDecimal getLt2Concentration() {
		return lt2Concentration;
	}

	/**
	 * @param lt2Concentration
	 *            the lt2Concentration to set
	 */
	public void setLt2Concentration(BigDecimal lt2Concentration) {
		setFieldValue("lt2Concentration", lt2Concentration);
		setAuditFieldName("lt2Concentration", "LT2 Concentration");
		this.lt2Concentration = lt2Concentration;
	}

	/**
	 * @return the lt2ContactTime
	 */
	public BigDecimal getLt2ContactTime() {
		return lt2ContactTime;
	}

	/**
	 * @param lt2ContactTime
	 *            the lt2ContactTime to set
	 */
	public void setLt2ContactTime(BigDecimal lt2ContactTime) {
		setFieldValue("lt2ContactTime", lt2ContactTime);
		setAuditFieldName("lt2ContactTime", "LT2 Contact Time");
		this.lt2ContactTime = lt2ContactTime;
	}

	/**
	 * @return the lt2CtValue
	 */
	public BigDecimal getLt2CtValue() {
		return lt2CtValue;
	}

	/**
	 * @param lt2CtValue
	 *            the lt2CtValue to set
	 */
	public void setLt2CtValue(BigDecimal lt2CtValue) {
		setFieldValue("lt2CtValue", lt2CtValue);
		setAuditFieldName("lt2CtValue", "LT2 CT Value");
		this.lt2CtValue = lt2CtValue;
	}

	/**
	 * @return the lt2RatioAchieved
	 */
	public BigDecimal getLt2RatioAchieved() {
		return lt2RatioAchieved;
	}

	/**
	 * @param lt2RatioAchieved
	 *            the lt2RatioAchieved to set
	 */
	public void setLt2RatioAchieved(BigDecimal lt2RatioAchieved) {
		setFieldValue("lt2RatioAchieved", lt2RatioAchieved);
		setAuditFieldName("lt2RatioAchieved", "LT2 Ratio Achieved");
		this.lt2RatioAchieved = lt2RatioAchieved;
	}

	/**
	 * @return the lt2TTReqMetToolboxCrd
	 */
	public String getLt2TTReqMetToolboxCrd() {
		return lt2TTReqMetToolboxCrd;
	}

	/**
	 * @param lt2ttReqMetToolboxCrd
	 *            the lt2TTReqMetToolboxCrd to set
	 */
	public void setLt2TTReqMetToolboxCrd(String lt2ttReqMetToolboxCrd) {
		setFieldValue("lt2TTReqMetToolboxCrd", lt2ttReqMetToolboxCrd);
		setAuditFieldName("lt2TTReqMetToolboxCrd", "LT2 TT Requirement met for toolbox credit");
		lt2TTReqMetToolboxCrd = lt2ttReqMetToolboxCrd;
	}

	/**
	 * @return the lt2TTReqMetToolboxCrdName
	 */
	public String getLt2TTReqMetToolboxCrdName() {
		return lt2TTReqMetToolboxCrdName;
	}

	/**
	 * @param lt2ttReqMetToolboxCrdName
	 *            the lt2TTReqMetToolboxCrdName to set
	 */
	public void setLt2TTReqMetToolboxCrdName(String lt2ttReqMetToolboxCrdName) {

		lt2TTReqMetToolboxCrdName = lt2ttReqMetToolboxCrdName;
	}

	/**
	 * @return the violationTypeId
	 */
	public Integer getViolationTypeId() {
		return violationTypeId;
	}

	/**
	 * @param violationTypeId
	 *            the violationTypeId to set
	 */
	public void setViolationTypeId(Integer violationTypeId) {
		setFieldValue("violationTypeId", violationTypeId);
		setAuditFieldName("violationTypeName", "Violation Type");
		this.violationTypeId = violationTypeId;
	}

	/**
	 * @return the violationTypeName
	 */
	public String getViolationTypeName() {
		return violationTypeName;
	}

	/**
	 * @param violationTypeName
	 *            the violationTypeName to set
	 */
	public void setViolationTypeName(String violationTypeName) {
		setFieldValue("violationTypeName", violationTypeName);
		this.violationTypeName = violationTypeName;
	}

}
