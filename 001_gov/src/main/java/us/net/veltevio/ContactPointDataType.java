/*
 * Groups one party's contact data for XML: person, organization, phone/fax/email, mailing address
 * and original document details, each a nested type from gov.zenleza.xml. The wrapper elements
 * declared here use this package's namespace, while their child elements take the qualified
 * namespace declared for gov.zenleza.xml. One contact point therefore mixes two namespaces.
 */
package us.net.veltevio;

import gov.zenleza.xml.IndividualDataType;
import gov.zenleza.xml.MailingAddressDataType;
import gov.zenleza.xml.OrganizationDataType;
import gov.zenleza.xml.OriginalDocumentDataType;
import gov.zenleza.xml.PhoneFaxEmailDataType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * None of the five elements is marked required, and any null field is simply left out when
 * writing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="ContactPointDataType", propOrder = {
    "individual",
    "organizationType",
    "contactPhoneFaxEmail",
    "mailingAddress",
    "originalDocument"
})
public class ContactPointDataType {

    @XmlElement(name = "Individual")
    protected IndividualDataType individual;
    // This holds the full organization data, not a type code; OrganizationType is only the element
    // name that appears in the XML.
    @XmlElement(name = "OrganizationType")
    protected OrganizationDataType organizationType;
    @XmlElement(name = "ContactPhoneFaxEmail")
    protected PhoneFaxEmailDataType contactPhoneFaxEmail;
    @XmlElement(name = "MailingAddress")
    protected MailingAddressDataType mailingAddress;
    @XmlElement(name = "OriginalDocument")
    protected OriginalDocumentDataType originalDocument;

    public IndividualDataType getIndividual() {
        return individual;
    }

    public void setIndividual(IndividualDataType value) {
        this.individual = value;
    }

    public OrganizationDataType getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(OrganizationDataType value) {
        this.organizationType = value;
    }

    public PhoneFaxEmailDataType getContactPhoneFaxEmail() {
        return contactPhoneFaxEmail;
    }

    public void setContactPhoneFaxEmail(PhoneFaxEmailDataType value) {
        this.contactPhoneFaxEmail = value;
    }

    public MailingAddressDataType getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(MailingAddressDataType value) {
        this.mailingAddress = value;
    }

    public OriginalDocumentDataType getOriginalDocument() {
        return originalDocument;
    }

    public void setOriginalDocument(OriginalDocumentDataType value) {
        this.originalDocument = value;
    }
}
