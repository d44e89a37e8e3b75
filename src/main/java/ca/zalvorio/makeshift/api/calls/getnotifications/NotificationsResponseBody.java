/*
 * Holds the notifications of one requested range as a plain list. The list is set once through
 * setNotifications and read back unchanged, and the getter returns null until that setter has run.
 */
package ca.zalvorio.makeshift.api.calls.getnotifications;

import ca.zalvorio.makeshift.data.Notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Answer of GET api/v3/notifications: the notifications of the asked range. The server sends a
 * bare array; NotificationsResponseDeserializer wraps it in this body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationsResponseBody {

    private List<Notification> mNotifications;

    public List<Notification> getNotifications() {
        return mNotifications;
    }

    public void setNotifications(List<Notification> notifications) {
        mNotifications = notifications;
    }
}
