package gov.zenleza.sdwis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This element defines the Daily Monthly DBP Summary Data
 * 
 * <p>
 * Java class for MDBPSummariesType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MDBPSummariesType", propOrder = { "mdbpSummaryDetails", "submissionTrackingDetails" })
public class MDBPSummariesType {

    /**
     * This element contains the Daily DBP Monthly Summary details.
     * 
     */
    @XmlElement(name = "MDBPSummaryDetails", required = true)
    protected List<MDBPSummaryDetailsType> mdbpSummaryDetails;

    /**
     * This element contains the data item Submission Tracking Details. This data item represents an optional way to identify a particular
     * submission transaction.
     * 
     */
    @XmlElement(name = "SubmissionTrackingDetails")
    protected SubmissionTrackingDetailsType submissionTrackingDetails;

    /**
     * This element contains the Daily DBP Monthly Summary details. Gets the value of the mdbpSummaryDetails property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the mdbpSummaryDetails property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMDBPSummaryDetails().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link MDBPSummaryDetailsType }
     * 
     * 
     */
    public List<MDBPSummaryDetailsType> getMDBPSummaryDetails() {
	// The getter creates the list on first use, so it never returns null and callers add to it
	// directly. There is no setter for the list.
	if (mdbpSummaryDetails == null) {
	    // Until this getter runs, the field stays null. Because FIELD access reads the field
	    // itself, a fresh object marshals with no MDBPSummaryDetails elements.
	    mdbpSummaryDetails = new ArrayList<MDBPSummaryDetailsType>();
	}
	return this.mdbpSummaryDetails;
    }

    /**
     * Gets the value of the submissionTrackingDetails property.
     * 
     * @return possible object is {@link SubmissionTrackingDetailsType }
     * 
     */
    public SubmissionTrackingDetailsType getSubmissionTrackingDetails() {
	return submissionTrackingDetails;
    }

    /**
     * Sets the value of the submissionTrackingDetails property.
     * 
     * @param value
     *            allowed object is {@link SubmissionTrackingDetailsType }
     * 
     */
    public void setSubmissionTrackingDetails(SubmissionTrackingDetailsType value) {
	// Tracking details are optional and are written after all summary entries, as propOrder sets.
	this.submissionTrackingDetails = value;
    }

}
