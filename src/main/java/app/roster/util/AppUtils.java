/*
 * Static helpers that use the MakeShiftApp.instance singleton for context, preferences and the
 * database, so they can run only after the application has set it. Calendars come in two kinds:
 * UTC, the zone in which shift days are compared, and the device zone. Times are formatted in a
 * given zone, or in UTC for bare hours and minutes. Several methods are aliases that forward to
 * one base method (getPreferences, newCalendar, isLoggedIn, styleMenu, applyStyle,
 * setUpActionBar), so the behaviour lives in that base method.
 */
package app.roster.util;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserDao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Helpers shared across the app: preferences, calendars in UTC or the device zone, time
 * formatting in a shift's own time zone, range checks and small view helpers.
 */
public final class AppUtils {

    /** Name of the preferences that survive sign-out (device and push ids). */
    public static final String PERMANENT_PREFS = "ca.zalvorio.makeshift.permanent";

    /** Stored state of an on/off company setting; UNKNOWN means the server never said. */
    public enum ToggleState {
        UNKNOWN,
        ENABLED,
        DISABLED,
    }

    /** The conflict settings, stored as the ordinal; the same order as {@link ToggleState}. */
    public enum ConflictSetting {
        /**
         * The ordinals 0, 1 and 2 are the stored values, so inserting or reordering constants
         * would change what saved settings read as.
         */
        UNKNOWN,
        ENABLED,
        DISABLED,
    }

    private AppUtils() {
    }

    /** The app's default preferences; {@link #getPreferences()} is the same file. */
    public static SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance);
    }

    public static SharedPreferences getPreferences() {
        return getDefaultPrefs();
    }

    public static SharedPreferences getPermanentPrefs() {
        // A separate file from getDefaultPrefs, so clearing the default preferences leaves the
        // device id stored here untouched.
        return MakeShiftApp.instance.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
    }

    /** Now, on a calendar in UTC: the zone in which shift dates are stored. */
    public static Calendar currentUtcCalendar() {
        // Each call returns a new Calendar, so callers may change it freely.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    /** Now, on a calendar in the device's zone. */
    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar newCalendar() {
        return currentCalendar();
    }

    public static Calendar getCalendarInstance() {
        return currentCalendar();
    }

    /** A formatter for the pattern in the device's zone, with US digits and names. */
    public static SimpleDateFormat createDateFormat(String pattern) {
        // A new formatter on every call; SimpleDateFormat is not thread-safe, so a shared one
        // would need locking.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static DateFormat createUtcDateFormat(String pattern) {
        DateFormat format = createDateFormat(pattern);
        // Only the zone differs from createDateFormat, e.g. pattern "HH:mm" on midnight UTC gives
        // "00:00" on any device.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * True when the half-open ranges [start, end) and [otherStart, otherEnd) share a moment; a
     * range ending when the other starts does not overlap it.
     */
    public static boolean overlapsRange(Date start, Date end, Date otherStart, Date otherEnd) {
        // e.g. 9:00-12:00 and 12:00-15:00: 9 < 15 holds but 12 > 12 fails, so false. 9:00-12:00
        // and 11:00-13:00 give true.
        return start.getTime() < otherEnd.getTime() && end.getTime() > otherStart.getTime();
    }

    /** True when both dates fall on the same UTC calendar day. */
    public static boolean isSameDay(Date date, Date day) {
        // Both days are taken in UTC, so two moments a local hour apart can fall on different
        // days, e.g. 23:30 UTC and 00:30 UTC the next day compare false.
        Calendar first = currentUtcCalendar();
        first.setTime(date);
        Calendar second = currentUtcCalendar();
        second.setTime(day);
        // Year and day-of-year together identify a day; day-of-year alone would match the same
        // date in different years.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** The time of day of date in the given zone (a null or unknown zone is the device's), e.g. "9:30 AM"; no date (an open punch's end) gives "". */
    public static String formatTime(Date date, String timeZoneId) {
        if (date == null) {
            return "";
        }
        // SHORT style in the device locale: the 12- or 24-hour form and the AM/PM text come from
        // the locale, not from use24HourFormat.
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        if (timeZoneId != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(date);
    }

    public static String formatTime(Date date, DateFormat format) {
        return format.format(date);
    }

    /** A time of day given as hours and minutes, e.g. 13, 5 gives "1:05 PM". */
    public static String formatTime(int hours, int minutes) {
        Calendar calendar = currentUtcCalendar();
        // clear() resets the calendar to the epoch in UTC, so after setting the hour and minute
        // the moment holds exactly those. Formatting in UTC as well keeps the device zone from
        // shifting the hour.
        calendar.clear();
        // The calendar is lenient, so hours of 24 and up roll into the next day, e.g. 25, 0 prints
        // as 1:00 AM.
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        return formatTime(calendar.getTime(), "UTC");
    }

    public static String formatTimeRange(int startHours, int startMinutes, int endHours, int endMinutes) {
        return formatTimeRangeWith(startHours, startMinutes, endHours, endMinutes, " - ");
    }

    public static String formatTimeRangeWith(int startHours, int startMinutes, int endHours, int endMinutes, String separator) {
        // Each end is formatted on its own, e.g. 9, 0, 17, 30 gives "9:00 AM - 5:30 PM" in a
        // US-style locale; an end earlier than the start is printed as given.
        return formatTime(startHours, startMinutes) + separator + formatTime(endHours, endMinutes);
    }

    /** The time of date in the zone: "9:30 AM" (long) or "9:30AM" (short), "09:30" on the 24-hour clock. */
    public static String formatTimeInZone(Date date, String timeZoneId, boolean longForm) {
        // Unlike formatTime, the 12- or 24-hour choice comes from the app setting use24HourFormat,
        // while the AM/PM text still follows the device locale.
        DateFormat format = new SimpleDateFormat(use24HourFormat() ? "HH:mm" : longForm ? "h:mm a" : "h:mma", Locale.getDefault());
        if (timeZoneId != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(date);
    }

    /** Parses "1,3,5" into [1, 3, 5]; null or blank gives an empty list. */
    public static List<Long> parseLongList(String text) {
        List<Long> values = new ArrayList<>();
        if (text == null) {
            return values;
        }
        // split drops trailing empty parts, and the trim and isEmpty check drops inner ones, so "
        // 1, ,3," gives [1, 3]. A part that isn't a number makes Long.valueOf throw
        // NumberFormatException.
        for (String part : text.split(",")) {
            part = part.trim();
            if (!part.isEmpty()) {
                values.add(Long.valueOf(part));
            }
        }
        return values;
    }

    /**
     * Finds the signed-in user stored on this device and makes it the current user. False when
     * nobody is signed in.
     */
    public static boolean loadAuthenticatedUser() {
        MakeShiftApp app = MakeShiftApp.instance;
        // Queries the local database on the calling thread for at most one user flagged as
        // authenticated; if several are flagged, the query decides which comes first.
        List<User> users = app.daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.IsAuthenticated.eq(true))
                .limit(1)
                .list();
        if (users.isEmpty()) {
            return false;
        }
        // Setting currentUserId on the app singleton is a side effect, so isLoggedIn changes it
        // too.
        app.currentUserId = users.get(0).getId();
        return true;
    }

    public static boolean isLoggedIn() {
        return loadAuthenticatedUser();
    }

    /** The settings screen's 12/24-hour choice (default preferences; kept across log out). */
    public static boolean use24HourFormat() {
        // A missing key reads as false, so the 12-hour clock is used until the setting is saved.
        return PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getBoolean("USE_24_HOUR_FORMAT", false);
    }

    /** True when the device shows times on a 24-hour clock. */
    public static boolean is24HourFormat() {
        // Unlike use24HourFormat this reads the system setting, so the two can disagree.
        return android.text.format.DateFormat.is24HourFormat(MakeShiftApp.instance);
    }

    /** Shows text in the view, or hides the view (GONE) when the text is empty. */
    public static void setTextOrHide(TextView view, CharSequence text) {
        // TextUtils.isEmpty is true for null and "", while whitespace-only text counts as present
        // and is shown. A hidden view keeps its old text.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Density-independent pixels to pixels on this screen. */
    public static int dpToPx(float dp) {
        // Uses the system display metrics and rounds to the nearest pixel, e.g. at density 2.75,
        // 10 dp is 27.5 and gives 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Parses the stored week days "1,3,5" into the list the week-day picker selects. */
    public static List<Long> parseWeekdays(String text) {
        // Same parsing as parseLongList, so "1,,3" gives [1, 3].
        return parseLongList(text);
    }

    /** The time a punch is entered at: now, in the location's zone. */
    public static String formatEntryTime(CalendarClock clock) {
        // The UTC calendar's moment is formatted in the clock's zone id, so the string shows the
        // wall time at the location.
        return formatTime(clock.getUtcCalendar().getTime(), clock.getTimeZoneId());
    }

    /** A stable id for this installation, kept in the permanent preferences. */
    public static String getDeviceId() {
        SharedPreferences prefs = getPermanentPrefs();
        String id = prefs.getString("device id key", null);
        // The first call stores ANDROID_ID, or a random UUID when the system gives none. Later
        // calls return the stored value, so the id stays fixed until the app's data is cleared.
        if (id == null) {
            String androidId = Settings.Secure.getString(MakeShiftApp.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            id = androidId != null ? androidId : UUID.randomUUID().toString();
            prefs.edit().putString("device id key", id).apply();
        }
        return id;
    }

    /** The height inside the group's padding. */
    public static int getContentHeight(ViewGroup group) {
        // Before the group is laid out getHeight() is 0, so the result is zero or negative.
        return group.getHeight() - group.getPaddingTop() - group.getPaddingBottom();
    }

    /** A drawable of the app tinted with a color resource of the app. */
    public static Drawable tintedDrawable(int drawableRes, int colorRes) {
        // mutate() gives this drawable its own state, so the tint doesn't spread to other uses of
        // the same resource.
        Drawable drawable = ContextCompat.getDrawable(MakeShiftApp.instance, drawableRes).mutate();
        drawable.setColorFilter(ContextCompat.getColor(MakeShiftApp.instance, colorRes), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /** Tints the icons of the toolbar menu in the toolbar's text color. */
    public static void tintMenuIcons(Menu menu) {
        // The tint used is the platform's android.R.color.white.
        int color = ContextCompat.getColor(MakeShiftApp.instance, android.R.color.white);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // Each icon is mutated before tinting so other places sharing that icon drawable
                // keep their colour; items without an icon are skipped.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                item.setIcon(icon);
            }
        }
    }

    public static void styleMenu(Menu menu) {
        tintMenuIcons(menu);
    }

    public static void applyStyle(Menu menu) {
        tintMenuIcons(menu);
    }

    /** Shows the action bar with the back arrow and the screen's title. */
    public static void styleActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            // A null action bar, as from a screen without one, is ignored.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    public static void setUpActionBar(ActionBar actionBar) {
        styleActionBar(actionBar);
    }

    public static void configureActionBar(ActionBar actionBar) {
        styleActionBar(actionBar);
    }

    /** Gives an indeterminate progress bar the app's accent color. */
    public static void styleProgressBar(ProgressBar progressBar) {
        // Skipped for a null bar or one without an indeterminate drawable; mutate keeps the tint
        // off other bars that share the drawable.
        if (progressBar != null && progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().mutate().setColorFilter(
                    ContextCompat.getColor(progressBar.getContext(), android.R.color.holo_blue_dark), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void applyStyle(ProgressBar progressBar) {
        styleProgressBar(progressBar);
    }

    /**
     * A list section header: the title (a string resource) over a bar in the section's color.
     */
    public static View createSectionHeader(Resources resources, int titleRes, LayoutInflater inflater, int color) {
        // Inflated with no parent, so the XML root's layout params are not applied until the row
        // is added to a list; the color argument is used as the text colour.
        TextView header = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, null, false);
        header.setText(resources.getString(titleRes));
        header.setTextColor(color);
        return header;
    }

    /** The push notification for a message: title, text, time and the app's icon; it closes on tap. */
    public static Notification buildNotification(NotificationCompat.Builder builder, String message, String title, Date date, Context context) {
        // The small icon is the app's icon from ApplicationInfo, and BigTextStyle shows the whole
        // message when expanded. setWhen reads the given date, so a null date throws
        // NullPointerException before build.
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(date.getTime())
                .setShowWhen(true)
                .setAutoCancel(true)
                .build();
    }
}
