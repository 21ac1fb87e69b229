package gov.zenleza.sdwis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This element defines the Laboratory Accreditation Data
 * 
 * <p>
 * Java class for LabAccreditationCommonDataType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabAccreditationCommonDataType", propOrder = { "labAccreditationIdentifier", "labAccreditationAuthorityName" })
public class LabAccreditationCommonDataType {

    /**
     * This element contains the data item LabAccreditation Identifier This data item represents the identifier assigned to the laboratory by
     * the (accreditation authority)to perform the analyses.
     * 
     */
    @XmlElement(name = "LabAccreditationIdentifier", required = true)
    protected String labAccreditationIdentifier;

    /**
     * This element contains the data item LabAccreditation Authority Name. This data item represents name of accreditation authority that
     * assesses the performance of labs that perform sampling and analyses.
     * 
     */
    @XmlElement(name = "LabAccreditationAuthorityName", required = true)
    protected String labAccreditationAuthorityName;

    /**
     * Gets the value of the labAccreditationIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLabAccreditationIdentifier() {
	// Both elements are required in the schema, so a document without either one does not match
	// it. The setters still accept null.
	return labAccreditationIdentifier;
    }

    /**
     * Sets the value of the labAccreditationIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLabAccreditationIdentifier(String value) {
	// propOrder writes the identifier before the authority name, and both entries in it must match
	// these field names exactly.
	this.labAccreditationIdentifier = value;
    }

    /**
     * Gets the value of the labAccreditationAuthorityName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLabAccreditationAuthorityName() {
	// This type is nested as the LabAccreditation element of a summary record, where the element
	// as a whole is optional.
	return labAccreditationAuthorityName;
    }

    /**
     * Sets the value of the labAccreditationAuthorityName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLabAccreditationAuthorityName(String value) {
	this.labAccreditationAuthorityName = value;
    }

}
