package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Group: Original Sample Identification Text Definition: Group of elements identifying the original sample.
 * 
 * <p>Java class for OriginalSampleIdentificationDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OriginalSampleIdentificationDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}OriginalSampleIdentifier"/>
 *         &lt;element ref="{urn:us:net:veltevio}OriginalSampleCollectionDate" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}OriginalSampleLabAccreditation" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginalSampleIdentificationDataType", propOrder = {
    "originalSampleIdentifier",
    "originalSampleCollectionDate",
    "originalSampleLabAccreditation"
})
public class OriginalSampleIdentificationDataType {

    // Mandatory in the schema but not checked here. A null is dropped on marshal.
    @XmlElement(name = "OriginalSampleIdentifier")
    protected String originalSampleIdentifier;
    // nillable: a null marshals as an element with xsi:nil="true", so the element is always
    // written. An xsi:nil element reads back as null, the same as an absent one.
    @XmlElement(name = "OriginalSampleCollectionDate", nillable = true)
    protected XMLGregorianCalendar originalSampleCollectionDate;
    // Reuses LabAccreditationDataType, the type also used for the lab's own accreditation, so the
    // two share one structure.
    @XmlElement(name = "OriginalSampleLabAccreditation")
    protected LabAccreditationDataType originalSampleLabAccreditation;

    /**
     * Gets the value of the originalSampleIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalSampleIdentifier() {
        return originalSampleIdentifier;
    }

    /**
     * Sets the value of the originalSampleIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalSampleIdentifier(String value) {
        this.originalSampleIdentifier = value;
    }

    /**
     * Gets the value of the originalSampleCollectionDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOriginalSampleCollectionDate() {
        // Returns the stored calendar itself. It is mutable, so edits made through the result
        // change this object.
        return originalSampleCollectionDate;
    }

    /**
     * Sets the value of the originalSampleCollectionDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOriginalSampleCollectionDate(XMLGregorianCalendar value) {
        this.originalSampleCollectionDate = value;
    }

    /**
     * Gets the value of the originalSampleLabAccreditation property.
     * 
     * @return
     *     possible object is
     *     {@link LabAccreditationDataType }
     *     
     */
    public LabAccreditationDataType getOriginalSampleLabAccreditation() {
        return originalSampleLabAccreditation;
    }

    /**
     * Sets the value of the originalSampleLabAccreditation property.
     * 
     * @param value
     *     allowed object is
     *     {@link LabAccreditationDataType }
     *     
     */
    public void setOriginalSampleLabAccreditation(LabAccreditationDataType value) {
        this.originalSampleLabAccreditation = value;
    }

}
