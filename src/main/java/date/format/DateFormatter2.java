package date.format;

import java.text.ParseException;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stateless singleton. Formatters are built per call, and nothing is kept between calls.
 */
public final class DateFormatter2 {

    public static final DateFormatter2 INSTANCE = new DateFormatter2();

    private DateFormatter2() {}

    public String formatFullDateTime(
            String date,
            String useTimeZoneId
    ) {
        Bb.ZonedDateTime zoned = Bb.ZonedDateTime
                .Q(date)
                .f0(Bb.ZoneId.t(useTimeZoneId))
                .c0(16)
                .d0(0)
                .e0(0);

        // Same pattern string as DateFormatter.parseDate.
        Db.DateTimeFormatter formatter = Db.DateTimeFormatter
                .h("EEE MMM dd HH:mm:ss zzz yyyy");
        return zoned.t(formatter);
    }

    public String formatWeekdayMonthDayZoned(
            String date,
            String useTimeZoneId
    ) {
        Bb.ZoneId timeZoneId = Bb.ZoneId.t(useTimeZoneId);
        Bb.ZonedDateTime zonedDateTime = Bb.ZonedDateTime
                .Q(date)
                .f0(timeZoneId);

        Db.DateTimeFormatter init = Db.DateTimeFormatter
                .h("EEEE, MMM d");
        String formatted = Bb.ZonedDateTime
                .Q(zonedDateTime.toString())
                .t(init);

        return formatted;
    }

    public String formatWeekdayAbbrev(
            String date,
            String useTimeZoneId
    ) {
        Bb.ZoneId timeZoneId = Bb.ZoneId.t(useTimeZoneId);
        Bb.ZonedDateTime zonedDateTime = Bb.ZonedDateTime
                .Q(date)
                .f0(timeZoneId);

        String formatted = zonedDateTime.t(Db.DateTimeFormatter.h("EEE"));

        return formatted;
    }

    // Day of month without leading zeros.
    public String formatDayOfMonth(
            String date,
            String timeZone
    ) {
        Bb.ZoneId timeZoneId = Bb.ZoneId.t(timeZone);
        Bb.ZonedDateTime zonedDateTime = Bb.ZonedDateTime
                .Q(date)
                .f0(timeZoneId);

        String formatted = zonedDateTime.t(Db.DateTimeFormatter.h("d"));

        return formatted;
    }

     /**
      * Despite the name utcDate, both steps use the default zone, so the day cannot shift. For
      * example, "2019-01-01" gives "January 1, 2019" in an English locale. Malformed input throws
      * ParseException.
      */
     public String formatLongDate(String date) throws ParseException {
        String dateFormatPattern = "yyyy-MM-dd";
        String outputDateFormat = "MMMM d, yyyy"; // Example: January 1, 2019

        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat(
                dateFormatPattern,
                java.util.Locale.getDefault()
        );
        java.util.Date utcDate = fmt.parse(date);
        java.text.DateFormat df = new java.text.SimpleDateFormat(
                outputDateFormat,
                java.util.Locale.getDefault()
        );
        return df.format(utcDate);
    }


    /**
     * For example, "2019-01-01" gives "Tuesday" in an English locale. Parsing and formatting share
     * the default zone, so the weekday matches the input date.
     */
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
        return formatTimeInZone(dateStr, TimeZone.getDefault().getID(), use24HourTime);
    }

    /**
     * The time is shifted into useTimeZoneId before formatting. "h:mma" here keeps the locale's
     * own am/pm case, unlike DateFormatter, which lower-cases it.
     */
    public String formatTimeInZone(
            String dateStr,
            String useTimeZoneId,
            boolean use24HourTime
    ) {
        Bb.ZonedDateTime utcDate = Bb.ZonedDateTime.R(
                dateStr,
                Db.DateTimeFormatter.q
        );

        Db.DateTimeFormatter dateFormat;

        if (use24HourTime) {
            dateFormat = Db.DateTimeFormatter.i(
                    "HH:mm",
                    Locale.getDefault()
            );
        } else {
            dateFormat = Db.DateTimeFormatter.i(
                    "h:mma",
                    Locale.getDefault()
            );
        }
        return dateFormat.b(
                utcDate.f0(Bb.ZoneId.t(useTimeZoneId))
        );
    }

    // Has default value of current time zone
    public String formatDateInZone(String dateStr) {
        return formatDateInZone(dateStr, TimeZone.getDefault().getID());
    }

    /**
     * The date is taken in useTimeZoneId, so the same instant can show a different day in another
     * zone.
     */
    public String formatDateInZone(
            String dateStr,
            String useTimeZoneId
    ) {
        Bb.ZonedDateTime utcDate = Bb.ZonedDateTime.R(
                dateStr,
                Db.DateTimeFormatter.q
        );

        Db.DateTimeFormatter dateFormat = Db.DateTimeFormatter.i(
                "MMM d, yyyy",
                Locale.getDefault()
        );
        return dateFormat.b(
                utcDate.f0(Bb.ZoneId.t(useTimeZoneId))
        );
    }

}
