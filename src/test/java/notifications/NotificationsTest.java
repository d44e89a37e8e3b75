/*
 * Checks the notification list, push messages and push taps against a local StubServer seeded from
 * JSON, going through the app's own sync, background worker, messaging service and session
 * manager. Each test signs in first; the list test opens the notifications screen from the drawer
 * and waits on the progress bar. The push test enables consent and a synchronous WorkManager
 * before delivering a message, then waits for the posted notification and the local broadcast.
 * Unread counts are read from the default shared preferences, and every wait goes through waitFor,
 * which advances the main looper while real background work finishes.
 */
package notifications;

import app.network.ApiClientFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.roster.util.AppUtils;
import app.session.BaseAuthTask;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.gcm.MakeshiftFirebaseMessageService;
import ca.zalvorio.makeshift.notifications.CompanyNotificationActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import notifications.ui.NotificationsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import session.SignedInMain;


import stub.server.StubServer;

/**
 * The notification list (from the drawer), a push message and its tap, and the push settings against
 * the server stand-in, through the app's own sync, worker and save task.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private StubServer server;
    private MakeShiftApp app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        app = MakeShiftApp.instance;
        // The server must already be running here, since signing in talks to it.
        SignedInMain.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsTheSeededNotificationsAfterSync() throws Exception {
        MainActivity activity = SignedInMain.openFromDrawer(R.id.menu_item_notification).get();
        NotificationsFragment fragment = SignedInMain.shown(activity, NotificationsFragment.class);
        View root = activity.getWindow().getDecorView();
        // Gives the window a fixed 1080 × 1920 size and lays it out, so the views have real bounds
        // before the progress bar and lists are checked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View progress = fragment.getView().findViewById(R.id.notifications_fragment_progress_bar);
        // The progress bar goes away once the sync finishes, so this waits for the lists to be
        // filled.
        waitFor(() -> progress.getVisibility() == View.GONE);

        ListView personal = list(fragment, 0);
        ListView company = list(fragment, 1);
        // The seed yields 3 personal notifications and 1 company notification.
        assertEquals(3, personal.getAdapter().getCount());
        assertEquals(1, company.getAdapter().getCount());
        View row = company.getAdapter().getView(0, null, company);
        assertEquals("Inventory count on Saturday morning, please arrive 15 minutes early.",
                ((TextView) row.findViewById(R.id.message_text)).getText().toString());
        // The company tab's unread count is kept in the default preferences; it is 1 here,
        // matching the single company message.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("notifications company count", 0));

        // Tapping the company message opens its detail and marks it read.
        company.performItemClick(row, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyNotificationActivity.class.getName(), detail.getComponent().getClassName());
        // The count is already zero by the time the detail intent is read, so the tap marks the
        // message read before the detail screen is built.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("notifications company count", 0));
        CompanyNotificationActivity shown = Robolectric.buildActivity(CompanyNotificationActivity.class, detail).setup().get();
        assertEquals("Store Manager", ((TextView) shown.findViewById(R.id.notification_fragment_drawer_message_title)).getText().toString());

        // The menu's mark-all-read clears the personal tab's unread count.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("notifications count", 0));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh_notifications));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("notifications count", 0));

        // The menu's reload syncs again, with the progress bar shown meanwhile.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_reload_notifications));
        // Checked before any looper idle, so the bar is expected to be visible as soon as the
        // reload starts.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(3, personal.getAdapter().getCount());
    }

    @Test
    public void pushMessageSyncsAndPostsTheNotification() {
        // Syncs the user first so that the push settings table has a row; loadAll().get(0) depends
        // on it.
        assertTrue(new BaseAuthTask().fetchUserSync());
        // The user agreed to push notifications (the seed leaves it unanswered, which suppresses them).
        PushSettings settings = app.daoSession.getPushSettingsDao().loadAll().get(0);
        settings.setPushConsent(true);
        app.daoSession.getPushSettingsDao().update(settings);
        // SynchronousExecutor makes the WorkManager run the work the service enqueues right away,
        // on the enqueuing thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        app.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE).edit().putBoolean("keep user device key", true).commit();
        AtomicReference<String> broadcast = new AtomicReference<>();
        // Records the action of the local broadcast that the app sends once the message is stored.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.set(intent.getAction());
            }
        }, new IntentFilter("broadcast updated message"));

        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("m-1")
                .addData("message", "Store Manager: Inventory count on Saturday")
                .addData("other_attributes", "{\"type\":\"company\"}")
                .build();
        Robolectric.setupService(MakeshiftFirebaseMessageService.class).onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for both the single posted notification and the broadcast, since they arrive
        // separately.
        waitFor(() -> shadowOf(manager).size() == 1 && broadcast.get() != null);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Store Manager", shadowOf(posted).getContentTitle().toString());
        assertEquals("Inventory count on Saturday", shadowOf(posted).getContentText().toString());
        assertEquals("broadcast updated message", broadcast.get());
        // The worker's re-sync stored the company message.
        assertEquals(1, app.daoSession.getNotificationDao().queryBuilder()
                .where(ca.zalvorio.makeshift.data.NotificationDao.Properties.Category.eq("company")).count());

        // A tap brings the running main screen to the company notifications.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // A separate main screen is built and resumed, then sent the saved tap intent as a new
        // intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().newIntent(tap).resume();
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout_container) instanceof NotificationsFragment);
        NotificationsFragment shown = SignedInMain.shown(main.get(), NotificationsFragment.class);
        androidx.viewpager.widget.ViewPager pager = shown.getView().findViewById(R.id.view_pager);
        // The company page is index 1 in the notifications pager.
        waitFor(() -> pager.getCurrentItem() == 1);
        // The message shows the leftover extras if the check fails; a size of 0 means the tap's
        // forwarded extras were used up.
        assertEquals(MakeShiftApp.getSessionManager().getForwardExtras().toString(), 0, MakeShiftApp.getSessionManager().getForwardExtras().size());
    }

    @Test
    public void aNewPushTokenRegistersTheDevice() {
        Robolectric.setupService(MakeshiftFirebaseMessageService.class).onNewToken("token-2");
        // Waits until the server has recorded the new token on the current user's device.
        waitFor(() -> "token-2".equals(server.device(app.currentUserId, "device_token")));
        assertEquals("token-2", AppUtils.getPermanentPrefs().getString("firebase id key", null));
    }

    @Test
    public void aTapWithoutSessionIsKeptForAfterSignIn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ApiClientFactory.sharedLabel = null;
        MakeShiftApp.getSessionManager().clear(); // signed out
        Intent tap = new Intent(app, MainActivity.class).putExtra("type", "company");
        main.pause().newIntent(tap).resume();
        // With no session, the tap's extras are kept by the session manager instead of being acted
        // on, and its "type" comes back unchanged.
        assertEquals("company", MakeShiftApp.getSessionManager().getForwardExtras().getString("type"));
    }

    /**
     * Tab 0 is the personal list and tab 1 is the company list; each list is read through the page
     * fragment that the pager adapter returns.
     */
    private static ListView list(NotificationsFragment fragment, int tab) {
        androidx.viewpager.widget.ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return (ListView) page.getView().findViewById(R.id.notification_list);
    }

    /**
     * Polls for up to 10,000 ms, failing with "timed out" after that. Each round advances the main
     * looper by 20 ms of simulated time, then sleeps 20 ms of real time so background threads such
     * as HTTP calls can make progress.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
