/*
 * Exercises the marketplace's exchange jobs through the real screens against a local StubServer
 * seeded from JSON. The tests cover posting a shift, accepting the bid on my post, removing my
 * post, withdrawing my offer and a push tap that opens a post. setUp signs in and syncs the user
 * and shifts; board opens the marketplace from the drawer and waits until posts have loaded. Each
 * test then builds the next activity from the intent the main screen recorded, acts on it, and
 * checks both the server (queried directly with OkHttp) and the local DAO tables.
 */
package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.exchange.ui.ExchangeFragment;
import app.session.BaseAuthTask;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.exchange.create.CreateAdCalendarActivity;
import ca.zalvorio.makeshift.exchange.mine.ExchangeShiftsAcceptDayActivity;
import ca.zalvorio.makeshift.exchange.mine.MyOffersDetailActivity;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import session.SignedInMain;

import stub.server.StubServer;
import sync.AbstractSync;

/**
 * The exchange jobs from the drawer's marketplace item against the server stand-in: posting a
 * shift, accepting Jordan's bid on my swap post or removing the post, and withdrawing my offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest {
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        token = SignedInMain.signIn();
        assertTrue(new BaseAuthTask().fetchUserSync());
        // The shift window reaches 365 × 86,400,000 ms, that is, 365 days, past now.
        assertTrue(new AbstractSync().fetchShiftsSync(new Date(0), new Date(System.currentTimeMillis() + 365L * 86400000L)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Set by board or by a test before started is called, since started reads the intents that
     * this activity recorded.
     */
    private MainActivity activity;

    private ExchangeFragment board() {
        activity = SignedInMain.openFromDrawer(R.id.menu_item_marketplace).get();
        ExchangeFragment board = SignedInMain.shown(activity, ExchangeFragment.class);
        // Waits for both the advertisement table and the My posts page to be non-empty, so that
        // tests can click row 0 right away.
        SignedInMain.waitFor(() -> MakeShiftApp.instance.daoSession.getAdvertisementDao().count() > 0 && tab(board, 1).getAdapter().getCount() > 0);
        return board;
    }

    private static ListView tab(ExchangeFragment board, int index) {
        ViewPager pager = board.getView().findViewById(R.id.view_pager);
        // In these tests, index 1 is the My posts page and index 2 is the My offers page.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.exchange_layout_list_fragment_listview);
    }

    /** The next activity of the given type the main screen started. */
    private Intent started(Class<?> type) {
        Intent next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    @Test
    public void postingMyShiftReachesTheServerAndShowsMyPosts() throws Exception {
        ExchangeFragment board = board();
        // The menu is driven by calling the fragment's handler with a RoboMenuItem, so no menu
        // needs to be inflated.
        board.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_posting));
        ShadowActivity.IntentForResult create = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CreateAdCalendarActivity.class.getName(), create.intent.getComponent().getClassName());

        CreateAdCalendarActivity screen = Robolectric.buildActivity(CreateAdCalendarActivity.class, create.intent).setup().get();
        ((android.widget.CheckBox) screen.findViewById(R.id.create_ad_drop)).setChecked(true);
        screen.findViewById(R.id.create_ad_submit).performClick();
        SignedInMain.waitFor(screen::isFinishing);
        // The server is then asked directly, so the count does not depend on the app reloading its
        // own list.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals(4, call("GET", "api/v3/exchanges").getJSONArray("advertisements").length());

        // Hands the result back to the main screen as though the create screen had returned; the
        // board is then expected to switch to page 1.
        Shadows.shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent());
        ViewPager pager = board.getView().findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void acceptingTheBidOnMyPostClosesIt() throws Exception {
        ListView posts = tab(board(), 1);
        posts.performItemClick(posts, 0, 0);
        ExchangeShiftsAcceptDayActivity day = Robolectric.buildActivity(MyPostsDetailActivity.class,
                started(MyPostsDetailActivity.class)).setup().get();
        // The accept_exchange id also occurs inside others_shift, so the lookup goes through the
        // bids view to get the accept button.
        Button accept = ((View) day.findViewById(R.id.bids)).findViewById(R.id.accept_exchange);
        assertTrue(accept.isEnabled());
        accept.performClick();
        SignedInMain.waitFor(day::isFinishing);
        assertEquals(10, Shadows.shadowOf(day).getResultCode());
        assertEquals("accepted", exchange(502).getString("state"));
    }

    @Test
    public void removingMyPostTakesItOffTheBoard() throws Exception {
        ListView posts = tab(board(), 1);
        posts.performItemClick(posts, 0, 0);
        ExchangeShiftsAcceptDayActivity day = Robolectric.buildActivity(MyPostsDetailActivity.class,
                started(MyPostsDetailActivity.class)).setup().get();
        ((View) day.findViewById(R.id.others_shift)).findViewById(R.id.accept_exchange).performClick();
        SignedInMain.waitFor(day::isFinishing);
        // exchange returns null when the id is missing, so the post must be gone from both the
        // server and the local table.
        assertEquals(null, exchange(502));
        assertEquals(null, MakeShiftApp.instance.daoSession.getAdvertisementDao().load(502L));
    }

    @Test
    public void withdrawingMyOfferMakesThePostingAvailableAgain() throws Exception {
        // Places my bid on post 501 on the server first, so that My offers has exactly one entry
        // to open.
        call("POST", "api/v3/exchanges/501/bids");
        ListView offers = tab(board(), 2);
        SignedInMain.waitFor(() -> offers.getAdapter().getCount() == 1);
        offers.performItemClick(offers, 0, 0);
        MyOffersDetailActivity detail = Robolectric.buildActivity(MyOffersDetailActivity.class,
                started(MyOffersDetailActivity.class)).setup().get();
        // The withdraw button becomes visible only later, so the click waits for it.
        SignedInMain.waitFor(() -> detail.findViewById(R.id.exchange_day_shifts_button).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.exchange_day_shifts_button).performClick();
        SignedInMain.waitFor(detail::isFinishing);
        // Searches the serialized bids array for the text of exchange_id 501; -1 means no bid for
        // that post remains.
        assertEquals(-1, call("GET", "api/v3/exchanges").getJSONArray("bids").toString().indexOf("\"exchange_id\":501"));
        assertEquals(0, MakeShiftApp.instance.daoSession.getBidDao().queryBuilder()
                .where(ca.zalvorio.makeshift.data.BidDao.Properties.AdvertisementId.eq(501L)).count());
    }

    @Test
    public void aBidPushTappedOpensMyPostWithTheBid() throws Exception {
        // the tap of a "bid received" push (the extras NotificationWorker puts) on the running main screen
        org.robolectric.android.controller.ActivityController<MainActivity> main = SignedInMain.openFromDrawer(R.id.menu_item_dashboard);
        activity = main.get();
        // Carries the same extras that a "bid received" push puts on its tap intent.
        Intent tap = new Intent(activity, MainActivity.class).putExtra("type", "exchange_bid_received").putExtra("advertisement_id", 502L);
        // pause, newIntent and resume deliver the intent to the running activity, in the same way
        // a tap reaches an app that is already open.
        main.pause().newIntent(tap).resume();
        SignedInMain.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        ExchangeShiftsAcceptDayActivity day = Robolectric.buildActivity(ca.zalvorio.makeshift.exchange.mine.MyPostsDetailActivity.class,
                started(ca.zalvorio.makeshift.exchange.mine.MyPostsDetailActivity.class)).setup().get();
        assertTrue(((Button) ((View) day.findViewById(R.id.bids)).findViewById(R.id.accept_exchange)).isEnabled());
    }

    /**
     * A linear search over the server's advertisements; returns null when no advertisement has
     * that id.
     */
    private JSONObject exchange(long id) throws Exception {
        JSONArray all = call("GET", "api/v3/exchanges").getJSONArray("advertisements");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("id") == id) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * OkHttp rejects a POST without a body, so every non-GET request sends an empty JSON object.
     * The reply is parsed whatever its status, and an enclosing "data" object is unwrapped.
     */
    private JSONObject call(String method, String path) throws Exception {
        Request request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + path)
                .method(method, method.equals("GET") ? null : RequestBody.create("{}", MediaType.get("application/json")))
                .header("Authorization", "Token token=\"" + token + "\"").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            JSONObject json = new JSONObject(body.isEmpty() ? "{}" : body);
            return json.has("data") ? json.getJSONObject("data") : json;
        }
    }
}
