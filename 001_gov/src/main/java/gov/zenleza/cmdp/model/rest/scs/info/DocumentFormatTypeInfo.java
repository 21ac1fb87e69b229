/*
 * Two document formats whose string value is just the constant name.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public enum DocumentFormatTypeInfo {
	
	XML,
	BIN;

    public String value() {
        return name();
    }

    /**
     * Matches exactly and case-sensitively through valueOf, so "xml" throws
     * IllegalArgumentException.
     */
    public static DocumentFormatTypeInfo fromValue(String v) {
        return valueOf(v);
    }


}
