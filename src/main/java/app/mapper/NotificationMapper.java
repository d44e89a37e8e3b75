/*
 * Builds a Notification2 from a remote notification, taking the id from the item and the body and
 * read flag from its attributes.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.Notification2;

import ca.zalvorio.makeshift.dashboard.data.remote.NotificationsApiResponse;

public final class NotificationMapper {

    public Notification2 toNotification(NotificationsApiResponse.RemoteNotification input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new Notification2(
                input.getId(),
                input.getAttributes().getBody(),
                input.getAttributes().getRead());
    }
}
