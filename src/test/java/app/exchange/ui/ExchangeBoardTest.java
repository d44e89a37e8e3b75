/*
 * Opens the exchange board from MainActivity's navigation menu against a stub server, after
 * signing in and syncing the user and a year of shifts. The test waits for the available tab to
 * fill and checks the count on each of the three tabs. It then opens the first posting's detail
 * screen from the recorded start and places a bid. Finally it feeds the detail screen's OK result
 * back to the main screen, which moves the pager to My offers.
 */
package app.exchange.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.session.BaseAuthTask;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.exchange.community.PostingDetailActivity;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Path;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import session.SignedInMain;

import stub.server.StubServer;
import sync.AbstractSync;

/**
 * The exchange board from the drawer's marketplace item against the server stand-in: its refresh
 * loads the seeded postings (Sam's drop and Jordan's swap are available, my swap with its one
 * candidate is under My posts), a tap opens the posting, the bid reaches the server, and the
 * posting moves to My offers.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeBoardTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SignedInMain.signIn();
        // what sign-in and the schedule leave in the database: the user's company and shifts
        assertTrue(new BaseAuthTask().fetchUserSync());
        // The window runs from the epoch to a year ahead; 365L keeps the product, 31,536,000,000
        // ms, in long range, past int's limit.
        assertTrue(new AbstractSync().fetchShiftsSync(new Date(0), new Date(System.currentTimeMillis() + 365L * 86400000L)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void boardLoadsThePostingsAndABidMovesOneToMyOffers() throws Exception {
        ActivityController<MainActivity> main = SignedInMain.openFromDrawer(R.id.menu_item_marketplace);
        MainActivity activity = main.get();
        // This is the board fragment as the activity shows it; its pager adapter holds the three
        // tabs in order: available, my posts, my offers.
        ExchangeFragment board = SignedInMain.shown(activity, ExchangeFragment.class);
        ViewPager pager = board.getView().findViewById(R.id.view_pager);
        ExchangeFragment.TabsAdapter tabs = (ExchangeFragment.TabsAdapter) pager.getAdapter();
        AvailableAdvertisementsFragment available = (AvailableAdvertisementsFragment) tabs.getItem(0);
        MyPostsFragment posts = (MyPostsFragment) tabs.getItem(1);
        MyOffersFragment offers = (MyOffersFragment) tabs.getItem(2);
        // Waits until the available tab has a view binding and a non-empty list.
        SignedInMain.waitFor(() -> available.binding != null && available.binding.listView.getAdapter().getCount() > 0);

        ListView list = available.binding.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, posts.views.listView.getAdapter().getCount());
        assertEquals(0, offers.views.listView.getAdapter().getCount());
        assertEquals("My posts (1)", ((TabLayout) board.getView().findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());

        list.performItemClick(list, 0, 0);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult posting = shadow.getNextStartedActivityForResult();
        // Skips started activities that are not the posting screen; a null ends the search and
        // fails the assertion below.
        while (posting != null && !PostingDetailActivity.class.getName().equals(posting.intent.getComponent().getClassName())) {
            posting = shadow.getNextStartedActivityForResult();
        }
        assertNotNull(posting);
        // The first row's posting carries id 501 in its intent; -1 would mean the extra is absent.
        assertEquals(501L, posting.intent.getLongExtra("advertisement id", -1));

        main.pause().stop(); // the posting screen covers the main screen
        PostingDetailActivity detail = Robolectric.buildActivity(PostingDetailActivity.class, posting.intent).setup().get();
        detail.findViewById(R.id.posting_detail_bid_button).performClick();
        // The detail screen finishes itself after the bid, with RESULT_OK.
        SignedInMain.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());

        // the posting screen's answer comes back to the board, which shows My offers
        main.restart();
        // Hands the OK result to the main activity as if the posting screen had returned it,
        // between restart and resume.
        shadow.receiveResult(posting.intent, Activity.RESULT_OK, new Intent());
        main.resume();
        SignedInMain.waitFor(() -> offers.views.listView.getAdapter().getCount() == 1);
        // Index 2 is My offers, and the available list drops from two rows to one.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, offers.views.listView.getAdapter().getCount());
    }
}
