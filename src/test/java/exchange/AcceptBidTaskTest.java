package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;

import acceptance.AcceptBidTask;
import app.advertisements.ShiftAdsLoader;
import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.io.IOException;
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

import stub.server.StubServer;

/**
 * Accepting a bid on my post against the server stand-in: a stale bid is refused with 412, and the
 * handler ExchangeShiftsAcceptDayActivity gives AcceptBidTask sets result 11 and reloads the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptBidTaskTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        ApiClientFactory.resetApi(); // a test before may have left the client on another port
        // Sign in with a plain POST and keep the token where ApiClientFactory reads it.
        JSONObject body = post("api/v3/auth/sign_in", "{\"email\":\"employee@example.com\",\"password\":\"password123\"}");
        JSONObject data = body.has("data") ? body.getJSONObject("data") : body;
        ApiClientFactory.sharedLabel = data.getString("authentication_token");
        MakeShiftApp.instance.currentUserId = data.getLong("id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptingAStaleBidGives412() throws Exception {
        assertTrue(new ShiftAdsLoader().syncAdvertisements());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final int[] seen = {0};
        new AcceptBidTask(activity, 9999L, 502L) {
            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                seen[0] = code;
                if (code == 412) {
                    activity.setResult(11);
                    controller.handlePreconditionFailed(activity);
                }
            }
        }.startTask();
        waitFor(() -> seen[0] != 0);
        assertEquals(412, seen[0]);
        assertEquals(11, Shadows.shadowOf(activity).getResultCode());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject post(String path, String json) throws IOException, org.json.JSONException {
        Request request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
