/*
 * Organization type codes with labels; getType returns the label, for example WS.getType() gives
 * Water System.
 */
package gov.zenleza.cmdp.shared.constants;

/**
 * Types of user organizations.
 */
public enum OrganizationType {

    LB("Laboratory"),
    WS("Water System"),
    ST("State"),
    LS("State Laboratory");

    private final String type;

    OrganizationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
