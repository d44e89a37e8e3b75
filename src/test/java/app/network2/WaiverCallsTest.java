package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import agreement.MealBreakWaiverResponse;
import agreement.data.AgreementData;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stub.server.StubServer;

/** The meal-break waiver calls of the ktor client (app.network2) against the server stand-in. */
public class WaiverCallsTest {

    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v3/auth/sign_in").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"email\":\"employee@example.com\",\"password\":\"password123\"}".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject data = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        String host = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        token = data.getString("authentication_token");
        ClientSetupKt.configure(token, data.getString("refresh_token"), host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signsTheWaiverWithInitialsAndReadsItBack() throws Exception {
        AgreementData template = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AgreementKt.fetchAgreement(cont));
        assertEquals(1301L, template.getTemplateId());
        assertEquals("new", template.getStatus());

        MealBreakWaiverResponse signed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                BreakWaiverKt.submitBreakWaiver(1201L, template.getTemplateId(), "EE", null, "May 1, 2024", "Em Ployee", "Front Counter", cont));
        assertEquals("requested", signed.getData().getAttributes().getStatus());
        // the time clock learns the waiver's id from GET api/v3/punches (latest_meal_break_waiver)
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v3/punches").openConnection();
        c.setRequestProperty("Authorization", "Token token=" + token);
        long waiverId = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONObject("latest_meal_break_waiver").getLong("id");

        AgreementData waiver = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> MealBreakWaiverKt.fetchMealBreakWaiver(waiverId, cont));
        assertEquals("requested", waiver.getStatus());
        assertEquals(1301L, waiver.getTemplateId());
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BreakWaiverKt.fetchInitials(waiverId, "EE", cont)));

        // bad initials: the server's message comes through
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    BreakWaiverKt.submitBreakWaiver(1201L, template.getTemplateId(), null, "E1", "May 1, 2024", "Em Ployee", "Front Counter", cont));
            fail("accepted bad initials");
        } catch (Exception e) {
            assertEquals("Initials must be 2 or 3 letters.", e.getMessage());
        }
    }
}
