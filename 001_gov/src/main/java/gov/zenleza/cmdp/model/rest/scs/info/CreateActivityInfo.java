/*
 * Plain holder for a security token, a dataflow string, a user and a properties list, with no
 * annotations, defaults or checks; each getter returns the value its setter last stored, or null
 * before any set.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class CreateActivityInfo {
	
	private String securityToken;
	private String dataflow;
	private UserTypeInfo user;
	private PropertiesTypeInfo properties;
	
	public String getSecurityToken() {
		return securityToken;
	}
	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}
	public String getDataflow() {
		return dataflow;
	}
	public void setDataflow(String dataflow) {
		this.dataflow = dataflow;
	}
	public UserTypeInfo getUser() {
		return user;
	}
	public void setUser(UserTypeInfo user) {
		this.user = user;
	}
	public PropertiesTypeInfo getProperties() {
		return properties;
	}
	public void setProperties(PropertiesTypeInfo properties) {
		this.properties = properties;
	}

}
