package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import us.net.sdwis.SampleRepeatLocationCodeDataType;

/**
 * <p>Java class for SampleLocationIdentificationDataType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SampleLocationIdentificationDataType", propOrder = {
        "sampleLocationIdentifier",
        "sampleLocationName",
        "sampleRepeatLocationCode",
        "sampleLocationCollectionAddress"
})
public class SampleLocationIdentificationDataType {

    // All four elements are optional and not nillable, so any field left null is omitted on
    // output. JAXB uses the fields directly and bypasses these accessors. Field names must match
    // the propOrder entries, which also fix the element order.
    @XmlElement(name = "SampleLocationIdentifier")
    protected String sampleLocationIdentifier;
    @XmlElement(name = "SampleLocationName")
    protected String sampleLocationName;
    @XmlElement(name = "SampleRepeatLocationCode")
    protected SampleRepeatLocationCodeDataType sampleRepeatLocationCode;
    // This is one free-text string; nothing here splits it into parts.
    @XmlElement(name = "SampleLocationCollectionAddress")
    protected String sampleLocationCollectionAddress;

    /**
     * Gets the value of the sampleLocationIdentifier property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSampleLocationIdentifier() {
        return sampleLocationIdentifier;
    }

    /**
     * Sets the value of the sampleLocationIdentifier property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSampleLocationIdentifier(String value) {
        this.sampleLocationIdentifier = value;
    }

    /**
     * Gets the value of the sampleLocationName property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSampleLocationName() {
        return sampleLocationName;
    }

    /**
     * Sets the value of the sampleLocationName property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSampleLocationName(String value) {
        this.sampleLocationName = value;
    }

    /**
     * Gets the value of the sampleRepeatLocationCode property.
     *
     * @return possible object is
     *      {@link SampleRepeatLocationCodeDataType }
     *
     */
    public SampleRepeatLocationCodeDataType getSampleRepeatLocationCode() {
        return sampleRepeatLocationCode;
    }

    /**
     * Sets the value of the sampleRepeatLocationCode property.
     *
     * @param value allowed object is
     *      {@link SampleRepeatLocationCodeDataType }
     *
     */
    public void setSampleRepeatLocationCode(SampleRepeatLocationCodeDataType value) {
        this.sampleRepeatLocationCode = value;
    }

    /**
     * Gets the value of the sampleLocationCollectionAddress property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSampleLocationCollectionAddress() {
        return sampleLocationCollectionAddress;
    }

    /**
     * Sets the value of the sampleLocationCollectionAddress property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSampleLocationCollectionAddress(String value) {
        this.sampleLocationCollectionAddress = value;
    }

}
