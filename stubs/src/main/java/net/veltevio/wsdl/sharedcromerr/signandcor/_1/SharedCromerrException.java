// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.wsdl.sharedcromerr.signandcor._1;

/**
 * Fault of the service: a message, and the fault bean with an error code and a
 * description.
 */
public class SharedCromerrException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Fault faultInfo;

    public SharedCromerrException(Code errorCode, String description) {
        super(description);
        this.faultInfo = new Fault(errorCode, description);
    }

    public Fault getFaultInfo() {
        return faultInfo;
    }

    public static class Fault {

        private final Code errorCode;
        private final String description;

        public Fault(Code errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public Code getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }

    public enum Code {
        INVALID_REQUEST, INVALID_CREDENTIALS, NOT_FOUND;

        public String value() {
            return name();
        }
    }
}
