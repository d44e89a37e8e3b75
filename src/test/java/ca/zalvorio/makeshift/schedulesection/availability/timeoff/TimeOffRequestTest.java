/*
 * Drives the time off request flow under Robolectric against a stub server that each test starts
 * fresh, then checks what the server stored. Each test enters through openRequestCalendar and
 * picks a day with tapDay. It then either goes through the type picker or, through openDetails,
 * jumps straight to the detail screen with a type id put into the intent. Robolectric only queues
 * started activities, so each next screen is built by hand from the intent the previous one
 * queued. Server writes finish asynchronously, so the assertions poll until the request count or
 * content changes.
 */
package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar3.ScheduleCalendarTest;
import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.calendar.CalendarAdapter;
import ca.zalvorio.makeshift.component.calendar.MakeShiftCalendar;
import ca.zalvorio.makeshift.core.MainActivity;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** Time off requested from the schedule's time off entry reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TimeOffRequestTest {

    /**
     * Kept so tearDown can stop it; each test starts a new server from the same seed file, so the
     * shifts and request counts the tests rely on begin the same way.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started first, so anything signIn or resetApi sends to it finds it
        // listening.
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        session.SignedInMain.signIn();
        ApiClientFactory.resetApi();
    }

    @After
    public void tearDown() {
        // Stopping it frees the fixed port, so the next test's setUp can start a server there
        // again.
        server.stop();
    }

    /**
     * The list of time off requests the server holds; tests compare its length before and after a
     * request to see exactly one new entry.
     */
    private JSONArray serverRequests() throws Exception {
        return session.SignedInMain.serverData("api/v3/unavailables").getJSONArray("unavailable_requests");
    }

    /** Opens the schedule from the drawer, its time off entry, and the request's calendar. */
    static TimeOffCalendarActivity openRequestCalendar() {
        // setup() runs the whole create, start and resume cycle, so the drawer and its menu exist
        // before an item is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.menu_item_calendar));
        // Runs the pending main-thread work so the selected screen is in place before
        // bottom_layout is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.bottom_layout).performClick();
        // The click only records the intent; it is taken from the queue here and the activity is
        // built from it by hand, and every later screen is reached the same way.
        Intent opened = shadowOf(main).getNextStartedActivity();
        TimeOffActivity timeOff = Robolectric.buildActivity(TimeOffActivity.class, opened).setup().get();
        // If the menu click reports false, the test fails here instead of later on a null intent.
        assertTrue(shadowOf(timeOff).clickMenuItem(R.id.action_request_time_off));
        return Robolectric.buildActivity(TimeOffCalendarActivity.class, shadowOf(timeOff).getNextStartedActivity()).setup().get();
    }

    /** Taps a day of the calendar, moving on by months until the day's month shows. */
    static void tapDay(TimeOffCalendarActivity activity, Calendar day) {
        MakeShiftCalendar calendar = activity.findViewById(R.id.timeoff_calendar);
        GridView grid = calendar.getGridView();
        // Pages forward only, and compares just the month number, not the year, so it stops at the
        // first shown month with that number.
        while (((CalendarAdapter<?>) grid.getAdapter()).getSelectedMonth().get(Calendar.MONTH) != day.get(Calendar.MONTH)) {
            calendar.findViewById(R.id.calendar_next_month).performClick();
        }
        // Grid cells start with the month's leading blanks, so a month with 3 blanks puts day 10
        // at 3 + 10 - 1 = 12.
        int position = ((CalendarAdapter<?>) grid.getAdapter()).getLeadingBlanks() + day.get(Calendar.DAY_OF_MONTH) - 1;
        // No view is passed, and the position doubles as the item id.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void aFullDayRequestWithTypeAndNoteReachesTheServer() throws Exception {
        // Counted before anything is opened, so the later wait can look for exactly one more
        // request.
        int before = serverRequests().length();
        TimeOffCalendarActivity calendar = openRequestCalendar();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 2); // past the seeded shifts
        // Day 10 exists in every month, so setting it after moving ahead two months never rolls
        // into another month.
        day.set(Calendar.DAY_OF_MONTH, 10);
        tapDay(calendar, day);
        // Moving on queues the intent for the type picker, which is then built from that intent.
        calendar.findViewById(R.id.timeoff_calendar_next).performClick();

        TimeOffTypePickerActivity picker = Robolectric.buildActivity(TimeOffTypePickerActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();
        RecyclerView types = picker.findViewById(R.id.type_list_view);
        ScheduleCalendarTest.await(() -> types.getAdapter().getItemCount() == 3); // the seed's valid types
        // Measuring and laying out give the RecyclerView a size, so it creates row views; without
        // this getChildAt has no children to return.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        types.getChildAt(2).performClick(); // by name: Personal, Sick, Vacation

        // The detail screen is built from the intent the picker queued; the label check confirms
        // that the third row's type came through.
        TimeOffEditDetailActivity detail = Robolectric.buildActivity(TimeOffEditDetailActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals("Vacation", detail.mTypeSelect.getText().toString());
        detail.mNoteText.setText("Family visit");
        // The request goes out asynchronously, so the count is polled; a read that throws while
        // the server is mid-write counts as not yet.
        detail.mRequestButton.performClick();
        ScheduleCalendarTest.await(() -> {
            try {
                return serverRequests().length() == before + 1;
            } catch (Exception e) {
                return false;
            }
        });
        JSONArray requests = serverRequests();
        JSONObject sent = null;
        // Picks the request by its note; if several share the note, the last one wins.
        for (int i = 0; i < requests.length(); i++) {
            if ("Family visit".equals(requests.getJSONObject(i).optString("notes"))) {
                sent = requests.getJSONObject(i);
            }
        }
        // A full day sends the same date as start and end, formatted with Locale.US so the digits
        // and pattern match what the server stores.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        assertEquals(date, sent.getString("start_date"));
        assertEquals(date, sent.getString("end_date"));
        // The type chosen from the third row must reach the server as id 1.
        assertEquals(1, sent.getLong("unavailable_type_id"));
        assertEquals("Family visit", sent.getString("notes"));

        // after "Request sent" the time off screen comes back with the new request stored
        // started activities are queued app-wide, so a main screen's notification permission request may come first
        Intent[] back = new Intent[1];
        session.SignedInMain.waitFor(() -> {
            Intent next = shadowOf(detail).getNextStartedActivity();
            // Each getNextStartedActivity call takes an intent off the queue, so intents for other
            // screens are dropped until the time off screen's intent turns up.
            if (next != null && next.getComponent() != null && TimeOffActivity.class.getName().equals(next.getComponent().getClassName())) back[0] = next;
            return back[0] != null;
        });
        TimeOffActivity timeOff = Robolectric.buildActivity(TimeOffActivity.class, back[0]).setup().get();
        // The list is the first child of the content view, and its items are compared as plain
        // strings of date, type and status separated by two spaces.
        ListView list = (ListView) ((ViewGroup) timeOff.findViewById(android.R.id.content)).getChildAt(0);
        String row = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(day.getTime()) + "  Vacation  Pending";
        boolean listed = false;
        for (int i = 0; i < list.getCount(); i++) {
            // The or-assignment keeps the result true once any row matches.
            listed |= row.equals(list.getItemAtPosition(i));
        }
        assertTrue(row, listed);
    }

    /** The day tapped, then its details with the type already picked (Personal). */
    private static TimeOffEditDetailActivity openDetails(TimeOffCalendarActivity calendar, Calendar day) {
        tapDay(calendar, day);
        calendar.findViewById(R.id.timeoff_calendar_next).performClick();
        // Skips the type picker: the intent queued for it is redirected to the detail activity.
        Intent details = shadowOf(calendar).getNextStartedActivity();
        details.setClass(calendar, TimeOffEditDetailActivity.class);
        // With EXTRA_TYPE_ID set to 2, the detail screen opens with that type already chosen.
        details.putExtra(TimeOffTypePickerActivity.EXTRA_TYPE_ID, 2L);
        return Robolectric.buildActivity(TimeOffEditDetailActivity.class, details).setup().get();
    }

    @Test
    public void aDayWithAShiftAsksFirstAndSendsTheRequestAnyway() throws Exception {
        int before = serverRequests().length();
        TimeOffCalendarActivity calendar = openRequestCalendar();
        Calendar day = Calendar.getInstance();
        // One day ahead, which lands in the seeded shifts.
        day.add(Calendar.DATE, 1); // the seed employee works tomorrow
        TimeOffEditDetailActivity detail = openDetails(calendar, day);
        detail.mRequestButton.performClick();
        // Pressing request first shows a confirmation dialog instead of sending.
        ScheduleCalendarTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Nothing reaches the server while the dialog is open.
        assertEquals(before, serverRequests().length());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the positive button sends the request, and the count then rises by one.
        ScheduleCalendarTest.await(() -> {
            try {
                return serverRequests().length() == before + 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** A partial day holds the picked times in the store's zone (signed in as the app does; the device is in UTC). */
    @Test
    public void aPartialDayHoldsThePickedTimesInTheStoresZone() throws Exception {
        // Signs in again on top of setUp's sign in, so the session is the one this test needs.
        session.SignedInMain.signInTyped();
        TimeOffCalendarActivity calendar = openRequestCalendar();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 2); // past the seeded shifts
        day.set(Calendar.DAY_OF_MONTH, 10);
        TimeOffEditDetailActivity detail = openDetails(calendar, day);
        // Switching to a partial day enables the start and end time fields picked below.
        detail.mPartialDayTextView.performClick();
        pickTime(detail.mStartTimeView, 13);
        pickTime(detail.mEndTimeView, 17);
        // 13:00 shows as 1:00, so the field uses the 12-hour format.
        assertTrue(detail.mStartTimeView.getText().toString().startsWith("1:00"));
        detail.mRequestButton.performClick();

        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        JSONObject[] sent = new JSONObject[1];
        ScheduleCalendarTest.await(() -> {
            try {
                JSONArray requests = serverRequests();
                for (int i = 0; i < requests.length(); i++) {
                    // Takes any request flagged partial; if there are several, the last one wins.
                    if (requests.getJSONObject(i).optBoolean("partial")) sent[0] = requests.getJSONObject(i);
                }
            } catch (Exception e) {
                return false;
            }
            return sent[0] != null;
        });
        // Only the prefix is checked: the picked date and 13:00:00 must appear as wall-clock time,
        // whatever zone suffix follows.
        assertTrue(sent[0].getString("starts_at"), sent[0].getString("starts_at").startsWith(date + "T13:00:00"));
        assertTrue(sent[0].getString("ends_at"), sent[0].getString("ends_at").startsWith(date + "T17:00:00"));
    }

    /**
     * Assumes the field's click opens a TimePickerDialog as the latest dialog, sets the hour with
     * minute 0, then confirms it.
     */
    private static void pickTime(android.widget.TextView field, int hour) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
