package app.roster.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.Clock;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * Calendar views of the app clock. Calendar days are kept as midnight UTC (as shifts store their
 * date), times of day in the clock's zone.
 */
public class CalendarClock {

    private final Clock clock;

    public CalendarClock(Clock clock) {
        this.clock = clock;
    }

    /** The id of the clock's zone, e.g. "America/Toronto". */
    public String getTimeZoneId() {
        return clock.getZone().getId();
    }

    /** Now, on a UTC calendar. */
    public Calendar getUtcCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(clock.millis());
        return calendar;
    }

    /** Today's date (in the clock's zone) as midnight UTC. */
    public Calendar getUtcMidnightOfToday() {
        LocalDate today = LocalDate.now(clock);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        return calendar;
    }

    /** True for a stored date (midnight UTC) before today. */
    public boolean isBeforeUtcToday(Date date) {
        return date.getTime() < getUtcMidnightOfToday().getTimeInMillis();
    }

    /** The calendar day of a stored date (midnight UTC). */
    public LocalDate toDay(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** The start of the day in the clock's zone. */
    public ZonedDateTime toDateTime(LocalDate day) {
        return day.atStartOfDay(clock.getZone());
    }

}
