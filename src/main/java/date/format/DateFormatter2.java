/*
 * Builds display labels from ISO-8601 timestamps and yyyy-MM-dd day strings. Timestamp methods
 * parse with threetenbp, move the instant into a given zone or the device default, and format one
 * field or pattern. Day-string methods use SimpleDateFormat in the default zone and locale.
 * Several public methods are plain aliases that forward to another method here, and a shared
 * INSTANCE backs the static title and subtitle helpers.
 */
package date.format;

import java.text.ParseException;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter2 {

    public static final DateFormatter2 INSTANCE = new DateFormatter2();

    private DateFormatter2() {}

    public String formatFullDateTime(
            String date,
            String useTimeZoneId
    ) {
        // Keeps the calendar day in the target zone but pins the clock to 16:00:00. Nanoseconds
        // are left untouched, but the pattern does not print them.
        org.threeten.bp.ZonedDateTime zoned = org.threeten.bp.ZonedDateTime
                .parse(date)
                .withZoneSameInstant(org.threeten.bp.ZoneId.of(useTimeZoneId))
                .withHour(16)
                .withMinute(0)
                .withSecond(0);

        // Uses the same pattern that DateFormatter.parseDate reads, and both use the default
        // locale.
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter
                .ofPattern("EEE MMM dd HH:mm:ss zzz yyyy");
        return zoned.format(formatter);
    }

    public String formatWeekdayMonthDayZoned(
            String date,
            String useTimeZoneId
    ) {
        org.threeten.bp.ZoneId timeZoneId = org.threeten.bp.ZoneId.of(useTimeZoneId);
        org.threeten.bp.ZonedDateTime zonedDateTime = org.threeten.bp.ZonedDateTime
                .parse(date)
                .withZoneSameInstant(timeZoneId);

        org.threeten.bp.format.DateTimeFormatter init = org.threeten.bp.format.DateTimeFormatter
                .ofPattern("EEEE, MMM d");
        // Re-parses the zoned value's own toString form, which yields an equal date-time, then
        // prints weekday, month and day, for example Tuesday, Jan 8.
        String formatted = org.threeten.bp.ZonedDateTime
                .parse(zonedDateTime.toString())
                .format(init);

        return formatted;
    }

    /**
     * The weekday of a yyyy-MM-dd date, e.g. "Tuesday".
     */
    public static String formatTitle(String date) throws ParseException {
        // Parses and formats in the default zone and locale, so the weekday matches the given day.
        // Malformed text throws ParseException.
        return INSTANCE.formatWeekdayName(date);
    }

    /**
     * The long form of a yyyy-MM-dd date, e.g. "January 1, 2019".
     */
    public static String formatSubtitle(String date) throws ParseException {
        return INSTANCE.formatLongDate(date);
    }

    /**
     * Forwarding aliases: card date, day name, day number and calendar date each call one
     * formatter below unchanged.
     */
    public String formatCardDate(String date, String useTimeZoneId) {
        return formatWeekdayMonthDayZoned(date, useTimeZoneId);
    }

    public String formatDayName(String date, String useTimeZoneId) {
        return formatWeekdayAbbrev(date, useTimeZoneId);
    }

    public String formatDayNumber(String date, String timeZone) {
        return formatDayOfMonth(date, timeZone);
    }

    public String formatCalendarDate(String date, String useTimeZoneId) {
        return formatFullDateTime(date, useTimeZoneId);
    }

    public String formatWeekdayAbbrev(
            String date,
            String useTimeZoneId
    ) {
        org.threeten.bp.ZoneId timeZoneId = org.threeten.bp.ZoneId.of(useTimeZoneId);
        org.threeten.bp.ZonedDateTime zonedDateTime = org.threeten.bp.ZonedDateTime
                .parse(date)
                .withZoneSameInstant(timeZoneId);

        // Prints the abbreviated weekday in the default locale after moving to the zone. For
        // example, 2019-01-08T02:00Z in a UTC-05:00 zone gives Mon.
        String formatted = zonedDateTime.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("EEE"));

        return formatted;
    }

    // Day of month without leading zeros.
    public String formatDayOfMonth(
            String date,
            String timeZone
    ) {
        org.threeten.bp.ZoneId timeZoneId = org.threeten.bp.ZoneId.of(timeZone);
        org.threeten.bp.ZonedDateTime zonedDateTime = org.threeten.bp.ZonedDateTime
                .parse(date)
                .withZoneSameInstant(timeZoneId);

        // Pattern d prints 1 to 31 without padding, so the 8th prints as 8 rather than 08.
        String formatted = zonedDateTime.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("d"));

        return formatted;
    }

     public String formatLongDate(String date) throws ParseException {
        String dateFormatPattern = "yyyy-MM-dd";
        String outputDateFormat = "MMMM d, yyyy"; // Example: January 1, 2019

        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat(
                dateFormatPattern,
                java.util.Locale.getDefault()
        );
        // Parse and format share the default zone, so the day is not shifted. Lenient parsing
        // stays on, so out-of-range parts roll over rather than fail: 2019-13-01 becomes January
        // 1, 2020.
        java.util.Date utcDate = fmt.parse(date);
        java.text.DateFormat df = new java.text.SimpleDateFormat(
                outputDateFormat,
                java.util.Locale.getDefault()
        );
        return df.format(utcDate);
    }


    public String formatWeekdayName(String dateStr) throws ParseException {
        String dateFormatPattern = "yyyy-MM-dd";
        String outputDateFormat = "EEEE";

        java.util.Date utcDate = new java.text.SimpleDateFormat(
                dateFormatPattern,
                java.util.Locale.getDefault()
        ).parse(dateStr);

        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(
                outputDateFormat,
                java.util.Locale.getDefault()
        );

        return df.format(utcDate);
    }

    // Has default value of current time zone
    public String formatTimeInZone(
            String dateStr,
            boolean use24HourTime
    ) {
        // Uses the device zone ID, then defers to the three-argument form.
        return formatTimeInZone(dateStr, TimeZone.getDefault().getID(), use24HourTime);
    }

    public String formatTimeInZone(
            String dateStr,
            String useTimeZoneId,
            boolean use24HourTime
    ) {
        // Text with neither an offset nor a zone can't form a ZonedDateTime and throws
        // DateTimeParseException.
        org.threeten.bp.ZonedDateTime utcDate = org.threeten.bp.ZonedDateTime.parse(
                dateStr,
                org.threeten.bp.format.DateTimeFormatter.ISO_DATE_TIME
        );

        org.threeten.bp.format.DateTimeFormatter dateFormat;

        if (use24HourTime) {
            dateFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern(
                    "HH:mm",
                    Locale.getDefault()
            );
        } else {
            // Unlike DateFormatter's 12-hour helper, this keeps the default locale and its AM/PM
            // casing, giving for example 9:05PM in English.
            dateFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern(
                    "h:mma",
                    Locale.getDefault()
            );
        }
        return dateFormat.format(
                utcDate.withZoneSameInstant(org.threeten.bp.ZoneId.of(useTimeZoneId))
        );
    }

    // Has default value of current time zone
    public String formatDateInZone(String dateStr) {
        return formatDateInZone(dateStr, TimeZone.getDefault().getID());
    }

    public String formatDateInZone(
            String dateStr,
            String useTimeZoneId
    ) {
        org.threeten.bp.ZonedDateTime utcDate = org.threeten.bp.ZonedDateTime.parse(
                dateStr,
                org.threeten.bp.format.DateTimeFormatter.ISO_DATE_TIME
        );

        // The month abbreviation comes from the default locale, for example Jan 8, 2019.
        org.threeten.bp.format.DateTimeFormatter dateFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern(
                "MMM d, yyyy",
                Locale.getDefault()
        );
        return dateFormat.format(
                utcDate.withZoneSameInstant(org.threeten.bp.ZoneId.of(useTimeZoneId))
        );
    }

}
