/*
 * Holds one changed value as a key, an old value and a new value, and has setters only.
 */
package gov.zenleza.cmdp.model.rest.job;

public class AuditLogDetail {

    private String key;
    private String oldValue;
    private String newValue;

    public void setKey(String key) {
        this.key = key;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    /**
     * Example: key "Day", old "3", new "4" gives "Day: 3 -> 4"; a part never set prints as null.
     */
    @Override
    public String toString() {
        return key + ": " + oldValue + " -> " + newValue;
    }

}
