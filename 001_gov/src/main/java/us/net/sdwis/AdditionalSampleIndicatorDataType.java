/*
 * JAXB-bound enumeration; value() returns a constant's name and fromValue resolves a name through
 * valueOf.
 */
package us.net.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AdditionalSampleIndicatorDataType")
@XmlEnum
public enum AdditionalSampleIndicatorDataType {

    ;

    public String value() {
        return name();
    }

    public static AdditionalSampleIndicatorDataType fromValue(String v) {
        return valueOf(v);
    }

}
