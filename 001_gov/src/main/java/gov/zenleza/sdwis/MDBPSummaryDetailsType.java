package gov.zenleza.sdwis;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This element defines the Daily or Monthly DBP Summary Data
 * 
 * <p>
 * Java class for MDBPSummaryDetailsType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MDBPSummaryDetailsType", propOrder = { "recordID", "summaryTypeCode", "labAccreditation", "pwsIdentifier",
	"pwsFacilityIdentifier", "analyteCode", "monitoringPeriodBeginDate", "monitoringPeriodEndDate", "sampleLocationIdentifier",
	"reportedDate", "samplesRequiredQuantity", "samplesCollectedQuantity", "monitoringRequirementComplianceIndicator",
	"samplesBeyondMeasureLevelQuantity", "samplesBeyondMeasureLevelPercentage", "highestMeasureValue", "levelComplianceIndicator",
	"monitoringPeriodAverage", "runningAnnualAverage", "iftMonitoredIndicator", "iftRecordedEveryFifteenMinuteIndicator",
	"iftEquipmentFailureIndicator", "iftGreaterThan1In2ConsecutiveMeasurementIndicator",
	"iftGreaterThan05In2ConsecutiveMeasurementIndicator", "iftGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator",
	"iftGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator", "comments" })
public class MDBPSummaryDetailsType {

    /**
     * Record ID for a row of data, if applicable. This may be a unique key or other identifier that is meaningful to the web service and
     * client requesting data, but has no intrinsic meaning to EPA.
     * 
     */
    @XmlElement(name = "RecordID")
    protected Integer recordID;

    /**
     * Data item Summary Type Code. This data item represents a coded information as to whether this Disinfection By Products Summary
     * represents a daily or Monthly monitoring period. Valid values: Day (Daily)|Month (Monthly)
     * 
     */
    @XmlElement(name = "SummaryTypeCode", required = true)
    protected String summaryTypeCode;

    /**
     * This element contains the data item LabAccreditation.This data item represent laboratory accreditation information for sample type.
     * 
     */
    @XmlElement(name = "LabAccreditation")
    protected LabAccreditationCommonDataType labAccreditation;

    /**
     * This element contains the data item PWSIdentifier. This data item represents the technical code assigned by the decertifying system to
     * uniquely identify a Public Water System (PWS).
     * 
     */
    @XmlElement(name = "PWSIdentifier", required = true)
    protected String pwsIdentifier;

    /**
     * This element contains the data item PWS Facility Identifier . This data item is an identifier that represents the technical code
     * assigned by the decertifying system to uniquely identify a Facility within the PWS.
     * 
     */
    @XmlElement(name = "PWSFacilityIdentifier", required = true)
    protected String pwsFacilityIdentifier;

    /**
     * Data item AnalyteCode. This data item represents specific contaminant information that relates to the daily or monthly DBP Summary
     * Data. Valid Values: AA5 Haa5 Total| THM Total Trihalomethane
     * 
     */
    @XmlElement(name = "AnalyteCode", required = true)
    protected String analyteCode;

    /**
     * Data item Monitoring Period Begin Date. This data item is the beginning date for which the data is reported. For a daily summary this
     * is the single day date. For a monthly summary this is the single month date.
     * 
     */
    @XmlElement(name = "MonitoringPeriodBeginDate", required = true)
    protected XMLGregorianCalendar monitoringPeriodBeginDate;

    /**
     * Data item Monitoring Period End Date. This data item is the end date for which the data is reported. For a daily summary this is not
     * used.
     * 
     */
    @XmlElement(name = "MonitoringPeriodEndDate", required = true)
    protected XMLGregorianCalendar monitoringPeriodEndDate;

    /**
     * Data item Sample Location Identifier. This data item represents the code assigned by the decertifying system to uniquely identify a
     * sample location.
     * 
     */
    @XmlElement(name = "SampleLocationIdentifier")
    protected String sampleLocationIdentifier;

    /**
     * Data item Reported Date. This data item represents the reported date.
     * 
     */
    @XmlElement(name = "ReportedDate")
    protected XMLGregorianCalendar reportedDate;

    /**
     * Data item Samples Required Quantity. This data item represents the number of distribution system samples required for the monitoring
     * period.
     * 
     */
    @XmlElement(name = "SamplesRequiredQuantity")
    protected Integer samplesRequiredQuantity;

    /**
     * Data item Samples Collected Quantity. This data item represents the number of distribution system samples collected during the
     * monitoring period.
     * 
     */
    @XmlElement(name = "SamplesCollectedQuantity")
    protected Integer samplesCollectedQuantity;

    /**
     * Data item Monitoring Requirement Compliance Indicator. This data item indicates if the required number of samples was collected.
     * Valid values: Yes|No
     * 
     */
    @XmlElement(name = "MonitoringRequirementComplianceIndicator")
    protected String monitoringRequirementComplianceIndicator;

    /**
     * Data item Samples Beyond Measure Level Quantity. This data item indicates the number of samples exceeding the MCL.
     * 
     */
    @XmlElement(name = "SamplesBeyondMeasureLevelQuantity")
    protected Integer samplesBeyondMeasureLevelQuantity;

    /**
     * Data item Samples Beyond Measure Level Percentage. The data item indicates the percentage of samples, given the required number of
     * samples for the period.
     * 
     */
    @XmlElement(name = "SamplesBeyondMeasureLevelPercentage")
    protected BigDecimal samplesBeyondMeasureLevelPercentage;

    /**
     * Data item Highest Measure Value This data item represents the highest value that has been or is currently being reported.
     * 
     */
    @XmlElement(name = "HighestMeasureValue")
    protected BigDecimal highestMeasureValue;

    /**
     * Data item Level Compliance Indicator. Yes indicates that all samples collected are at or below the level value. Valid values:Yes|No
     * 
     */
    @XmlElement(name = "LevelComplianceIndicator")
    protected String levelComplianceIndicator;

    /**
     * This element contains the data item Monitoring Period Average. The summary details associated with the Monitoring Period Average.
     * 
     */
    @XmlElement(name = "MonitoringPeriodAverage")
    protected MonitoringPeriodAverageDataType monitoringPeriodAverage;

    /**
     * This element contains the data item Running Annual Average. The summary details associated with the Running Annual Average.
     * 
     */
    @XmlElement(name = "RunningAnnualAverage")
    protected RunningAnnualAverageDataType runningAnnualAverage;

    /**
     * Data item IFT Monitored Indicator. This data item represents the Summary Data process specific information indicating whether IFT
     * Summary Data is reported. Valid values: Yes|No
     * 
     */
    @XmlElement(name = "IFTMonitoredIndicator")
    protected String iftMonitoredIndicator;

    /**
     * Data item IFT Recorded Every Fifteen Minute Indicator. This data item represents the Summary Data process specific information
     * indicating whether IFT was recorded every 15 minutes. Valid values: Yes|No
     * 
     */
    @XmlElement(name = "IFTRecordedEveryFifteenMinuteIndicator")
    protected String iftRecordedEveryFifteenMinuteIndicator;

    /**
     * Data item IFTEquipment Failure Indicator. This data item represents the Summary Data process specific information indicating whether
     * IFT equipment failed.
     * 
     */
    @XmlElement(name = "IFTEquipmentFailureIndicator")
    protected String iftEquipmentFailureIndicator;

    /**
     * Data item I F T Greater Than One In Two Consecutive Measurement Indicator.This data item represents the Summary Data process specific
     * information indicating whether IFT Greater Than 1 in 2 Consecutive Measurement Indicator occurred. Valid values:Yes|No
     * 
     */
    @XmlElement(name = "IFTGreaterThan1In2ConsecutiveMeasurementIndicator")
    protected String iftGreaterThan1In2ConsecutiveMeasurementIndicator;

    /**
     * Data item I F T Greater Than 0 Point 5 I n 2 Consecutive Measurement Indicator.This data item represents the Summary Data process
     * specific information indicating whether IFT Greater Than .5 in 2 Consecutive Measurement Indicator occurred.
     * 
     */
    @XmlElement(name = "IFTGreaterThan05In2ConsecutiveMeasurementIndicator")
    protected String iftGreaterThan05In2ConsecutiveMeasurementIndicator;

    /**
     * Data item I F T Greater Than One In Two Consecutive Measurement In Three Month Indicator. This data item represents the Summary Data
     * process specific information indicating whether IFT Greater Than 1 in 2 Consecutive Measurement in 3 Month Indicator occurred.
     * 
     */
    @XmlElement(name = "IFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator")
    protected String iftGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator;

    /**
     * Data item I F T Greater Than Two In Two Consecutive Measurement In Two Month Indicator. This data item represents Summary Data process
     * specific information indicating whether IFT Greater Than 2 in 2 Consecutive Measurement in 2 Month Indicator occurred.
     * 
     */
    @XmlElement(name = "IFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator")
    protected String iftGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator;

    /**
     * This element contains the data item Comments. This data item represents comments a user wishes to provide relating to their particular
     * Daily Monthly Disinfection Byproducts Summary Data.
     * 
     */
    @XmlElement(name = "Comments")
    protected String comments;

    /**
     * Record ID for a row of data, if applicable. This may be a unique key or other identifier that is meaningful to the web service and
     * client requesting data, but has no intrinsic meaning to EPA.
     * 
     * @return possible object is {@link Integer }
     */
    public Integer getRecordID() {
	// FIELD access binds these fields directly, so accessor names such as getPWSIdentifier do not
	// affect the XML. Element names come only from each @XmlElement. RecordID is optional, and
	// nothing here makes it unique.
	return recordID;
    }

    /**
     * Sets the value of the recordID property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setRecordID(Integer value) {
	// propOrder uses field names and sets the order of all 27 elements. A new mapped field must be
	// listed there, or creating the JAXB context fails.
	this.recordID = value;
    }

    /**
     * Gets the value of the summaryTypeCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSummaryTypeCode() {
	// SummaryTypeCode is required in the schema. The field text gives Day or Month as the expected
	// codes, but this setter stores any string, including null.
	return summaryTypeCode;
    }

    /**
     * Sets the value of the summaryTypeCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSummaryTypeCode(String value) {
	this.summaryTypeCode = value;
    }

    /**
     * Gets the value of the labAccreditation property.
     * 
     * @return possible object is {@link LabAccreditationCommonDataType }
     * 
     */
    public LabAccreditationCommonDataType getLabAccreditation() {
	return labAccreditation;
    }

    /**
     * Sets the value of the labAccreditation property.
     * 
     * @param value
     *            allowed object is {@link LabAccreditationCommonDataType }
     * 
     */
    public void setLabAccreditation(LabAccreditationCommonDataType value) {
	// LabAccreditation is optional here even though both of its own elements are required, so a
	// null value simply omits the whole block.
	this.labAccreditation = value;
    }

    /**
     * Gets the value of the pwsIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPWSIdentifier() {
	// Bean introspection names this property PWSIdentifier, not pwsIdentifier, because the part
	// after get starts with two capitals and is kept as it is.
	return pwsIdentifier;
    }

    /**
     * Sets the value of the pwsIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPWSIdentifier(String value) {
	// The schema requires this identifier, the facility identifier, the analyte code and both
	// monitoring period dates.
	this.pwsIdentifier = value;
    }

    /**
     * Gets the value of the pwsFacilityIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPWSFacilityIdentifier() {
	return pwsFacilityIdentifier;
    }

    /**
     * Sets the value of the pwsFacilityIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPWSFacilityIdentifier(String value) {
	this.pwsFacilityIdentifier = value;
    }

    /**
     * Gets the value of the analyteCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnalyteCode() {
	// The field text lists AA5 and THM as the expected codes. No check is made here.
	return analyteCode;
    }

    /**
     * Sets the value of the analyteCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnalyteCode(String value) {
	this.analyteCode = value;
    }

    /**
     * Gets the value of the monitoringPeriodBeginDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getMonitoringPeriodBeginDate() {
	// The getter returns the stored XMLGregorianCalendar itself. That class is mutable, so
	// changing a returned date changes this record.
	return monitoringPeriodBeginDate;
    }

    /**
     * Sets the value of the monitoringPeriodBeginDate property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setMonitoringPeriodBeginDate(XMLGregorianCalendar value) {
	// Per the field text, the begin date holds the single day for a daily summary and the single
	// month for a monthly one.
	this.monitoringPeriodBeginDate = value;
    }

    /**
     * Gets the value of the monitoringPeriodEndDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getMonitoringPeriodEndDate() {
	// The end date is required in the schema for daily and monthly summaries alike.
	return monitoringPeriodEndDate;
    }

    /**
     * Sets the value of the monitoringPeriodEndDate property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setMonitoringPeriodEndDate(XMLGregorianCalendar value) {
	this.monitoringPeriodEndDate = value;
    }

    /**
     * Gets the value of the sampleLocationIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSampleLocationIdentifier() {
	return sampleLocationIdentifier;
    }

    /**
     * Sets the value of the sampleLocationIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSampleLocationIdentifier(String value) {
	this.sampleLocationIdentifier = value;
    }

    /**
     * Gets the value of the reportedDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getReportedDate() {
	// The reported date is optional. When it is null, no ReportedDate element is written.
	return reportedDate;
    }

    /**
     * Sets the value of the reportedDate property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setReportedDate(XMLGregorianCalendar value) {
	this.reportedDate = value;
    }

    /**
     * Gets the value of the samplesRequiredQuantity property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSamplesRequiredQuantity() {
	// Counts are boxed Integers so that an unset count stays null and is left out of the XML,
	// which a primitive field defaulting to 0 would not allow.
	return samplesRequiredQuantity;
    }

    /**
     * Sets the value of the samplesRequiredQuantity property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSamplesRequiredQuantity(Integer value) {
	this.samplesRequiredQuantity = value;
    }

    /**
     * Gets the value of the samplesCollectedQuantity property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSamplesCollectedQuantity() {
	// Setting the counts does not update monitoringRequirementComplianceIndicator. Compliance with
	// the required count is set separately.
	return samplesCollectedQuantity;
    }

    /**
     * Sets the value of the samplesCollectedQuantity property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSamplesCollectedQuantity(Integer value) {
	this.samplesCollectedQuantity = value;
    }

    /**
     * Gets the value of the monitoringRequirementComplianceIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMonitoringRequirementComplianceIndicator() {
	// Compliance and IFT indicators are plain strings. The field text lists Yes and No, and the
	// setters store whatever they receive.
	return monitoringRequirementComplianceIndicator;
    }

    /**
     * Sets the value of the monitoringRequirementComplianceIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMonitoringRequirementComplianceIndicator(String value) {
	this.monitoringRequirementComplianceIndicator = value;
    }

    /**
     * Gets the value of the samplesBeyondMeasureLevelQuantity property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSamplesBeyondMeasureLevelQuantity() {
	// No relation to samplesRequiredQuantity or samplesCollectedQuantity is checked when this
	// value is set.
	return samplesBeyondMeasureLevelQuantity;
    }

    /**
     * Sets the value of the samplesBeyondMeasureLevelQuantity property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSamplesBeyondMeasureLevelQuantity(Integer value) {
	this.samplesBeyondMeasureLevelQuantity = value;
    }

    /**
     * Gets the value of the samplesBeyondMeasureLevelPercentage property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getSamplesBeyondMeasureLevelPercentage() {
	// The percentage is stored exactly as set. Nothing here computes it from the counts or rounds
	// it.
	return samplesBeyondMeasureLevelPercentage;
    }

    /**
     * Sets the value of the samplesBeyondMeasureLevelPercentage property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setSamplesBeyondMeasureLevelPercentage(BigDecimal value) {
	this.samplesBeyondMeasureLevelPercentage = value;
    }

    /**
     * Gets the value of the highestMeasureValue property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getHighestMeasureValue() {
	// BigDecimal keeps its scale, so 0.080 and 0.08 are different values to equals.
	return highestMeasureValue;
    }

    /**
     * Sets the value of the highestMeasureValue property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setHighestMeasureValue(BigDecimal value) {
	this.highestMeasureValue = value;
    }

    /**
     * Gets the value of the levelComplianceIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLevelComplianceIndicator() {
	// The level indicator is not derived from highestMeasureValue or from the counts. Each value
	// is set on its own.
	return levelComplianceIndicator;
    }

    /**
     * Sets the value of the levelComplianceIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLevelComplianceIndicator(String value) {
	this.levelComplianceIndicator = value;
    }

    /**
     * Gets the value of the monitoringPeriodAverage property.
     * 
     * @return possible object is {@link MonitoringPeriodAverageDataType }
     * 
     */
    public MonitoringPeriodAverageDataType getMonitoringPeriodAverage() {
	// The nested average objects are stored by reference, so the object passed to the setter is
	// the one marshalled. A null leaves the element out.
	return monitoringPeriodAverage;
    }

    /**
     * Sets the value of the monitoringPeriodAverage property.
     * 
     * @param value
     *            allowed object is {@link MonitoringPeriodAverageDataType }
     * 
     */
    public void setMonitoringPeriodAverage(MonitoringPeriodAverageDataType value) {
	this.monitoringPeriodAverage = value;
    }

    /**
     * Gets the value of the runningAnnualAverage property.
     * 
     * @return possible object is {@link RunningAnnualAverageDataType }
     * 
     */
    public RunningAnnualAverageDataType getRunningAnnualAverage() {
	return runningAnnualAverage;
    }

    /**
     * Sets the value of the runningAnnualAverage property.
     * 
     * @param value
     *            allowed object is {@link RunningAnnualAverageDataType }
     * 
     */
    public void setRunningAnnualAverage(RunningAnnualAverageDataType value) {
	this.runningAnnualAverage = value;
    }

    /**
     * Gets the value of the iftMonitoredIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTMonitoredIndicator() {
	// Getter names keep the IFT prefix in capitals while the fields start with ift. Introspection
	// therefore reports properties such as IFTMonitoredIndicator.
	return iftMonitoredIndicator;
    }

    /**
     * Sets the value of the iftMonitoredIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTMonitoredIndicator(String value) {
	this.iftMonitoredIndicator = value;
    }

    /**
     * Gets the value of the iftRecordedEveryFifteenMinuteIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTRecordedEveryFifteenMinuteIndicator() {
	return iftRecordedEveryFifteenMinuteIndicator;
    }

    /**
     * Sets the value of the iftRecordedEveryFifteenMinuteIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTRecordedEveryFifteenMinuteIndicator(String value) {
	this.iftRecordedEveryFifteenMinuteIndicator = value;
    }

    /**
     * Gets the value of the iftEquipmentFailureIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTEquipmentFailureIndicator() {
	// Unlike the neighbouring indicators, this field's text lists no valid values. The setter
	// takes any string.
	return iftEquipmentFailureIndicator;
    }

    /**
     * Sets the value of the iftEquipmentFailureIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTEquipmentFailureIndicator(String value) {
	this.iftEquipmentFailureIndicator = value;
    }

    /**
     * Gets the value of the iftGreaterThan1In2ConsecutiveMeasurementIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTGreaterThan1In2ConsecutiveMeasurementIndicator() {
	// Each of these long indicator names appears in three places: the field, the propOrder entry
	// and the element name. A rename must change the first two together to keep JAXB working, and
	// the third only if the XML itself should change.
	return iftGreaterThan1In2ConsecutiveMeasurementIndicator;
    }

    /**
     * Sets the value of the iftGreaterThan1In2ConsecutiveMeasurementIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTGreaterThan1In2ConsecutiveMeasurementIndicator(String value) {
	this.iftGreaterThan1In2ConsecutiveMeasurementIndicator = value;
    }

    /**
     * Gets the value of the iftGreaterThan05In2ConsecutiveMeasurementIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTGreaterThan05In2ConsecutiveMeasurementIndicator() {
	return iftGreaterThan05In2ConsecutiveMeasurementIndicator;
    }

    /**
     * Sets the value of the iftGreaterThan05In2ConsecutiveMeasurementIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTGreaterThan05In2ConsecutiveMeasurementIndicator(String value) {
	this.iftGreaterThan05In2ConsecutiveMeasurementIndicator = value;
    }

    /**
     * Gets the value of the iftGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator() {
	return iftGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator;
    }

    /**
     * Sets the value of the iftGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator(String value) {
	this.iftGreaterThan1In2ConsecutiveMeasurementin3MonthIndicator = value;
    }

    /**
     * Gets the value of the iftGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator() {
	return iftGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator;
    }

    /**
     * Sets the value of the iftGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIFTGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator(String value) {
	this.iftGreaterThan2In2ConsecutiveMeasurementin2MonthIndicator = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getComments() {
	// Comments is last in propOrder, so it is always written after every IFT indicator. A null
	// value leaves it out.
	return comments;
    }

    /**
     * Sets the value of the comments property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setComments(String value) {
	this.comments = value;
    }

}
