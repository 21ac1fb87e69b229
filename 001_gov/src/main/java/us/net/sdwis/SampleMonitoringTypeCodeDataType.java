/*
 * JAXB enumeration of two-letter codes; value() returns the name and fromValue throws
 * IllegalArgumentException for strings that match no constant, such as lowercase bb.
 */
package us.net.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SampleMonitoringTypeCodeDataType")
@XmlEnum
public enum SampleMonitoringTypeCodeDataType {

    BB,
    CO,
    FB,
    MR,
    MS,
    PE,
    RP,
    RT,
    SB,
    SP,
    ST,
    TG;

    public String value() {
        return name();
    }

    public static SampleMonitoringTypeCodeDataType fromValue(String v) {
        return valueOf(v);
    }

}
