package gov.zenleza.cmdp.security;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.zenleza.cmdp.CmdpTestBase;
import gov.zenleza.cmdp.model.rest.msg.ClientOperationType;
import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.security.Role;
import gov.zenleza.cmdp.model.rest.security.User;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.security.CmdpSecurityService;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/** Rhode Island organizations and users, made through CmdpSecurityService as the web tier would. */
abstract class SecurityTestSupport extends CmdpTestBase {

	@Autowired
	protected CmdpSecurityService securityService;

	/** The caller that saves organizations: the RI state administrator before any row exists. */
	protected static final UserOrganization ADMIN = userOrg(null, "ri_admin", null, "ST", "RI", "RI");

	/** Saves a new active organization, or finds the one saved before. */
	protected Organization organization(String orgType, String orgCode, String orgName) throws Exception {
		// Looking up first lets tests that share a code, such as RI0000030, reuse one row. When a
		// row is found, the name passed here is ignored.
		Organization found = securityService.findActiveOrganization(ADMIN, OrganizationType.valueOf(orgType), "RI", orgCode);
		if (found != null) {
			return found;
		}
		Organization org = new Organization();
		org.setOrgType(orgType);
		org.setOrgState("RI");
		org.setOrgCode(orgCode);
		org.setOrgName(orgName);
		Organization saved = securityService.saveOrganization(ADMIN, org, null, null);
		// A refused save answers validation errors rather than throwing; the message prints them.
		assertTrue(saved.getValidationErrors().isEmpty(), saved.getValidationErrors().toString());
		return saved;
	}

	/** Saves the user in the organization with the given role codes; answers the caller as the web tier builds it. */
	protected UserOrganization user(String username, Organization org, String... roleCodes) throws Exception {
		// The caller is built before the user exists, so it carries no user id until the save
		// answers one.
		UserOrganization userOrg = userOrg(null, username, org.getId(), org.getOrgType(), org.getOrgCode(), "RI");
		User saved = securityService.saveUser(userOrg, newUser(username, roleCodes), ClientOperationType.add, username,
				new Date(), "127.0.0.1");
		// Later calls made with this caller act as the saved user.
		userOrg.setUserId(saved.getId());
		return userOrg;
	}

	/**
	 * Each role carries only its code. No codes gives an empty role list, not null. "Roger" and
	 * "Williams" are what other tests read back.
	 */
	protected static User newUser(String username, String... roleCodes) {
		User user = new User();
		user.setUsername(username);
		user.setFirstName("Roger");
		user.setLastName("Williams");
		user.setActive(true);
		List<Role> roles = new ArrayList<>();
		for (String code : roleCodes) {
			Role role = new Role();
			role.setCode(code);
			roles.add(role);
		}
		user.setOrgRoles(roles);
		return user;
	}
}
