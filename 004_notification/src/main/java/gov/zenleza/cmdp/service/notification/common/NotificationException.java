package gov.zenleza.cmdp.service.notification.common;

public class NotificationException extends Exception{

	private static final long serialVersionUID = -4019546330785634614L;

	public NotificationException() {
	}

	/**
	 * @param message
	 */
	public NotificationException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public NotificationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public NotificationException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 * @param enableSuppression
	 * @param writableStackTrace
	 */
	protected NotificationException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
	
	
	
	
}
