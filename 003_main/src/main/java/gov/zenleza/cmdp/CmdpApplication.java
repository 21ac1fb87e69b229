/*
 * Boots the Spring application and declares the beans it shares: the Dozer mapper, a mail template
 * carrying the sender address, a Properties object holding two scs settings, three auth request
 * and response objects, a transacted JmsTemplate, and JMS listeners that route two queues to
 * service methods. The listener helper turns a queue name and a method name into an endpoint that
 * Spring calls by reflection.
 */
package gov.zenleza.cmdp;

import gov.zenleza.cmdp.service.main.job.JobFileValidationService;
import gov.zenleza.cmdp.service.main.security.CmdpSecurityService;

import java.util.Collections;
import java.util.Properties;

import javax.jms.ConnectionFactory;

import org.cmd.epa.gov.services.auth.common.SharedPortalServiceRequest;
import org.cmd.epa.gov.services.auth.common.SharedPortalServiceResponse;
import org.cmd.epa.gov.services.auth.common.SignAndCoreServiceRequest;
import org.dozer.DozerBeanMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.jms.annotation.JmsListenerConfigurer;
import org.springframework.jms.config.SimpleJmsListenerEndpoint;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.adapter.MessageListenerAdapter;
import org.springframework.mail.SimpleMailMessage;

@SpringBootApplication
public class CmdpApplication {

	public static void main(String[] args) {
		SpringApplication.run(CmdpApplication.class, args);
	}

	@Bean
	public DozerBeanMapper modelDtoMapper() {
		// The mapping rules come from dozer-mapping.xml on the classpath.
		return new DozerBeanMapper(Collections.singletonList("dozer-mapping.xml"));
	}

	@Bean
	public SimpleMailMessage mailMessage(@Value("${cmdp.mail.from}") String from) {
		// Only the from address is set here. The property cmdp.mail.from must be defined, or the
		// placeholder cannot be resolved and startup fails.
		SimpleMailMessage message = new SimpleMailMessage();
		message.setFrom(from);
		return message;
	}

	@Bean
	public Properties epaConfigProperties(@Value("${scs.authentication}") String authentication,
			@Value("${scs.timer}") String timer) {
		// The two scs values are copied under the same keys, so code reading this Properties bean
		// sees them without going through Spring's environment.
		Properties properties = new Properties();
		properties.setProperty("scs.authentication", authentication);
		properties.setProperty("scs.timer", timer);
		return properties;
	}

	@Bean
	public SharedPortalServiceRequest sharedPortalServiceRequest() {
		// With no scope given, each of these request and response beans is a singleton, and every
		// injection point receives the same instance.
		return new SharedPortalServiceRequest();
	}

	@Bean
	public SharedPortalServiceResponse sharedPortalServiceResponse() {
		return new SharedPortalServiceResponse();
	}

	@Bean
	public SignAndCoreServiceRequest signAndCoreServiceRequest() {
		return new SignAndCoreServiceRequest();
	}

	/** Messages sent inside a transaction go out when it commits, so that their consumers find what it saved. */
	@Bean
	public JmsTemplate jmsTemplate(ConnectionFactory connectionFactory) {
		JmsTemplate jmsTemplate = new JmsTemplate(connectionFactory);
		jmsTemplate.setSessionTransacted(true);
		return jmsTemplate;
	}

	/** The consumers of the two queues that JMSMessageSenderImpl sends to. */
	@Bean
	public JmsListenerConfigurer queueListeners(JobFileValidationService jobFileValidationService,
			CmdpSecurityService cmdpSecurityService) {
		return registrar -> {
			registrar.registerEndpoint(listener("jobSampleQueue", jobFileValidationService, "processXmlFile"));
			registrar.registerEndpoint(listener("organizationQueue", cmdpSecurityService, "processOrganization"));
		};
	}

	/**
	 * The endpoint id and the destination are both the queue name, so each queue can be registered
	 * only once. A second endpoint with the same id fails at registration.
	 */
	private static SimpleJmsListenerEndpoint listener(String queue, Object consumer, String method) {
		SimpleJmsListenerEndpoint endpoint = new SimpleJmsListenerEndpoint();
		endpoint.setId(queue);
		endpoint.setDestination(queue);
		// The adapter converts each message with its default converter, turning a TextMessage into
		// a String, and calls the named method on the consumer by reflection. Renaming
		// processXmlFile or processOrganization therefore breaks delivery only at runtime.
		MessageListenerAdapter adapter = new MessageListenerAdapter(consumer);
		adapter.setDefaultListenerMethod(method);
		endpoint.setMessageListener(adapter);
		return endpoint;
	}
}
