/*
 * A JAXB-bound enumeration of the two schema strings N and Y. Each constant's name is exactly its
 * XML value, so both conversions below simply use the name.
 */
package gov.zenleza.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;simpleType name="YesNoIndicatorDataType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="N"/&gt;
 *     &lt;enumeration value="Y"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * 
 */
@XmlType(name = "YesNoIndicatorDataType")
@XmlEnum
public enum YesNoIndicatorDataType {


    /**
     * No.
     * 
     */
    N,

    /**
     * Yes.
     * 
     */
    Y;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for any string other than "N" or "Y", lowercase
     * included, and NullPointerException for null.
     */
    public static YesNoIndicatorDataType fromValue(String v) {
        return valueOf(v);
    }

}
