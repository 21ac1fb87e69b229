/*
 * Pairs a notification category with a free-form string value; nothing here ties the value's
 * format to the category, and both stay null until set.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

public class NotificationTypeInfo {
	
	private NotificationCategoryTypeInfo notificationCategory;
	private String value;

	public NotificationCategoryTypeInfo getNotificationCategory() {
		return notificationCategory;
	}
	public void setNotificationCategory(
			NotificationCategoryTypeInfo notificationCategory) {
		this.notificationCategory = notificationCategory;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
