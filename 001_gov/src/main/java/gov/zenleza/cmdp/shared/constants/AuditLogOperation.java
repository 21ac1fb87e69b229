/*
 * Audit log operations with readable names.
 */
package gov.zenleza.cmdp.shared.constants;

/**
 * Operations recorded in the audit log.
 */
public enum AuditLogOperation {

    RecordCreated("Record Created"),
    RecordUpdated("Record Updated"),
    RecordRemoved("Record Removed");

    private final String name;

    AuditLogOperation(String name) {
        this.name = name;
    }

    /**
     * Differs from the built-in name(): RecordCreated.getName() returns Record Created.
     */
    public String getName() {
        return name;
    }
}
