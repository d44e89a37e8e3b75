/*
 * Copies a Notification2's id, message and read flag into the NotificationUiState used for
 * display.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.model.Notification2;
import app.model.NotificationUiState;

public final class NotificationItemMapper {

    public NotificationUiState toNotificationItem(Notification2 input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new NotificationUiState(
                input.getId(),
                input.getMessage(),
                input.isRead());
    }
}
