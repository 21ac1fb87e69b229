/*
 * Bean holding a user id and a status, both strings that stay null until set, with no checks on
 * either.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class AuthResponse {
	
	private String userId;
	private String status;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
