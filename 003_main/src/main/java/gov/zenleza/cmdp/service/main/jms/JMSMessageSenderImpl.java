/*
 * Sends string messages through Spring's JmsTemplate, one method per fixed queue name:
 * jobSampleQueue for job samples and organizationQueue for organizations.
 */
package gov.zenleza.cmdp.service.main.jms;

import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Service;

@Service("jmsMsgSenderImpl")
public class JMSMessageSenderImpl implements JMSMessageSender{
	
	/**
	 * Injection is optional. When no JmsTemplate bean exists the field stays null, and each send
	 * then fails with CmdpDatabaseException instead of stopping the context from starting.
	 */
	@Autowired(required = false)
	private JmsTemplate jmsTemplate;

	private static Logger logger = LoggerFactory.getLogger(JMSMessageSenderImpl.class);

	@Override
	public void sendMessage(String jmsMessage) throws CmdpDatabaseException  {

		String destination = "jobSampleQueue";
		// The exception text has the unsent message appended after the error.
		if (jmsTemplate == null) {
			throw new CmdpDatabaseException("Error:Failed to get jms template from connection factory" + jmsMessage);	
		}
		logger.debug("Sending jms message to samplequeue"+jmsMessage);

		// convertAndSend turns the string into a JMS message with the template's converter and
		// sends it to the named queue.
		jmsTemplate.convertAndSend(destination, jmsMessage);
	}

	@Override
	public void sendMessageOrg(String jmsMessage) throws CmdpDatabaseException {
		String destination = "organizationQueue";
		if (jmsTemplate == null) {
			throw new CmdpDatabaseException("Error:Failed to get jms template from connection factory" + jmsMessage);	
		}
		logger.debug("Sending jms message to orgqueue"+jmsMessage);

		jmsTemplate.convertAndSend(destination, jmsMessage);
		
	}
}
