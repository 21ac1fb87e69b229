/*
 * Carries a certification block for XML binding: certifier name, title and contact details,
 * statement text, date and file name. Contact details reuse the phone/fax/email type from
 * gov.zenleza.xml. The CertifierContactInformation element follows this package's namespace, while
 * its child elements take the qualified namespace declared for gov.zenleza.xml. Fields are bound
 * directly, and the accessors only get and set.
 */
package us.net.veltevio;

import gov.zenleza.xml.PhoneFaxEmailDataType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Element order in the XML follows propOrder below, not the order of the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthenticationDataType", propOrder = {
    "certificationIdentifier",
    "certificationStatementText",
    "certifierName",
    "certifierTitleText",
    "certifierContactInformation",
    "certificationDate",
    "certifiedPhysicalFileName"
})
public class AuthenticationDataType {

    @XmlElement(name = "CertificationIdentifier")
    protected String certificationIdentifier;
    // This long defaultValue is the schema default for CertificationStatementText. It is not
    // assigned to the field, so a newly built object holds null and the setter never falls back to
    // it. Changing the wording changes the default in any schema generated from this class.
    @XmlElement(name = "CertificationStatementText", defaultValue = "I, the undersigned lead/chief operator of "
        + "the water treatment plant listed in Part I of this form, certify that, to the best of my knowledge and belief, "
        + "the information provided in this report is true and accurate. Also, I certify that the following additional "
        + "operations records for the plant listed in Part I of this form were prepared each day that a certified operator "
        + "staffed or visited the plant during the month indicated above: records of amounts of chemicals used and chemical "
        + "feed rates; and appropriate treatment process performance records. Furthermore, I agree to retain these additional "
        + "operations records at the plant site for at least five years and to make them available for review upon request.")
    protected String certificationStatementText;
    @XmlElement(name = "CertifierName")
    protected String certifierName;
    @XmlElement(name = "CertifierTitleText")
    protected String certifierTitleText;
    // The setter stores the passed object itself and the getter returns that same object, so a
    // change made through either reference is shared.
    @XmlElement(name = "CertifierContactInformation")
    protected PhoneFaxEmailDataType certifierContactInformation;
    // nillable means a null date is written as an empty element marked xsi:nil rather than
    // omitted, and such an element reads back as null.
    @XmlElement(name = "CertificationDate", nillable = true)
    protected XMLGregorianCalendar certificationDate;
    @XmlElement(name = "CertifiedPhysicalFileName")
    protected String certifiedPhysicalFileName;

    public String getCertificationIdentifier() {
        return certificationIdentifier;
    }

    public void setCertificationIdentifier(String value) {
        this.certificationIdentifier = value;
    }

    public String getCertificationStatementText() {
        return certificationStatementText;
    }

    public void setCertificationStatementText(String value) {
        this.certificationStatementText = value;
    }

    public String getCertifierName() {
        return certifierName;
    }

    public void setCertifierName(String value) {
        this.certifierName = value;
    }

    public String getCertifierTitleText() {
        return certifierTitleText;
    }

    public void setCertifierTitleText(String value) {
        this.certifierTitleText = value;
    }

    public PhoneFaxEmailDataType getCertifierContactInformation() {
        return certifierContactInformation;
    }

    public void setCertifierContactInformation(PhoneFaxEmailDataType value) {
        this.certifierContactInformation = value;
    }

    public XMLGregorianCalendar getCertificationDate() {
        return certificationDate;
    }

    public void setCertificationDate(XMLGregorianCalendar value) {
        this.certificationDate = value;
    }

    public String getCertifiedPhysicalFileName() {
        return certifiedPhysicalFileName;
    }

    public void setCertifiedPhysicalFileName(String value) {
        this.certifiedPhysicalFileName = value;
    }

}
