package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import acceptance.AcceptBidTask;
import app.advertisements.ShiftAdsLoader;
import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.exchange.community.PostingDetailActivity;

import java.nio.file.Path;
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

import removal.ExchangeRemoveBase;

import stub.server.StubServer;

/**
 * The exchange jobs against the server stand-in, through the app's loader and tasks: a refresh
 * stores the seeded postings, a bid from the posting screen reaches the server, and on my swap
 * post accepting Jordan's bid or removing the post changes what the next refresh brings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest {
    private StubServer server;
    private AdvertisementDao ads;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        ApiClientFactory.resetApi(); // a test before may have left the client on another port
        Request request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + "api/v3/auth/sign_in")
                .post(RequestBody.create("{\"email\":\"employee@example.com\",\"password\":\"password123\"}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            JSONObject data = body.has("data") ? body.getJSONObject("data") : body;
            ApiClientFactory.sharedLabel = data.getString("authentication_token");
            MakeShiftApp.instance.currentUserId = data.getLong("id");
        }
        ads = MakeShiftApp.instance.daoSession.getAdvertisementDao();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refreshStoresThePostingsAndABidReachesTheServer() throws Exception {
        final boolean[] loaded = {false};
        new ShiftAdsLoader() {
            @Override
            protected void onLoaded() {
                loaded[0] = true;
            }
        }.loadAdvertisements();
        waitFor(() -> loaded[0]);
        assertEquals(3, ads.count());
        assertTrue(ads.load(502L).getIsMine());

        Intent posting = new Intent(MakeShiftApp.instance, PostingDetailActivity.class).putExtra("advertisement id", 501L);
        PostingDetailActivity detail = Robolectric.buildActivity(PostingDetailActivity.class, posting).setup().get();
        detail.findViewById(R.id.posting_detail_bid_button).performClick();
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        assertEquals(1, MakeShiftApp.instance.daoSession.getBidDao().queryBuilder()
                .where(BidDao.Properties.AdvertisementId.eq(501L), BidDao.Properties.UserId.eq(MakeShiftApp.instance.currentUserId)).count());
    }

    @Test
    public void acceptingTheBidOnMyPostClosesIt() throws Exception {
        assertTrue(new ShiftAdsLoader().syncAdvertisements());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new AcceptBidTask(activity, 601L, 502L).startTask();
        waitFor(activity::isFinishing);
        assertTrue(new ShiftAdsLoader().syncAdvertisements());
        assertEquals("accepted", ads.load(502L).getState());
    }

    @Test
    public void removingMyPostTakesItOffTheBoard() throws Exception {
        assertTrue(new ShiftAdsLoader().syncAdvertisements());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ExchangeRemoveBase(activity, 502L).startTask();
        waitFor(activity::isFinishing);
        assertTrue(new ShiftAdsLoader().syncAdvertisements());
        assertNull(ads.load(502L));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
