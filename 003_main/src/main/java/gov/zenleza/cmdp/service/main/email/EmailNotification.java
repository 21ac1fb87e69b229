package gov.zenleza.cmdp.service.main.email;

/**
 * Interface that defines the contract for sending email notifications
 * 
 */
public interface EmailNotification {

	/**
	 * Sends one message with the given subject and body to the to address.
	 */
	public void sendMail(String to, String subject, String body);

}
