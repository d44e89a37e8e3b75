package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.exchange.ui.ExchangeFragment;
import app.session.BaseAuthTask;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.exchange.mine.ExchangeShiftsAcceptDayActivity;

import java.nio.file.Path;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import session.SignedInMain;

import stub.server.StubServer;
import sync.AbstractSync;

/**
 * Accepting a bid that its bidder withdrew meanwhile: the server refuses it with 412, the day screen
 * of my post sets result 11 and stays open, and the postings are reloaded without the bid.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptBidTaskTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SignedInMain.signIn();
        assertTrue(new BaseAuthTask().fetchUserSync());
        assertTrue(new AbstractSync().fetchShiftsSync(new Date(0), new Date(System.currentTimeMillis() + 365L * 86400000L)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptingAWithdrawnBidGives412AndReloads() throws Exception {
        MainActivity activity = SignedInMain.openFromDrawer(R.id.menu_item_marketplace).get();
        ExchangeFragment board = SignedInMain.shown(activity, ExchangeFragment.class);
        ViewPager pager = board.getView().findViewById(R.id.view_pager);
        ListView posts = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.exchange_layout_list_fragment_listview);
        SignedInMain.waitFor(() -> posts.getAdapter().getCount() > 0);
        posts.performItemClick(posts, 0, 0);
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        while (!ExchangeShiftsAcceptDayActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        ExchangeShiftsAcceptDayActivity day = Robolectric.buildActivity(ExchangeShiftsAcceptDayActivity.class, open).setup().get();

        withdrawJordansBid();
        ((View) day.findViewById(R.id.bids)).findViewById(R.id.accept_exchange).performClick();
        SignedInMain.waitFor(() -> Shadows.shadowOf(day).getResultCode() == 11
                && MakeShiftApp.instance.daoSession.getBidDao().queryBuilder().where(BidDao.Properties.AdvertisementId.eq(502L)).count() == 0);
        assertEquals(11, Shadows.shadowOf(day).getResultCode());
        assertFalse(day.isFinishing());
        assertEquals(0, MakeShiftApp.instance.daoSession.getBidDao().queryBuilder().where(BidDao.Properties.AdvertisementId.eq(502L)).count());
    }

    private static void withdrawJordansBid() throws Exception {
        String token = SignedInMain.signInData("jordan@example.com").getString("authentication_token");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + "api/v3/exchanges/502/bids/destroy_all").delete()
                .header("Authorization", "Token token=\"" + token + "\"").build()).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
