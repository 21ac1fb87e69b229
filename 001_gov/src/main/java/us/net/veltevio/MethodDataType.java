package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Group: Analysis Method Text Definition: Group of elements defining the method used for analysis. * This is a group of elements representing analysis methods. *
 * 
 * <p>Java class for MethodDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MethodDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}MethodIdentifier"/>
 *         &lt;element ref="{urn:us:net:veltevio}MethodName"/>
 *         &lt;element ref="{urn:us:net:veltevio}MethodDescriptionText" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}MethodReferenceText" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}MethodDeviationsText" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethodDataType", propOrder = {
    "methodIdentifier",
    "methodName",
    "methodDescriptionText",
    "methodReferenceText",
    "methodDeviationsText"
})
public class MethodDataType {

    // The schema makes MethodIdentifier and MethodName mandatory, yet nothing in this class checks
    // them. A null in either is omitted on marshal, and the document then fails schema validation.
    @XmlElement(name = "MethodIdentifier")
    protected String methodIdentifier;
    @XmlElement(name = "MethodName")
    protected String methodName;
    // The three text elements after the name are optional. A null leaves each one out.
    @XmlElement(name = "MethodDescriptionText")
    protected String methodDescriptionText;
    @XmlElement(name = "MethodReferenceText")
    protected String methodReferenceText;
    // Elements are written in propOrder sequence, so this one always comes last, whatever order
    // the setters were called in.
    @XmlElement(name = "MethodDeviationsText")
    protected String methodDeviationsText;

    /**
     * Gets the value of the methodIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodIdentifier() {
        return methodIdentifier;
    }

    /**
     * Sets the value of the methodIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodIdentifier(String value) {
        // No trimming or format check happens here. The string is stored and marshalled exactly as
        // given.
        this.methodIdentifier = value;
    }

    /**
     * Gets the value of the methodName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Sets the value of the methodName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodName(String value) {
        // An empty string counts as present: it writes an empty MethodName element, while null
        // writes nothing.
        this.methodName = value;
    }

    /**
     * Gets the value of the methodDescriptionText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodDescriptionText() {
        return methodDescriptionText;
    }

    /**
     * Sets the value of the methodDescriptionText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodDescriptionText(String value) {
        this.methodDescriptionText = value;
    }

    /**
     * Gets the value of the methodReferenceText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodReferenceText() {
        return methodReferenceText;
    }

    /**
     * Sets the value of the methodReferenceText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodReferenceText(String value) {
        this.methodReferenceText = value;
    }

    /**
     * Gets the value of the methodDeviationsText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodDeviationsText() {
        return methodDeviationsText;
    }

    /**
     * Sets the value of the methodDeviationsText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodDeviationsText(String value) {
        this.methodDeviationsText = value;
    }

}
