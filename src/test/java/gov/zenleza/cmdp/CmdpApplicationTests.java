/*
 * Starts the shared application context and checks that the JMS listener containers registered
 * under the ids jobSampleQueue and organizationQueue are running.
 */
package gov.zenleza.cmdp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.config.JmsListenerEndpointRegistry;

class CmdpApplicationTests extends CmdpTestBase {

	@Autowired
	private JmsListenerEndpointRegistry listeners;

	@Test
	void startsAndListensOnBothQueues() {
		// An unknown id returns null here, so a renamed listener makes the test error out rather
		// than fail cleanly.
		assertTrue(listeners.getListenerContainer("jobSampleQueue").isRunning());
		assertTrue(listeners.getListenerContainer("organizationQueue").isRunning());
	}
}
