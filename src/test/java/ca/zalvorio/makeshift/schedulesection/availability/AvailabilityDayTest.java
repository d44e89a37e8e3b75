/*
 * Robolectric tests for the availability screen, run against a stub server that is started from a
 * seed file on port 8765 before each test and stopped after it. Each test signs in, resets the API
 * client, then drives the real activities. openFromSchedule is also used by the other availability
 * test classes. It opens the schedule through the drawer, waits for the schedule's sync to finish,
 * taps the header and builds the availability activity from the intent that tap started. The tests
 * count availabilities on the server before an action, then poll until the server shows the
 * change.
 */
package ca.zalvorio.makeshift.schedulesection.availability;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.calendar3.ScheduleCalendarTest;
import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.schedulesection.calendar.AvailabilityDayViewDrawer;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** The availability screen: turning "all day" on for a day adds the availability on the server. */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityDayTest {

    /**
     * Started from the seed in every setUp and stopped in tearDown, so each test begins from the
     * seed's data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        session.SignedInMain.signIn();
        // The API client is reset after signing in, so the test's requests go out through a client
        // built for this session.
        ApiClientFactory.resetApi();
    }

    /** The drawer's schedule, then its availability entry, as the app opens the availability screen. */
    public static AvailabilityActivity openFromSchedule() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the drawer's calendar item directly rather than tapping the drawer, and the
        // looper is idled so the fragment switch and its posted work run before the wait below.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.menu_item_calendar));
        ShadowLooper.idleMainLooper();
        // the schedule syncs its month window (shifts, availabilities, repeating ones) on start
        ScheduleCalendarTest.await(() -> main.findViewById(R.id.loading_bar).getVisibility() == View.GONE);
        // Robolectric records but does not launch started activities, so the header's intent is
        // taken from the shadow and built into an activity with setup(), which runs create, start
        // and resume.
        main.findViewById(R.id.header_layout).performClick();
        return Robolectric.buildActivity(AvailabilityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the availability list straight from the stub server, so the count reflects what the
     * app actually sent.
     */
    private int serverAvailabilities() throws Exception {
        return session.SignedInMain.serverData("api/v5/availabilities").getJSONArray("availabilities").length();
    }

    @Test
    public void allDayOnADayReachesTheServer() throws Exception {
        // Taken before any action so the expected count is known, for example a seed of 3 must
        // become 4.
        int before = serverAvailabilities();
        AvailabilityActivity activity = openFromSchedule();
        ListView days = activity.findViewById(R.id.listDays);

        // a month from today, a day without shifts (a shift outside it would be a conflict)
        View row = days.getAdapter().getView(30, null, days);
        // getView with a null convertView inflates a fresh row for position 30 without scrolling,
        // and the row's child 1 is the drawer that holds the day's buttons.
        AvailabilityDayViewDrawer buttons = (AvailabilityDayViewDrawer) ((android.view.ViewGroup) row).getChildAt(1);
        AvailabilityButton allDay = buttons.getAvailabilityButtonMap().get(AvailabilityFavorite.allDay());
        allDay.performClick();
        // A failing server read counts as not done yet, so the poll retries instead of ending the
        // wait.
        ScheduleCalendarTest.await(() -> {
            try {
                return serverAvailabilities() == before + 1;
            } catch (Exception e) {
                return false;
            }
        });
        // Asserted again so that a wait which ran out fails here with both numbers shown.
        assertEquals(before + 1, serverAvailabilities());
    }

    /** A long press on a favourite (a real touch, held) offers Delete only: nothing is applied, and Delete removes it. */
    @Test
    public void aLongPressedFavoriteIsDeletedWithoutBeingApplied() throws Exception {
        // A 9:00 to 13:00 favourite is stored locally before the screen opens, so every day row
        // includes a button for it.
        AvailabilityFavorite favorite = new AvailabilityFavorite(null, 9, 0, 13, 0);
        MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().insert(favorite);
        int before = serverAvailabilities();
        AvailabilityActivity activity = openFromSchedule();
        ListView days = activity.findViewById(R.id.listDays);
        AvailabilityButton button = null;
        // Walks the laid-out rows from the top until one has an enabled button for the stored
        // favourite; rows whose button is disabled are passed over.
        for (int i = 0; button == null || !button.isEnabled(); i++) {
            button = ((AvailabilityDayViewDrawer) ((ViewGroup) days.getChildAt(i)).getChildAt(1)).getAvailabilityButtonMap().get(favorite);
        }

        // Both events share one down time, and the looper idles two seconds between them, so the
        // long-press timeout passes and a long click fires instead of a tap.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        // The latest dialog is the long-press menu, whose item 0 is Delete.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        // Checks both sides: the favourite is gone from the local store and the server count is
        // unchanged, so the long press applied nothing.
        assertEquals(0, MakeShiftApp.instance.daoSession.getAvailabilityFavoriteDao().count());
        assertEquals(before, serverAvailabilities());
    }
}
