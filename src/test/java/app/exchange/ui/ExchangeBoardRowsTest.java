package app.exchange.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.ShiftAdvertisementsResponseBody;
import ca.zalvorio.makeshift.api.calls.getshifts.ShiftsResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.AdvertisementDao;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * The exchange tabs' rows over the seeded postings of the server stand-in, stored the way
 * ShiftAdsLoader stores them (the loader itself waits for app.request and MakeShiftApi to build):
 * a coworker's drop on the board, my swap post with its one candidate, and a bid that comes back
 * with the postings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeBoardRowsTest {
    private StubServer server;
    private String token;
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        JSONObject session = data(call("POST", "api/v3/auth/sign_in", "{\"email\":\"employee@example.com\",\"password\":\"password123\"}"));
        token = session.getString("authentication_token");
        MakeShiftApp.instance.currentUserId = session.getLong("id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postingsShowOnTheTabsAndABidComesBack() throws Exception {
        mapper.readValue(data(call("GET", "api/v3/shifts", null)).toString(), ShiftsResponseBody.class)
                .persist(MakeShiftApp.instance, new Date(0), new Date(System.currentTimeMillis() + 365L * 86400000L));
        loadPostings();

        // Available: Sam's drop, shown with his name.
        Advertisement drop = MakeShiftApp.instance.daoSession.getAdvertisementDao().load(501L);
        AdvertisementAdapter board = new AdvertisementAdapter(Collections.singletonList(drop));
        AdvertisementViewHolder row = (AdvertisementViewHolder) board.getView(0, null, new FrameLayout(MakeShiftApp.instance)).getTag();
        assertEquals("Sam Chen", row.userName.getText().toString());

        // My posts: the user's swap of shift 106 with Jordan's one bid.
        List<Advertisement> mine = MakeShiftApp.instance.daoSession.getAdvertisementDao().queryBuilder()
                .where(AdvertisementDao.Properties.UserId.eq(MakeShiftApp.instance.currentUserId)).list();
        assertEquals(1, mine.size());
        AdShiftAdapter posts = new AdShiftAdapter(mine);
        row = (AdvertisementViewHolder) posts.getView(0, null, new FrameLayout(MakeShiftApp.instance)).getTag();
        assertEquals("1 candidate", row.userName.getText().toString());
        assertEquals(MakeShiftApp.instance.getString(R.string.no_drop_on_calendar), row.dropLabel.getText().toString());

        // A bid on the drop is kept by the server and comes back with the postings.
        call("POST", "api/v3/exchanges/501/bids", "{}");
        loadPostings();
        assertNotNull(MakeShiftApp.instance.daoSession.getBidDao().queryBuilder()
                .where(ca.zalvorio.makeshift.data.BidDao.Properties.AdvertisementId.eq(501L)).unique());
    }

    private void loadPostings() throws Exception {
        mapper.readValue(data(call("GET", "api/v3/exchanges", null)).toString(), ShiftAdvertisementsResponseBody.class).persist();
    }

    private static JSONObject data(JSONObject body) throws org.json.JSONException {
        return body.has("data") ? body.getJSONObject("data") : body;
    }

    private JSONObject call(String method, String path, String json) throws IOException, org.json.JSONException {
        Request.Builder request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Token token=\"" + token + "\"");
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            assertEquals(body, true, response.isSuccessful());
            return new JSONObject(body.isEmpty() ? "{}" : body);
        }
    }
}
