/*
 * Wraps one Notification with a mutable display status seeded from its stored isRead flag: true
 * gives READ, while false or null gives UNREAD. REPLIED is never derived here and comes only
 * through setStatus, which does not change the wrapped entity.
 */
package notifications.ui;

import ca.zalvorio.makeshift.data.Notification;

/**
 * A stored notification as a list row, with its read state.
 */
public class NotificationItem {

    public enum NotificationStatus {
        UNREAD,
        READ,
        REPLIED
    }

    private final Notification notification;
    private NotificationStatus status;

    public NotificationItem(Notification notification) {
        this.notification = notification;
        Boolean isRead = notification.getIsRead();
        this.status = isRead != null && isRead ? NotificationStatus.READ : NotificationStatus.UNREAD;
    }

    public Notification getNotification() {
        return notification;
    }

    public NotificationStatus getStatus() {
        return status;
    }

    public void setStatus(NotificationStatus status) {
        this.status = status;
    }
}
