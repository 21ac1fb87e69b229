package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The document root, marshalled as eDWR. The empty type name makes its type anonymous, so no other
 * type can refer to it. Its four parts are always written in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metaData",
    "receiver",
    "sender",
    "submission"
})
@XmlRootElement(name = "eDWR")
public class EDWR {

    @XmlElement(name = "MetaData")
    protected MetaDataDataType metaData;
    // Receiver and Sender share one type and are told apart only by element name.
    @XmlElement(name = "Receiver")
    protected ContactPointDataType receiver;
    @XmlElement(name = "Sender")
    protected ContactPointDataType sender;
    // The only required part, yet not enforced on reading. Expect null here when the input omits
    // Submission.
    @XmlElement(name = "Submission", required = true)
    protected SubmissionDataType submission;

    /**
     * Gets the value of the metaData property.
     * 
     * @return
     *     possible object is
     *     {@link MetaDataDataType }
     *     
     */
    public MetaDataDataType getMetaData() {
        return metaData;
    }

    /**
     * Sets the value of the metaData property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetaDataDataType }
     *     
     */
    public void setMetaData(MetaDataDataType value) {
        this.metaData = value;
    }

    /**
     * Gets the value of the receiver property.
     * 
     * @return
     *     possible object is
     *     {@link ContactPointDataType }
     *     
     */
    public ContactPointDataType getReceiver() {
        return receiver;
    }

    /**
     * Sets the value of the receiver property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactPointDataType }
     *     
     */
    public void setReceiver(ContactPointDataType value) {
        this.receiver = value;
    }

    /**
     * Gets the value of the sender property.
     * 
     * @return
     *     possible object is
     *     {@link ContactPointDataType }
     *     
     */
    public ContactPointDataType getSender() {
        return sender;
    }

    /**
     * Sets the value of the sender property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactPointDataType }
     *     
     */
    public void setSender(ContactPointDataType value) {
        this.sender = value;
    }

    /**
     * Gets the value of the submission property.
     * 
     * @return
     *     possible object is
     *     {@link SubmissionDataType }
     *     
     */
    public SubmissionDataType getSubmission() {
        return submission;
    }

    /**
     * Sets the value of the submission property.
     * 
     * @param value
     *     allowed object is
     *     {@link SubmissionDataType }
     *     
     */
    public void setSubmission(SubmissionDataType value) {
        this.submission = value;
    }

}
