package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access is used, and all three elements are optional, so a null field is omitted on
 * marshal. propOrder must name every bound field, or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AffiliationDataType", propOrder = {
    "affiliationTypeText",
    "affiliationStartDate",
    "affiliationEndDate"
})
public class AffiliationDataType {

    @XmlElement(name = "AffiliationTypeText")
    protected String affiliationTypeText;
    // The value is written as xs:date rather than dateTime. Only year, month, day and an optional
    // timezone belong in the output, so do not rely on hour or minute surviving.
    @XmlElement(name = "AffiliationStartDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar affiliationStartDate;
    // Start and end are set independently, and nothing in this class checks that the end falls on
    // or after the start. Either date may be null while the other is set.
    @XmlElement(name = "AffiliationEndDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar affiliationEndDate;

    /**
     * Gets the value of the affiliationTypeText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAffiliationTypeText() {
        return affiliationTypeText;
    }

    /**
     * Sets the value of the affiliationTypeText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAffiliationTypeText(String value) {
        this.affiliationTypeText = value;
    }

    /**
     * Gets the value of the affiliationStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAffiliationStartDate() {
        return affiliationStartDate;
    }

    /**
     * Sets the value of the affiliationStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAffiliationStartDate(XMLGregorianCalendar value) {
        // The calendar is stored by reference, not copied. Later changes to it by the caller show
        // up here.
        this.affiliationStartDate = value;
    }

    /**
     * Gets the value of the affiliationEndDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAffiliationEndDate() {
        return affiliationEndDate;
    }

    /**
     * Sets the value of the affiliationEndDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAffiliationEndDate(XMLGregorianCalendar value) {
        this.affiliationEndDate = value;
    }

}
