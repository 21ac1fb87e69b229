/*
 * JAXB enumeration of single-letter codes; fromValue uses valueOf, so any other string throws
 * IllegalArgumentException.
 */
package us.net.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataQualityCodeDataType")
@XmlEnum
public enum DataQualityCodeDataType {

    A,
    P,
    R,
    V;

    public String value() {
        return name();
    }

    public static DataQualityCodeDataType fromValue(String v) {
        return valueOf(v);
    }

}
