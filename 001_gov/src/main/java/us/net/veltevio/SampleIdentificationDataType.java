package us.net.veltevio;

import gov.zenleza.xml.IndividualDataType;
import gov.zenleza.xml.YesNoIndicatorDataType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import us.net.sdwis.AdditionalSampleIndicatorDataType;
import us.net.sdwis.SampleCollectionTypeCodeDataType;
import us.net.sdwis.SampleMonitoringTypeCodeDataType;
import us.net.sdwis.SampleRuleCodeDataType;

/**
 * <p>Java class for SampleIdentificationDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SampleIdentificationDataType", propOrder = {
        "stateSampleIdentifier",
        "labSampleIdentifier",
        "pwsIdentifier",
        "pwsFacilityIdentifier",
        "sampleRuleCode",
        "sampleMonitoringTypeCode",
        "samplePurpose",
        "sampleCollectionMethod",
        "sampleCollectionTypeCode",
        "complianceSampleIndicator",
        "additionalSampleIndicator",
        "originalSampleIdentification",
        "sampleCollector",
        "sampleCollectionEndDate",
        "sampleCollectionEndTime",
        "sampleLaboratoryReceiptDate",
        "sampleRejectionReasonCode",
        "labSampleCompositeNumber",
        "labSampleCompositeDate",
        "sampleVolume",
        "specializedMeasurement",
        "sampleComments",
        "stateClassificationCode"
})
public class SampleIdentificationDataType {

    // Field access means JAXB reads and writes these fields directly, so the getters and setters
    // never run during marshalling or unmarshalling. Every field must also be listed in propOrder
    // under the same name, and elements are written in that order.
    @XmlElement(name = "StateSampleIdentifier")
    protected String stateSampleIdentifier;
    // required only shapes the generated schema. Marshalling does not enforce it, so a null value
    // here is simply left out of the output.
    @XmlElement(name = "LabSampleIdentifier", required = true)
    protected String labSampleIdentifier;
    @XmlElement(name = "PWSIdentifier", required = true)
    protected String pwsIdentifier;
    @XmlElement(name = "PWSFacilityIdentifier", required = true)
    protected String pwsFacilityIdentifier;
    @XmlElement(name = "SampleRuleCode", required = true)
    protected SampleRuleCodeDataType sampleRuleCode;
    @XmlElement(name = "SampleMonitoringTypeCode", required = true)
    protected SampleMonitoringTypeCodeDataType sampleMonitoringTypeCode;
    @XmlElement(name = "SamplePurpose")
    protected String samplePurpose;
    @XmlElement(name = "SampleCollectionMethod")
    protected MethodDataType sampleCollectionMethod;
    @XmlElement(name = "SampleCollectionTypeCode")
    protected SampleCollectionTypeCodeDataType sampleCollectionTypeCode;
    // This indicator is required too, but like every required element here a null value is omitted
    // when written rather than rejected.
    @XmlElement(name = "ComplianceSampleIndicator", required = true)
    protected YesNoIndicatorDataType complianceSampleIndicator;
    @XmlElement(name = "AdditionalSampleIndicator")
    protected AdditionalSampleIndicatorDataType additionalSampleIndicator;
    @XmlElement(name = "OriginalSampleIdentification")
    protected OriginalSampleIdentificationDataType originalSampleIdentification;
    @XmlElement(name = "SampleCollector")
    protected IndividualDataType sampleCollector;
    // Because this element is both required and nillable, it is always written. A null value
    // becomes an empty element marked xsi:nil="true" instead of being dropped.
    @XmlElement(name = "SampleCollectionEndDate", required = true, nillable = true)
    protected XMLGregorianCalendar sampleCollectionEndDate;
    // This element is nillable but optional, so a null value is still written as an xsi:nil
    // element rather than omitted. The same holds for the receipt date and composite date below.
    // There is no schema type, so the text follows whichever fields are set on the calendar.
    @XmlElement(name = "SampleCollectionEndTime", nillable = true)
    protected XMLGregorianCalendar sampleCollectionEndTime;
    @XmlElement(name = "SampleLaboratoryReceiptDate", nillable = true)
    protected XMLGregorianCalendar sampleLaboratoryReceiptDate;
    @XmlElement(name = "SampleRejectionReasonCode")
    protected String sampleRejectionReasonCode;
    @XmlElement(name = "LabSampleCompositeNumber")
    protected String labSampleCompositeNumber;
    @XmlElement(name = "LabSampleCompositeDate", nillable = true)
    protected XMLGregorianCalendar labSampleCompositeDate;
    @XmlElement(name = "SampleVolume")
    protected MeasurementDataType sampleVolume;
    // Each list item is written as one repeated SpecializedMeasurement element, in list order. A
    // null or empty list writes none.
    @XmlElement(name = "SpecializedMeasurement")
    protected List<SpeacializedMeasurementDataType> specializedMeasurement;
    // Each comment in the list becomes one SampleComments element, in list order. A null or empty
    // list writes nothing.
    @XmlElement(name = "SampleComments")
    protected List<CommentDataType> sampleComments;
    @XmlElement(name = "StateClassificationCode")
    protected String stateClassificationCode;

    /**
     * Gets the value of the stateSampleIdentifier property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getStateSampleIdentifier() {
        return stateSampleIdentifier;
    }

    /**
     * Sets the value of the stateSampleIdentifier property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setStateSampleIdentifier(String value) {
        // Setters store the reference exactly as given, with no copy and no check. Passing null
        // removes the element from the output.
        this.stateSampleIdentifier = value;
    }

    /**
     * Gets the value of the labSampleIdentifier property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getLabSampleIdentifier() {
        return labSampleIdentifier;
    }

    /**
     * Sets the value of the labSampleIdentifier property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setLabSampleIdentifier(String value) {
        this.labSampleIdentifier = value;
    }

    /**
     * Gets the value of the pwsIdentifier property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getPWSIdentifier() {
        // The getter differs in case from the field. With field access the XML mapping follows the
        // field name, so renaming this method leaves the XML unchanged.
        return pwsIdentifier;
    }

    /**
     * Sets the value of the pwsIdentifier property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setPWSIdentifier(String value) {
        this.pwsIdentifier = value;
    }

    /**
     * Gets the value of the pwsFacilityIdentifier property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getPWSFacilityIdentifier() {
        return pwsFacilityIdentifier;
    }

    /**
     * Sets the value of the pwsFacilityIdentifier property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setPWSFacilityIdentifier(String value) {
        this.pwsFacilityIdentifier = value;
    }

    /**
     * Gets the value of the sampleRuleCode property.
     *
     * @return possible object is
     *      {@link SampleRuleCodeDataType }
     *
     */
    public SampleRuleCodeDataType getSampleRuleCode() {
        return sampleRuleCode;
    }

    /**
     * Sets the value of the sampleRuleCode property.
     *
     * @param value allowed object is
     *      {@link SampleRuleCodeDataType }
     *
     */
    public void setSampleRuleCode(SampleRuleCodeDataType value) {
        this.sampleRuleCode = value;
    }

    /**
     * Gets the value of the sampleMonitoringTypeCode property.
     *
     * @return possible object is
     *      {@link SampleMonitoringTypeCodeDataType }
     *
     */
    public SampleMonitoringTypeCodeDataType getSampleMonitoringTypeCode() {
        return sampleMonitoringTypeCode;
    }

    /**
     * Sets the value of the sampleMonitoringTypeCode property.
     *
     * @param value allowed object is
     *      {@link SampleMonitoringTypeCodeDataType }
     *
     */
    public void setSampleMonitoringTypeCode(SampleMonitoringTypeCodeDataType value) {
        this.sampleMonitoringTypeCode = value;
    }

    /**
     * Gets the value of the samplePurpose property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSamplePurpose() {
        return samplePurpose;
    }

    /**
     * Sets the value of the samplePurpose property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSamplePurpose(String value) {
        this.samplePurpose = value;
    }

    /**
     * Gets the value of the sampleCollectionMethod property.
     *
     * @return possible object is
     *      {@link MethodDataType }
     *
     */
    public MethodDataType getSampleCollectionMethod() {
        return sampleCollectionMethod;
    }

    /**
     * Sets the value of the sampleCollectionMethod property.
     *
     * @param value allowed object is
     *      {@link MethodDataType }
     *
     */
    public void setSampleCollectionMethod(MethodDataType value) {
        this.sampleCollectionMethod = value;
    }

    /**
     * Gets the value of the sampleCollectionTypeCode property.
     *
     * @return possible object is
     *      {@link SampleCollectionTypeCodeDataType }
     *
     */
    public SampleCollectionTypeCodeDataType getSampleCollectionTypeCode() {
        return sampleCollectionTypeCode;
    }

    /**
     * Sets the value of the sampleCollectionTypeCode property.
     *
     * @param value allowed object is
     *      {@link SampleCollectionTypeCodeDataType }
     *
     */
    public void setSampleCollectionTypeCode(SampleCollectionTypeCodeDataType value) {
        this.sampleCollectionTypeCode = value;
    }

    /**
     * Gets the value of the complianceSampleIndicator property.
     *
     * @return possible object is
     *      {@link YesNoIndicatorDataType }
     *
     */
    public YesNoIndicatorDataType getComplianceSampleIndicator() {
        return complianceSampleIndicator;
    }

    /**
     * Sets the value of the complianceSampleIndicator property.
     *
     * @param value allowed object is
     *      {@link YesNoIndicatorDataType }
     *
     */
    public void setComplianceSampleIndicator(YesNoIndicatorDataType value) {
        this.complianceSampleIndicator = value;
    }

    /**
     * Gets the value of the additionalSampleIndicator property.
     *
     * @return possible object is
     *      {@link AdditionalSampleIndicatorDataType }
     *
     */
    public AdditionalSampleIndicatorDataType getAdditionalSampleIndicator() {
        return additionalSampleIndicator;
    }

    /**
     * Sets the value of the additionalSampleIndicator property.
     *
     * @param value allowed object is
     *      {@link AdditionalSampleIndicatorDataType }
     *
     */
    public void setAdditionalSampleIndicator(AdditionalSampleIndicatorDataType value) {
        this.additionalSampleIndicator = value;
    }

    /**
     * Gets the value of the originalSampleIdentification property.
     *
     * @return possible object is
     *      {@link OriginalSampleIdentificationDataType }
     *
     */
    public OriginalSampleIdentificationDataType getOriginalSampleIdentification() {
        return originalSampleIdentification;
    }

    /**
     * Sets the value of the originalSampleIdentification property.
     *
     * @param value allowed object is
     *      {@link OriginalSampleIdentificationDataType }
     *
     */
    public void setOriginalSampleIdentification(OriginalSampleIdentificationDataType value) {
        this.originalSampleIdentification = value;
    }

    /**
     * Gets the value of the sampleCollector property.
     *
     * @return possible object is
     *      {@link IndividualDataType }
     *
     */
    public IndividualDataType getSampleCollector() {
        return sampleCollector;
    }

    /**
     * Sets the value of the sampleCollector property.
     *
     * @param value allowed object is
     *      {@link IndividualDataType }
     *
     */
    public void setSampleCollector(IndividualDataType value) {
        this.sampleCollector = value;
    }

    /**
     * Gets the value of the sampleCollectionEndDate property.
     *
     * @return possible object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getSampleCollectionEndDate() {
        return sampleCollectionEndDate;
    }

    /**
     * Sets the value of the sampleCollectionEndDate property.
     *
     * @param value allowed object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public void setSampleCollectionEndDate(XMLGregorianCalendar value) {
        this.sampleCollectionEndDate = value;
    }

    /**
     * Gets the value of the sampleCollectionEndTime property.
     *
     * @return possible object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getSampleCollectionEndTime() {
        return sampleCollectionEndTime;
    }

    /**
     * Sets the value of the sampleCollectionEndTime property.
     *
     * @param value allowed object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public void setSampleCollectionEndTime(XMLGregorianCalendar value) {
        this.sampleCollectionEndTime = value;
    }

    /**
     * Gets the value of the sampleLaboratoryReceiptDate property.
     *
     * @return possible object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getSampleLaboratoryReceiptDate() {
        return sampleLaboratoryReceiptDate;
    }

    /**
     * Sets the value of the sampleLaboratoryReceiptDate property.
     *
     * @param value allowed object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public void setSampleLaboratoryReceiptDate(XMLGregorianCalendar value) {
        this.sampleLaboratoryReceiptDate = value;
    }

    /**
     * Gets the value of the sampleRejectionReasonCode property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSampleRejectionReasonCode() {
        return sampleRejectionReasonCode;
    }

    /**
     * Sets the value of the sampleRejectionReasonCode property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSampleRejectionReasonCode(String value) {
        this.sampleRejectionReasonCode = value;
    }

    /**
     * Gets the value of the labSampleCompositeNumber property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getLabSampleCompositeNumber() {
        return labSampleCompositeNumber;
    }

    /**
     * Sets the value of the labSampleCompositeNumber property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setLabSampleCompositeNumber(String value) {
        this.labSampleCompositeNumber = value;
    }

    /**
     * Gets the value of the labSampleCompositeDate property.
     *
     * @return possible object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getLabSampleCompositeDate() {
        return labSampleCompositeDate;
    }

    /**
     * Sets the value of the labSampleCompositeDate property.
     *
     * @param value allowed object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public void setLabSampleCompositeDate(XMLGregorianCalendar value) {
        this.labSampleCompositeDate = value;
    }

    /**
     * Gets the value of the sampleVolume property.
     *
     * @return possible object is
     *      {@link MeasurementDataType }
     *
     */
    public MeasurementDataType getSampleVolume() {
        return sampleVolume;
    }

    /**
     * Sets the value of the sampleVolume property.
     *
     * @param value allowed object is
     *      {@link MeasurementDataType }
     *
     */
    public void setSampleVolume(MeasurementDataType value) {
        this.sampleVolume = value;
    }

    /**
     * Gets the value of the specializedMeasurement property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a set method for the specializedMeasurement property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSpecializedMeasurement().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SpeacializedMeasurementDataType }
     *
     */
    public List<SpeacializedMeasurementDataType> getSpecializedMeasurement() {
        // The list is created on first access, so callers never receive null. This object owns the
        // list, and changes made through the returned reference appear in the next marshal.
        if (specializedMeasurement == null) {
            specializedMeasurement = new ArrayList<SpeacializedMeasurementDataType>();
        }
        return this.specializedMeasurement;
    }

    /**
     * Gets the value of the sampleComments property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a set method for the sampleComments property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSampleComments().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CommentDataType }
     *
     */
    public List<CommentDataType> getSampleComments() {
        // The list is created lazily, so this getter never returns null, and edits to the returned
        // list are what gets written.
        if (sampleComments == null) {
            sampleComments = new ArrayList<CommentDataType>();
        }
        return this.sampleComments;
    }

    /**
     * Gets the value of the stateClassificationCode property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getStateClassificationCode() {
        return stateClassificationCode;
    }

    /**
     * Sets the value of the stateClassificationCode property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setStateClassificationCode(String value) {
        this.stateClassificationCode = value;
    }

}
