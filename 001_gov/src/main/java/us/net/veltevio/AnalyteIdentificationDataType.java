package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalyteIdentificationDataType", propOrder = {
    "analyteCode"
})
public class AnalyteIdentificationDataType {

    // The type's only element. Although required, input without it still unmarshals, leaving the
    // code null unless a schema is checked.
    @XmlElement(name = "AnalyteCode", required = true)
    protected String analyteCode;

    /**
     * Gets the value of the analyteCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnalyteCode() {
        return analyteCode;
    }

    /**
     * Sets the value of the analyteCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnalyteCode(String value) {
        this.analyteCode = value;
    }

}
