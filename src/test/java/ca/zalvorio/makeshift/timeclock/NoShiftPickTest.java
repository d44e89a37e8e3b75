/*
 * Drives NoShiftActivity under Robolectric through its department, job site and position pickers,
 * then checks the ids it hands back in the result intent. seed writes the rows the pickers read
 * into the app's DAO session and sets the current user. The test then opens the activity and calls
 * pick once per row, in order, because the job site row stays hidden until a department is chosen.
 * Finally it taps clock-in, which is disabled before any pick, and reads the result code and long
 * extras through Robolectric's shadow.
 */
package ca.zalvorio.makeshift.timeclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.DaoSession;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.Location;
import ca.zalvorio.makeshift.data.Position;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserToJobSite;
import ca.zalvorio.makeshift.data.UserToPosition;
import ca.zalvorio.makeshift.timeclock.noshift.NoShiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Clock-in without a shift: NoShiftActivity picks department, job site and position and returns their ids. */
@RunWith(RobolectricTestRunner.class)
public class NoShiftPickTest {

    /**
     * Location 5 holds both departments. Job site 30 and position 40 carry id 20, the "Front"
     * department the test picks, and the two link rows pair them with user 1, so choosing "Front"
     * is what leads to "Back door" and "Cashier".
     */
    private static void seed(MakeShiftApp app) {
        DaoSession s = app.daoSession;
        s.getUserDao().insertOrReplace(new User(1L, "Em Ployee", "employee@example.com", null, true, null, null, null, null, null, null, null, null));
        // Matches the user id written into the link rows below.
        app.currentUserId = 1L;
        s.getLocationDao().insertOrReplace(new Location(5L, "Downtown", "UTC", false, 1L));
        s.getDepartmentDao().insertOrReplace(new Department(10L, "Kitchen", 5L, 1L, 100, null, null));
        s.getDepartmentDao().insertOrReplace(new Department(20L, "Front", 5L, 1L, 100, null, null));
        s.getJobSiteDao().insertOrReplace(new JobSite(30L, "Back door", "1 Main St", 20L, 100, null, null));
        s.getPositionDao().insertOrReplace(new Position(40L, "Cashier", 20L));
        s.getUserToJobSiteDao().insertOrReplace(new UserToJobSite(1L, 30L, 1L));
        s.getUserToPositionDao().insertOrReplace(new UserToPosition(1L, 40L, 1L));
    }

    /**
     * Opens the picker for the given row and taps the list entry whose text equals expected. Each
     * click is followed by idling the main looper so the work it posts runs before the next step.
     */
    public static void pick(NoShiftActivity activity, int row, String expected) {
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.pick_list);
        // A measure spec of 0 is UNSPECIFIED with size 0, and the layout pass that follows gives
        // the list 1000 by 2000 pixels. This makes the adapter bind rows as child views; options
        // that fall past that height would not be children and could not be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // The match is exact and reads android.R.id.text1, so each row must contain a TextView
            // with that id.
            if (expected.equals(((TextView) item.findViewById(android.R.id.text1)).getText().toString())) {
                item.performClick();
                // Lets the selection update the picked labels and row visibility before the caller
                // asserts on them.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached when no laid-out row carries the text, so a missing option fails with its name
        // rather than a later null.
        throw new AssertionError("no option " + expected);
    }

    @Test
    public void picksDepartmentJobSiteAndPositionAndReturnsTheirIds() {
        MakeShiftApp app = (MakeShiftApp) RuntimeEnvironment.getApplication();
        seed(app);
        // setup() runs create, start and resume, so the views queried below already exist.
        ActivityController<NoShiftActivity> controller = Robolectric.buildActivity(NoShiftActivity.class).setup();
        NoShiftActivity activity = controller.get();

        // nothing picked yet: no job site or position rows, no clock-in
        assertFalse(activity.findViewById(R.id.clock_in).isEnabled());
        // Before a department is chosen the job site row is GONE, so it cannot be opened yet.
        assertEquals(View.GONE, activity.findViewById(R.id.pick_job_site).getVisibility());

        pick(activity, R.id.pick_department, "Front");
        assertEquals("Front", ((TextView) activity.findViewById(R.id.deparment_picked)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_job_site).getVisibility());
        pick(activity, R.id.pick_job_site, "Back door");
        pick(activity, R.id.pick_position, "Cashier");
        assertEquals("Cashier", ((TextView) activity.findViewById(R.id.position_picked)).getText().toString());

        activity.findViewById(R.id.clock_in).performClick();
        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The default of -1 lets a missing extra fail distinctly. 20 is "Front", not "Kitchen"
        // (10), which shows the picked department rather than the first one is returned.
        assertEquals(20L, result.getLongExtra("PICK_DEPARTMENT_INTENT_KEY", -1));
        assertEquals(30L, result.getLongExtra("PICK_JOBSITE_INTENT_KEY", -1));
        assertEquals(40L, result.getLongExtra("PICK_POSITION_INTENT_KEY", -1));
    }
}
