package gov.zenleza.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;simpleType name="SampleComplianceIndicatorDataType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="N"/&gt;
 *     &lt;enumeration value="Y"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * 
 */
@XmlType(name = "SampleComplianceIndicatorDataType")
@XmlEnum
public enum SampleComplianceIndicatorDataType {


    /**
     * Sample is not in compliance.
     * 
     */
    N,

    /**
     * Sample is in compliance.
     * 
     */
    Y;

    /**
     * There is no XmlEnumValue, so the constant name is the XML literal. Renaming N or Y changes
     * what is written and read.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. "y" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static SampleComplianceIndicatorDataType fromValue(String v) {
        return valueOf(v);
    }

}
