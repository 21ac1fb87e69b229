package us.net.veltevio;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RevisionIndicatorDataType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RevisionIndicatorDataType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Original"/>
 *     &lt;enumeration value="Revision"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RevisionIndicatorDataType", namespace = "urn:us:net:veltevio")
@XmlEnum
public enum RevisionIndicatorDataType {

    @XmlEnumValue("Original")
    ORIGINAL("Original"),
    @XmlEnumValue("Revision")
    REVISION("Revision");
    private final String value;

    RevisionIndicatorDataType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive on the XML text. "original" or null throws
     * IllegalArgumentException with that input as the message. Use value(), not name(), to get
     * "Original".
     */
    public static RevisionIndicatorDataType fromValue(String v) {
        for (RevisionIndicatorDataType c: RevisionIndicatorDataType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
