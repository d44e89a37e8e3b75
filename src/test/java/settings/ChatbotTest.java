/*
 * Drives the chatbot screen end to end: the opening greeting, a sent message and its answer, the
 * message log kept across a stopped screen, an error when the token is refused, and the terms
 * dialog when the server's terms are newer than the acceptance. Each test starts the server from
 * the seed and signs in. The NotificationScheduler built in setUp is read directly to check the
 * stored conversation id and message log. The local waitFor polls the Compose tree, while
 * SignedInMain.waitFor polls app state.
 */
package settings;

import ca.zalvorio.makeshift.core.MainActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.standin.UiNode;
import androidx.compose.ui.platform.ComposeHosts;
import androidx.fragment.app.FragmentActivity;

import app.chatbot3.NotificationScheduler;
import app.session.BaseAuthTask;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import session.SessionManager;
import session.SignedInMain;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * The chatbot screen (ChatbotFragment over ChatBotScreen), opened from MainActivity's drawer with its
 * view model from the app's component, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatbotTest {
    private StubServer server;
    private SessionManager sessionManager;
    /**
     * Read alongside the screen; the tests treat a conversation id of 0 as no conversation opened.
     */
    private NotificationScheduler store;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SignedInMain.signIn();
        sessionManager = MakeShiftApp.getSessionManager();
        store = new NotificationScheduler(MakeShiftApp.instance);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<MainActivity> showChatbot() {
        // the main screen's drawer opens the chatbot (a Hilt fragment: its view model comes from the app's graph)
        return SignedInMain.openFromDrawer(ca.zalvorio.makeshift.R.id.menu_item_chatbot);
    }

    @Test
    public void startsAConversationAndAnswersAMessage() throws Exception {
        FragmentActivity activity = showChatbot().get();
        // The greeting only renders once the conversation has started, so it is polled for rather
        // than looked up at once.
        UiNode greeting = waitFor(() -> ComposeHosts.of(activity).findTextContaining("What would you like to know?"));
        // The dump of the tree is the failure message, so a missing greeting shows what was on
        // screen instead.
        assertNotNull(ComposeHosts.of(activity).dump(""), greeting);
        int conversationId = store.getConversationId();
        assertNotEquals(0, conversationId);

        // Idling after typing lets the input's new text reach the composition before Send is
        // clicked.
        ComposeHosts.of(activity).findInputWithText("Message").input("How many hours do I work this week?");
        ShadowLooper.idleMainLooper();
        ComposeHosts.of(activity).findClickableWithDescription("Send").click();

        assertNotNull(ComposeHosts.of(activity).dump(""), waitFor(() -> ComposeHosts.of(activity).findTextContaining("This week you have")));
        assertNotNull(ComposeHosts.of(activity).findText("How many hours do I work this week?"));
        // Answering a message must reuse the conversation opened with the greeting, not start
        // another one.
        assertEquals(conversationId, store.getConversationId());
    }

    @Test
    public void keepsTheLogWhenTheScreenStopsAndShowsItAgainWithoutANewGreeting() throws Exception {
        ActivityController<MainActivity> controller = showChatbot();
        FragmentActivity activity = controller.get();
        waitFor(() -> ComposeHosts.of(activity).findTextContaining("What would you like to know?"));
        ComposeHosts.of(activity).findInputWithText("Message").input("Any exchanges?");
        ShadowLooper.idleMainLooper();
        ComposeHosts.of(activity).findClickableWithDescription("Send").click();
        waitFor(() -> ComposeHosts.of(activity).findTextContaining("Coworkers have posted"));
        // Pausing and stopping the activity is the point after which the log is read back from the
        // store.
        controller.pause().stop();
        ShadowLooper.idleMainLooper();

        List<MessageData> log = store.loadMessages();
        // Three entries, with the user's message in the middle at index 1, sent successfully.
        assertEquals(3, log.size());
        assertEquals("Any exchanges?", log.get(1).getMessage());
        assertEquals(MessageState.SUCCESS, log.get(1).getState());

        // A second screen restores the log and does not open another conversation.
        int conversationId = store.getConversationId();
        FragmentActivity again = showChatbot().get();
        assertNotNull(waitFor(() -> ComposeHosts.of(again).findText("Any exchanges?")));
        assertEquals(conversationId, store.getConversationId());
        // Exactly one greeting shows the second screen reused the stored log instead of greeting
        // again.
        assertTrue(ComposeHosts.of(again).allText().stream().filter(t -> t.contains("What would you like to know?")).count() == 1);
    }

    @Test
    public void anExpiredSessionShowsTheErrorInTheChat() throws Exception {
        // With this token the screen shows the default error message in the chat, and no
        // conversation id is stored, so the id stays 0.
        sessionManager.setAuthToken("expired");
        FragmentActivity activity = showChatbot().get();
        assertNotNull(ComposeHosts.of(activity).dump(""),
                waitFor(() -> ComposeHosts.of(activity).findText(MakeShiftApp.instance.getString(ca.zalvorio.makeshift.R.string.default_error_message))));
        assertEquals(0, store.getConversationId());
    }

    @Test
    public void termsUpdatedSinceTheyWereAcceptedAreAskedForAndTheAcceptanceReachesTheServer() throws Exception {
        // the server's terms were updated (10 days ago) after the user accepted them (20 days ago)
        server.stop();
        Path seed = Files.createTempFile("seed", ".json");
        // Only this exact text in the seed is changed; if the key or value were spelled
        // differently, replace would do nothing and the isAgreed check below would fail.
        Files.writeString(seed, Files.readString(Path.of("stubs/server/seed.json")).replace("\"last_updated_days\": -30", "\"last_updated_days\": -10"));
        // The server restarts on the same port with the edited seed, and the user signs in and
        // syncs again against it.
        server = StubServer.start(8765, seed);
        SignedInMain.signIn();
        assertTrue(new BaseAuthTask().fetchUserSync());
        assertFalse(MakeShiftApp.getSettings().isAgreed());

        // Opening the chatbot brings up the terms dialog, and its positive button accepts them.
        showChatbot();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the next user sync keeps them agreed only when the acceptance reached the server
        SignedInMain.waitFor(() -> new BaseAuthTask().fetchUserSync() && MakeShiftApp.getSettings().isAgreed());
        assertTrue(MakeShiftApp.getSettings().isAgreed());
    }

    /**
     * Polls up to 200 times, sleeping 25 ms between tries, about five seconds plus work, idling
     * the main looper and settling Compose before each check. Returns the first non-null result,
     * or null on timeout so the caller's assertNotNull can print the tree.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            ComposeHosts.settle();
            T t = found.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(25);
        }
        return null;
    }
}
