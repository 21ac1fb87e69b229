package gov.zenleza.cmdp;

import gov.zenleza.cmdp.service.main.common.UserOrganization;

import org.springframework.boot.test.context.SpringBootTest;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * The context that CmdpApplication builds, with GreenMail as the SMTP server.
 * Every test class extends it, so that they all share one context and one database.
 */
@SpringBootTest(properties = "spring.mail.port=3025")
public abstract class CmdpTestBase {

	/**
	 * Started during class initialisation, before the Spring context is built.
	 * ServerSetupTest.SMTP listens on 3025, the port spring.mail.port points at above.
	 */
	protected static final GreenMail greenMail = startGreenMail();

	private static GreenMail startGreenMail() {
		GreenMail mail = new GreenMail(ServerSetupTest.SMTP);
		mail.start();
		return mail;
	}

	/** The caller's identity, as the web tier passes it. */
	protected static UserOrganization userOrg(Integer userId, String username, Integer orgId, String orgType,
			String orgCode, String orgState) {
		UserOrganization userOrg = new UserOrganization();
		userOrg.setUserId(userId);
		userOrg.setUsername(username);
		userOrg.setOrgId(orgId);
		userOrg.setOrgType(orgType);
		userOrg.setOrgCode(orgCode);
		// The org name simply repeats the org code.
		userOrg.setOrgName(orgCode);
		userOrg.setOrgState(orgState);
		return userOrg;
	}
}
