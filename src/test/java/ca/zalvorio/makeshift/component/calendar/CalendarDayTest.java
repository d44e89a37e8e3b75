package ca.zalvorio.makeshift.component.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar3.ScheduleCalendarTest;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import sync.AbstractSync;

/** The calendar day of an open shift: Request posts the reply, and the shift shows as pending. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDayTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        ScheduleCalendarTest.signIn(server);
        long now = System.currentTimeMillis();
        new AbstractSync().fetchShiftsSync(new Date(now - 86400000L * 10), new Date(now + 86400000L * 20));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestingAnOpenShiftPostsTheReply() throws Exception {
        OfferedShift offered = MakeShiftApp.instance.daoSession.getOfferedShiftDao().load(701L);
        assertNotNull(offered);
        Intent intent = new Intent(MakeShiftApp.instance, CalendarDayActivity.class);
        intent.putExtra("CalendarDayActivity.DAY_START", offered.getDate());
        CalendarDayActivity activity = Robolectric.buildActivity(CalendarDayActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        Button request = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            Button button = list.getChildAt(i).findViewById(R.id.button);
            if (button != null) {
                request = button;
            }
        }
        assertNotNull("an open shift row", request);
        assertEquals("Request", request.getText().toString());

        request.performClick();
        ScheduleCalendarTest.await(() -> MakeShiftApp.instance.daoSession.getOfferedShiftDao().load(701L).getReplyId() != null);
        assertEquals("Pending", request.getText().toString());

        // the server has the reply
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v3/shifts?start=2000-01-01&end=2100-01-01").openConnection();
        c.setRequestProperty("Authorization", "Token token=\"" + app.network.ApiClientFactory.sharedLabel + "\"");
        JSONArray offers = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getJSONArray("offered_shifts");
        boolean replied = false;
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (offer.getLong("id") == 701L) {
                replied = !offer.isNull("available_shift_reply_id");
            }
        }
        assertTrue(replied);
    }
}
