package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field-bound like the rest of this package. SendDateTime always precedes SendPhysicalFileName on
 * output because of propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginalDocumentDataType", propOrder = {
    "sendDateTime",
    "sendPhysicalFileName"
})
public class OriginalDocumentDataType {

    // Forced to the xs:dateTime form, so the calendar needs both date and time fields set. Its
    // output does not adapt to whichever fields are defined.
    @XmlElement(name = "SendDateTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sendDateTime;
    @XmlElement(name = "SendPhysicalFileName")
    protected String sendPhysicalFileName;

    /**
     * Gets the value of the sendDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSendDateTime() {
        return sendDateTime;
    }

    /**
     * Sets the value of the sendDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSendDateTime(XMLGregorianCalendar value) {
        this.sendDateTime = value;
    }

    /**
     * Gets the value of the sendPhysicalFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSendPhysicalFileName() {
        return sendPhysicalFileName;
    }

    /**
     * Sets the value of the sendPhysicalFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSendPhysicalFileName(String value) {
        this.sendPhysicalFileName = value;
    }

}
