package us.net.veltevio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Group: Sample Text Definition: Complex data type defining the elements found in a sample loop element. This may be an individual sample, or it may be the samples for an individual QA/QC observation.
 * 
 * <p>Java class for SampleDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SampleDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.zenleza.gov/sdwis}RecordID" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SampleIdentification"/>
 *         &lt;element ref="{urn:us:net:veltevio}SampleLocationIdentification"/>
 *         &lt;element ref="{urn:us:net:veltevio}AnalysisResultInformation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SampleDataType", propOrder = {
    "recordID",
    "sampleIdentification",
    "sampleLocationIdentification",
    "analysisResultInformation"
})
public class SampleDataType {

    // Integer, so an absent RecordID reads back as null. It is in the sdwis namespace, unlike the
    // other three elements.
    @XmlElement(name = "RecordID", namespace = "http://www.zenleza.gov/sdwis")
    protected Integer recordID;
    // Mandatory in the schema, along with SampleLocationIdentification. JAXB does not reject a
    // null and just omits the element.
    @XmlElement(name = "SampleIdentification", required = true)
    protected SampleIdentificationDataType sampleIdentification;
    @XmlElement(name = "SampleLocationIdentification", required = true)
    protected SampleLocationIdentificationDataType sampleLocationIdentification;
    // Repeats zero or more times. Each list entry becomes one AnalysisResultInformation element,
    // written after the location in list order.
    @XmlElement(name = "AnalysisResultInformation")
    protected List<AnalysisResultInformationDataType> analysisResultInformation;

    /**
     * Gets the value of the recordID property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRecordID() {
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
        // Setting null removes the RecordID element from the output.
        this.recordID = value;
    }

    /**
     * Gets the value of the sampleIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link SampleIdentificationDataType }
     *     
     */
    public SampleIdentificationDataType getSampleIdentification() {
        return sampleIdentification;
    }

    /**
     * Sets the value of the sampleIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link SampleIdentificationDataType }
     *     
     */
    public void setSampleIdentification(SampleIdentificationDataType value) {
        this.sampleIdentification = value;
    }

    /**
     * Gets the value of the sampleLocationIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link SampleLocationIdentificationDataType }
     *     
     */
    public SampleLocationIdentificationDataType getSampleLocationIdentification() {
        return sampleLocationIdentification;
    }

    /**
     * Sets the value of the sampleLocationIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link SampleLocationIdentificationDataType }
     *     
     */
    public void setSampleLocationIdentification(SampleLocationIdentificationDataType value) {
        this.sampleLocationIdentification = value;
    }

    /**
     * Gets the value of the analysisResultInformation property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the analysisResultInformation property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAnalysisResultInformation().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AnalysisResultInformationDataType }
     * 
     * 
     */
    public List<AnalysisResultInformationDataType> getAnalysisResultInformation() {
        // Created on first access, so this getter never returns null. A sample read without
        // AnalysisResultInformation keeps the field null until then. There is no setter, so
        // replace the contents with clear() and addAll() on the returned list.
        if (analysisResultInformation == null) {
            analysisResultInformation = new ArrayList<AnalysisResultInformationDataType>();
        }
        return this.analysisResultInformation;
    }

}
