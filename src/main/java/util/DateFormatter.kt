/*
 * Formats dates as UTC text in the US locale, either as the day or as the full date and time; the
 * three day methods give identical output.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The dates the schedule's API filters and caches take, in UTC as date.format.DateFormatter's ISO
 * forms: the day (yyyy-MM-dd) or the date and time.
 */
object DateFormatter {
    /**
     * Builds a new formatter on every call, so no formatter is shared between threads.
     */
    private fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    fun formatDate(date: Date): String = format(date, "yyyy-MM-dd")

    fun formatShiftDate(date: Date): String = formatDate(date)

    fun formatCountDate(date: Date): String = formatDate(date)

    /**
     * The Z is a literal appended to the pattern; it is correct only because the formatter's zone
     * is UTC.
     */
    fun formatDateTime(date: Date): String = format(date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
}
