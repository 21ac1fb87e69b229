package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about the level of accreditation attained by the laboratory.
 * 
 * <p>Java class for LabIdentificationDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LabIdentificationDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}LabAccreditation"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabIdentificationDataType", propOrder = {
    "labAccreditation"
})
public class LabIdentificationDataType {

    // Required by the schema, but JAXB does not enforce that by itself. A null here is simply left
    // out on marshal, and the document then fails validation.
    @XmlElement(name = "LabAccreditation", required = true)
    protected LabAccreditationDataType labAccreditation;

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
        // FIELD access means unmarshalling writes the field directly and never calls this setter.
        // Logic added here runs only for Java callers.
        this.labAccreditation = value;
    }

}
