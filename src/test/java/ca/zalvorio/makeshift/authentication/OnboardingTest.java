/*
 * Runs OnboardingActivity under Robolectric and taps its one button through the pages. After two
 * taps the label reads "Get started" and the title has changed. The third tap finishes the
 * activity and sets the ONBOARDING_COMPLETED flag in the preferences file the test reads.
 */
package ca.zalvorio.makeshift.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Onboarding: three pages, then it is marked done and closes. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Looks only at the direct children of the layout root inside android.R.id.content and returns
     * the index-th child of the given type, counting from 0. seen++ compares before it counts, so
     * index 1 returns the second match. A TextView lookup skips Buttons, which are TextViews too,
     * so TextView index 0 is the first plain text. Too few matches throw AssertionError.
     */
    private static <T extends View> T child(OnboardingActivity activity, Class<T> type, int index) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int seen = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (type.isInstance(v) && !(type == TextView.class && v instanceof Button) && seen++ == index) return type.cast(v);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void threePagesThenOnboardingIsDone() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        Button next = child(activity, Button.class, 0);
        String firstTitle = child(activity, TextView.class, 0).getText().toString();
        next.performClick();
        next.performClick();
        assertEquals("Get started", next.getText().toString());
        assertFalse(firstTitle.equals(child(activity, TextView.class, 0).getText().toString()));
        next.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE)
                .getBoolean("ONBOARDING_COMPLETED", false));
    }
}
