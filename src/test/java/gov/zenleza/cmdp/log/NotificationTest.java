/*
 * Checks outgoing notifications end to end. The mail service merges a named template with a model
 * map and sends it to the embedded SMTP server, and two message queues hand JSON messages to
 * consumers whose effects the tests watch for. Mail and queue work arrive asynchronously, so every
 * check goes through poll, which retries a lookup until it returns something or about ten seconds
 * pass. member saves an organization, a user whose address is its user name at localhost, and a
 * membership linking them, so a consumer can find whom to mail or which organization to update.
 */
package gov.zenleza.cmdp.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LeAddressDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LeAddressRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.service.main.jms.JMSMessageSender;
import gov.zenleza.cmdp.service.notification.common.NotificationException;
import gov.zenleza.cmdp.service.notification.email.EmailNotification;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.icegreen.greenmail.util.GreenMailUtil;

/** E-mail merged from a template reaches the SMTP server, and messages reach both queues. */
class NotificationTest extends CmdpTestBase {

	@Autowired
	private EmailNotification emailService;

	@Autowired
	private JMSMessageSender jmsMsgSenderImpl;

	@Autowired
	private UserRepository userRepository;

	@Autowired
	private OrganizationRepository organizationRepository;

	@Autowired
	private UserOrganizationRepository userOrganizationRepository;

	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	@Autowired
	private LegalEntityRepository legalEntityRepository;

	@Autowired
	private LeAddressRepository leAddressRepository;

	@Test
	void anEmailMergedFromATemplateReachesTheSmtpServer() throws Exception {
		// The map supplies jobId to the template default.vm. The assertions below expect that
		// value inside the merged body and the service's own sender address in From.
		emailService.sendMail(new String[] { "me_notify@localhost" }, "Job status", Map.of("jobId", "15361"),
				"default.vm");

		MimeMessage mail = poll(() -> mailTo("me_notify@localhost"));
		assertEquals("Job status", mail.getSubject());
		assertEquals("cmdp@localhost", mail.getFrom()[0].toString());
		assertTrue(GreenMailUtil.getBody(mail).contains("CMDP job 15361 has changed"), GreenMailUtil.getBody(mail));
	}

	@Test
	void anUnknownTemplateIsAnError() {
		assertThrows(NotificationException.class, () -> emailService.sendMail(new String[] { "me_notify2@localhost" },
				"Job status", Map.of("jobId", "1"), "me-no-such-template.vm"));
	}

	@Test
	void aJobMessageReachesTheJobSampleQueueConsumer() throws Exception {
		OrganizationDTO org = member("me_jms_ws", "WS", "ME0000036");

		// The message names the job, a jobFileId of -1, the sending user and the organization just
		// saved. The consumer is expected to mail that user, so the lookup below waits on the
		// address member gave the user.
		jmsMsgSenderImpl.sendMessage("{\"jobId\":15362,\"jobFileId\":-1,\"userName\":\"me_jms_ws\",\"orgId\":"
				+ org.getId() + "}");

		// the consumer tells the sender that the job's samples were processed
		MimeMessage mail = poll(() -> mailTo("me_jms_ws@localhost"));
		assertEquals("Job Samples has been processed", mail.getSubject());
		assertTrue(GreenMailUtil.getBody(mail).contains("15362"), GreenMailUtil.getBody(mail));
	}

	@Test
	void anOrganizationMessageReachesTheOrganizationQueueConsumer() throws Exception {
		OrganizationDTO org = member("me_jms_lb", "LB", "ME-LAB-36");
		// The lab's legal entity carries the same lab id as the organization's code, ME-LAB-36. It
		// has a primary international address whose country is a new reference row saved here.
		LegalEntityDTO lab = new LegalEntityDTO();
		lab.setLegalEntityCategory(keyValueRefRepository.findRefByCode("L", "LE_CATEGORY"));
		lab.setLegalEntityStatus(keyValueRefRepository.findRefByCode("Active", "LE_STATUS"));
		lab.setPrimacyAgencyCd("ME");
		lab.setOrganizationNm("ME Lab 36");
		lab.setLabId("ME-LAB-36");
		lab = legalEntityRepository.save(lab);
		KeyValueRefDTO country = new KeyValueRefDTO();
		country.setCategory("COUNTRY");
		country.setCode("ME-CA");
		country.setName("Canada");
		LeAddressDTO address = new LeAddressDTO();
		address.setLegalEntity(lab);
		address.setPrimaryAddressFlg('Y');
		address.setInternationalFlg('Y');
		address.setAddress1("1 Harbour St");
		address.setInternationalCity("Saint John");
		address.setInternationalProv("NB");
		address.setInternationalCountry(keyValueRefRepository.save(country));
		address.setInternationalPostalCd("E2L 1A1");
		leAddressRepository.save(address);

		// Both orgId and orgOrgId carry the saved organization's id.
		jmsMsgSenderImpl.sendMessageOrg("{\"userName\":\"me_jms_lb\",\"orgId\":" + org.getId() + ",\"orgOrgId\":"
				+ org.getId() + "}");

		// the consumer registers the organization with the shared portal and keeps its id there
		assertNotNull(poll(() -> organizationRepository.findById(org.getId()).get().getScrOrgId()));
	}

	/**
	 * Saves the organization first so that the user and the membership can point at its generated
	 * id, then returns the saved organization.
	 */
	private OrganizationDTO member(String username, String orgType, String orgCode) {
		OrganizationDTO org = new OrganizationDTO();
		org.setOrgType(orgType);
		org.setOrgState("ME");
		org.setOrgCode(orgCode);
		org.setOrgName(orgCode);
		org.setActive(true);
		org = organizationRepository.save(org);
		UserDTO user = new UserDTO();
		user.setUsername(username);
		user.setEmail(username + "@localhost");
		user.setActive(true);
		user.setPrimaryOrganization(org);
		user = userRepository.save(user);
		UserOrganizationDTO member = new UserOrganizationDTO();
		member.setUser(user);
		member.setOrganization(org);
		member.setActive(true);
		member.setVersion(0);
		userOrganizationRepository.save(member);
		return org;
	}

	/**
	 * Scans everything the shared server has received and returns the first message with a To
	 * recipient equal to address. It returns null when there is none, so poll keeps waiting.
	 */
	private static MimeMessage mailTo(String address) throws Exception {
		for (MimeMessage mail : greenMail.getReceivedMessages()) {
			if (Arrays.stream(mail.getRecipients(Message.RecipientType.TO)).anyMatch(a -> a.toString().equals(address))) {
				return mail;
			}
		}
		return null;
	}

	/** Waits up to ten seconds for a value. */
	private static <T> T poll(Callable<T> value) throws Exception {
		// 100 tries with 100 ms sleeps give the ten seconds. After the last try it returns null,
		// which makes the caller's next step fail.
		for (int i = 0; i < 100; i++) {
			T found = value.call();
			if (found != null) {
				return found;
			}
			Thread.sleep(100);
		}
		return null;
	}
}
