package gov.zenleza.sdwis;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;complexType name="RunningAnnualAverageDataType"&gt;
 *    &lt;sequence&gt;
 *       &lt;element name="MeasurementValue" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *       &lt;element name="MeasurementUnit" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *    &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RunningAnnualAverageDataType", propOrder = {
    "measurementValue",
    "measurementUnit"
})
public class RunningAnnualAverageDataType {

    // The layout matches MonitoringPeriodAverageDataType field for field. JAXB binds these fields
    // directly and writes them in propOrder sequence, value first.
    @XmlElement(name = "MeasurementValue", required = true)
    protected BigDecimal measurementValue;
    // required is not checked at runtime. A null unit produces no MeasurementUnit element unless a
    // schema is set for validation.
    @XmlElement(name = "MeasurementUnit", required = true)
    protected String measurementUnit;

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

}
