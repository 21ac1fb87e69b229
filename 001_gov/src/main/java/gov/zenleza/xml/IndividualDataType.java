package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are optional, and either may be null, in which case it is left out of the output.
 * JAXB reads the fields directly, and propOrder always writes IndividualFullName before
 * IndividualTitleText.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndividualDataType", propOrder = {
    "individualFullName",
    "individualTitleText"
})
public class IndividualDataType {

    @XmlElement(name = "IndividualFullName")
    protected String individualFullName;
    @XmlElement(name = "IndividualTitleText")
    protected String individualTitleText;

    /**
     * Gets the value of the individualFullName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndividualFullName() {
        return individualFullName;
    }

    /**
     * Sets the value of the individualFullName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndividualFullName(String value) {
        // Any string is accepted as is. An empty string becomes an empty element, while null drops
        // the element.
        this.individualFullName = value;
    }

    /**
     * Gets the value of the individualTitleText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndividualTitleText() {
        return individualTitleText;
    }

    /**
     * Sets the value of the individualTitleText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndividualTitleText(String value) {
        this.individualTitleText = value;
    }

}
