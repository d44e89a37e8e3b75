package ca.zalvorio.makeshift.schedulesection.availability;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.calendar3.ScheduleCalendarTest;
import app.network.ApiClientFactory;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AvailabilityButton;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityFavorite;
import ca.zalvorio.makeshift.schedulesection.calendar.AvailabilityDayViewDrawer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The availability screen: turning "all day" on for a day adds the availability on the server. */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityDayTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        ScheduleCalendarTest.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int serverAvailabilities() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v5/availabilities").openConnection();
        c.setRequestProperty("Authorization", "Token token=\"" + ApiClientFactory.sharedLabel + "\"");
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONArray("availabilities").length();
    }

    @Test
    public void allDayOnADayReachesTheServer() throws Exception {
        int before = serverAvailabilities();
        Intent intent = new Intent(MakeShiftApp.instance, AvailabilityActivity.class);
        intent.putExtra("month", System.currentTimeMillis());
        AvailabilityActivity activity = Robolectric.buildActivity(AvailabilityActivity.class, intent).setup().get();
        ListView days = activity.findViewById(R.id.listDays);

        // a month from today, a day without shifts (a shift outside it would be a conflict)
        View row = days.getAdapter().getView(30, null, days);
        AvailabilityDayViewDrawer buttons = (AvailabilityDayViewDrawer) ((android.view.ViewGroup) row).getChildAt(1);
        AvailabilityButton allDay = buttons.getAvailabilityButtonMap().get(AvailabilityFavorite.allDay());
        allDay.performClick();
        ScheduleCalendarTest.await(() -> {
            try {
                return serverAvailabilities() == before + 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(before + 1, serverAvailabilities());
    }
}
