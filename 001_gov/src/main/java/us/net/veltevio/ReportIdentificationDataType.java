package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about the identification of the report.
 * 
 * <p>Java class for ReportIdentificationDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReportIdentificationDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}ReportTypeCode"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportIdentificationDataType", propOrder = {
    "reportTypeCode"
})
public class ReportIdentificationDataType {

    // Kept as a free string with no enumeration check, so any text is stored and written
    // unchanged. A null is omitted on marshal even though the schema lists ReportTypeCode as
    // mandatory.
    @XmlElement(name = "ReportTypeCode")
    protected String reportTypeCode;

    /**
     * Gets the value of the reportTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportTypeCode() {
        return reportTypeCode;
    }

    /**
     * Sets the value of the reportTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportTypeCode(String value) {
        this.reportTypeCode = value;
    }

}
