/*
 * JAXB-bound enumeration whose value() is the constant name and whose fromValue delegates to
 * Enum.valueOf.
 */
package us.net.sdwis;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SampleCollectionTypeCodeDataType")
@XmlEnum
public enum SampleCollectionTypeCodeDataType {

    ;

    public String value() {
        return name();
    }

    public static SampleCollectionTypeCodeDataType fromValue(String v) {
        return valueOf(v);
    }

}
