/*
 * JAXB enumeration of two-letter codes; fromValue matches names exactly, so OT resolves but ot
 * throws IllegalArgumentException.
 */
package us.net.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SampleRepeatLocationCodeDataType")
@XmlEnum
public enum SampleRepeatLocationCodeDataType {

    DN,
    OR,
    UP,
    OT;

    public String value() {
        return name();
    }

    public static SampleRepeatLocationCodeDataType fromValue(String v) {
        return valueOf(v);
    }

}
