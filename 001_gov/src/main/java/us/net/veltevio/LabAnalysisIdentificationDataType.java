package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Start and end of analysis are each split into separate date and time elements. The start pair is
 * always written before the end pair, following propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabAnalysisIdentificationDataType", propOrder = {
    "labAccreditation",
    "sampleAnalyticalMethod",
    "sampleAnalyzedMeasure",
    "analysisStartDate",
    "analysisStartTime",
    "analysisEndDate",
    "analysisEndTime"
})
public class LabAnalysisIdentificationDataType {

    // The only required element of this type. Like other required elements, its absence is not
    // detected when reading without schema validation.
    @XmlElement(name = "LabAccreditation", required = true)
    protected LabAccreditationDataType labAccreditation;
    @XmlElement(name = "SampleAnalyticalMethod")
    protected MethodDataType sampleAnalyticalMethod;
    @XmlElement(name = "SampleAnalyzedMeasure")
    protected MeasurementDataType sampleAnalyzedMeasure;
    // These four calendars carry no schema type annotation, so each one's output form follows
    // which fields are set. A value with only year, month and day is written as a date, and one
    // with only hour, minute and second as a time. All four are nillable, so null is written as
    // xsi:nil.
    @XmlElement(name = "AnalysisStartDate", nillable = true)
    protected XMLGregorianCalendar analysisStartDate;
    // Kept apart from the start date. Nothing here combines them, so setting one never fills in
    // the other.
    @XmlElement(name = "AnalysisStartTime", nillable = true)
    protected XMLGregorianCalendar analysisStartTime;
    // Same handling as the start pair. No check here ensures the end comes after the start.
    @XmlElement(name = "AnalysisEndDate", nillable = true)
    protected XMLGregorianCalendar analysisEndDate;
    @XmlElement(name = "AnalysisEndTime", nillable = true)
    protected XMLGregorianCalendar analysisEndTime;

    /**
     * Gets the value of the labAccreditation property.
     * 
     * @return
     *     possible object is
     *     {@link LabAccreditationDataType }
     *     
     */
    public LabAccreditationDataType getLabAccreditation() {
        return labAccreditation;
    }

    /**
     * Sets the value of the labAccreditation property.
     * 
     * @param value
     *     allowed object is
     *     {@link LabAccreditationDataType }
     *     
     */
    public void setLabAccreditation(LabAccreditationDataType value) {
        this.labAccreditation = value;
    }

    /**
     * Gets the value of the sampleAnalyticalMethod property.
     * 
     * @return
     *     possible object is
     *     {@link MethodDataType }
     *     
     */
    public MethodDataType getSampleAnalyticalMethod() {
        return sampleAnalyticalMethod;
    }

    /**
     * Sets the value of the sampleAnalyticalMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link MethodDataType }
     *     
     */
    public void setSampleAnalyticalMethod(MethodDataType value) {
        this.sampleAnalyticalMethod = value;
    }

    /**
     * Gets the value of the sampleAnalyzedMeasure property.
     * 
     * @return
     *     possible object is
     *     {@link MeasurementDataType }
     *     
     */
    public MeasurementDataType getSampleAnalyzedMeasure() {
        return sampleAnalyzedMeasure;
    }

    /**
     * Sets the value of the sampleAnalyzedMeasure property.
     * 
     * @param value
     *     allowed object is
     *     {@link MeasurementDataType }
     *     
     */
    public void setSampleAnalyzedMeasure(MeasurementDataType value) {
        this.sampleAnalyzedMeasure = value;
    }

    /**
     * Gets the value of the analysisStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAnalysisStartDate() {
        return analysisStartDate;
    }

    /**
     * Sets the value of the analysisStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAnalysisStartDate(XMLGregorianCalendar value) {
        this.analysisStartDate = value;
    }

    /**
     * Gets the value of the analysisStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAnalysisStartTime() {
        return analysisStartTime;
    }

    /**
     * Sets the value of the analysisStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAnalysisStartTime(XMLGregorianCalendar value) {
        this.analysisStartTime = value;
    }

    /**
     * Gets the value of the analysisEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAnalysisEndDate() {
        return analysisEndDate;
    }

    /**
     * Sets the value of the analysisEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAnalysisEndDate(XMLGregorianCalendar value) {
        this.analysisEndDate = value;
    }

    /**
     * Gets the value of the analysisEndTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAnalysisEndTime() {
        return analysisEndTime;
    }

    /**
     * Sets the value of the analysisEndTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAnalysisEndTime(XMLGregorianCalendar value) {
        this.analysisEndTime = value;
    }

}
