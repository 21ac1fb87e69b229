/*
 * JAXB enumeration of three two-letter codes that converts to and from their names; unknown names
 * make fromValue throw.
 */
package us.net.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SampleRuleCodeDataType")
@XmlEnum
public enum SampleRuleCodeDataType {

    GE,
    TC,
    PB;

    public String value() {
        return name();
    }

    public static SampleRuleCodeDataType fromValue(String v) {
        return valueOf(v);
    }

}
