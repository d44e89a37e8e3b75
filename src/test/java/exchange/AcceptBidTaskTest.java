/*
 * Runs the bid-accepting flow end to end against a local StubServer seeded from a JSON file. The
 * user is signed in, then the user record and a window of shifts are synced; after that, the
 * marketplace is opened from the drawer and my post's day screen is launched from the My posts
 * tab. Tests change server state directly over HTTP with OkHttp, using the other user's token when
 * the bid is theirs. They then press accept and wait until the activity's result code, the
 * server's exchange list and the local bid and advertisement tables all agree. The server must be
 * up before sign-in and sync reach it.
 */
package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.exchange.ui.ExchangeFragment;
import app.network.ApiClientFactory;
import app.session.BaseAuthTask;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.exchange.mine.ExchangeShiftsAcceptDayActivity;
import ca.zalvorio.makeshift.exchange.mine.MyPostsDetailActivity;

import java.nio.file.Path;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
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
 * of my post sets result 11 and stays open, and the postings are reloaded without the bid. A pickup
 * bid on my drop post (no shift offered) is accepted from the same screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptBidTaskTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server is started from the same seed for every test, and tearDown stops it, so
        // server-side changes do not carry into the next test.
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SignedInMain.signIn();
        assertTrue(new BaseAuthTask().fetchUserSync());
        // The window runs from the epoch to now plus 365 × 86,400,000 ms, that is, 365 days ahead,
        // so past shifts and those in the coming year are fetched.
        assertTrue(new AbstractSync().fetchShiftsSync(new Date(0), new Date(System.currentTimeMillis() + 365L * 86400000L)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** My post's day screen, opened from the My posts tab of the drawer's marketplace once it lists the given count. */
    private static ExchangeShiftsAcceptDayActivity openMyPost(long id, int count) {
        // Page 1 of the marketplace pager holds my posts; its list is read through the pager
        // adapter's fragment, and the row whose Advertisement id matches is clicked.
        MainActivity activity = SignedInMain.openFromDrawer(R.id.menu_item_marketplace).get();
        ExchangeFragment board = SignedInMain.shown(activity, ExchangeFragment.class);
        ViewPager pager = board.getView().findViewById(R.id.view_pager);
        ListView posts = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.exchange_layout_list_fragment_listview);
        // Waiting for the expected count keeps the id search from running on a list that is still
        // loading.
        SignedInMain.waitFor(() -> posts.getAdapter().getCount() == count);
        for (int i = 0; i < posts.getCount(); i++) {
            if (((Advertisement) posts.getItemAtPosition(i)).getId() == id) {
                posts.performItemClick(posts, i, i);
            }
        }
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        // Intents that the main screen started earlier are skipped until the intent for the detail
        // activity turns up.
        while (!MyPostsDetailActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        // Under Robolectric, starting an activity only records the intent, so the detail activity
        // is built here from that captured intent.
        return Robolectric.buildActivity(MyPostsDetailActivity.class, open).setup().get();
    }

    @Test
    public void acceptingAWithdrawnBidGives412AndReloads() throws Exception {
        ExchangeShiftsAcceptDayActivity day = openMyPost(502, 1);

        // The bid is deleted on the server after the screen has loaded it, so the screen still
        // offers the bid when accept is pressed.
        withdrawJordansBid();
        ((View) day.findViewById(R.id.bids)).findViewById(R.id.accept_exchange).performClick();
        // Waits for both the result code and the reload that drops the bid for 502 from the local
        // table, because the two can finish at different times.
        SignedInMain.waitFor(() -> Shadows.shadowOf(day).getResultCode() == 11
                && MakeShiftApp.instance.daoSession.getBidDao().queryBuilder().where(BidDao.Properties.AdvertisementId.eq(502L)).count() == 0);
        assertEquals(11, Shadows.shadowOf(day).getResultCode());
        assertFalse(day.isFinishing());
        assertEquals(0, MakeShiftApp.instance.daoSession.getBidDao().queryBuilder().where(BidDao.Properties.AdvertisementId.eq(502L)).count());
    }

    @Test
    public void aPickupBidOnMyDropPostIsAccepted() throws Exception {
        // my shift 107 posted as a drop, and Jordan's offer to take it (a pickup: no shift of his)
        long post = call(ApiClientFactory.sharedLabel, "POST", "api/v3/shifts/107/exchanges", "{\"drop\":true}").getLong("id");
        call(jordansToken(), "POST", "api/v3/exchanges/" + post + "/bids", "{}");
        ExchangeShiftsAcceptDayActivity day = openMyPost(post, 2);

        Button accept = ((View) day.findViewById(R.id.bids)).findViewById(R.id.accept_exchange);
        assertTrue(accept.isEnabled());
        accept.performClick();
        SignedInMain.waitFor(day::isFinishing);
        assertEquals(10, Shadows.shadowOf(day).getResultCode());
        JSONArray ads = SignedInMain.serverData("api/v3/exchanges").getJSONArray("advertisements");
        String state = null;
        for (int i = 0; i < ads.length(); i++) {
            state = ads.getJSONObject(i).getLong("id") == post ? ads.getJSONObject(i).getString("state") : state;
        }
        assertEquals("accepted", state);
        // A pickup bid offers no shift of its own, so the accepted post records no accepted shift
        // id.
        assertNull(MakeShiftApp.instance.daoSession.getAdvertisementDao().load(post).getAcceptedShiftId());
    }

    @Test
    public void acceptingASwapBidStoresTheOfferedShiftAsAccepted() throws Exception {
        // Jordan's bid 601 on my post 502 offers his shift 303
        ExchangeShiftsAcceptDayActivity day = openMyPost(502, 1);

        ((View) day.findViewById(R.id.bids)).findViewById(R.id.accept_exchange).performClick();
        SignedInMain.waitFor(() -> Shadows.shadowOf(day).getResultCode() == 10);
        // Accepting a swap stores the offered shift's id, 303, on post 502.
        assertEquals(Long.valueOf(303), MakeShiftApp.instance.daoSession.getAdvertisementDao().load(502L).getAcceptedShiftId());
    }

    private static String jordansToken() throws Exception {
        return SignedInMain.signInData("jordan@example.com").getString("authentication_token");
    }

    /**
     * Sends a JSON body only when json is non-null, and requires a 2xx reply. An empty reply body
     * is read as {}, and the object under "data" is returned when the reply wraps its content that
     * way.
     */
    private static JSONObject call(String token, String method, String path, String json) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")))
                .header("Authorization", "Token token=\"" + token + "\"").build()).execute()) {
            assertTrue(response.isSuccessful());
            String body = response.body().string();
            JSONObject answer = new JSONObject(body.isEmpty() ? "{}" : body);
            return answer.has("data") ? answer.getJSONObject("data") : answer;
        }
    }

    private static void withdrawJordansBid() throws Exception {
        // Deletes every bid on post 502 as the bidder, so the server no longer holds the bid that
        // the day screen shows.
        call(jordansToken(), "DELETE", "api/v3/exchanges/502/bids/destroy_all", null);
    }
}
