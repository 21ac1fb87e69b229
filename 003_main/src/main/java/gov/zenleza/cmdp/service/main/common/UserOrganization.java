/*
 * A mutable holder for the signed-in user (id and name), the organization the user acts for (id,
 * code, name, state, type) and the remote IP address. It is filled through setters after the
 * no-argument constructor, and every field starts as null. In the shown code it is passed through
 * SecondFactorAuthServiceImpl unchanged to the job document submission.
 */
package gov.zenleza.cmdp.service.main.common;

/**
 * The signed-in user and the organization the user acts for.
 */
public class UserOrganization {

	private Integer userId;

	private String username;

	private Integer orgId;

	private String orgCode;

	private String orgName;

	private String orgState;

	private String orgType;

	private String remoteIpAddress;

	public UserOrganization() {
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgState() {
		return orgState;
	}

	public void setOrgState(String orgState) {
		this.orgState = orgState;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getRemoteIpAddress() {
		return remoteIpAddress;
	}

	public void setRemoteIpAddress(String remoteIpAddress) {
		this.remoteIpAddress = remoteIpAddress;
	}
}
