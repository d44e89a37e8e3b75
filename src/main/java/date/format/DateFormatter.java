/*
 * Formats and parses date text for display and for the API, mixing threetenbp ZonedDateTime for
 * ISO-8601 input with java.text SimpleDateFormat for pattern-based text. A single INSTANCE is
 * shared, and the static helpers delegate to it. The public methods either move an ISO timestamp
 * into a zone and render labels such as time and date ranges, or convert between card text,
 * java.util.Date and UTC ISO strings. Each call builds its own formatter, so no formatter state is
 * shared between calls.
 */
package date.format;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {}

    private String formatPattern(
            org.threeten.bp.ZonedDateTime dateTime,
            String pattern
    ) {
        // Locale.US fixes English month names and AM/PM markers for the private label helpers,
        // regardless of the device locale.
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(
                pattern,
                java.util.Locale.US
        );
        return dateTime.format(formatter);
    }

    private String formatDayYear(org.threeten.bp.ZonedDateTime dateTime) {
        // Used as the end half of a same-month range; for example, 2018-03-05 gives 5, 2018.
        return formatPattern(dateTime, "d, yyyy");
    }

    // Has default value of current locale
    public String formatYearMonth(
            int month,
            int year
    ) {
       // Delegates with Locale.getDefault(), so month names follow the device language.
       return formatYearMonth(month, year, Locale.getDefault());
    }

    private String formatMonthDay(org.threeten.bp.ZonedDateTime dateTime) {
        return formatPattern(dateTime, "MMM d");
    }

    private String formatMonthDayYear(org.threeten.bp.ZonedDateTime dateTime) {
        return formatPattern(dateTime, "MMM d, yyyy");
    }

    private String formatTimeAmPm(org.threeten.bp.ZonedDateTime dateTime) {
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(
                "h:mma",
                java.util.Locale.US
        );
        String formatted = dateTime.format(formatter);
        // Lower-cases the marker, so 11:07AM becomes 11:07am, matching the card text that
        // formatDateTime and toUtcIsoDateTime read back.
        return formatted.toLowerCase(Locale.ROOT);
    }

    private String formatTime24Hour(org.threeten.bp.ZonedDateTime dateTime) {
        // Zero-padded 24-hour clock, for example 23:07 or 09:05.
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(
                "HH:mm",
                java.util.Locale.getDefault()
        );
        return dateTime.format(formatter);
    }

    public String formatTimeRange(
            String start,
            String end,
            String timeZone,
            boolean showEndDateLabel,
            String toBeDetermine,
            boolean is24Hour
    ) {
        // ZoneId.of and ZonedDateTime.parse throw on an unknown zone or non-ISO text. Both ends
        // move to the same zone before formatting.
        org.threeten.bp.ZoneId zoneId = org.threeten.bp.ZoneId.of(timeZone);
        org.threeten.bp.ZonedDateTime startTime = org.threeten.bp.ZonedDateTime
                .parse(start)
                .withZoneSameInstant(zoneId);

        org.threeten.bp.ZonedDateTime endTime = org.threeten.bp.ZonedDateTime
                .parse(end)
                .withZoneSameInstant(zoneId);

        String timeStart = is24Hour
                ? formatTime24Hour(startTime)
                : formatTimeAmPm(startTime);

        String timeEnd = is24Hour
                ? formatTime24Hour(endTime)
                : formatTimeAmPm(endTime);

        // When set, the caller's placeholder replaces the end time, as in 11:07am - TBD. The end
        // is still parsed above, so it must be valid ISO text either way.
        if (showEndDateLabel) {
            return timeStart + " - " + toBeDetermine;
        } else {
            return timeStart + " - " + timeEnd;
        }
    }

    /**
     * The yyyy-MM-dd day the API filters take.
     */
    public static String formatForApi(Date date) {
        return INSTANCE.formatIsoDate(date);
    }

    /**
     * Now, as the ISO date the header titles are made from (yyyy-MM-dd, local day).
     */
    public static String currentDateTime() {
        return INSTANCE.todayIsoDate();
    }

    /**
     * Reads a card's "Mar 1, 2018 11:07am" (or "Mar 1, 2018 23:07") in the given zone and gives it
     * back as ISO UTC; null when the text can't be read.
     */
    public static String formatDateTime(String dateTime, String timeZone) {
        // Tries the 12-hour card form first, then the 24-hour one, and returns the result of the
        // first that parses.
        for (String pattern : new String[]{"MMM d, yyyy h:mma", "MMM d, yyyy HH:mm"}) {
            SimpleDateFormat fromPattern = new SimpleDateFormat(pattern, Locale.getDefault());
            // The card text carries no zone, so it is read as wall time in the given zone.
            // TimeZone.getTimeZone falls back to GMT for an unknown ID.
            fromPattern.setTimeZone(TimeZone.getTimeZone(timeZone));
            try {
                return INSTANCE.formatIsoDateTime(fromPattern.parse(dateTime));
            } catch (ParseException pe) {
                // try the other clock
            }
        }
        return null;
    }

    public String formatMonthYear(org.threeten.bp.LocalDate date) {
        org.threeten.bp.LocalDate convertedLocalDate = date;
        // Uses the default locale for the month name, for example March 2018.
        return org.threeten.bp.format.DateTimeFormatter.ofPattern("MMMM yyyy").format(convertedLocalDate);
    }

    public String formatWeekdayMonthDay(org.threeten.bp.LocalDate date) {
        return org.threeten.bp.format.DateTimeFormatter.ofPattern("EEEE, MMM d").format(date);
    }

    public String formatWeekdayMonthDayYear(org.threeten.bp.LocalDate date) {
        return org.threeten.bp.format.DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy").format(date);
    }

    public String formatDateRange(String start, String end) {
        org.threeten.bp.ZonedDateTime startDate = org.threeten.bp.ZonedDateTime.parse(start);
        org.threeten.bp.ZonedDateTime endDate = org.threeten.bp.ZonedDateTime.parse(end);
        String date1;
        String date2;
        
        int startYear = startDate.getYear();
        int startMonth = startDate.getMonthValue();
        int endYear = endDate.getYear();
        int endMonth = endDate.getMonthValue();
        
        // Decides how much to repeat by comparing year and month as parsed, with no zone
        // conversion. Same month gives Mar 1 - 5, 2018; same year gives Mar 28 - Apr 2, 2018;
        // otherwise the result is Dec 30, 2018 - Jan 2, 2019.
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

    public String formatYearMonth(int month, int year, Locale locale) {
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMMM yyyy", locale);

        // The day is fixed at 1 because only month and year are printed. A month outside 1 to 12
        // makes LocalDate.of throw DateTimeException.
        org.threeten.bp.LocalDate date = org.threeten.bp.LocalDate.of(
                year,
                month,
                1
        );

        return date.format(formatter);
    }

    // gets today's date in the current system timezone
    // formatted as an ISO date (yyyy-MM-dd).
    // Example: 2019-01-08
    public String todayIsoDate() {
        SimpleDateFormat iso8601Date = new SimpleDateFormat(
                "yyyy-MM-dd",
                 Locale.getDefault()
        );
        // Formats with the default time zone, so near midnight this can differ from
        // formatIsoDate's UTC day.
        return iso8601Date.format(new Date());
    }

    // Example: Mon Mar 01 12:04:42 GMT-07:00 2018
    // Returns null when the text can't be parsed.
    public java.util.Date parseDate(String text) {
        SimpleDateFormat df = new SimpleDateFormat(
                "EEE MMM dd HH:mm:ss zzz yyyy",
                java.util.Locale.getDefault()
        );

        try {
            return df.parse(text);
        }
        catch (ParseException pe) {
           // Logs the error and returns null rather than throwing, so callers must check the
           // result.
           pe.printStackTrace();
           return null;
        }
    }

    public String formatIsoDate(Date date) {
          final DateFormat df = new SimpleDateFormat(
                 "yyyy-MM-dd",
                 PosixLocales.getPosixLocale()
          );
          // Formatting in UTC yields the UTC calendar day; for example, 23:30 at UTC-07:00 on Mar
          // 1, 2018 prints 2018-03-02.
          df.setTimeZone(TimeZone.getTimeZone("UTC"));
          return df.format(date);
    }

    // Convert ISO date time
    public String formatIsoDateTime(Date date) {
        final DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                PosixLocales.getPosixLocale()
        );
        // The quoted Z is literal text, so the output is true UTC only because of this zone
        // setting.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    // Example: "Mar 1, 2018 11:07am" to ISO format
    public String toUtcIsoDateTime(
            String dateTime,
            boolean is24HourTime
    ) {
        String toIsoDateTime = null;

        // Parses in the default time zone, unlike formatDateTime, which takes the zone as an
        // argument. Failures are logged and give null.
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

    public static Date parseIsoDateTime(String date) throws ParseException {
        final DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                java.util.Locale.getDefault()
        );
        // Reads the literal-Z form that formatIsoDateTime writes, as UTC. Bad text throws
        // ParseException to the caller.
        df.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));

        return df.parse(date);
    }

}
