package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Group: Result Text Definition: Complex data type defining the elements found in a result loop element. This may be a lab result for a sample, or it may be the results for an individual QA/QC observation or may be a sample analysis result.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{urn:us:net:veltevio}MeasurementDataType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}MicrobialResultCountTypeCode" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "microbialResultCountTypeCode"
})
@XmlRootElement(name = "Result")
public class Result
    extends MeasurementDataType
{

    // As an extension, the inherited MeasurementDataType elements are written first and this one
    // last. propOrder names only the field declared here. The type is anonymous, so it is reached
    // through the Result root element rather than by a type name.
    @XmlElement(name = "MicrobialResultCountTypeCode")
    protected String microbialResultCountTypeCode;

    /**
     * Gets the value of the microbialResultCountTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMicrobialResultCountTypeCode() {
        return microbialResultCountTypeCode;
    }

    /**
     * Sets the value of the microbialResultCountTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMicrobialResultCountTypeCode(String value) {
        this.microbialResultCountTypeCode = value;
    }

}
