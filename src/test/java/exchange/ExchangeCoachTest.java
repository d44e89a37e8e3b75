package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity.CoachOverlayKey;
import ca.zalvorio.makeshift.core.MainActivity;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import session.SignedInMain;

import stub.server.StubServer;

/**
 * The exchange board's first-use coach overlay, as the drawer's marketplace item starts it: one page
 * per step, and dismissing it records the exchange key as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoachTest {

    @Test
    public void coachShowsTheStepsAndIsSeenOnceDismissed() throws Exception {
        StubServer server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        Intent intent;
        try {
            SignedInMain.signIn();
            assertTrue(new app.session.BaseAuthTask().fetchUserSync()); // the company, as sign-in stores it
            MainActivity main = SignedInMain.openFromDrawer(R.id.menu_item_marketplace).get();
            intent = Shadows.shadowOf(main).getNextStartedActivity();
            while (!CoachOverlayActivity.class.getName().equals(intent.getComponent().getClassName())) {
                intent = Shadows.shadowOf(main).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
        String key = CoachOverlayKey.SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1.name();

        ActivityController<CoachOverlayActivity> controller = Robolectric.buildActivity(CoachOverlayActivity.class, intent).setup();
        CoachOverlayActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(ca.zalvorio.makeshift.android.R.id.coach_overlay_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(containsText(pager, "Tabs"));

        SharedPreferences prefs = activity.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean(key, false));
        activity.findViewById(ca.zalvorio.makeshift.android.R.id.coach_overlay_dimiss_button).performClick();
        assertTrue(prefs.getBoolean(key, false));
        assertTrue(activity.isFinishing());
    }

    private static boolean containsText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
