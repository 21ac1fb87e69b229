/*
 * Notification categories, each carrying a string value that differs from the constant name;
 * EMAIL, valued "Email", is the only one.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public enum NotificationCategoryTypeInfo {
    EMAIL("Email");


    private final String value;

    NotificationCategoryTypeInfo(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the string value, not the name: "Email" gives EMAIL, while "EMAIL" or null throws
     * IllegalArgumentException.
     */
    public static NotificationCategoryTypeInfo fromValue(String v) {
        for (NotificationCategoryTypeInfo c : NotificationCategoryTypeInfo.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
