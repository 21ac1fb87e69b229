package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are required, but they differ in how a null value is handled on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabAccreditationDataType", propOrder = {
    "labAccreditationIdentifier",
    "labAccreditationAuthorityName"
})
public class LabAccreditationDataType {

    // Not nillable, so a null identifier is dropped from the output. That leaves a document
    // without an element the generated schema requires.
    @XmlElement(name = "LabAccreditationIdentifier", required = true)
    protected String labAccreditationIdentifier;
    // Required and nillable. A null name is written as xsi:nil rather than dropped, so this
    // element appears in every output.
    @XmlElement(name = "LabAccreditationAuthorityName", required = true, nillable = true)
    protected String labAccreditationAuthorityName;

    /**
     * Gets the value of the labAccreditationIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabAccreditationIdentifier() {
        return labAccreditationIdentifier;
    }

    /**
     * Sets the value of the labAccreditationIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabAccreditationIdentifier(String value) {
        this.labAccreditationIdentifier = value;
    }

    /**
     * Gets the value of the labAccreditationAuthorityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabAccreditationAuthorityName() {
        return labAccreditationAuthorityName;
    }

    /**
     * Sets the value of the labAccreditationAuthorityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabAccreditationAuthorityName(String value) {
        this.labAccreditationAuthorityName = value;
    }

}
