package gov.zenleza.sdwis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * &lt;complexType name="SubmissionTrackingDetailsType"&gt;
 *    &lt;sequence&gt;
 *       &lt;element name="SubmissionJobID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="SubmissionUserIDText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="SubmissionDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *       &lt;element name="SubmissionPhysicalFileNameText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="SubmissionCertificationUserIDText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="SubmissionCertificationDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *       &lt;element name="SubmissionCertificationPhysicalFileNameText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *    &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmissionTrackingDetailsType", propOrder = {
    "submissionJobID",
    "submissionUserIDText",
    "submissionDate",
    "submissionPhysicalFileNameText",
    "submissionCertificationUserIDText",
    "submissionCertificationDate",
    "submissionCertificationPhysicalFileNameText"
})
public class SubmissionTrackingDetailsType {

    // Every element here is minOccurs=0. A null field is omitted on marshal, and an absent element
    // leaves the field null after unmarshalling. Output order follows propOrder, not declaration
    // order, so a new field must be added there in schema sequence.
    @XmlElement(name = "SubmissionJobID")
    protected String submissionJobID;
    @XmlElement(name = "SubmissionUserIDText")
    protected String submissionUserIDText;
    // The dateTime form carries time of day and an optional timezone offset. A calendar with no
    // timezone set prints with no offset, and readers then cannot place it on an absolute
    // timeline.
    @XmlElement(name = "SubmissionDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar submissionDate;
    @XmlElement(name = "SubmissionPhysicalFileNameText")
    protected String submissionPhysicalFileNameText;
    @XmlElement(name = "SubmissionCertificationUserIDText")
    protected String submissionCertificationUserIDText;
    // This uses the same dateTime mapping as submissionDate. The two dates are stored
    // independently, and nothing in this class orders certification after submission.
    @XmlElement(name = "SubmissionCertificationDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar submissionCertificationDate;
    @XmlElement(name = "SubmissionCertificationPhysicalFileNameText")
    protected String submissionCertificationPhysicalFileNameText;

    /**
     * Gets the value of the submissionJobID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmissionJobID() {
        return submissionJobID;
    }

    /**
     * Sets the value of the submissionJobID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmissionJobID(String value) {
        // Any string is accepted. An empty string marshals as an empty SubmissionJobID element,
        // while null omits the element entirely.
        this.submissionJobID = value;
    }

    /**
     * Gets the value of the submissionUserIDText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmissionUserIDText() {
        return submissionUserIDText;
    }

    /**
     * Sets the value of the submissionUserIDText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmissionUserIDText(String value) {
        this.submissionUserIDText = value;
    }

    /**
     * Gets the value of the submissionDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSubmissionDate() {
        // XMLGregorianCalendar is mutable, and the stored instance is returned as is. A caller
        // that changes the returned calendar changes this object too.
        return submissionDate;
    }

    /**
     * Sets the value of the submissionDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSubmissionDate(XMLGregorianCalendar value) {
        // The calendar is kept by reference, not copied. Later changes made by the caller through
        // its own reference show up here.
        this.submissionDate = value;
    }

    /**
     * Gets the value of the submissionPhysicalFileNameText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmissionPhysicalFileNameText() {
        return submissionPhysicalFileNameText;
    }

    /**
     * Sets the value of the submissionPhysicalFileNameText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmissionPhysicalFileNameText(String value) {
        this.submissionPhysicalFileNameText = value;
    }

    /**
     * Gets the value of the submissionCertificationUserIDText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmissionCertificationUserIDText() {
        return submissionCertificationUserIDText;
    }

    /**
     * Sets the value of the submissionCertificationUserIDText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmissionCertificationUserIDText(String value) {
        this.submissionCertificationUserIDText = value;
    }

    /**
     * Gets the value of the submissionCertificationDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSubmissionCertificationDate() {
        // This returns the stored mutable calendar itself. Copy it before adjusting fields if this
        // object must stay unchanged.
        return submissionCertificationDate;
    }

    /**
     * Sets the value of the submissionCertificationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSubmissionCertificationDate(XMLGregorianCalendar value) {
        // The calendar is stored by reference, as in setSubmissionDate. Null clears the element
        // from the output.
        this.submissionCertificationDate = value;
    }

    /**
     * Gets the value of the submissionCertificationPhysicalFileNameText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmissionCertificationPhysicalFileNameText() {
        return submissionCertificationPhysicalFileNameText;
    }

    /**
     * Sets the value of the submissionCertificationPhysicalFileNameText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmissionCertificationPhysicalFileNameText(String value) {
        this.submissionCertificationPhysicalFileNameText = value;
    }

}
