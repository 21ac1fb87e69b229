package us.net.veltevio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means the accessor names do not affect the XML. getPWSNotificationDate could be
 * renamed without changing PWSNotificationDate, because the element name comes only from the field
 * annotation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalysisResultDataType", propOrder = {
    "result",
    "detectionLimitTypeCode",
    "detectionLimit",
    "specializedMeasurement",
    "resultStateNotificationDate",
    "pwsNotificationDate",
    "sampleInterferenceReasonCode",
    "radiologicalResultCountError",
    "analysisResultComment"
})
public class AnalysisResultDataType {

    // Optional and not nillable, so a null result leaves the element out entirely.
    @XmlElement(name = "Result")
    protected Result result;
    @XmlElement(name = "DetectionLimitTypeCode")
    protected String detectionLimitTypeCode;
    // Uses the same measurement type as the analysed measure in the lab analysis identification. A
    // change to that type changes both elements.
    @XmlElement(name = "DetectionLimit")
    protected MeasurementDataType detectionLimit;
    // There is no setter for this list. JAXB fills the field itself on reading, and callers add
    // items through the getter. An empty list writes no SpecializedMeasurement elements.
    @XmlElement(name = "SpecializedMeasurement")
    protected List<SpeacializedMeasurementDataType> specializedMeasurement;
    // Nillable, so a null date is written as an element with xsi:nil set to true instead of being
    // omitted. Reading that element back gives null again.
    @XmlElement(name = "ResultStateNotificationDate", nillable = true)
    protected XMLGregorianCalendar resultStateNotificationDate;
    // Same nil handling as the state notification date. The getter and setter use the PWS
    // capitalization, but the field annotation alone decides the element name.
    @XmlElement(name = "PWSNotificationDate", nillable = true)
    protected XMLGregorianCalendar pwsNotificationDate;
    @XmlElement(name = "SampleInterferenceReasonCode")
    protected String sampleInterferenceReasonCode;
    // Written as xs:decimal with its scale kept. A value built from "1.50" is output as 1.50, not
    // 1.5.
    @XmlElement(name = "RadiologicalResultCountError")
    protected BigDecimal radiologicalResultCountError;
    // Repeats once per comment. Like the measurement list, it is only modified through the list
    // returned by its getter.
    @XmlElement(name = "AnalysisResultComment")
    protected List<CommentDataType> analysisResultComment;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link Result }
     *     
     */
    public Result getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link Result }
     *     
     */
    public void setResult(Result value) {
        this.result = value;
    }

    /**
     * Gets the value of the detectionLimitTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetectionLimitTypeCode() {
        return detectionLimitTypeCode;
    }

    /**
     * Sets the value of the detectionLimitTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetectionLimitTypeCode(String value) {
        this.detectionLimitTypeCode = value;
    }

    /**
     * Gets the value of the detectionLimit property.
     * 
     * @return
     *     possible object is
     *     {@link MeasurementDataType }
     *     
     */
    public MeasurementDataType getDetectionLimit() {
        return detectionLimit;
    }

    /**
     * Sets the value of the detectionLimit property.
     * 
     * @param value
     *     allowed object is
     *     {@link MeasurementDataType }
     *     
     */
    public void setDetectionLimit(MeasurementDataType value) {
        this.detectionLimit = value;
    }

    /**
     * Gets the value of the specializedMeasurement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the specializedMeasurement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSpecializedMeasurement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SpeacializedMeasurementDataType }
     * 
     * 
     */
    public List<SpeacializedMeasurementDataType> getSpecializedMeasurement() {
        // Created lazily so callers never receive null. On an object read without any such
        // elements, the first call replaces the null field with an empty list, which still writes
        // nothing.
        if (specializedMeasurement == null) {
            specializedMeasurement = new ArrayList<SpeacializedMeasurementDataType>();
        }
        return this.specializedMeasurement;
    }

    /**
     * Gets the value of the resultStateNotificationDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getResultStateNotificationDate() {
        return resultStateNotificationDate;
    }

    /**
     * Sets the value of the resultStateNotificationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setResultStateNotificationDate(XMLGregorianCalendar value) {
        this.resultStateNotificationDate = value;
    }

    /**
     * Gets the value of the pwsNotificationDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPWSNotificationDate() {
        return pwsNotificationDate;
    }

    /**
     * Sets the value of the pwsNotificationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPWSNotificationDate(XMLGregorianCalendar value) {
        this.pwsNotificationDate = value;
    }

    /**
     * Gets the value of the sampleInterferenceReasonCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSampleInterferenceReasonCode() {
        return sampleInterferenceReasonCode;
    }

    /**
     * Sets the value of the sampleInterferenceReasonCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSampleInterferenceReasonCode(String value) {
        this.sampleInterferenceReasonCode = value;
    }

    /**
     * Gets the value of the radiologicalResultCountError property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getRadiologicalResultCountError() {
        return radiologicalResultCountError;
    }

    /**
     * Sets the value of the radiologicalResultCountError property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setRadiologicalResultCountError(BigDecimal value) {
        this.radiologicalResultCountError = value;
    }

    /**
     * Gets the value of the analysisResultComment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the analysisResultComment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnalysisResultComment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommentDataType }
     * 
     * 
     */
    public List<CommentDataType> getAnalysisResultComment() {
        // Same lazy creation as the measurement list. Adding to the returned list is the only way
        // to attach comments.
        if (analysisResultComment == null) {
            analysisResultComment = new ArrayList<CommentDataType>();
        }
        return this.analysisResultComment;
    }

}
