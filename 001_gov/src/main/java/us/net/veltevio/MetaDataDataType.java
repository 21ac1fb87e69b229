package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Meta data for the schema
 * 
 * <p>Java class for MetaDataDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MetaDataDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaIdentificationText" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaDescriptionText" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaPurposeText" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaVersionIdentifier" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaCreatedByName" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaCreatedDate" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaLastUpdatedByName" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaLastUpdatedDate" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SchemaContactText" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetaDataDataType", propOrder = {
    "schemaIdentificationText",
    "schemaDescriptionText",
    "schemaPurposeText",
    "schemaVersionIdentifier",
    "schemaCreatedByName",
    "schemaCreatedDate",
    "schemaLastUpdatedByName",
    "schemaLastUpdatedDate",
    "schemaContactText"
})
public class MetaDataDataType {

    // defaultValue only applies on unmarshal, when the element is present but empty. It is not
    // assigned to new instances, so a freshly constructed object has every field here null and
    // marshals none of them.
    @XmlElement(name = "SchemaIdentificationText", defaultValue = "e-DWR Schema Version 2.2")
    protected String schemaIdentificationText;
    // Same rule as above: an absent element stays null, and only an empty one receives the default
    // text.
    @XmlElement(name = "SchemaDescriptionText", defaultValue = "e-DWR Work Group Schema version 2.2")
    protected String schemaDescriptionText;
    @XmlElement(name = "SchemaPurposeText", defaultValue = "Electronic Drinking Water Report submissions")
    protected String schemaPurposeText;
    // This is a plain string, not a number, so compare it as text. "2.2" and "2.20" are different
    // values.
    @XmlElement(name = "SchemaVersionIdentifier", defaultValue = "2.2")
    protected String schemaVersionIdentifier;
    @XmlElement(name = "SchemaCreatedByName", defaultValue = "Lab to State Drinking Water IPT")
    protected String schemaCreatedByName;
    // nillable makes a null value marshal as an element carrying xsi:nil="true" instead of being
    // left out. An xsi:nil element unmarshals back to null.
    @XmlElement(name = "SchemaCreatedDate", defaultValue = "2002-04-12", nillable = true)
    protected XMLGregorianCalendar schemaCreatedDate;
    @XmlElement(name = "SchemaLastUpdatedByName", defaultValue = "Lab to State Drinking Water IPT")
    protected String schemaLastUpdatedByName;
    // Uses the same nil handling as SchemaCreatedDate.
    @XmlElement(name = "SchemaLastUpdatedDate", defaultValue = "2005-10-14", nillable = true)
    protected XMLGregorianCalendar schemaLastUpdatedDate;
    // This is the only element here with no defaultValue, so an empty SchemaContactText unmarshals
    // to an empty string rather than to a filled-in text.
    @XmlElement(name = "SchemaContactText")
    protected String schemaContactText;

    /**
     * Gets the value of the schemaIdentificationText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaIdentificationText() {
        return schemaIdentificationText;
    }

    /**
     * Sets the value of the schemaIdentificationText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaIdentificationText(String value) {
        // A value equal to the default is still written out. JAXB does not skip values that match
        // defaultValue.
        this.schemaIdentificationText = value;
    }

    /**
     * Gets the value of the schemaDescriptionText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaDescriptionText() {
        return schemaDescriptionText;
    }

    /**
     * Sets the value of the schemaDescriptionText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaDescriptionText(String value) {
        this.schemaDescriptionText = value;
    }

    /**
     * Gets the value of the schemaPurposeText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaPurposeText() {
        return schemaPurposeText;
    }

    /**
     * Sets the value of the schemaPurposeText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaPurposeText(String value) {
        this.schemaPurposeText = value;
    }

    /**
     * Gets the value of the schemaVersionIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaVersionIdentifier() {
        return schemaVersionIdentifier;
    }

    /**
     * Sets the value of the schemaVersionIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaVersionIdentifier(String value) {
        this.schemaVersionIdentifier = value;
    }

    /**
     * Gets the value of the schemaCreatedByName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaCreatedByName() {
        return schemaCreatedByName;
    }

    /**
     * Sets the value of the schemaCreatedByName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaCreatedByName(String value) {
        this.schemaCreatedByName = value;
    }

    /**
     * Gets the value of the schemaCreatedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSchemaCreatedDate() {
        // Returns the stored XMLGregorianCalendar, not a copy. It is mutable, so setting fields on
        // the result changes this object as well.
        return schemaCreatedDate;
    }

    /**
     * Sets the value of the schemaCreatedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSchemaCreatedDate(XMLGregorianCalendar value) {
        this.schemaCreatedDate = value;
    }

    /**
     * Gets the value of the schemaLastUpdatedByName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaLastUpdatedByName() {
        return schemaLastUpdatedByName;
    }

    /**
     * Sets the value of the schemaLastUpdatedByName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaLastUpdatedByName(String value) {
        this.schemaLastUpdatedByName = value;
    }

    /**
     * Gets the value of the schemaLastUpdatedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSchemaLastUpdatedDate() {
        return schemaLastUpdatedDate;
    }

    /**
     * Sets the value of the schemaLastUpdatedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSchemaLastUpdatedDate(XMLGregorianCalendar value) {
        // Passing null writes an xsi:nil element rather than dropping the element.
        this.schemaLastUpdatedDate = value;
    }

    /**
     * Gets the value of the schemaContactText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaContactText() {
        return schemaContactText;
    }

    /**
     * Sets the value of the schemaContactText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaContactText(String value) {
        this.schemaContactText = value;
    }

}
