/*
 * Maps an Announcement into AnnouncementUiState, keeping its id and message and attaching exactly
 * two tags: a TIME tag with the formatted date and time, then a USER tag with the sender's name.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import session.SessionManager;
import date.format.DateFormatter2;

import app.core.FilterType;
import app.model.Announcement;
import app.model.AnnouncementCardDetailsUiState;
import app.model.AnnouncementUiState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ExchangeDisplayMapper {

    public static final int FLAGS = SessionManager.FLAGS;
    private final SessionManager sessionManager;

    public ExchangeDisplayMapper(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    public AnnouncementUiState toDisplayItem(Announcement input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new AnnouncementUiState(
                input.getId(),
                input.getMessage(),
                buildTags(input.getFromName(), input.getDate()));
    }

    /**
     * The TIME text is the zone-formatted date, a space and the formatted time lowercased with
     * Locale.ROOT, so a time rendered as "9:05 PM" appears as "9:05 pm" whatever the device
     * locale. The USER tag is added even when fromName is empty.
     */
    private List buildTags(String fromName, String date) {
        ArrayList tags = new ArrayList();
        FilterType filterType = FilterType.TIME;
        String dateStr = DateFormatter2.INSTANCE.formatDateInZone(date);
        String time = DateFormatter2.INSTANCE.formatTimeInZone(date, sessionManager.is24HourFormat());
        Locale locale = Locale.ROOT;
        String ROOT = time.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(ROOT, "toLowerCase(...)");
        tags.add((Object) new AnnouncementCardDetailsUiState(filterType, (dateStr + " " + ROOT)));
        FilterType filterType2 = FilterType.USER;
        tags.add((Object) new AnnouncementCardDetailsUiState(filterType2, fromName));
        return tags;
    }
}
