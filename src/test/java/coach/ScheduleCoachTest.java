package coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity.CoachOverlayKey;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Path;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


import stub.server.StubServer;

/**
 * The schedule's first-use coach overlay, as the drawer's schedule item starts it: one page per
 * step; leaving it by back records it seen, and the schedule does not start it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCoachTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        session.SignedInMain.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent openScheduleFromTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(ca.zalvorio.makeshift.R.id.navigation_view))
                .getMenu().findItem(ca.zalvorio.makeshift.R.id.menu_item_calendar));
        ShadowLooper.idleMainLooper();
        Intent started;
        while ((started = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && CoachOverlayActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void scheduleShowsItsCoachOnceUntilItIsLeft() {
        Intent coach = openScheduleFromTheDrawer();
        String key = CoachOverlayKey.SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1.name();
        assertEquals(key, coach.getStringExtra("coach_overloay_seen"));

        CoachOverlayActivity overlay = Robolectric.buildActivity(CoachOverlayActivity.class, coach).setup().get();
        ViewPager pager = overlay.findViewById(ca.zalvorio.makeshift.android.R.id.coach_overlay_pager);
        assertEquals(4, pager.getAdapter().getCount());
        SharedPreferences prefs = MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
        assertTrue(!prefs.getBoolean(key, false));
        overlay.onBackPressed();
        assertTrue(prefs.getBoolean(key, false));
        assertTrue(overlay.isFinishing());

        assertNull(openScheduleFromTheDrawer());
    }
}
