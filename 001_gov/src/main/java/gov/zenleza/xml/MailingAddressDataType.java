package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;complexType name="MailingAddressDataType"&gt;
 *    &lt;sequence&gt;
 *       &lt;element name="MailingAddressText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="SupplementalAddressText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="MailingAddressCityName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="MailingAddressStateUSPSCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="MailingAddressStateName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="MailingAddressCountryName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;element name="MailingAddressZIPCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *    &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailingAddressDataType", propOrder = {
    "mailingAddressText",
    "supplementalAddressText",
    "mailingAddressCityName",
    "mailingAddressStateUSPSCode",
    "mailingAddressStateName",
    "mailingAddressCountryName",
    "mailingAddressZIPCode"
})
public class MailingAddressDataType {

    // All seven elements are optional and independent. A partial address marshals with the unset
    // fields omitted, and the ones present appear in propOrder sequence, whatever order the
    // setters ran in.
    @XmlElement(name = "MailingAddressText")
    protected String mailingAddressText;
    @XmlElement(name = "SupplementalAddressText")
    protected String supplementalAddressText;
    @XmlElement(name = "MailingAddressCityName")
    protected String mailingAddressCityName;
    // The USPS code and the state name are stored separately, and nothing here keeps them
    // consistent with each other. Either may be set without the other.
    @XmlElement(name = "MailingAddressStateUSPSCode")
    protected String mailingAddressStateUSPSCode;
    @XmlElement(name = "MailingAddressStateName")
    protected String mailingAddressStateName;
    // Free text with no code list enforced in this class. Any string, including empty, is written
    // as given.
    @XmlElement(name = "MailingAddressCountryName")
    protected String mailingAddressCountryName;
    // Held as a String so leading zeros and a hyphenated ZIP+4 survive. As a number, 01234 would
    // turn into 1234.
    @XmlElement(name = "MailingAddressZIPCode")
    protected String mailingAddressZIPCode;

    /**
     * Gets the value of the mailingAddressText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailingAddressText() {
        return mailingAddressText;
    }

    /**
     * Sets the value of the mailingAddressText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailingAddressText(String value) {
        // An empty string marshals as an empty MailingAddressText element, while null omits the
        // element. Readers can therefore tell the two apart.
        this.mailingAddressText = value;
    }

    /**
     * Gets the value of the supplementalAddressText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupplementalAddressText() {
        return supplementalAddressText;
    }

    /**
     * Sets the value of the supplementalAddressText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupplementalAddressText(String value) {
        this.supplementalAddressText = value;
    }

    /**
     * Gets the value of the mailingAddressCityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailingAddressCityName() {
        return mailingAddressCityName;
    }

    /**
     * Sets the value of the mailingAddressCityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailingAddressCityName(String value) {
        this.mailingAddressCityName = value;
    }

    /**
     * Gets the value of the mailingAddressStateUSPSCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailingAddressStateUSPSCode() {
        return mailingAddressStateUSPSCode;
    }

    /**
     * Sets the value of the mailingAddressStateUSPSCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailingAddressStateUSPSCode(String value) {
        this.mailingAddressStateUSPSCode = value;
    }

    /**
     * Gets the value of the mailingAddressStateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailingAddressStateName() {
        return mailingAddressStateName;
    }

    /**
     * Sets the value of the mailingAddressStateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailingAddressStateName(String value) {
        this.mailingAddressStateName = value;
    }

    /**
     * Gets the value of the mailingAddressCountryName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailingAddressCountryName() {
        return mailingAddressCountryName;
    }

    /**
     * Sets the value of the mailingAddressCountryName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailingAddressCountryName(String value) {
        this.mailingAddressCountryName = value;
    }

    /**
     * Gets the value of the mailingAddressZIPCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailingAddressZIPCode() {
        return mailingAddressZIPCode;
    }

    /**
     * Sets the value of the mailingAddressZIPCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailingAddressZIPCode(String value) {
        this.mailingAddressZIPCode = value;
    }

}
