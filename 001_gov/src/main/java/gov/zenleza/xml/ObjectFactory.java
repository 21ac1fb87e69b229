package gov.zenleza.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the gov.zenleza.xml package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName must match the namespace and name of its XmlElementDecl below. The JAXBElement
     * carries this QName, so a mismatch would write an element other than the one declared. JAXB
     * locates this class through XmlRegistry when a context is built for the package.
     */
    private final static QName _AffiliationEndDate_QNAME = new QName("http://www.zenleza.gov/xml", "AffiliationEndDate");
    private final static QName _OrganizationFormalName_QNAME = new QName("http://www.zenleza.gov/xml", "OrganizationFormalName");
    private final static QName _MailingAddressStateName_QNAME = new QName("http://www.zenleza.gov/xml", "MailingAddressStateName");
    private final static QName _AffiliationTypeText_QNAME = new QName("http://www.zenleza.gov/xml", "AffiliationTypeText");
    private final static QName _StateBusinessIdentifier_QNAME = new QName("http://www.zenleza.gov/xml", "StateBusinessIdentifier");
    private final static QName _PhoneExtension_QNAME = new QName("http://www.zenleza.gov/xml", "PhoneExtension");
    private final static QName _MailingAddressZIPCode_QNAME = new QName("http://www.zenleza.gov/xml", "MailingAddressZIPCode");
    private final static QName _SendDateTime_QNAME = new QName("http://www.zenleza.gov/xml", "SendDateTime");
    private final static QName _OrganizationDUNSNumber_QNAME = new QName("http://www.zenleza.gov/xml", "OrganizationDUNSNumber");
    private final static QName _AffiliationStartDate_QNAME = new QName("http://www.zenleza.gov/xml", "AffiliationStartDate");
    private final static QName _MailingAddressText_QNAME = new QName("http://www.zenleza.gov/xml", "MailingAddressText");
    private final static QName _TelephoneNumber_QNAME = new QName("http://www.zenleza.gov/xml", "TelephoneNumber");
    private final static QName _SupplementalAddressText_QNAME = new QName("http://www.zenleza.gov/xml", "SupplementalAddressText");
    private final static QName _SendPhysicalFileName_QNAME = new QName("http://www.zenleza.gov/xml", "SendPhysicalFileName");
    private final static QName _MailingAddressCityName_QNAME = new QName("http://www.zenleza.gov/xml", "MailingAddressCityName");
    private final static QName _EmployerIdentifier_QNAME = new QName("http://www.zenleza.gov/xml", "EmployerIdentifier");
    private final static QName _EmailAddressText_QNAME = new QName("http://www.zenleza.gov/xml", "EmailAddressText");
    private final static QName _FaxNumber_QNAME = new QName("http://www.zenleza.gov/xml", "FaxNumber");
    private final static QName _UltimateParentDUNSNumber_QNAME = new QName("http://www.zenleza.gov/xml", "UltimateParentDUNSNumber");
    private final static QName _IndividualTitleText_QNAME = new QName("http://www.zenleza.gov/xml", "IndividualTitleText");
    private final static QName _OrganizationTypeText_QNAME = new QName("http://www.zenleza.gov/xml", "OrganizationTypeText");
    private final static QName _AlternateTelephoneNumber_QNAME = new QName("http://www.zenleza.gov/xml", "AlternateTelephoneNumber");
    private final static QName _MailingAddressStateUSPSCode_QNAME = new QName("http://www.zenleza.gov/xml", "MailingAddressStateUSPSCode");
    private final static QName _UltimateParentName_QNAME = new QName("http://www.zenleza.gov/xml", "UltimateParentName");
    private final static QName _MailingAddressCountryName_QNAME = new QName("http://www.zenleza.gov/xml", "MailingAddressCountryName");
    private final static QName _IndividualFullName_QNAME = new QName("http://www.zenleza.gov/xml", "IndividualFullName");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: gov.zenleza.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link IndividualDataType }
     * 
     */
    public IndividualDataType createIndividualDataType() {
        // Returns a new instance on every call, with nothing cached. Every field starts null, so
        // nothing is marshalled until a setter runs.
        return new IndividualDataType();
    }

    /**
     * Create an instance of {@link OrganizationDataType }
     * 
     */
    public OrganizationDataType createOrganizationDataType() {
        // Returns a fresh object per call. The factory sets no defaults on it.
        return new OrganizationDataType();
    }

    /**
     * Create an instance of {@link PhoneFaxEmailDataType }
     * 
     */
    public PhoneFaxEmailDataType createPhoneFaxEmailDataType() {
        return new PhoneFaxEmailDataType();
    }

    /**
     * Create an instance of {@link OriginalDocumentDataType }
     * 
     */
    public OriginalDocumentDataType createOriginalDocumentDataType() {
        return new OriginalDocumentDataType();
    }

    /**
     * Create an instance of {@link MailingAddressDataType }
     * 
     */
    public MailingAddressDataType createMailingAddressDataType() {
        return new MailingAddressDataType();
    }

    /**
     * Create an instance of {@link AffiliationDataType }
     * 
     */
    public AffiliationDataType createAffiliationDataType() {
        // Both dates and the type text start null. Set them before marshalling if they should
        // appear.
        return new AffiliationDataType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "AffiliationEndDate")
    public JAXBElement<XMLGregorianCalendar> createAffiliationEndDate(XMLGregorianCalendar value) {
        // A null scope marks this as a global element rather than one local to an enclosing type.
        // With no XmlSchemaType on this declaration, the calendar's own set fields decide whether
        // it prints in date or dateTime form.
        return new JAXBElement<XMLGregorianCalendar>(_AffiliationEndDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "OrganizationFormalName")
    public JAXBElement<String> createOrganizationFormalName(String value) {
        // The text is wrapped unchanged, with no trimming. An empty string marshals as an empty
        // element.
        return new JAXBElement<String>(_OrganizationFormalName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "MailingAddressStateName")
    public JAXBElement<String> createMailingAddressStateName(String value) {
        return new JAXBElement<String>(_MailingAddressStateName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "AffiliationTypeText")
    public JAXBElement<String> createAffiliationTypeText(String value) {
        return new JAXBElement<String>(_AffiliationTypeText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "StateBusinessIdentifier")
    public JAXBElement<String> createStateBusinessIdentifier(String value) {
        // The identifier is held as text, so no numeric conversion drops leading zeros or other
        // formatting.
        return new JAXBElement<String>(_StateBusinessIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "PhoneExtension")
    public JAXBElement<String> createPhoneExtension(String value) {
        return new JAXBElement<String>(_PhoneExtension_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "MailingAddressZIPCode")
    public JAXBElement<String> createMailingAddressZIPCode(String value) {
        // Kept as a String, matching MailingAddressDataType. Leading zeros as in 01234 and a
        // hyphenated ZIP+4 pass through untouched.
        return new JAXBElement<String>(_MailingAddressZIPCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "SendDateTime")
    public JAXBElement<XMLGregorianCalendar> createSendDateTime(XMLGregorianCalendar value) {
        // No XmlSchemaType is given here. A calendar with only year, month and day set would print
        // as a date, so set the time fields to get a full dateTime.
        return new JAXBElement<XMLGregorianCalendar>(_SendDateTime_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "OrganizationDUNSNumber")
    public JAXBElement<String> createOrganizationDUNSNumber(String value) {
        // DUNS numbers are kept as text. A nine-digit value such as 012345678 keeps its leading
        // zero, which a numeric type would drop.
        return new JAXBElement<String>(_OrganizationDUNSNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "AffiliationStartDate")
    public JAXBElement<XMLGregorianCalendar> createAffiliationStartDate(XMLGregorianCalendar value) {
        // This pairs with createAffiliationEndDate, but the factory never compares the two. An end
        // before the start is wrapped just the same.
        return new JAXBElement<XMLGregorianCalendar>(_AffiliationStartDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "MailingAddressText")
    public JAXBElement<String> createMailingAddressText(String value) {
        return new JAXBElement<String>(_MailingAddressText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "TelephoneNumber")
    public JAXBElement<String> createTelephoneNumber(String value) {
        // No format check is made on the number. Any text, including separators or spaces, becomes
        // the element content as given.
        return new JAXBElement<String>(_TelephoneNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "SupplementalAddressText")
    public JAXBElement<String> createSupplementalAddressText(String value) {
        return new JAXBElement<String>(_SupplementalAddressText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "SendPhysicalFileName")
    public JAXBElement<String> createSendPhysicalFileName(String value) {
        return new JAXBElement<String>(_SendPhysicalFileName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "MailingAddressCityName")
    public JAXBElement<String> createMailingAddressCityName(String value) {
        return new JAXBElement<String>(_MailingAddressCityName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "EmployerIdentifier")
    public JAXBElement<String> createEmployerIdentifier(String value) {
        // The identifier is text, so hyphens and leading zeros in the value are written as
        // supplied.
        return new JAXBElement<String>(_EmployerIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "EmailAddressText")
    public JAXBElement<String> createEmailAddressText(String value) {
        // The address is not validated. Whatever string is passed becomes the element content.
        return new JAXBElement<String>(_EmailAddressText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "FaxNumber")
    public JAXBElement<String> createFaxNumber(String value) {
        return new JAXBElement<String>(_FaxNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "UltimateParentDUNSNumber")
    public JAXBElement<String> createUltimateParentDUNSNumber(String value) {
        // Stored as text, like createOrganizationDUNSNumber, so a leading zero in the nine digits
        // survives.
        return new JAXBElement<String>(_UltimateParentDUNSNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "IndividualTitleText")
    public JAXBElement<String> createIndividualTitleText(String value) {
        return new JAXBElement<String>(_IndividualTitleText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "OrganizationTypeText")
    public JAXBElement<String> createOrganizationTypeText(String value) {
        return new JAXBElement<String>(_OrganizationTypeText_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "AlternateTelephoneNumber")
    public JAXBElement<String> createAlternateTelephoneNumber(String value) {
        return new JAXBElement<String>(_AlternateTelephoneNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "MailingAddressStateUSPSCode")
    public JAXBElement<String> createMailingAddressStateUSPSCode(String value) {
        // The code is written as given, with no case change and no check against a list of states.
        return new JAXBElement<String>(_MailingAddressStateUSPSCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "UltimateParentName")
    public JAXBElement<String> createUltimateParentName(String value) {
        return new JAXBElement<String>(_UltimateParentName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "MailingAddressCountryName")
    public JAXBElement<String> createMailingAddressCountryName(String value) {
        return new JAXBElement<String>(_MailingAddressCountryName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.zenleza.gov/xml", name = "IndividualFullName")
    public JAXBElement<String> createIndividualFullName(String value) {
        // The name is wrapped exactly as passed, with no splitting into parts and no trimming of
        // whitespace.
        return new JAXBElement<String>(_IndividualFullName_QNAME, String.class, null, value);
    }

}
