/*
 * Gives job tests CT organizations, members with role rows, and mail lookups. organization()
 * reuses an active organization or saves a new one. member() saves a user, its membership and
 * matching role rows in one transaction, then returns the UserOrganization that the services take.
 * mailTo() collects what GreenMail received for a member. Subclasses call these from a @BeforeAll
 * instance method, which the per-class lifecycle allows.
 */
package gov.zenleza.cmdp.job;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationRoleDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.UserRoleDTO;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRoleRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRoleRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.support.TransactionTemplate;

import com.icegreen.greenmail.util.GreenMailUtil;

/**
 * Organizations and members in state CT, with the role rows that the sign-in leaves in the database.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class JobTestFixture extends CmdpTestBase {

	/**
	 * Every organization and member made here is in this state; the code is also used as the org
	 * code of the state agency.
	 */
	static final String STATE = "CT";

	@Autowired
	private OrganizationRepository organizationRepository;
	@Autowired
	private OrganizationRoleRepository organizationRoleRepository;
	@Autowired
	private UserRepository userRepository;
	@Autowired
	private UserOrganizationRepository userOrganizationRepository;
	@Autowired
	private UserRoleRepository userRoleRepository;
	@Autowired
	private TransactionTemplate transaction;

	/**
	 * Looks up an active organization by type, state and code, and creates one only when none
	 * exists, so several test classes can ask for the same organization. A new organization's name
	 * is its code.
	 */
	OrganizationDTO organization(String orgType, String orgCode) {
		OrganizationDTO org = organizationRepository.findActiveOrganization(orgType, STATE, orgCode);
		if (org == null) {
			org = new OrganizationDTO();
			org.setOrgType(orgType);
			org.setOrgState(STATE);
			org.setOrgCode(orgCode);
			org.setOrgName(orgCode);
			org.setActive(true);
			org = organizationRepository.save(org);
		}
		return org;
	}

	/** A member of the organization with the given role codes; the e-mail is username@ct.test. */
	UserOrganization member(OrganizationDTO organization, String username, String... roleCodes) {
		// Runs in one transaction so that the user, membership and role rows are saved together.
		return transaction.execute(status -> {
			// Loads the organization again inside the transaction so that the new rows refer to it
			// there.
			OrganizationDTO org = organizationRepository.findById(organization.getId()).get();
			UserDTO user = new UserDTO();
			user.setUsername(username);
			user.setFirstName("Ct");
			user.setLastName(username);
			user.setEmail(username + "@ct.test");
			user.setActive(true);
			user.setPrimaryOrganization(org);
			user = userRepository.save(user);
			UserOrganizationDTO userOrgDto = new UserOrganizationDTO();
			userOrgDto.setUser(user);
			userOrgDto.setOrganization(org);
			userOrgDto.setActive(true);
			userOrganizationRepository.save(userOrgDto);
			// Only role codes defined for the organization's type get a row. A code not offered
			// for that type is skipped without error, and passing no codes gives a member without
			// roles.
			List<String> codes = Arrays.asList(roleCodes);
			for (OrganizationRoleDTO role : organizationRoleRepository.findByOrganizationType(org.getOrgType())) {
				if (codes.contains(role.getRoleCode())) {
					userRoleRepository.save(new UserRoleDTO(user, org, role));
				}
			}
			return userOrg(user.getId(), username, org.getId(), org.getOrgType(), org.getOrgCode(), STATE);
		});
	}

	/** A small samples document, valid against SampleResult.xsd: one microbial sample at facility CTF1, point CTSP1. */
	static String samplesXml(String wsId, String labSampleCd) {
		return "<samples><sample><collectionDate>2024-03-01</collectionDate><facilityName>CTF1</facilityName><sampleCd>"
				+ labSampleCd + "</sampleCd><sampleCategory>Microbial</sampleCategory><samplingPointId>CTSP1</samplingPointId>"
				+ "<wsId>" + wsId + "</wsId></sample></samples>";
	}

	/** The bodies of the e-mails GreenMail received for the user. */
	static String mailTo(UserOrganization user) {
		StringBuilder bodies = new StringBuilder();
		for (MimeMessage message : greenMail.getReceivedMessages()) {
			try {
				if (Arrays.toString(message.getAllRecipients()).contains(user.getUsername() + "@ct.test")) {
					bodies.append(message.getSubject()).append(": ").append(GreenMailUtil.getBody(message)).append('\n');
				}
			} catch (javax.mail.MessagingException e) {
				// MessagingException is rethrown unchecked, so callers need not declare it.
				throw new IllegalStateException(e);
			}
		}
		return bodies.toString();
	}
}
