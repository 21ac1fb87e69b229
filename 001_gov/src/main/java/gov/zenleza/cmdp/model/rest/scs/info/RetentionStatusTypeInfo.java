/*
 * Enumeration with one constant; fromValue accepts only the exact name DEFAULT.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public enum RetentionStatusTypeInfo {
	
	DEFAULT;

    public String value() {
        return name();
    }

    public static RetentionStatusTypeInfo fromValue(String v) {
        return valueOf(v);
    }


}
