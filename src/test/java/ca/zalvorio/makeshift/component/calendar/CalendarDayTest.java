/*
 * Exercises CalendarDayActivity against a StubServer that setUp starts from the seed and signs
 * into. Each test opens a day through ScheduleCalendarTest from the schedule the drawer shows,
 * then lays out the day's RecyclerView with rowButton to reach a button in one of its rows. It
 * taps the button and uses ScheduleCalendarTest.await to poll until the local DAO row or the
 * button label shows the result. The server side is then read back through
 * session.SignedInMain.serverData, so each check covers both the local database in
 * MakeShiftApp.instance.daoSession and what was posted.
 */
package ca.zalvorio.makeshift.component.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.standin.UiNode;
import androidx.compose.ui.platform.ComposeHosts;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar3.ScheduleCalendarTest;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.UnavailabilityRequest;

import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The calendar day, opened by a tap on the drawer's month calendar: open shift requests and offering my shift. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDayTest {

    /**
     * One server per test: setUp starts it before sign-in and tearDown stops it, so each test
     * begins from the seed file.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        ScheduleCalendarTest.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The day's list laid out, and the button with the given id of its rows (the last one found). */
    private static <T extends View> T rowButton(CalendarDayActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows become the list's children only in a layout pass. An exact 1000 by 20000 pixel size
        // is tall enough for every row of a day to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        T found = null;
        // Every row is searched and the last match is kept; when no row has the id, the result is
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            T button = list.getChildAt(i).findViewById(id);
            if (button != null) {
                found = button;
            }
        }
        return found;
    }

    /**
     * True when the server's copy of offer offerId carries a reply id. An offer that is not listed
     * in the query's range also gives false.
     */
    private boolean replied(long offerId) throws Exception {
        JSONArray offers = session.SignedInMain.serverData("api/v3/shifts?start=2000-01-01&end=2100-01-01").getJSONArray("offered_shifts");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (offer.getLong("id") == offerId) {
                return !offer.isNull("available_shift_reply_id");
            }
        }
        return false;
    }

    @Test
    public void requestingAnOpenShiftPostsTheReplyAndATapAgainCancelsIt() throws Exception {
        // The day comes from offered shift 701 as stored locally, so sign-in must already have
        // synced the seed into the database.
        CalendarDayActivity activity = ScheduleCalendarTest.openDay(ScheduleCalendarTest.openScheduleFromDrawer(),
                MakeShiftApp.instance.daoSession.getOfferedShiftDao().load(701L).getDate());
        Button request = rowButton(activity, R.id.button);
        assertNotNull("an open shift row", request);
        assertEquals("Request", request.getText().toString());

        request.performClick();
        // The reply is recorded asynchronously. Waiting for the local reply id before reading the
        // label keeps the assertions behind the request.
        ScheduleCalendarTest.await(() -> MakeShiftApp.instance.daoSession.getOfferedShiftDao().load(701L).getReplyId() != null);
        assertEquals("Pending", request.getText().toString());
        assertTrue(replied(701L));

        // A second tap on the same button withdraws the request: the local reply id goes back to
        // null and the server's offer loses its reply.
        request.performClick();
        ScheduleCalendarTest.await(() -> MakeShiftApp.instance.daoSession.getOfferedShiftDao().load(701L).getReplyId() == null);
        assertEquals("Request", request.getText().toString());
        assertTrue(!replied(701L));
    }

    /** Waits (recomposing) until the main screen shows the text, and returns what is clicked there. */
    private static UiNode clickable(MainActivity main, String text) throws InterruptedException {
        ScheduleCalendarTest.await(() -> {
            ComposeHosts.settle();
            return ComposeHosts.of(main).findText(text) != null;
        });
        return ComposeHosts.of(main).findClickableWithText(text);
    }

    @Test
    public void aClashingOpenShiftIsRequestedAnywayFromTheDashboardAndFromItsDay() throws Exception {
        // Seed: open shift 703 (in nine days at noon) overlaps my shift 109; signed in as the app does, in the store's zone
        MainActivity main = session.SignedInMain.signInTyped();
        // From the dashboard the test opens the open shift's card, requests it and confirms past
        // the clash with Continue. The later "Cancel request" label only shows that the request
        // went through, so that node is not clicked.
        clickable(main, "Main Street  Cashier").click();
        clickable(main, "Request shift").click();
        clickable(main, "Continue").click();
        clickable(main, "Cancel request");
        assertTrue(replied(703L));

        // the tapped day lists that day: the open shift, requested; withdrawn, then requested anyway from here
        CalendarDayActivity activity = ScheduleCalendarTest.openDay(ScheduleCalendarTest.openScheduleFromDrawer(),
                MakeShiftApp.instance.daoSession.getOfferedShiftDao().load(703L).getDate());
        Button request = rowButton(activity, R.id.button);
        assertNotNull("the open shift on its day", request);
        assertEquals("Pending", request.getText().toString());
        // The first tap withdraws the request. The second tap re-requests, and because the shift
        // clashes with shift 109 a confirmation AlertDialog appears. Its positive button must be
        // pressed before the label returns to Pending.
        request.performClick();
        ScheduleCalendarTest.await(() -> "Request".contentEquals(request.getText()));
        request.performClick();
        ScheduleCalendarTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScheduleCalendarTest.await(() -> "Pending".contentEquals(request.getText()));
        assertTrue(replied(703L));
    }

    @Test
    public void offeringMyShiftAsADropPostsIt() throws Exception {
        // Seed: my shift 104 is tomorrow at 09:00.
        MainActivity main = ScheduleCalendarTest.openScheduleFromDrawer();
        GalveRio shift = MakeShiftApp.instance.daoSession.getGalveRioDao().load(104L);
        CalendarDayActivity activity = ScheduleCalendarTest.openDay(main, shift.getDate());
        Button offer = rowButton(activity, R.id.button_exchange);
        assertEquals("Offer shift", offer.getText().toString());

        offer.performClick();
        // Tapping offer shows a list dialog with two choices. Position 1 is the one whose result
        // the poll below finds as an advertisement with drop set.
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choices.getListView().getCount());
        choices.getListView().performItemClick(null, 1, 1);

        // Polls the server's exchanges until an advertisement for shift 104 exists, then reads its
        // drop flag. serverData and the org.json getters throw checked exceptions, which the
        // lambda rethrows unchecked.
        ScheduleCalendarTest.await(() -> {
            try {
                JSONArray ads = session.SignedInMain.serverData("api/v3/exchanges").getJSONArray("advertisements");
                for (int i = 0; i < ads.length(); i++) {
                    if (ads.getJSONObject(i).getLong("shift_id") == 104L) {
                        return ads.getJSONObject(i).getBoolean("drop");
                    }
                }
                return false;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void cancellingApprovedTimeOffDeletesTheRequest() throws Exception {
        MainActivity main = ScheduleCalendarTest.openScheduleFromDrawer();
        // Seed: approved time off 901 ("Cottage weekend").
        UnavailabilityRequest timeOff = MakeShiftApp.instance.daoSession.getUnavailabilityRequestDao().load(901L);
        assertNotNull("the month's time off is synced", timeOff);
        // The day is found from the time off's start date, so the row must already be in the local
        // database once the schedule has been opened.
        CalendarDayActivity activity = ScheduleCalendarTest.openDay(main, timeOff.getStartDate());
        View cancel = rowButton(activity, R.id.cancel_request);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        // Waits for the local row to be deleted, then checks the server's list as JSON text.
        // indexOf gives -1 only when no object there serializes with id 901.
        ScheduleCalendarTest.await(() -> MakeShiftApp.instance.daoSession.getUnavailabilityRequestDao().load(901L) == null);
        assertEquals(-1, session.SignedInMain.serverData("api/v3/unavailables").getJSONArray("unavailable_requests").toString().indexOf("\"id\":901"));
    }
}
