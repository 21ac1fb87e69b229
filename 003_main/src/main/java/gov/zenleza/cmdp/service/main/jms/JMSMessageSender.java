/*
 * Declares sending a string message either to the job-sample queue or to the organization queue.
 */
package gov.zenleza.cmdp.service.main.jms;

import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;

public interface JMSMessageSender {
	public  void sendMessage(String jmsMessage) throws CmdpDatabaseException; 
	public  void sendMessageOrg(String jmsMessage) throws CmdpDatabaseException;
}
