package us.net.veltevio;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Group: Measurement Text Definition: Group of elements defining the measurement qualifier for the sample, the measurement value, units and significant digits.
 * 
 * <p>Java class for MeasurementDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MeasurementDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}MeasurementQualifier"/>
 *         &lt;element ref="{urn:us:net:veltevio}MeasurementValue" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}MeasurementUnit" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}MeasurementSignificantDigit" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeasurementDataType", propOrder = {
    "measurementQualifier",
    "measurementValue",
    "measurementUnit",
    "measurementSignificantDigit"
})
@XmlSeeAlso({
    // Lets a JAXBContext created for this class also bind these subclasses, which it would not
    // discover from the base class alone.
    SpeacializedMeasurementDataType.class,
    Result.class
})
public class MeasurementDataType {

    // Callers must set this for schema-valid output. A null qualifier is omitted on marshal.
    @XmlElement(name = "MeasurementQualifier")
    protected String measurementQualifier;
    // BigDecimal keeps the digits exactly as written, including trailing zeros. "0.50" unmarshals
    // with scale 2, and equals() against 0.5 returns false, so compare values with compareTo().
    @XmlElement(name = "MeasurementValue")
    protected BigDecimal measurementValue;
    @XmlElement(name = "MeasurementUnit")
    protected String measurementUnit;
    // Boxed, so an absent element reads back as null. Unboxing it to int without a check throws
    // NullPointerException.
    @XmlElement(name = "MeasurementSignificantDigit")
    protected Integer measurementSignificantDigit;

    /**
     * Gets the value of the measurementQualifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeasurementQualifier() {
        return measurementQualifier;
    }

    /**
     * Sets the value of the measurementQualifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeasurementQualifier(String value) {
        this.measurementQualifier = value;
    }

    /**
     * Gets the value of the measurementValue property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMeasurementValue() {
        return measurementValue;
    }

    /**
     * Sets the value of the measurementValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMeasurementValue(BigDecimal value) {
        this.measurementValue = value;
    }

    /**
     * Gets the value of the measurementUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMeasurementUnit() {
        return measurementUnit;
    }

    /**
     * Sets the value of the measurementUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMeasurementUnit(String value) {
        this.measurementUnit = value;
    }

    /**
     * Gets the value of the measurementSignificantDigit property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMeasurementSignificantDigit() {
        return measurementSignificantDigit;
    }

    /**
     * Sets the value of the measurementSignificantDigit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMeasurementSignificantDigit(Integer value) {
        this.measurementSignificantDigit = value;
    }

}
