/*
 * Shared message strings for field-error and no-match responses, as plain constants.
 */
package gov.zenleza.cmdp.model.rest.msg;

public class ServerResponseConstants {

  public static final String FOUND_FIELD_ERRORS = "Found field errors";

  public static final String NO_RESULTS_FOUND = "No records found matching request";

}
