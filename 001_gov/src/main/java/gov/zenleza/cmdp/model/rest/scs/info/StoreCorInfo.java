/*
 * Carries a security token, an activity id, a user, a notifications wrapper and one document, as a
 * plain holder with no annotations, defaults or checks.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class StoreCorInfo {
	
	private String securityToken;
	private String activityId;
	private UserTypeInfo user;
	private NotificationsTypeInfo notifications;
	/**
	 * A single document field, so each instance carries exactly one document.
	 */
	private DocumentTypeInfo document;
	
	public String getSecurityToken() {
		return securityToken;
	}
	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public UserTypeInfo getUser() {
		return user;
	}
	public void setUser(UserTypeInfo user) {
		this.user = user;
	}
	public NotificationsTypeInfo getNotifications() {
		return notifications;
	}
	public void setNotifications(NotificationsTypeInfo notifications) {
		this.notifications = notifications;
	}
	public DocumentTypeInfo getDocument() {
		return document;
	}
	public void setDocument(DocumentTypeInfo document) {
		this.document = document;
	}

}
