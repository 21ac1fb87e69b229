package us.net.veltevio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for SubmissionDataType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmissionDataType", propOrder = {
        "labReport",
        "submissionCertification"
})
public class SubmissionDataType {

    // Each list item is written as one LabReport element, in list order. A null or empty list
    // writes none, and the certification still follows.
    @XmlElement(name = "LabReport")
    protected List<LabReportDataType> labReport;
    @XmlElement(name = "SubmissionCertification")
    protected AuthenticationDataType submissionCertification;
    // These three values are XML attributes, not elements, so they are outside propOrder. Each one
    // names its namespace because the package setting qualifies elements only; without it they
    // would be written unqualified.
    @XmlAttribute(name = "submissionID", namespace = "urn:us:net:veltevio")
    protected String submissionID;
    @XmlAttribute(name = "submissionFileName", namespace = "urn:us:net:veltevio")
    protected String submissionFileName;
    // The date schema type declares this attribute as xs:date, so the calendar is meant to hold a
    // date without a time of day.
    @XmlAttribute(name = "submissionFileCreatedDate", namespace = "urn:us:net:veltevio")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar submissionFileCreatedDate;

    /**
     * Gets the value of the labReport property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a set method for the labReport property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLabReport().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link LabReportDataType }
     *
     */
    public List<LabReportDataType> getLabReport() {
        // The list is created on first access, so this getter never returns null. Items added to
        // the returned list are the ones marshalled.
        if (labReport == null) {
            labReport = new ArrayList<LabReportDataType>();
        }
        return this.labReport;
    }

    /**
     * Gets the value of the submissionCertification property.
     *
     * @return possible object is
     *      {@link AuthenticationDataType }
     *
     */
    public AuthenticationDataType getSubmissionCertification() {
        return submissionCertification;
    }

    /**
     * Sets the value of the submissionCertification property.
     *
     * @param value allowed object is
     *      {@link AuthenticationDataType }
     *
     */
    public void setSubmissionCertification(AuthenticationDataType value) {
        this.submissionCertification = value;
    }

    /**
     * Gets the value of the submissionID property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSubmissionID() {
        return submissionID;
    }

    /**
     * Sets the value of the submissionID property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSubmissionID(String value) {
        this.submissionID = value;
    }

    /**
     * Gets the value of the submissionFileName property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSubmissionFileName() {
        return submissionFileName;
    }

    /**
     * Sets the value of the submissionFileName property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSubmissionFileName(String value) {
        this.submissionFileName = value;
    }

    /**
     * Gets the value of the submissionFileCreatedDate property.
     *
     * @return possible object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getSubmissionFileCreatedDate() {
        return submissionFileCreatedDate;
    }

    /**
     * Sets the value of the submissionFileCreatedDate property.
     *
     * @param value allowed object is
     *      {@link XMLGregorianCalendar }
     *
     */
    public void setSubmissionFileCreatedDate(XMLGregorianCalendar value) {
        this.submissionFileCreatedDate = value;
    }

}
