package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Laboratory-based information about the analysis of a sample.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.zenleza.gov/sdwis}RecordID" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}LabSampleIdentifier"/>
 *         &lt;element ref="{urn:us:net:veltevio}PWSIdentifier"/>
 *         &lt;element ref="{urn:us:net:veltevio}SampleCollectionEndDate" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}LabAnalysisIdentification"/>
 *         &lt;element ref="{urn:us:net:veltevio}AnalyteIdentification"/>
 *         &lt;element ref="{urn:us:net:veltevio}AnalysisResult" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}QAQCSummary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "recordID",
    "labSampleIdentifier",
    "pwsIdentifier",
    "sampleCollectionEndDate",
    "labAnalysisIdentification",
    "analyteIdentification",
    "analysisResult",
    "qaqcSummary"
})
@XmlRootElement(name = "SampleAnalysisResults")
public class SampleAnalysisResults {

    // Boxed Integer, so an absent RecordID is null, and unboxing without a check throws
    // NullPointerException. It sits in the sdwis namespace, unlike the other elements. With
    // @XmlRootElement an instance can also be marshalled on its own as a top-level element.
    @XmlElement(name = "RecordID", namespace = "http://www.zenleza.gov/sdwis")
    protected Integer recordID;
    // JAXB does not enforce the required flags on this and the other required fields. A null is
    // left out on marshal, and the document then fails validation.
    @XmlElement(name = "LabSampleIdentifier", required = true)
    protected String labSampleIdentifier;
    @XmlElement(name = "PWSIdentifier", required = true)
    protected String pwsIdentifier;
    // nillable: a null date is written as an xsi:nil element rather than omitted, and such an
    // element reads back as null.
    @XmlElement(name = "SampleCollectionEndDate", nillable = true)
    protected XMLGregorianCalendar sampleCollectionEndDate;
    @XmlElement(name = "LabAnalysisIdentification", required = true)
    protected LabAnalysisIdentificationDataType labAnalysisIdentification;
    @XmlElement(name = "AnalyteIdentification", required = true)
    protected AnalyteIdentificationDataType analyteIdentification;
    // AnalysisResult is the only optional complex child. A null means no result element is
    // written.
    @XmlElement(name = "AnalysisResult")
    protected AnalysisResultDataType analysisResult;
    // Written last per propOrder, after AnalysisResult, whatever order the setters ran in.
    @XmlElement(name = "QAQCSummary", required = true)
    protected QAQCSummaryDataType qaqcSummary;

    /**
     * Gets the value of the recordID property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRecordID() {
        // May return null; callers converting it to int must check first.
        return recordID;
    }

    /**
     * Sets the value of the recordID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRecordID(Integer value) {
        this.recordID = value;
    }

    /**
     * Gets the value of the labSampleIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabSampleIdentifier() {
        return labSampleIdentifier;
    }

    /**
     * Sets the value of the labSampleIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabSampleIdentifier(String value) {
        this.labSampleIdentifier = value;
    }

    /**
     * Gets the value of the pwsIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPWSIdentifier() {
        // The accessor uses capitals while the field is pwsIdentifier. FIELD access binds the
        // field, so propOrder must keep the lowercase name.
        return pwsIdentifier;
    }

    /**
     * Sets the value of the pwsIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPWSIdentifier(String value) {
        this.pwsIdentifier = value;
    }

    /**
     * Gets the value of the sampleCollectionEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSampleCollectionEndDate() {
        // Returns the stored mutable calendar, not a copy.
        return sampleCollectionEndDate;
    }

    /**
     * Sets the value of the sampleCollectionEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSampleCollectionEndDate(XMLGregorianCalendar value) {
        this.sampleCollectionEndDate = value;
    }

    /**
     * Gets the value of the labAnalysisIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link LabAnalysisIdentificationDataType }
     *     
     */
    public LabAnalysisIdentificationDataType getLabAnalysisIdentification() {
        return labAnalysisIdentification;
    }

    /**
     * Sets the value of the labAnalysisIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link LabAnalysisIdentificationDataType }
     *     
     */
    public void setLabAnalysisIdentification(LabAnalysisIdentificationDataType value) {
        this.labAnalysisIdentification = value;
    }

    /**
     * Gets the value of the analyteIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link AnalyteIdentificationDataType }
     *     
     */
    public AnalyteIdentificationDataType getAnalyteIdentification() {
        return analyteIdentification;
    }

    /**
     * Sets the value of the analyteIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link AnalyteIdentificationDataType }
     *     
     */
    public void setAnalyteIdentification(AnalyteIdentificationDataType value) {
        this.analyteIdentification = value;
    }

    /**
     * Gets the value of the analysisResult property.
     * 
     * @return
     *     possible object is
     *     {@link AnalysisResultDataType }
     *     
     */
    public AnalysisResultDataType getAnalysisResult() {
        return analysisResult;
    }

    /**
     * Sets the value of the analysisResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link AnalysisResultDataType }
     *     
     */
    public void setAnalysisResult(AnalysisResultDataType value) {
        this.analysisResult = value;
    }

    /**
     * Gets the value of the qaqcSummary property.
     * 
     * @return
     *     possible object is
     *     {@link QAQCSummaryDataType }
     *     
     */
    public QAQCSummaryDataType getQAQCSummary() {
        return qaqcSummary;
    }

    /**
     * Sets the value of the qaqcSummary property.
     * 
     * @param value
     *     allowed object is
     *     {@link QAQCSummaryDataType }
     *     
     */
    public void setQAQCSummary(QAQCSummaryDataType value) {
        this.qaqcSummary = value;
    }

}
