/*
 * A singleton, reached through INSTANCE, that turns API text into java.util.Date via threetenbp's
 * OffsetDateTime.
 */
package app.dates;

import java.util.Date;

/**
 * Reads the API's ISO-8601 date-times (with an offset or Z). A null or unreadable text gives null.
 */
public final class DateFormatter {

    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {}

    public Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Text without an offset fails to parse and gives null; with an offset, the offset is
            // applied before epoch millis are taken.
            return new Date(org.threeten.bp.OffsetDateTime.parse(text).toInstant().toEpochMilli());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
