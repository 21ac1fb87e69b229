/*
 * Wraps a list of notifications; the getter hands back the stored list itself, which is null until
 * setNotification is called.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

import java.util.List;

public class NotificationsTypeInfo {

	private List<NotificationTypeInfo> notification;

	public List<NotificationTypeInfo> getNotification() {
		return notification;
	}

	public void setNotification(List<NotificationTypeInfo> notification) {
		this.notification = notification;
	}

}
