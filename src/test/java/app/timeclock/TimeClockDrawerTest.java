/*
 * Drives the time clock screen of the main activity the way a user does. Tests open it from the
 * navigation drawer with location and camera permissions granted and a GPS fix set, click its
 * buttons, and hand back photos taken through the photo activity. They then check the button
 * labels and the stored punches and break punches. Each test starts a StubServer and signs in
 * first. Network jobs finish asynchronously, so every step waits with until, which pumps the main
 * looper and, on timeout, prints the visible view tree before failing. openTimeClockFromTheDrawer
 * and clockIn are static so other tests can call them.
 */
package app.timeclock;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import session.SignedInMain;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
/** The time clock's jobs from MainActivity's drawer, signed in as the seed employee against the server stand-in. */
public class TimeClockDrawerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        signIn();
    }

    /**
     * This is kept apart from setUp because the no-shift test signs in a second time, after
     * restarting the server with its own seed.
     */
    private void signIn() throws Exception {
        SignedInMain.signIn();
        new app.session.BaseAuthTask().fetchUserSync(); // the profile sign-in stores (time clock on, departments, job sites)
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Walks the hierarchy depth first, indenting two spaces per level, and skips any view that is
     * not VISIBLE along with its children. Text views show their text and a disabled mark, and
     * views without a positive id print no id name.
     */
    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" + (v.isEnabled() ? "" : " (disabled)") : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Only openTimeClock sets this, and view and until read it, so openTimeClock must run before
     * either.
     */
    private MainActivity activity;

    private void until(java.util.function.BooleanSupplier done, String what) throws Exception {
        // Polls about every 20 ms for up to 15 seconds, idling the main looper each round.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        // One more idle after the loop lets work posted in the last round run before the final
        // check.
        ShadowLooper.idleMainLooper();
        // Before failing, the screen's container is dumped so the log shows which labels were
        // actually on screen.
        if (!done.getAsBoolean()) { dump(activity.findViewById(ca.zalvorio.makeshift.R.id.frame_layout_container), ""); throw new AssertionError("not reached: " + what); }
    }

    private TextView view(int id) { return activity.findViewById(id); }

    private void openTimeClock() throws Exception {
        activity = openTimeClockFromTheDrawer();
    }

    /** the time clock as the drawer opens it, the device at the job site */
    public static MainActivity openTimeClockFromTheDrawer() {
        // Permissions and the enabled GPS provider are set before the drawer item is opened, so
        // they are already in place when the screen first loads.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location("gps");
        fix.setLatitude(43.6532); fix.setLongitude(-79.3832);
        H6.d_2.setLocation(fix);
        MainActivity activity = SignedInMain.openFromDrawer(ca.zalvorio.makeshift.R.id.menu_item_time_clock).get();
        // The drawer entry must also be visible, so the test fails if the signed-in profile hides
        // the time clock.
        org.junit.Assert.assertTrue(((com.google.android.material.navigation.NavigationView) activity.findViewById(ca.zalvorio.makeshift.R.id.navigation_view))
                .getMenu().findItem(ca.zalvorio.makeshift.R.id.menu_item_time_clock).isVisible());
        return activity;
    }

    /** takes the photo the time clock asks for on the camera stand-in and hands it back */
    private void takePhoto() throws Exception {
        // This consumes the next recorded result request, so each call handles exactly one photo
        // request, and the preceding click must have made one.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(ca.zalvorio.makeshift.component.photo.TakePhotoActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Building the camera activity from the recorded intent gives it the same extras the time
        // clock sent.
        ca.zalvorio.makeshift.component.photo.TakePhotoActivity camera = Robolectric.buildActivity(ca.zalvorio.makeshift.component.photo.TakePhotoActivity.class, asked.intent).setup().get();
        camera.findViewById(ca.zalvorio.makeshift.android.R.id.take_photo_button_take_photo).performClick();
        ShadowLooper.idleMainLooper();
        camera.findViewById(ca.zalvorio.makeshift.android.R.id.take_photo_button_use_photo).performClick();
        // The result intent carries only the saved file's path, so the photo is decoded from disk
        // to check its size.
        android.graphics.Bitmap photo = android.graphics.BitmapFactory.decodeFile(Shadows.shadowOf(camera).getResultIntent().getStringExtra("component.photo.TakePhotoActivity.tempPhotoPath"));
        org.junit.Assert.assertEquals(600, photo.getWidth()); // as the time clock asks for it
        org.junit.Assert.assertEquals(600, photo.getHeight());
        // Robolectric records activity starts without running them, so the result is delivered by
        // hand against the original request intent. The idle that follows lets the screen process
        // it.
        Shadows.shadowOf(activity).receiveResult(asked.intent, Shadows.shadowOf(camera).getResultCode(), Shadows.shadowOf(camera).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** clocks in for the seed employee's shift through the app's uploader, as a clock-in from the screen does */
    public static void clockIn() throws Exception {
        java.util.concurrent.CountDownLatch in = new java.util.concurrent.CountDownLatch(1);
        PunchPhotoUploader clockIn = new PunchPhotoUploader(1L, 1L, null, null);
        // Both callbacks count the latch down, so an error is not reported here; callers see the
        // outcome through the screen or the stored punch.
        clockIn.setListener(new PunchPhotoUploader.PunchUploadListener() {
            public void onDone() { in.countDown(); }
            public void onError(String message) { in.countDown(); }
        });
        clockIn.upload();
        // This uses the same ten-second wait as ClockInOutTest.
        ClockInOutTest.await(in);
    }

    /**
     * These are generic layout ids that the time clock reuses, so the tests tell the states apart
     * by the button labels rather than by the ids.
     */
    private static final int CLOCK = ca.zalvorio.makeshift.R.id.item_detail_action_button, BREAK = ca.zalvorio.makeshift.R.id.confirm_button,
            TRANSFER = ca.zalvorio.makeshift.R.id.close_button;

    /**
     * The session is fetched on every call, so each poll reads the database as it stands.
     */
    private ca.zalvorio.makeshift.data.DaoSession db() { return MakeShiftApp.instance.daoSession; }

    @Test
    public void clockInTakeABreakAndClockOutWithPhotos() throws Exception {
        openTimeClock();
        // The button's label and enabled state change only after the screen's asynchronous load,
        // so clicking before this wait could hit the wrong state.
        until(() -> view(CLOCK).isEnabled() && "Clock in".contentEquals(view(CLOCK).getText()), "clock in offered");
        // The first click asks for a photo, takePhoto supplies it, and the second click submits
        // the punch.
        view(CLOCK).performClick();
        takePhoto();
        view(CLOCK).performClick();
        until(() -> "Clock out".contentEquals(view(CLOCK).getText()), "clocked in");
        // Right after clock-in only one punch exists locally, so index 0 is that punch.
        ca.zalvorio.makeshift.data.TimeClockPunch punch = db().getTimeClockPunchDao().loadAll().get(0);
        org.junit.Assert.assertEquals(Long.valueOf(1L), punch.getDepartmentId());

        // The break button shows only once the screen knows the employee is clocked in.
        until(() -> "Start break".contentEquals(view(BREAK).getText()) && view(BREAK).getVisibility() == View.VISIBLE, "break offered");
        view(BREAK).performClick();
        until(() -> "End break".contentEquals(view(BREAK).getText()), "on break");
        // Starting a break takes no photo and stores exactly one break punch.
        org.junit.Assert.assertEquals(1, db().getTimeClockBreakPunchDao().count());
        // Ending the break follows the clock-in pattern: a click, a photo, then a second click to
        // submit.
        view(BREAK).performClick();
        takePhoto();
        view(BREAK).performClick();
        // A finished break is removed locally, so the count returns to 0.
        until(() -> db().getTimeClockBreakPunchDao().count() == 0 && "Start break".contentEquals(view(BREAK).getText()), "break ended");

        view(CLOCK).performClick();
        takePhoto();
        view(CLOCK).performClick();
        // Clocking out likewise removes the stored punch.
        until(() -> db().getTimeClockPunchDao().count() == 0 && "Clock in".contentEquals(view(CLOCK).getText()), "clocked out");
    }

    @Test
    public void clockedOutTheShiftShowsItsDateAndTimesAndNoWaiverOrTransfer() throws Exception {
        openTimeClock();
        until(() -> view(CLOCK).isEnabled() && "Clock in".contentEquals(view(CLOCK).getText()), "clock in offered");
        org.junit.Assert.assertTrue(view(ca.zalvorio.makeshift.R.id.secondary_text).isShown() && view(ca.zalvorio.makeshift.R.id.secondary_text).length() > 0);
        // The pattern needs a digit, then " - ", then another digit, as in "9:00 - 17:00". The
        // text itself is the failure message.
        org.junit.Assert.assertTrue(view(ca.zalvorio.makeshift.R.id.timeRangeText).getText().toString(), view(ca.zalvorio.makeshift.R.id.timeRangeText).getText().toString().matches(".*\\d.* - .*\\d.*"));
        // The transfer button must also stay hidden while clocked out.
        org.junit.Assert.assertFalse(view(ca.zalvorio.makeshift.R.id.footer_button).isShown()); // the waiver needs a punch
        org.junit.Assert.assertFalse(view(TRANSFER).isShown());
    }

    @Test
    public void clockInWithoutAShiftAtTheDepartmentPickedInNoShift() throws Exception {
        // a day without shifts: the seed without the employee's shifts
        server.stop();
        // The seed is rewritten to keep every shift whose user_id is not 1. optLong gives 0 for a
        // missing user_id, so such shifts are kept too.
        org.json.JSONObject seed = new org.json.JSONObject(java.nio.file.Files.readString(Path.of("stubs/server/seed.json")));
        org.json.JSONArray shifts = seed.getJSONArray("shifts"), others = new org.json.JSONArray();
        for (int i = 0; i < shifts.length(); i++) {
            if (shifts.getJSONObject(i).optLong("user_id") != 1L) others.put(shifts.getJSONObject(i));
        }
        // The server restarts on the same port 8765, which is why the old one was stopped first.
        Path noShifts = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.writeString(noShifts, seed.put("shifts", others).toString());
        server = StubServer.start(8765, noShifts);
        // Signing in again reloads the profile from the restarted server.
        signIn();

        openTimeClock();
        until(() -> view(CLOCK).isEnabled() && "Clock in".contentEquals(view(CLOCK).getText()), "clock in offered");
        // With no shift to clock in for, the click opens a dialog. Its positive button starts the
        // no-shift picker for a result.
        view(CLOCK).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The picker is built by hand from the recorded intent, since Robolectric did not launch
        // it.
        ca.zalvorio.makeshift.timeclock.noshift.NoShiftActivity noShift = Robolectric.buildActivity(ca.zalvorio.makeshift.timeclock.noshift.NoShiftActivity.class, asked.intent).setup().get();
        // The picked names must resolve to department 2 and job site 3, which are the ids asserted
        // below.
        ca.zalvorio.makeshift.timeclock.NoShiftPickTest.pick(noShift, ca.zalvorio.makeshift.android.R.id.pick_department, "Kitchen");
        ca.zalvorio.makeshift.timeclock.NoShiftPickTest.pick(noShift, ca.zalvorio.makeshift.android.R.id.pick_job_site, "Main Street Kitchen");
        noShift.findViewById(ca.zalvorio.makeshift.android.R.id.clock_in).performClick();
        Shadows.shadowOf(activity).receiveResult(asked.intent, Shadows.shadowOf(noShift).getResultCode(), Shadows.shadowOf(noShift).getResultIntent());
        ShadowLooper.idleMainLooper();
        // After the pick, the screen asks for a photo straight away, and the next CLOCK click
        // submits.
        takePhoto();
        view(CLOCK).performClick();
        until(() -> "Clock out".contentEquals(view(CLOCK).getText()), "clocked in");
        ca.zalvorio.makeshift.data.TimeClockPunch punch = db().getTimeClockPunchDao().loadAll().get(0);
        org.junit.Assert.assertEquals(Long.valueOf(2L), punch.getDepartmentId());
        org.junit.Assert.assertEquals(Long.valueOf(3L), punch.getJobSiteId());
        // A no-shift clock-in stores no shift id.
        org.junit.Assert.assertNull(punch.getShiftId());
    }

    @Test
    public void transferToAnotherDepartmentPickedInNoShift() throws Exception {
        // Clocking in before the screen opens makes it load already clocked in, which is when it
        // offers the transfer.
        clockIn();
        openTimeClock();
        until(() -> view(TRANSFER).getVisibility() == View.VISIBLE && "Clock out".contentEquals(view(CLOCK).getText()), "transfer offered");
        // The first click switches to the no-shift layout, where the same button reads "Transfer"
        // and opens the picker.
        view(TRANSFER).performClick();
        until(() -> "Transfer".contentEquals(view(TRANSFER).getText()), "no-shift layout");
        view(TRANSFER).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        ca.zalvorio.makeshift.timeclock.noshift.NoShiftActivity noShift = Robolectric.buildActivity(ca.zalvorio.makeshift.timeclock.noshift.NoShiftActivity.class, asked.intent).setup().get();
        ca.zalvorio.makeshift.timeclock.NoShiftPickTest.pick(noShift, ca.zalvorio.makeshift.android.R.id.pick_department, "Kitchen");
        ca.zalvorio.makeshift.timeclock.NoShiftPickTest.pick(noShift, ca.zalvorio.makeshift.android.R.id.pick_job_site, "Main Street Kitchen");
        noShift.findViewById(ca.zalvorio.makeshift.android.R.id.clock_in).performClick();
        Shadows.shadowOf(activity).receiveResult(asked.intent, Shadows.shadowOf(noShift).getResultCode(), Shadows.shadowOf(noShift).getResultIntent());
        ShadowLooper.idleMainLooper();
        takePhoto();
        // After the photo, the clock button becomes "Submit" and sends the transfer.
        until(() -> "Submit".contentEquals(view(CLOCK).getText()), "transfer to submit");
        view(CLOCK).performClick();
        // The isEmpty guard covers polls where no punch is stored. The wait ends only when the
        // stored punch carries department 2.
        until(() -> !db().getTimeClockPunchDao().loadAll().isEmpty() && Long.valueOf(2L).equals(db().getTimeClockPunchDao().loadAll().get(0).getDepartmentId()), "punch transferred");
        org.junit.Assert.assertEquals(Long.valueOf(3L), db().getTimeClockPunchDao().loadAll().get(0).getJobSiteId());
    }

    @Test
    public void transferToTheUpcomingShiftPickedWithSelectAShift() throws Exception {
        clockIn();
        openTimeClock();
        until(() -> view(TRANSFER).getVisibility() == View.VISIBLE && "Clock out".contentEquals(view(CLOCK).getText()), "transfer offered");
        view(TRANSFER).performClick();
        // In this layout the break button reads "Select a shift" and picks the upcoming shift
        // instead of opening the picker.
        until(() -> "Select a shift".contentEquals(view(BREAK).getText()), "no-shift layout");
        view(BREAK).performClick();
        // The photo request starts asynchronously. peek leaves it in place, so takePhoto's call
        // still finds it.
        until(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null, "photo asked for the upcoming shift");
        takePhoto();
        until(() -> "Submit".contentEquals(view(CLOCK).getText()), "transfer to submit");
        view(CLOCK).performClick();
        // The wait ends once the stored punch carries shift id 100.
        until(() -> !db().getTimeClockPunchDao().loadAll().isEmpty() && Long.valueOf(100L).equals(db().getTimeClockPunchDao().loadAll().get(0).getShiftId()), "punch transferred to the seed's shift under way");
    }

    @Test
    public void timesheetsFromTheTimeClockMenuShowThePunches() throws Exception {
        openTimeClock();
        until(() -> view(CLOCK).isEnabled(), "loaded");
        // The timesheet opens from the options menu. Its recorded start intent is then turned into
        // a real activity below.
        Shadows.shadowOf(activity).clickMenuItem(ca.zalvorio.makeshift.R.id.action_show_timesheet);
        android.content.Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        ca.zalvorio.makeshift.timeclock.timesheet.TimesheetActivity timesheets = Robolectric.buildActivity(ca.zalvorio.makeshift.timeclock.timesheet.TimesheetActivity.class, started).setup().get();
        androidx.recyclerview.widget.RecyclerView list = null;
        long end = System.currentTimeMillis() + 15000;
        // Rows arrive after an asynchronous load, so this polls for up to 15 seconds until the
        // adapter has at least one item.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            list = timesheets.findViewById(ca.zalvorio.makeshift.R.id.timesheet_list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
            Thread.sleep(20);
        }
        // Measuring and laying out in a 1000 by 4000 box makes the list bind rows, so
        // getChildAt(0) returns the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View row = list.getChildAt(0);
        TextView hours = row.findViewById(ca.zalvorio.makeshift.R.id.hoursWorked);
        // The pattern needs digits, a dot and exactly two decimals, as in "8.00 hours".
        org.junit.Assert.assertTrue(hours.getText().toString(), hours.getText().toString().matches("\\d+\\.\\d\\d hours"));

        // the seed's past punches are closed, so the timesheet can be approved
        View approve = row.findViewById(ca.zalvorio.makeshift.R.id.timesheet_approve_button);
        org.junit.Assert.assertTrue(approve.isEnabled());
        approve.performClick();
        TextView status = row.findViewById(ca.zalvorio.makeshift.R.id.timesheet_approve_message);
        end = System.currentTimeMillis() + 15000;
        // The approval result also arrives asynchronously, so it gets its own 15-second poll
        // before the final check.
        while (!"Approved".contentEquals(status.getText()) && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        org.junit.Assert.assertEquals("Approved", status.getText().toString());
    }
}
