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
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ui.pager.MenuItemInfo;

/**
 * The exchange board's first-use coach overlay, started with the extras ExchangeFragment.onResume
 * puts: one page per step, and dismissing it records the exchange key as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoachTest {

    @Test
    public void coachShowsTheStepsAndIsSeenOnceDismissed() {
        ArrayList<MenuItemInfo> steps = new ArrayList<>();
        steps.add(new MenuItemInfo(R.string.exchange_coach_tabs_title, R.string.exchange_coach_tabs_content, R.drawable.ic_view_day_white_24dp, false));
        steps.add(new MenuItemInfo(R.string.exchange_coach_refresh_title, R.string.exchange_coach_refresh_content, R.drawable.ic_refresh_white_24dp, false));
        String key = CoachOverlayKey.SEEN_EXCHANGE_COACH_PREFERENCES_KEY_1.name();
        Intent intent = new Intent(MakeShiftApp.instance, CoachOverlayActivity.class)
                .putParcelableArrayListExtra("coach_overloay_drawable_id_array", steps)
                .putExtra("coach_overloay_seen", key);

        ActivityController<CoachOverlayActivity> controller = Robolectric.buildActivity(CoachOverlayActivity.class, intent).setup();
        CoachOverlayActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(ca.zalvorio.makeshift.android.R.id.coach_overlay_pager);
        assertEquals(2, pager.getAdapter().getCount());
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
