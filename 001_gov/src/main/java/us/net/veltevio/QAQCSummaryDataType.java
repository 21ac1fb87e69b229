package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import us.net.sdwis.DataQualityCodeDataType;

/**
 * Information about the data quality code and a comment on the quality, completeness, analytical problems/complexities of this sample.
 * 
 * <p>Java class for QAQCSummaryDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QAQCSummaryDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.zenleza.gov/sdwis}DataQualityCode" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}DataQualityRejectCode" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}DataQualityRejectText" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAQCSummaryDataType", propOrder = {
    "dataQualityCode",
    "dataQualityRejectCode",
    "dataQualityRejectText"
})
public class QAQCSummaryDataType {

    // The namespace must stay on this element. It belongs to the sdwis namespace, unlike its
    // siblings in the veltevio namespace. A document using a different namespace for it unmarshals
    // with this field left null instead of failing.
    @XmlElement(name = "DataQualityCode", namespace = "http://www.zenleza.gov/sdwis")
    protected DataQualityCodeDataType dataQualityCode;
    // Reject code and reject text are separate optional strings. Nothing here ties them together,
    // so either may be set without the other.
    @XmlElement(name = "DataQualityRejectCode")
    protected String dataQualityRejectCode;
    @XmlElement(name = "DataQualityRejectText")
    protected String dataQualityRejectText;

    /**
     * Gets the value of the dataQualityCode property.
     * 
     * @return
     *     possible object is
     *     {@link DataQualityCodeDataType }
     *     
     */
    public DataQualityCodeDataType getDataQualityCode() {
        // Null when the element is absent. All three fields are optional in the schema.
        return dataQualityCode;
    }

    /**
     * Sets the value of the dataQualityCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataQualityCodeDataType }
     *     
     */
    public void setDataQualityCode(DataQualityCodeDataType value) {
        this.dataQualityCode = value;
    }

    /**
     * Gets the value of the dataQualityRejectCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataQualityRejectCode() {
        return dataQualityRejectCode;
    }

    /**
     * Sets the value of the dataQualityRejectCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataQualityRejectCode(String value) {
        this.dataQualityRejectCode = value;
    }

    /**
     * Gets the value of the dataQualityRejectText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataQualityRejectText() {
        return dataQualityRejectText;
    }

    /**
     * Sets the value of the dataQualityRejectText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataQualityRejectText(String value) {
        this.dataQualityRejectText = value;
    }

}
