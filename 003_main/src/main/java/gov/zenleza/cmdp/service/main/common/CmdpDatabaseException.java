package gov.zenleza.cmdp.service.main.common;

/**
 * Checked exception, so callers must catch it or declare it. The constructors only pass their
 * arguments on to Exception.
 */
public class CmdpDatabaseException extends Exception{

	private static final long serialVersionUID = 2877645202095006803L;

	public CmdpDatabaseException() {
	}

	/**
	 * @param message
	 */
	public CmdpDatabaseException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public CmdpDatabaseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public CmdpDatabaseException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 * @param enableSuppression
	 * @param writableStackTrace
	 */
	protected CmdpDatabaseException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		// Lets subclasses turn off suppressed exceptions or stack trace capture.
		super(message, cause, enableSuppression, writableStackTrace);
	}
	
	
	
	
}
