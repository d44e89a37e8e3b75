/*
 * Robolectric test of the availability overview against a stub server started from the seed file.
 * It opens the availability screen through AvailabilityDayTest.openFromSchedule, clicks the
 * overview menu item, and builds the overview from the started intent. It keeps the
 * ActivityController so the test can later drive the overview through pause, stop and destroy.
 * Page contents are read as the visible text of views, collected depth-first, and compared against
 * the seed's favourites and its one repeating availability.
 */
package ca.zalvorio.makeshift.schedulesection.availability.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilityActivity;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilityDayTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** The availability overview, opened from the availability screen's menu, lists what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityOverviewTest {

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
     * Appends the text of every shown TextView depth-first in child order, so the list order
     * follows the layout; hidden views are skipped so texts of other states do not count.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theOverviewShowsTheSeededRepeatingAvailability() throws Exception {
        AvailabilityActivity activity = AvailabilityDayTest.openFromSchedule();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_availabilityOverview));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvailabilityOverviewActivity.class.getName(), opened.getComponent().getClassName());

        // The controller is kept so the lifecycle can be driven to destroy at the end.
        ActivityController<AvailabilityOverviewActivity> controller = Robolectric.buildActivity(AvailabilityOverviewActivity.class, opened).setup();
        AvailabilityOverviewActivity overview = controller.get();
        ViewPager pager = overview.findViewById(R.id.availability_overview_viewpager);
        // no favourites stored: the first tab shows its empty view
        List<String> shown = new ArrayList<>();
        // Child 0 is the first tab's page, the favourites.
        texts(pager.getChildAt(0), shown);
        assertTrue(shown.toString(), shown.contains(overview.getString(R.string.availability_empty_favorites_title)));

        // Idling lets the pager settle on the second tab before its pages are searched.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView list = null;
        // The pager holds more than one page as children, so the page that is shown is found by
        // isShown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.isShown()) {
                list = page.findViewById(R.id.availability_overview_fragment_recyclerview);
            }
        }
        assertEquals(1, list.getAdapter().getItemCount());
        shown.clear();
        texts(list, shown);
        // the seed repeats 08:00 - 18:00 on weekdays, from four weeks ago on
        assertEquals("8:00 AM - 6:00 PM", shown.get(0).replace('\u202f', ' '));
        assertEquals("Mon, Tue, Wed, Thu, Fri", shown.get(1));
        // The three texts come in layout order: times, weekdays, then the start line.
        assertTrue(shown.get(2), shown.get(2).startsWith("Starting "));
        // leaving the overview unbinds each tab's views once
        controller.pause().stop().destroy();
    }
}
