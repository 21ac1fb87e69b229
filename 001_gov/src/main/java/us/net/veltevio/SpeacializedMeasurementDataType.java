package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SpeacializedMeasurementDataType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpeacializedMeasurementDataType", propOrder = {
        "specializedMeasurementTypeCode"
})
public class SpeacializedMeasurementDataType
        extends MeasurementDataType
{

    // This element is written after every element inherited from MeasurementDataType. The XML type
    // name is set explicitly in @XmlType, so renaming the class alone does not change the XML.
    @XmlElement(name = "SpecializedMeasurementTypeCode", required = true)
    protected String specializedMeasurementTypeCode;

    /**
     * Gets the value of the specializedMeasurementTypeCode property.
     *
     * @return possible object is
     *      {@link String }
     *
     */
    public String getSpecializedMeasurementTypeCode() {
        return specializedMeasurementTypeCode;
    }

    /**
     * Sets the value of the specializedMeasurementTypeCode property.
     *
     * @param value allowed object is
     *      {@link String }
     *
     */
    public void setSpecializedMeasurementTypeCode(String value) {
        this.specializedMeasurementTypeCode = value;
    }

}
