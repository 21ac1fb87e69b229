package gov.zenleza.sdwis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This element defines the Analyst data
 * 
 * <p>
 * Java class for AnalystDetailsDataType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalystDetailsDataType", propOrder = { "analystIdentifier", "analystLastName", "analystFirstName",
	"analystOrganizationName", "analystMailStopText" })
public class AnalystDetailsDataType {

    /**
     * This element contains the data item Analyst Identifier. This data item represents the technical code assigned by the decertifying
     * system to uniquely identify an Analyst.
     * 
     */
    @XmlElement(name = "AnalystIdentifier")
    protected String analystIdentifier;

    /**
     * This element contains the data item Analyst Last Name. This data item represents the Last Name of an Analyst.
     * 
     */
    @XmlElement(name = "AnalystLastName")
    protected String analystLastName;

    /**
     * This element contains the data item Analysts First Name. This data item represents the First Name of an Analyst.
     * 
     */
    @XmlElement(name = "AnalystFirstName")
    protected String analystFirstName;

    /**
     * This element contains the data item AnalystOrganizationName. This data item represents the Organization Name of the Analyst's
     * organization.
     * 
     */
    @XmlElement(name = "AnalystOrganizationName")
    protected String analystOrganizationName;

    /**
     * This element contains the data item Analyst Mail Stop Text. This data item represents the mail stop text associated with the mailing
     * address for an Analyst.
     * 
     */
    @XmlElement(name = "AnalystMailStopText")
    protected String analystMailStopText;

    /**
     * Gets the value of the analystIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnalystIdentifier() {
	// FIELD access means JAXB reads and writes the annotated fields directly, so these accessors
	// play no part in the XML.
	return analystIdentifier;
    }

    /**
     * Sets the value of the analystIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnalystIdentifier(String value) {
	// propOrder lists the Java field names, not the element names, and it fixes the element order
	// on output. A new mapped field must be added to propOrder, or creating the JAXB context
	// fails.
	this.analystIdentifier = value;
    }

    /**
     * Gets the value of the analystLastName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnalystLastName() {
	// None of the five elements is marked required, so any of them may be null, and a null one is
	// left out of the XML.
	return analystLastName;
    }

    /**
     * Sets the value of the analystLastName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnalystLastName(String value) {
	this.analystLastName = value;
    }

    /**
     * Gets the value of the analystFirstName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnalystFirstName() {
	return analystFirstName;
    }

    /**
     * Sets the value of the analystFirstName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnalystFirstName(String value) {
	// The setters store the value as given, with no trimming and no length or empty-string check.
	this.analystFirstName = value;
    }

    /**
     * Gets the value of the analystOrganizationName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnalystOrganizationName() {
	return analystOrganizationName;
    }

    /**
     * Sets the value of the analystOrganizationName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnalystOrganizationName(String value) {
	this.analystOrganizationName = value;
    }

    /**
     * Gets the value of the analystMailStopText property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnalystMailStopText() {
	return analystMailStopText;
    }

    /**
     * Sets the value of the analystMailStopText property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnalystMailStopText(String value) {
	// Mail stop text is always the last element written, after the organization name.
	this.analystMailStopText = value;
    }

}
