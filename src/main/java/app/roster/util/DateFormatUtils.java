/*
 * Formats Dates with the DatePattern patterns through a fresh SimpleDateFormat per call, in UTC, a
 * given zone id or the device's zone. Ranges, week-day lists and relative times are built on top
 * of that. addDays and formatWeekdays work on the calendar AppUtils.currentUtcCalendar returns.
 */
package app.roster.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts of the app by named pattern, in UTC (stored shift and availability dates), in a
 * shift's own zone, or in the device's zone.
 */
public final class DateFormatUtils {

    /** The date patterns the screens use. */
    public enum DatePattern {
        DAY("d"),
        SHORT_WEEKDAY("EEE"),
        SHORT_MONTH_DAY("MMM d"),
        MONTH_YEAR("MMMM yyyy"),
        WEEKDAY_COMMA_SHORT_MONTH_DAY("EEE, MMM d"),
        SHORT_MONTH_DAY_COMMA_YEAR("MMM d, yyyy"),
        DEFAULT_FORMAT_YEAR_MONTH_DAY("yyyy-MM-dd");

        private final String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /** The same patterns under the name some screens use. */
    public static final class Format {
        public static final DatePattern SHORT_MONTH_DAY = DatePattern.SHORT_MONTH_DAY;
    }

    /** The same patterns under the name some screens use. */
    public static final class DateFormatStyle {
        public static final DatePattern WEEKDAY_COMMA_SHORT_MONTH_DAY = DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY;
        public static final DatePattern SHORT_MONTH_DAY_COMMA_YEAR = DatePattern.SHORT_MONTH_DAY_COMMA_YEAR;
    }

    private DateFormatUtils() {
    }

    /** The date in the zone (null is the device's zone). */
    public static String formatDate(Date date, DatePattern pattern, String timeZoneId) {
        // A new SimpleDateFormat each call, since the class keeps mutable state and is not
        // thread-safe; month and week-day names follow the device locale.
        DateFormat format = new SimpleDateFormat(pattern.getPattern(), Locale.getDefault());
        // Without a zone id the format keeps the default zone; an id TimeZone does not know falls
        // back to GMT.
        if (timeZoneId != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(date);
    }

    public static String formatDateUtc(Date date, DatePattern pattern) {
        return formatDate(date, pattern, "UTC");
    }

    /** The date in the device's zone. */
    public static String format(Date date, DatePattern pattern) {
        return formatDate(date, pattern, null);
    }

    /** "May 1 - May 14, 2024" in the zone; the year is shown once, at the end. */
    public static String formatDateRange(Date start, Date end, String timeZoneId) {
        return formatDate(start, DatePattern.SHORT_MONTH_DAY, timeZoneId) + " - "
                + formatDate(end, DatePattern.SHORT_MONTH_DAY_COMMA_YEAR, timeZoneId);
    }

    public static String formatDateRangeUtc(Date start, Date end) {
        return formatDateRange(start, end, "UTC");
    }

    /** The date moved by whole days (negative goes back), at the same time of day. */
    public static Date addDays(Date date, int days) {
        // setTime replaces the calendar's instant, so only its zone matters. Adding DATE rather
        // than 24-hour blocks keeps the time of day, and -1 goes back one day.
        Calendar calendar = AppUtils.currentUtcCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /** The device's short time format, e.g. "9:30 AM". */
    public static DateFormat getTimeFormat() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    }

    /** Week days given as 0 (Sunday) to 6 (Saturday), as short names: "Mon, Wed, Fri". */
    public static String formatWeekdays(List<Long> days) {
        Calendar calendar = AppUtils.currentUtcCalendar();
        StringBuilder builder = new StringBuilder();
        for (Long day : days) {
            // Only the week day is set, within the calendar's current week: 3 becomes DAY_OF_WEEK
            // 4 and prints as Wed, and 7 wraps to Sunday.
            calendar.set(Calendar.DAY_OF_WEEK, (int) (day % 7) + Calendar.SUNDAY);
            // A separator goes before every name but the first; an empty list gives an empty text.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(formatDateUtc(calendar.getTime(), DatePattern.SHORT_WEEKDAY));
        }
        return builder.toString();
    }

    /** How long before now the date was: "5 minutes ago", "2 days ago". */
    public static String formatTimeAgo(Date date, Date now) {
        // MINUTE_IN_MILLIS is the smallest unit shown, so spans under a minute are not counted in
        // seconds. A date after now reads as a future time.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
