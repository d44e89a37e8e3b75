package date.format;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stateless singleton. Every formatter is created inside the call that uses it, so no
 * SimpleDateFormat instance is ever shared between threads.
 */
public final class DateFormatter {

    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {}

    /**
     * Uses Locale.US rather than the default locale, so month names here do not follow the device
     * language.
     */
    private String formatPattern(
            Bb.ZonedDateTime dateTime,
            String pattern
    ) {
        Db.DateTimeFormatter formatter = Db.DateTimeFormatter.i(
                pattern,
                java.util.Locale.US
        );
        return dateTime.t(formatter);
    }

    /**
     * Gives the end of a range whose month already appears in the start text, e.g. "5, 2019" in
     * "Mar 1 - 5, 2019".
     */
    private String formatDayYear(Bb.ZonedDateTime dateTime) {
        return formatPattern(dateTime, "d, yyyy");
    }

    // Has default value of current locale
    public String formatYearMonth(
            int month,
            int year
    ) {
       // Month names follow the device's default locale, read at each call.
       return formatYearMonth(month, year, Locale.getDefault());
    }

    private String formatMonthDay(Bb.ZonedDateTime dateTime) {
        return formatPattern(dateTime, "MMM d");
    }

    private String formatMonthDayYear(Bb.ZonedDateTime dateTime) {
        return formatPattern(dateTime, "MMM d, yyyy");
    }

    /**
     * "h:mma" gives text like "3:05PM". Lower-casing with Locale.ROOT turns it into "3:05pm" under
     * the same case rules on every device.
     */
    private String formatTimeAmPm(Bb.ZonedDateTime dateTime) {
        Db.DateTimeFormatter formatter = Db.DateTimeFormatter.i(
                "h:mma",
                java.util.Locale.US
        );
        String formatted = dateTime.t(formatter);
        return formatted.toLowerCase(Locale.ROOT);
    }

    /**
     * Zero-padded 24-hour time, e.g. "09:30" or "17:05".
     */
    private String formatTime24Hour(Bb.ZonedDateTime dateTime) {
        Db.DateTimeFormatter formatter = Db.DateTimeFormatter.i(
                "HH:mm",
                java.util.Locale.getDefault()
        );
        return dateTime.t(formatter);
    }

    /**
     * Both start and end are given the zone named by timeZone before formatting. When
     * showEndDateLabel is true, toBeDetermine takes the place of the end time, e.g. "3:00pm -
     * TBD".
     */
    public String formatTimeRange(
            String start,
            String end,
            String timeZone,
            boolean showEndDateLabel,
            String toBeDetermine,
            boolean is24Hour
    ) {
        Bb.ZoneId zoneId = Bb.ZoneId.t(timeZone);
        Bb.ZonedDateTime startTime = Bb.ZonedDateTime
                .Q(start)
                .f0(zoneId);

        Bb.ZonedDateTime endTime = Bb.ZonedDateTime
                .Q(end)
                .f0(zoneId);

        String timeStart = is24Hour
                ? formatTime24Hour(startTime)
                : formatTimeAmPm(startTime);

        String timeEnd = is24Hour
                ? formatTime24Hour(endTime)
                : formatTimeAmPm(endTime);

        if (showEndDateLabel) {
            return timeStart + " - " + toBeDetermine;
        } else {
            return timeStart + " - " + timeEnd;
        }
    }

    public String formatMonthYear(Bb.LocalDate date) {
        Bb.LocalDate convertedLocalDate = date;
        return Db.DateTimeFormatter.h("MMMM yyyy").b(convertedLocalDate);
    }

    public String formatWeekdayMonthDay(Bb.LocalDate date) {
        return Db.DateTimeFormatter.h("EEEE, MMM d").b(date);
    }

    public String formatWeekdayMonthDayYear(Bb.LocalDate date) {
        return Db.DateTimeFormatter.h("EEEE, MMM d, yyyy").b(date);
    }

    /**
     * Leaves out parts that repeat between the two dates. Same startYear and startMonth gives "Mar
     * 1 - 5, 2019". Same year only gives "Mar 1 - Apr 2, 2019". Otherwise both dates are written
     * in full: "Dec 30, 2018 - Jan 2, 2019". No zone is applied here, unlike formatTimeRange.
     */
    public String formatDateRange(String start, String end) {
        Bb.ZonedDateTime startDate = Bb.ZonedDateTime.Q(start);
        Bb.ZonedDateTime endDate = Bb.ZonedDateTime.Q(end);
        String date1;
        String date2;
        
        int startYear = startDate.H();
        int startMonth = startDate.E();
        int endYear = endDate.H();
        int endMonth = endDate.E();
        
        if (startYear == endYear && startMonth == endMonth) {
            date1 = formatMonthDay(startDate);
            date2 = formatDayYear(endDate);
        } else if (startYear == endYear && startMonth != endMonth) {
            date1 = formatMonthDay(startDate);
            date2 = formatMonthDayYear(endDate);
        } else {
            date1 = formatMonthDayYear(startDate);
            date2 = formatMonthDayYear(endDate);
        }
        return date1 + " - " + date2;
    }

    /**
     * Day 1 is only needed to build a date. It never appears in the "MMMM yyyy" output.
     */
    public String formatYearMonth(int month, int year, Locale locale) {
        Db.DateTimeFormatter formatter = Db.DateTimeFormatter.i("MMMM yyyy", locale);

        Bb.LocalDate date = Bb.LocalDate.b0(
                year,
                month,
                1
        );

        return date.u(formatter);
    }

    // gets today's date in the current system timezone
    // formatted as an ISO date (yyyy-MM-dd).
    // Example: 2019-01-08
    public String todayIsoDate() {
        // There is no setTimeZone call, so the date rolls over at local midnight. formatIsoDate
        // works in UTC instead.
        SimpleDateFormat iso8601Date = new SimpleDateFormat(
                "yyyy-MM-dd",
                 Locale.getDefault()
        );
        return iso8601Date.format(new Date());
    }

    // Example: Mon Mar 01 12:04:42 GMT-07:00 2018
    // Returns null when the text can't be parsed.
    public java.util.Date parseDate(String text) {
        // The pattern has the same layout as Date.toString(). Day and month names must be in the
        // default locale, or parsing fails and null is returned.
        SimpleDateFormat df = new SimpleDateFormat(
                "EEE MMM dd HH:mm:ss zzz yyyy",
                java.util.Locale.getDefault()
        );

        try {
            return df.parse(text);
        }
        catch (ParseException pe) {
           pe.printStackTrace();
           return null;
        }
    }

    /**
     * Formats in UTC, so near midnight the result can be a day before or after the local date. The
     * fixed locale keeps the output independent of device language.
     */
    public String formatIsoDate(Date date) {
          final DateFormat df = new SimpleDateFormat(
                 "yyyy-MM-dd",
                 PosixLocales.getPosixLocale()
          );
          df.setTimeZone(TimeZone.getTimeZone("UTC"));
          return df.format(date);
    }

    // Convert ISO date time
    public String formatIsoDateTime(Date date) {
        // 'Z' is literal text. It is correct only because the zone is set to UTC below, e.g.
        // "2019-01-08T17:04:42Z".
        final DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                PosixLocales.getPosixLocale()
        );
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    // Example: "Mar 1, 2018 11:07am" to ISO format
    public String toUtcIsoDateTime(
            String dateTime,
            boolean is24HourTime
    ) {
        String toIsoDateTime = null;

        SimpleDateFormat fromPattern = is24HourTime
                ? new SimpleDateFormat(
                    "MMM d, yyyy HH:mm",
                    java.util.Locale.getDefault()
                )
                :  new SimpleDateFormat(
                    "MMM d, yyyy h:mma",
                    java.util.Locale.getDefault()
                );
        java.util.Date date;
        try {
            date = fromPattern.parse(dateTime);
            if (date != null) {
                toIsoDateTime = formatIsoDateTime(date);
            }
        }
         catch (ParseException pe) {
            pe.printStackTrace();
         }
         return toIsoDateTime;
    }

    /**
     * Reverse of formatIsoDateTime. The trailing Z must be present, and the text is read as UTC.
     * Malformed input throws ParseException.
     */
    public Date parseIsoDateTime(String date) throws ParseException {
        final DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                java.util.Locale.getDefault()
        );
        df.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));

        return df.parse(date);
    }

}
