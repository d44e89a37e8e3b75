/*
 * Tests the month calendar opened from MainActivity's navigation menu against a stub server.
 * Shared static helpers sign in, open the schedule, move to a date's month, open a day and wait on
 * a condition. Each test opens a fresh MainActivity and waits for the loading bar to go. It then
 * checks the seeded shifts on their days, the coach overlay on first use, hiding available shifts
 * from the options dialog, and refresh with the server both up and stopped. The helpers are public
 * static so other tests can reuse them.
 */
package app.calendar3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import app.baseurl.BaseUrlStore;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.component.SwitchView;
import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.OfferedShiftDao;

import calendar.day.DayCellView;
import calendar.day.DayColour;
import calendar.day.DayData;

import java.net.URL;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The month calendar (ScheduleFragment) from MainActivity's drawer against the server stand-in, signed in as the seed employee. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCalendarTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        // The server must be running before signing in, since sign-in goes to its base URL.
        signIn(server);
    }

    /** Signs in (session.SignedInMain) on the server stand-in at its base URL. */
    public static void signIn(StubServer server) throws Exception {
        // The base URL is stored first so the sign-in and later syncs reach this server.
        BaseUrlStore.write(MakeShiftApp.instance, server.baseUrl());
        session.SignedInMain.signIn();
    }

    /** The main screen with the drawer's schedule item picked, once the month window is synced. */
    public static MainActivity openScheduleFromDrawer() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so startup work is done before the menu item is chosen.
        ShadowLooper.idleMainLooper();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.menu_item_calendar));
        ShadowLooper.idleMainLooper();
        View loading = activity.findViewById(R.id.loading_bar);
        // the month window is synced on start; the bar goes when every loader is done
        await(() -> loading.getVisibility() == View.GONE);
        return activity;
    }

    /** Taps the day of the given date (moving to its month) and opens the day screen it starts. */
    public static CalendarDayActivity openDay(MainActivity activity, Date date) {
        MakeShiftCalendar calendar = activity.findViewById(R.id.calendar);
        int position = showDay(activity, date);
        // Clicks the computed grid position; the view argument is null and the id passed is the
        // position itself.
        calendar.getGridView().performItemClick(null, position, position);
        Intent started;
        // Skips recorded starts that are not the day screen, such as the coach overlay, until it
        // finds one or runs out; the assertion below fails if none was the day screen.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null || !CalendarDayActivity.class.getName().equals(started.getComponent().getClassName())));
        assertNotNull("the day screen was started", started);
        // The day screen is built from the recorded intent, since Robolectric does not start it.
        return Robolectric.buildActivity(CalendarDayActivity.class, started).setup().get();
    }

    /** Moves the calendar on to the month of the date and returns the date's grid position. */
    public static int showDay(MainActivity activity, Date date) {
        MakeShiftCalendar calendar = activity.findViewById(R.id.calendar);
        ScheduleCalendarAdapter adapter = (ScheduleCalendarAdapter) calendar.getGridView().getAdapter();
        // Reads the month and day of the date in UTC, not the device's zone.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTime(date);
        // Moves only forward, one month per click, and compares the month field alone until it
        // matches the date's.
        while (adapter.getSelectedMonth().get(Calendar.MONTH) != day.get(Calendar.MONTH)) {
            calendar.findViewById(R.id.calendar_next_month).performClick();
        }
        // A month with 3 leading blanks puts the 15th at position 3 + 15 - 1 = 17.
        return adapter.getLeadingBlanks() + day.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /** The item of the fragment's menu, as the toolbar shows it. */
    private static MenuItem menuItem(MainActivity activity, int id) {
        // Idles first so the fragment's menu has been added to the toolbar before the item is
        // looked up.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms; the condition is checked
     * once more after the loop so a timeout fails with a message.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    @Test
    public void theMonthShowsTheSeededShiftsOnTheirDaysAfterTheSync() throws Exception {
        MainActivity activity = openScheduleFromDrawer();

        MakeShiftCalendar calendar = activity.findViewById(R.id.calendar);
        ScheduleCalendarAdapter adapter = (ScheduleCalendarAdapter) calendar.getGridView().getAdapter();
        Calendar month = adapter.getSelectedMonth();
        List<GalveRio> shifts = MakeShiftApp.instance.daoSession.getGalveRioDao().loadAll();
        int shown = 0;
        for (GalveRio shift : shifts) {
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            day.setTime(shift.getDate());
            // Only shifts in the shown month and year have a cell, so others are skipped.
            if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH) || day.get(Calendar.YEAR) != month.get(Calendar.YEAR)) {
                continue;
            }
            // Uses the same position rule as showDay: leading blanks plus the day of month minus
            // one.
            int position = adapter.getLeadingBlanks() + day.get(Calendar.DAY_OF_MONTH) - 1;
            DayData data = adapter.getItem(position);
            assertTrue("shift " + shift.getId() + " on its day", data.getScheduledShifts().contains(shift));
            // Builds the cell view fresh with a null convertView, then checks the day number, the
            // scheduled-shift colour and a non-empty subtext.
            DayCellView cell = ((ViewGroup) adapter.getView(position, null, calendar.getGridView())).findViewById(R.id.calendar_row_cell_dayview);
            assertEquals(day.get(Calendar.DAY_OF_MONTH), cell.getDay());
            assertTrue(cell.getColors().contains(DayColour.SCHEDULED_SHIFT));
            assertFalse(cell.getSubText().isEmpty());
            shown++;
        }
        // the seed has one shift today, so the shown month always holds at least one
        assertTrue(shown > 0);
    }

    private static boolean coachStarted(MainActivity activity) {
        // Drains the recorded starts one by one, so a later call sees only starts made after this
        // one.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
            if (started.getComponent() != null && CoachOverlayActivity.class.getName().equals(started.getComponent().getClassName())) {
                // dismissed as the user does: the overlay marks its key seen
                Robolectric.buildActivity(CoachOverlayActivity.class, started).setup().get()
                        .findViewById(R.id.coach_overlay_dimiss_button).performClick();
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCoachOverlayShowsOnFirstUseUntilDismissed() throws Exception {
        assertTrue(coachStarted(openScheduleFromDrawer()));
        // A fresh MainActivity opens the schedule again and finds the overlay already seen.
        assertFalse(coachStarted(openScheduleFromDrawer()));
    }

    @Test
    public void untickingAvailableShiftsInTheOptionsTakesThemOffTheMonth() throws Exception {
        MainActivity activity = openScheduleFromDrawer();
        ScheduleCalendarAdapter adapter = (ScheduleCalendarAdapter) ((MakeShiftCalendar) activity.findViewById(R.id.calendar)).getGridView().getAdapter();
        // the seed's first open shift (in three days)
        OfferedShift open = MakeShiftApp.instance.daoSession.getOfferedShiftDao().queryBuilder().orderAsc(OfferedShiftDao.Properties.StartDate).list().get(0);
        int position = showDay(activity, open.getDate());
        assertTrue(adapter.getItem(position).getColours().contains(DayColour.AVAILABLE_SHIFT));

        // Picks the options item through the activity as the toolbar would, which shows the
        // options dialog.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem(activity, R.id.action_options));
        // The options dialog is the latest one shown; its available-shifts switch starts visible
        // and ticked.
        SwitchView option = ShadowDialog.getLatestDialog().findViewById(R.id.option_show_available_shifts);
        assertEquals(View.VISIBLE, option.getVisibility());
        assertTrue(option.getSwitch().isChecked());
        // Unticking it takes effect at once, with no idle, at the same adapter position.
        option.getSwitch().performClick();

        assertTrue(adapter.getItem(position).getZenvaVan().isEmpty());
        assertFalse(adapter.getItem(position).getColours().contains(DayColour.AVAILABLE_SHIFT));
    }

    @Test
    public void refreshFetchesTheMonthAgainFromTheServer() throws Exception {
        MainActivity activity = openScheduleFromDrawer();
        GalveRioDao shifts = MakeShiftApp.instance.daoSession.getGalveRioDao();
        assertTrue(shifts.count() > 0);
        // Emptying the stored shifts means a count above zero after the refresh proves they were
        // fetched again.
        shifts.deleteAll();

        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem(activity, R.id.action_refresh));
        View loading = activity.findViewById(R.id.loading_bar);
        // The loading bar is shown at once when the refresh starts, before any answer.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE);
        assertTrue(shifts.count() > 0);
    }

    @Test
    public void aRefreshWhoseRequestsFailShowsTheFetchEventsError() throws Exception {
        MainActivity activity = openScheduleFromDrawer();
        // Stopping the server makes every refresh request fail; the loading bar still goes away
        // and the error toast is shown.
        server.stop();

        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem(activity, R.id.action_refresh));
        View loading = activity.findViewById(R.id.loading_bar);
        await(() -> loading.getVisibility() == View.GONE);
        assertTrue("the fetch_events_error toast", ShadowToast.showedToast(activity.getString(R.string.fetch_events_error)));
    }
}
