/*
 * Checks BreakWaiverKt.fetchInitials against StubServer after a waiver has been submitted in a
 * signed-in session. setUp starts the server, signs in through SignedInMain and configures the
 * client with the session's tokens and host, all before any call. The test submits a waiver built
 * on the fetched template and reads its id back from the server's punches data. It then tries a
 * matching lookup, an unsigned one, and one with the server stopped.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import agreement.data.AgreementData;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.nio.file.Path;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;
import session.SignedInMain;

import stub.server.StubServer;

/** The initials check of a signed waiver (fetchInitials, as BreakViewModel.approve calls it) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WaiverCallsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        // Signs in first, so the session read next has a token, a refresh token and a host.
        SignedInMain.signIn();
        // as BreakViewModel configures the client from the session
        SessionManager session = MakeShiftApp.getSessionManager();
        ClientSetupKt.configure(session.getAuthToken(), session.getRefreshToken(), session.getHost());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlyTheSignedInitialsAreFound() throws Exception {
        // runBlocking lets Java call the suspend functions: each lambda passes the coroutine's
        // continuation through.
        AgreementData template = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AgreementKt.fetchAgreement(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                BreakWaiverKt.submitBreakWaiver(1201L, template.getTemplateId(), "EE", null, "May 1, 2024", "Em Ployee", "Front Counter", cont));
        // The waiver's id is taken from the server's own record of the latest meal break waiver.
        long waiverId = SignedInMain.serverData("api/v3/punches").getJSONObject("latest_meal_break_waiver").getLong("id");

        // Lower-case "ee" still matches the "EE" submitted above.
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BreakWaiverKt.fetchInitials(waiverId, "ee", cont)));
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BreakWaiverKt.fetchInitials(waiverId, "AR", cont));
            fail("found initials nobody signed");
        } catch (Exception e) {
            // Unsigned initials make the call throw with this message. Because fail() raises an
            // Error, which this catch does not take, a false result could not pass.
            assertEquals("Initials not found.", e.getMessage());
        }
        // with the server gone the generic message keeps the network failure as its cause
        server.stop();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> BreakWaiverKt.fetchInitials(waiverId, "ee", cont));
            fail("found initials with no server");
        } catch (Exception e) {
            assertEquals("Something went wrong.", e.getMessage());
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
    }
}
