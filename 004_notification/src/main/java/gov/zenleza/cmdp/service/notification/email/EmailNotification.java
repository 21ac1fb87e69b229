/*
 * Declares the email contract: one method sends a prepared body, and the other names a template
 * and supplies values to build the body.
 */
package gov.zenleza.cmdp.service.notification.email;

import gov.zenleza.cmdp.service.notification.common.NotificationException;

import java.util.Map;

public interface EmailNotification {


   public void sendMail(String[] toEmail,  String subject, String body) throws NotificationException;

   public void sendMail(String[] toEmail, String subject, Map<String,String> valueMap, String templateName) throws NotificationException;
   
}
