package gov.zenleza.cmdp.model.rest.operational_data;

import gov.zenleza.cmdp.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Dynamic Bean that keeps track of the Chlorine Dioxide Chlorite Daily data.
 * 
 */
@XmlRootElement(name = "chlorineDioxideChloriteDaily")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OpDataCdChloriteDaily extends BaseModel {
	/**
	 * Jackson uses only public accessors and JAXB binds through properties, so deserialised values
	 * pass through the setters and their base-model calls. assignFieldValidators adds nothing.
	 * Checks here are expressed only as the labelled entries in assignValidationFields.
	 */
	private Long chloriteDailyId;
	private Long opDataId;
	private Integer day;
	private BigDecimal resultPoe;
	/**
	 * The leading r is part of the name used in the field, the accessors and every string key. All
	 * of them must change together.
	 */
	private String rexceedMrdl;
	private String rexceedMrdlName;
	private BigDecimal firstSample;
	private BigDecimal secondSample;
	private BigDecimal thirdSample;
	/**
	 * This is stored as supplied and is not recomputed when a sample changes. For example, samples
	 * 0.9, 1.0 and 1.4 average 1.1, but setting them leaves avgSampleSet unchanged.
	 */
	private BigDecimal avgSampleSet;
	private String avgSampleSetExceedMcl;
	private String avgSampleSetExceedMclName;
	private String notifyState;
	private String notifyStateName;
	private String notifyPublic;
	private String notifyPublicName;

	/** {@inheritDoc}. */
	@Override
	protected void assignKeyFields(List<String> keyFields) {
		// Nothing to do here, move along...

	}

	/** {@inheritDoc}. */
	@Override
	public void assignIdentifierFields(List<String> identifierFields) {
		// No key fields are assigned, so day is the only field listed to distinguish daily rows.
		identifierFields.add("day");
	}

	/** {@inheritDoc}. */
	@Override
	public void assignValidationFields(Map<String, String> validationFields) {
		// Keys must be the exact property names, and values are the labels shown for them. Only
		// the three samples, their average and the exceedance flag are listed. resultPoe,
		// rexceedMrdl and the notify flags are not.
		validationFields.put("firstSample", "1st Sample");
		validationFields.put("secondSample", "2nd Sample");
		validationFields.put("thirdSample", "3rd Sample");
		validationFields.put("avgSampleSet", "Average of 3 Sample Set");
		// The 1.0 mg/L limit appears only in this label. Nothing in this class compares
		// avgSampleSet against it.
		validationFields.put("avgSampleSetExceedMcl", "Does 3-Sample Average Exceed Chlorite MCL (1.0 mg/L) (Y/N)?");

	}

	/** {@inheritDoc}. */
	@Override
	protected void assignFieldValidators() {
		// Nothing to do here

	}

	/**
	 * @return the chloriteDailyId
	 */
	public Long getChloriteDailyId() {
		return chloriteDailyId;
	}

	/**
	 * @param chloriteDailyId
	 *            the chloriteDailyId to set
	 */
	public void setChloriteDailyId(Long chloriteDailyId) {
		setFieldValue("chloriteDailyId", chloriteDailyId);
		this.chloriteDailyId = chloriteDailyId;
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
	 * @return the rexceedMrdl
	 */
	public String getRexceedMrdl() {
		return rexceedMrdl;
	}

	/**
	 * @param rexceedMrdl
	 *            the rexceedMrdl to set
	 */
	public void setRexceedMrdl(String rexceedMrdl) {
		setFieldValue("rexceedMrdl", rexceedMrdl);
		// The value is recorded under rexceedMrdl, but the audit label is registered under
		// rexceedMrdlName. The Name setter registers no label of its own.
		setAuditFieldName("rexceedMrdlName", "Exceed MRDL");
		this.rexceedMrdl = rexceedMrdl;
	}

	/**
	 * @return the rexceedMrdlName
	 */
	public String getRexceedMrdlName() {
		return rexceedMrdlName;
	}

	/**
	 * @param rexceedMrdlName
	 *            the rexceedMrdlName to set
	 */
	public void setRexceedMrdlName(String rexceedMrdlName) {
		setFieldValue("rexceedMrdlName", rexceedMrdlName);
		this.rexceedMrdlName = rexceedMrdlName;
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
	 * @return the avgSampleSet
	 */
	public BigDecimal getAvgSampleSet() {
		return avgSampleSet;
	}

	/**
	 * @param avgSampleSet
	 *            the avgSampleSet to set
	 */
	public void setAvgSampleSet(BigDecimal avgSampleSet) {
		setFieldValue("avgSampleSet", avgSampleSet);
		setAuditFieldName("avgSampleSet", "Avg Sample Set");
		this.avgSampleSet = avgSampleSet;
	}

	/**
	 * @return the avgSampleSetExceedMcl
	 */
	public String getAvgSampleSetExceedMcl() {
		return avgSampleSetExceedMcl;
	}

	/**
	 * @param avgSampleSetExceedMcl
	 *            the avgSampleSetExceedMcl to set
	 */
	public void setAvgSampleSetExceedMcl(String avgSampleSetExceedMcl) {
		setFieldValue("avgSampleSetExceedMcl", avgSampleSetExceedMcl);
		// The audit label is registered under avgSampleSetExceedMclName rather than the code
		// field.
		setAuditFieldName("avgSampleSetExceedMclName", "Avg Sample Exceed MCL");
		this.avgSampleSetExceedMcl = avgSampleSetExceedMcl;
	}

	/**
	 * @return the avgSampleSetExceedMclName
	 */
	public String getAvgSampleSetExceedMclName() {
		return avgSampleSetExceedMclName;
	}

	/**
	 * @param avgSampleSetExceedMclName
	 *            the avgSampleSetExceedMclName to set
	 */
	public void setAvgSampleSetExceedMclName(String avgSampleSetExceedMclName) {
		setFieldValue("avgSampleSetExceedMclName", avgSampleSetExceedMclName);
		this.avgSampleSetExceedMclName = avgSampleSetExceedMclName;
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
		// The label is registered under notifyStateName. setNotifyPublic follows the same pattern
		// with notifyPublicName.
		setAuditFieldName("notifyStateName", "Notify State");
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

}
