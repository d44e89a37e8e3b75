package app.exchange.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.getshifts.ShiftsResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.exchange.community.PostingDetailActivity;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Path;
import java.util.Date;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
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
 * The exchange board against the server stand-in: its refresh loads the seeded postings (Sam's drop
 * and Jordan's swap are available, my swap with its one candidate is under My posts), a tap opens
 * the posting, the bid reaches the server, and the posting moves to My offers.
 *
 * <p>Pending: moves to src/test/java once the board's detail screens build, which wait for the
 * calendar-day classes (ShiftViewBinder, AnimatedListLayout, BaseRowAnimation with setExpanded and
 * getExpandAnimation, CalendarDayActivity with refreshFromServer). It passes on this branch with
 * those of the schedule branch. Departments come with the user sync, which is not in the build
 * either, so the test stores the two seeded ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeBoardTest {
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        ApiClientFactory.resetApi(); // a test before may have left the client on another port
        JSONObject session = call("POST", "api/v3/auth/sign_in", "{\"email\":\"employee@example.com\",\"password\":\"password123\"}");
        token = session.getString("authentication_token");
        ApiClientFactory.sharedLabel = token;
        MakeShiftApp.instance.currentUserId = session.getLong("id");
        MakeShiftApp.instance.daoSession.getDepartmentDao().insertOrReplace(new Department(1L, "Front", 1L, null, null, null, null));
        MakeShiftApp.instance.daoSession.getDepartmentDao().insertOrReplace(new Department(2L, "Kitchen", 1L, null, null, null, null));
        new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(call("GET", "api/v3/shifts", null).toString(), ShiftsResponseBody.class)
                .persist(MakeShiftApp.instance, new Date(0), new Date(System.currentTimeMillis() + 365L * 86400000L));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void boardLoadsThePostingsAndABidMovesOneToMyOffers() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExchangeFragment board = new ExchangeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();
        ViewPager pager = board.getView().findViewById(R.id.view_pager);
        ExchangeFragment.TabsAdapter tabs = (ExchangeFragment.TabsAdapter) pager.getAdapter();
        AvailableAdvertisementsFragment available = (AvailableAdvertisementsFragment) tabs.getItem(0);
        MyPostsFragment posts = (MyPostsFragment) tabs.getItem(1);
        MyOffersFragment offers = (MyOffersFragment) tabs.getItem(2);
        waitFor(() -> available.binding != null && available.binding.listView.getAdapter().getCount() > 0);

        ListView list = available.binding.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, posts.views.listView.getAdapter().getCount());
        assertEquals(0, offers.views.listView.getAdapter().getCount());
        assertEquals("My posts (1)", ((TabLayout) board.getView().findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());

        list.performItemClick(list, 0, 0);
        Intent posting = Shadows.shadowOf(activity).getNextStartedActivity();
        while (posting != null && !PostingDetailActivity.class.getName().equals(posting.getComponent().getClassName())) {
            posting = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(posting);
        assertEquals(501L, posting.getLongExtra("advertisement id", -1));

        PostingDetailActivity detail = Robolectric.buildActivity(PostingDetailActivity.class, posting).setup().get();
        detail.findViewById(R.id.posting_detail_bid_button).performClick();
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());

        board.onActivityResult(2, Activity.RESULT_OK, null);
        board.reloadAndNotify();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, offers.views.listView.getAdapter().getCount());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private JSONObject call(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Token token=\"" + token + "\"");
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            return body.has("data") ? body.getJSONObject("data") : body;
        }
    }
}
