package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field access, so JAXB reads and writes the fields directly and never calls the setters
 * below when XML is read. A check added to a setter will not run for unmarshalled data. The
 * propOrder lists Java field names, not element names. It fixes the order of child elements on
 * output. Every mapped field must appear in it, so renaming or adding a field without updating
 * that list makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationDataType", propOrder = {
    "organizationFormalName",
    "organizationDUNSNumber",
    "organizationTypeText",
    "employerIdentifier",
    "stateBusinessIdentifier",
    "ultimateParentName",
    "ultimateParentDUNSNumber"
})
public class OrganizationDataType {

    // Element names are matched case-sensitively and are qualified with the package namespace. A
    // change in capitalization leaves incoming elements unread and the field null.
    @XmlElement(name = "OrganizationFormalName")
    protected String organizationFormalName;
    // Identifiers are plain strings, so leading zeros and other text pass through unchanged in
    // both directions.
    @XmlElement(name = "OrganizationDUNSNumber")
    protected String organizationDUNSNumber;
    @XmlElement(name = "OrganizationTypeText")
    protected String organizationTypeText;
    @XmlElement(name = "EmployerIdentifier")
    protected String employerIdentifier;
    @XmlElement(name = "StateBusinessIdentifier")
    protected String stateBusinessIdentifier;
    @XmlElement(name = "UltimateParentName")
    protected String ultimateParentName;
    // None of these elements is nillable. A null field is left out of the output, while an empty
    // string is written as an empty element.
    @XmlElement(name = "UltimateParentDUNSNumber")
    protected String ultimateParentDUNSNumber;

    /**
     * Gets the value of the organizationFormalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrganizationFormalName() {
        return organizationFormalName;
    }

    /**
     * Sets the value of the organizationFormalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrganizationFormalName(String value) {
        this.organizationFormalName = value;
    }

    /**
     * Gets the value of the organizationDUNSNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrganizationDUNSNumber() {
        return organizationDUNSNumber;
    }

    /**
     * Sets the value of the organizationDUNSNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrganizationDUNSNumber(String value) {
        this.organizationDUNSNumber = value;
    }

    /**
     * Gets the value of the organizationTypeText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrganizationTypeText() {
        return organizationTypeText;
    }

    /**
     * Sets the value of the organizationTypeText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrganizationTypeText(String value) {
        this.organizationTypeText = value;
    }

    /**
     * Gets the value of the employerIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmployerIdentifier() {
        return employerIdentifier;
    }

    /**
     * Sets the value of the employerIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmployerIdentifier(String value) {
        this.employerIdentifier = value;
    }

    /**
     * Gets the value of the stateBusinessIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStateBusinessIdentifier() {
        return stateBusinessIdentifier;
    }

    /**
     * Sets the value of the stateBusinessIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStateBusinessIdentifier(String value) {
        this.stateBusinessIdentifier = value;
    }

    /**
     * Gets the value of the ultimateParentName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUltimateParentName() {
        return ultimateParentName;
    }

    /**
     * Sets the value of the ultimateParentName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUltimateParentName(String value) {
        this.ultimateParentName = value;
    }

    /**
     * Gets the value of the ultimateParentDUNSNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUltimateParentDUNSNumber() {
        return ultimateParentDUNSNumber;
    }

    /**
     * Sets the value of the ultimateParentDUNSNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUltimateParentDUNSNumber(String value) {
        this.ultimateParentDUNSNumber = value;
    }

}
