package gov.zenleza.cmdp.service.notification.email;

import gov.zenleza.cmdp.service.notification.common.NotificationException;
import gov.zenleza.cmdp.service.notification.util.EmailTemplateUtility;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.stereotype.Service;

/**
 * This class will handle all notifications related to email messaging.
 *
 *
 */
@Service("emailService")
public class EmailNotificationImpl implements EmailNotification {

   @Autowired
   private MailSender mailSender;
   /**
    * Shared template holding defaults such as the sender; it is only copied, never modified.
    */
   @Autowired
   private SimpleMailMessage message;


   /**
    * This is an public api to send a email to user.
    *
    * @param toEmail - Array of email address of the user.
    * @param subject - Subject of the email.
    * @param valueMap - the values which needs to be merged with velocity template.
    * @param templateName - template location.
    * @throws NotificationException 
    */
   @Override
   public void sendMail(String[] toEmail,  String subject, Map<String,String> valueMap, String templateName) throws NotificationException {
	   //Get the content body.
	   String contentBody = EmailTemplateUtility.getEmailBodyContent(valueMap, templateName);
	   
	   //Use the basic sendMail to send the email out.
	   sendMail(toEmail, subject, contentBody);
   }

   /**
    * This is an public api to send a email to user.
    *
    * @param toList - Array of email address of the user.
    * @param subject - Subject of the email.
    * @param body - Body of the email to send to user.
    * @throws NotificationException 
    */
   @Override
   public void sendMail(final String[] toList, final String subject, final String body) throws NotificationException {
	  
	   try{

	        // Copy the shared template so per-call recipients and text never leak into it or
	        // across concurrent sends.
	        SimpleMailMessage mail = new SimpleMailMessage(message);
	        mail.setTo(toList);
	        mail.setSubject(subject);
	        mail.setText(body);

	        mailSender.send(mail);
	      }catch (Exception e){
	        // Any failure, including unchecked Spring mail exceptions, is rethrown as the checked
	        // NotificationException.
	        throw new NotificationException(e);
	      }
	 
   }

}
