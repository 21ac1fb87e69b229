/*
 * Lists the status outcomes a REST response can report, each tied to a fixed integer that
 * ServerResponseXml copies into its status field through getCode.
 */
package gov.zenleza.cmdp.model.rest.msg;

/**
 * Possible values of the status code for rest calls response.
 */
public enum ServerResponseStatus {
    /**
     * Codes are neither ordered nor contiguous and mix signs: SUCCESS alone is 0, FAILED_OFFLINE
     * is 1, and the rest run from 100 to 112 or from -1 to -100. A nonzero code therefore means
     * failure, but neither its sign nor ordinal() says which one.
     */
    SUCCESS(0),
    FAILED(-1),
    FAILED_RECORD_NOT_EXISTS(100),
    FAILED_DB_ACCESS_PROBLEM(101),
    FAILED_DB_RECORD_SAVE_PROBLEM(102),
    FAILED_DB_RECORD_DELETE_PROBLEM(103),
    FAILED_SCS_CONNECTION_PROBLEM(104),
    FAILED_BAD_INPUT_REQUEST(105),
    FAILED_SYSTEM_DISK_PROBLEM(106),
    FAILED_FILE_ACCESS_ERROR(107),
    FAILED_FILE_WRITE_FAILED(108),
    FAILED_VALIDATION_ERROR(-4),
    FAILED_MAX_FILE_SIZE_EXCEEDED(-11),
    FAILED_REQUEST_TIMEOUT(111),
    FAILED_SERVER_INTERNAL_ERROR(112),
    FAILED_OFFLINE(1),
    FAILED_LOGIN_INCORRECT(-5),
    FAILED_MAX_LOGIN_ATTEMPTS_EXCEEDED(-6),
    FAILED_LOGIN_REQUIRED(-7),
    FAILED_LOGIN_SUCCESS(-8),
    FAILED_UPDATE_WITHOUT_PK_ERROR(-9),
    FAILED_TRANSACTION_FAILED(-10),
    FAILED_MAX_POST_SIZE_EXCEEDED(-12),
    FAILED_TRANSPORT_ERROR(-90),
    FAILED_UNKNOWN_HOST_ERROR(-91),
    FAILED_CONNECTION_RESET_ERROR(-92),
    FAILED_SERVER_TIMEOUT(-100);

    private int code;

    private ServerResponseStatus(int code) {
        this.code = code;
    }

    /**
     * 
     * @return code
     */
    public int getCode() {
        return this.code;
    }
}
