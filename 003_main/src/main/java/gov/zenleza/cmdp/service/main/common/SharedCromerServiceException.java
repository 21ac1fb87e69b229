/*
 * Checked exception that callers must catch or declare; each constructor passes its arguments
 * straight to Exception.
 */
package gov.zenleza.cmdp.service.main.common;

public class SharedCromerServiceException extends Exception{

	private static final long serialVersionUID = 1725161405001831360L;

	public SharedCromerServiceException() {
	}

	/**
	 * 
	 * @param message
	 */
	public SharedCromerServiceException(String message) {
		super(message);
	}

	/**
	 * 
	 * @param message
	 * @param cause
	 */
	public SharedCromerServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 
	 * @param cause
	 */
	public SharedCromerServiceException(Throwable cause) {
		super(cause);
	}

	/**
	 * 
	 * @param message
	 * @param cause
	 * @param enableSuppression
	 * @param writableStackTrace
	 */
	protected SharedCromerServiceException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		// Reachable only from subclasses and the package; false flags turn off
		// suppressed-exception recording or stack trace capture.
		super(message, cause, enableSuppression, writableStackTrace);
	}
	
	
}
