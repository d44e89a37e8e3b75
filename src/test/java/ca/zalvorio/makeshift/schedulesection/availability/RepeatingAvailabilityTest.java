/*
 * Robolectric tests for weekly repeating availabilities, each run against a stub server restarted
 * from the seed file with a fresh sign-in. Every test opens the availability screen through
 * AvailabilityDayTest.openFromSchedule. It then finds a button by a recursive view search, works
 * the setup dialog fragment looked up by its class-name tag, and answers any AlertDialog via
 * ShadowDialog. Server effects are checked by polling the stub server's recurring list, because
 * the app writes in the background. Dialog state, whether the fragment is still added, is checked
 * only after the server wait, so it reflects the state once the write is done.
 */
package ca.zalvorio.makeshift.schedulesection.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.calendar3.ScheduleCalendarTest;
import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.schedulesection.availability.overview.AvailabilityOverviewActivity;

import java.nio.file.Path;
import java.util.Calendar;
import java.util.concurrent.Callable;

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

/** Weekly repeating availabilities from the availability screen: add one, skip a date of one, delete one. */
@RunWith(RobolectricTestRunner.class)
public class RepeatingAvailabilityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        session.SignedInMain.signIn();
        ApiClientFactory.resetApi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The server's recurring availability list; the tests compare its length or its entries
     * against the seed.
     */
    private JSONArray serverRepeating() throws Exception {
        return session.SignedInMain.serverData("api/v3/recurring_availabilities").getJSONArray("recurring_availabilities");
    }

    /**
     * Adapts a throwing check to ScheduleCalendarTest.await: any exception counts as not done, so
     * polling continues instead of failing at once.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        ScheduleCalendarTest.await(() -> {
            try {
                return done.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Depth-first search that tests the view itself before its children, in child order; it
     * returns the first match, or null when nothing in the tree matches.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idles the looper first so a pending fragment transaction commits; the result is null if no
     * setup dialog is showing.
     */
    private static AvailabilitySetupDialogFragment shownDialog(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return (AvailabilitySetupDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AvailabilitySetupDialogFragment.class.getName());
    }

    @Test
    public void aWeeklyRepeatingAvailabilityWithWeekdaysAndADateRangeReachesTheServer() throws Exception {
        AvailabilityActivity activity = AvailabilityDayTest.openFromSchedule();
        ListView days = activity.findViewById(R.id.listDays);
        View row = days.getAdapter().getView(30, null, days);
        String newText = activity.getString(R.string.new_custom_button_text);
        // The nested search finds the AvailabilityButton whose own subtree holds a TextView
        // reading the new custom button text, and clicks it.
        find(row, v -> v instanceof AvailabilityButton && find(v, t -> t instanceof android.widget.TextView && newText.contentEquals(((android.widget.TextView) t).getText())) != null).performClick();

        AvailabilitySetupDialogFragment dialog = shownDialog(activity);
        // Turning the repeating switch on is what makes the weekday picker and end date matter for
        // the save.
        dialog.mRepeatingSwitchView.getSwitch().performClick();
        // the day's weekday is preselected; add the next one
        int selected = 0;
        while (!dialog.mWeekdaysPickerView.getChildAt(selected).isSelected()) {
            selected++;
        }
        // The modulo wraps the last weekday to the first, for example a selected index 6 picks
        // index 0.
        dialog.mWeekdaysPickerView.getChildAt((selected + 1) % 7).performClick();
        // Checking the end date opens a date picker, which is set three months ahead and
        // confirmed.
        dialog.mEndDateView.getCheckBox().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.mDoneButton.performClick();
        // the times are left at 0:00 - 0:00: confirm the whole day
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // saved, then the availabilities fetched again, then the dialog closes
        await(() -> serverRepeating().length() == 2);
        await(() -> !dialog.isAdded());
        // Index 1 is the entry after the seeded one; "on" must hold two weekdays, the preselected
        // one and the added one.
        JSONObject saved = serverRepeating().getJSONObject(1);
        assertEquals(2, saved.getJSONArray("on").length());
        // A recurrence end is present because an end date was picked.
        assertFalse(saved.isNull("recurrence_end"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aCustomAvailabilityTurnedRepeatingWithoutWeekdaysStaysOnTheServer() throws Exception {
        // Position-by-position getView reaches rows that are not laid out, so the seeded
        // availability is found wherever its day falls.
        AvailabilityActivity activity = AvailabilityDayTest.openFromSchedule();
        ListView days = activity.findViewById(R.id.listDays);
        View button = null;
        // the seeded custom availability 801, a week from today
        for (int i = 0; button == null; i++) {
            button = find(days.getAdapter().getView(i, null, days), v -> v instanceof AvailabilityButton
                    && ((AvailabilityButton) v).getAvailability() != null
                    && Long.valueOf(801).equals(((AvailabilityButton) v).getAvailability().getId()));
        }
        // The click opens an options dialog, and item 0 leads on to the setup dialog fragment.
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        AvailabilitySetupDialogFragment dialog = shownDialog(activity);
        dialog.mRepeatingSwitchView.getSwitch().performClick();
        // Deselects every preselected weekday, leaving none chosen before Done.
        for (int i = 0; i < 7; i++) {
            if (dialog.mWeekdaysPickerView.getChildAt(i).isSelected()) {
                dialog.mWeekdaysPickerView.getChildAt(i).performClick();
            }
        }
        dialog.mDoneButton.performClick();

        // Nothing is expected to change on the server, so the wait is for the writer to finish
        // rather than for a new server state.
        await(() -> !dialog.getAvailabilityWriter().hasPending());
        assertTrue("custom availability 801 kept on the server", session.SignedInMain.serverData("api/v5/availabilities").getJSONArray("availabilities").toString().contains("\"id\":801"));
        // The dialog stays open after Done in this case.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void skippingOneDateOfARepeatingAvailabilityReachesTheServer() throws Exception {
        AvailabilityActivity activity = AvailabilityDayTest.openFromSchedule();
        ListView days = activity.findViewById(R.id.listDays);
        View button = null;
        // a month on, past the seeded shifts: the first weekday with the seeded repeating availability
        for (int i = 30; button == null; i++) {
            button = find(days.getAdapter().getView(i, null, days), v -> v instanceof AvailabilityButton
                    && ((AvailabilityButton) v).getAvailability() != null
                    && ((AvailabilityButton) v).getAvailability().isRepeatingAvailability());
        }
        // Confirming the dialog that the click opens skips just that date, and the test expects
        // exactly one exception on the seeded entry.
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> serverRepeating().getJSONObject(0).getJSONArray("exceptions").length() == 1);
        assertEquals(1, serverRepeating().getJSONObject(0).getJSONArray("exceptions").length());
    }

    @Test
    public void deletingARepeatingAvailabilityReachesTheServer() throws Exception {
        AvailabilityActivity activity = AvailabilityDayTest.openFromSchedule();
        // clickMenuItem returns true only if the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_availabilityOverview));
        AvailabilityOverviewActivity overview = Robolectric.buildActivity(AvailabilityOverviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewPager pager = overview.findViewById(R.id.availability_overview_viewpager);
        // Page 1 is the repeating tab; the pager keeps neighbouring pages as children, so the
        // visible one is picked by isShown.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView list = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).isShown()) {
                list = pager.getChildAt(i).findViewById(R.id.availability_overview_fragment_recyclerview);
            }
        }
        // The first row is the seeded repeating availability, and clicking it shows the setup
        // dialog in the overview activity.
        list.getChildAt(0).performClick();

        AvailabilitySetupDialogFragment dialog = shownDialog(overview);
        assertNotNull(dialog);
        dialog.mDeleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until the server list is empty and the dialog has closed.
        await(() -> serverRepeating().length() == 0 && !dialog.isAdded());
        assertEquals(0, serverRepeating().length());
    }
}
