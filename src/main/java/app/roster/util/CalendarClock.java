/*
 * Turns the injected threeten clock into java.util calendars, dates and week-day numbers for the
 * schedule screens. Calendar days are Dates at midnight UTC: getUtcMidnightOfToday anchors today,
 * and isBeforeUtcToday, getToday and toDay compare or convert against that form. getCalendar and
 * toDateTime work in the clock's own zone. Times of day travel as milliseconds or seconds since
 * midnight.
 */
package app.roster.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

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

    /**
     * Every method reads now and the zone from this clock, so a fixed clock makes all results
     * repeatable.
     */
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
        // The date is taken in the clock's zone and only then pinned to UTC midnight: at 23:00 in
        // a zone five hours behind UTC the instant is already tomorrow in UTC, but today's local
        // date is returned.
        LocalDate today = LocalDate.now(clock);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        return calendar;
    }

    /** True for a stored date (midnight UTC) before today. */
    public boolean isBeforeUtcToday(Date date) {
        // The comparison is strict, so today's own midnight is not before today.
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


    /** Today as a stored date (midnight UTC). */
    public Date getToday() {
        return getUtcMidnightOfToday().getTime();
    }

    /** The week day of a stored date as the repeating availabilities number it: 0 Sunday to 6 Saturday. */
    public long getWeekday(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so Wednesday gives 4 - 1 = 3.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** True for Monday to Friday. */
    public boolean isWorkingDay(Date date) {
        long weekday = getWeekday(date);
        return weekday >= 1 && weekday <= 5;
    }

    /** The hour of a time of day kept in milliseconds, e.g. 8 for 08:30. */
    public int getHours(Long timeOfDay) {
        // The modulo keeps the hour within a day: 30,600,000 ms is 8 hours, and 25 hours of
        // milliseconds gives 1.
        return (int) (TimeUnit.MILLISECONDS.toHours(timeOfDay) % 24);
    }

    /** The minutes of a time of day kept in milliseconds, e.g. 30 for 08:30. */
    public int getMinutes(Long timeOfDay) {
        return (int) (TimeUnit.MILLISECONDS.toMinutes(timeOfDay) % 60);
    }

    /** A time of day as seconds since midnight, the form the server takes. */
    public Long toSeconds(int hours, int minutes) {
        // For example 8 and 30 give 28,800 + 1,800 = 30,600 seconds.
        return TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(minutes);
    }

    public TimeZone getTimeZone() {
        // Goes through the zone id so java.util calendars use the same zone as the threeten clock.
        return TimeZone.getTimeZone(getTimeZoneId());
    }

    /** Now, on a calendar in the clock's zone. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.setTimeInMillis(clock.millis());
        return calendar;
    }

    /** A new calendar for a stored date (midnight UTC): now, on a UTC calendar, as DayActivity takes it. */
    public Calendar newCalendar() {
        return getUtcCalendar();
    }
}
