package us.net.veltevio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Results review information approved and released to the customer.
 * 
 * <p>Java class for ResultsApprovalDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResultsApprovalDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}QAOfficerName"/>
 *         &lt;element ref="{urn:us:net:veltevio}LabManagerName"/>
 *         &lt;element ref="{urn:us:net:veltevio}Comments" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultsApprovalDataType", propOrder = {
    "qaOfficerName",
    "labManagerName",
    "comments"
})
public class ResultsApprovalDataType {

    // FIELD access binds by field name, so propOrder must say qaOfficerName. Accessor names such
    // as getQAOfficerName play no part in binding and can change freely.
    @XmlElement(name = "QAOfficerName")
    protected String qaOfficerName;
    // Mandatory in the schema, like QAOfficerName. Nothing here checks either one for null.
    @XmlElement(name = "LabManagerName")
    protected String labManagerName;
    // Each string in the list becomes its own Comments element, in list order, after QAOfficerName
    // and LabManagerName.
    @XmlElement(name = "Comments")
    protected List<String> comments;

    /**
     * Gets the value of the qaOfficerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQAOfficerName() {
        return qaOfficerName;
    }

    /**
     * Sets the value of the qaOfficerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQAOfficerName(String value) {
        this.qaOfficerName = value;
    }

    /**
     * Gets the value of the labManagerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabManagerName() {
        return labManagerName;
    }

    /**
     * Sets the value of the labManagerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabManagerName(String value) {
        this.labManagerName = value;
    }

    /**
     * Gets the value of the comments property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the comments property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getComments().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getComments() {
        // Lazily created, so the getter never returns null. An approval read without Comments
        // keeps the field null until the first call.
        if (comments == null) {
            comments = new ArrayList<String>();
        }
        return this.comments;
    }

}
