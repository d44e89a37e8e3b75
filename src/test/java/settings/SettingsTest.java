/*
 * Exercises the settings screen under Robolectric against a stub server started for each test,
 * with the current user fetched synchronously after signing in. open() walks the drawer to the
 * account screen and takes the pager's third page. Each test clicks views and checks the outcome
 * in shared preferences, the session manager or the server, which it reads through the API client.
 * Server-backed changes land asynchronously, so waitFor alternates between idling the main looper
 * and sleeping until a condition holds or ten seconds pass. A small in-process contacts provider
 * supplies one row for the email suggestion check.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ComposeView;

import app.network.ApiClientFactory;
import app.session.BaseAuthTask;
import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.coach.CoachOverlayActivity.CoachOverlayKey;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.ScheduleShare;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshiftcommon.i18n.Language;
import dialog.fragment.AlertDialogFragment;
import session.SignedInMain;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stub.server.StubServer;

/**
 * The app settings screen (SettingsFragment), the Preferences tab of the drawer's Account entry,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept so tearDown can stop the server started by setUp.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SignedInMain.signIn();
        // A failed user fetch stops the test here, so each test starts with a loaded current user.
        assertTrue(new BaseAuthTask().fetchUserSync());
    }

    @After
    public void tearDown() {
        // Frees the fixed port for the next test's server.
        server.stop();
    }

    private SettingsFragment open() {
        // shown() returns the AccountSettingsFragment that openFromDrawer displayed; its pager
        // holds the settings tabs.
        AccountSettingsFragment account = SignedInMain.shown(SignedInMain.openFromDrawer(R.id.menu_item_account_settings).get(), AccountSettingsFragment.class);
        androidx.viewpager.widget.ViewPager pager = account.requireView().findViewById(R.id.view_pager);
        pager.setCurrentItem(2); // the Preferences tab
        // Runs the pending main-thread work so the page change takes effect before the fragment is
        // read.
        ShadowLooper.idleMainLooper();
        // Returns whatever the adapter gives for index 2, cast to SettingsFragment.
        return (SettingsFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
    }

    /**
     * Collects the shown share emails in view order; children without an email view are skipped.
     */
    private static List<String> rows(SettingsFragment fragment) {
        ViewGroup shares = fragment.requireView().findViewById(R.id.shares_container);
        java.util.ArrayList<String> emails = new java.util.ArrayList<>();
        for (int i = 0; i < shares.getChildCount(); i++) {
            TextView email = shares.getChildAt(i).findViewById(R.id.shared_user_email);
            if (email != null) emails.add(email.getText().toString());
        }
        return emails;
    }

    /**
     * A blocking execute() call, so it returns the server's current share emails in its own order.
     */
    private static List<String> serverShares() throws Exception {
        return ApiClientFactory.getApi().getScheduleShares().execute().body().getScheduleShares().stream()
                .map(ScheduleShare::getEmail).collect(Collectors.toList());
    }

    @Test
    public void sharesAreListedAddedAndDeleted() throws Exception {
        SettingsFragment fragment = open();
        // Waits for the seeded share to be rendered before anything is changed.
        waitFor(() -> rows(fragment).contains("family@example.com"));

        fragment.requireView().findViewById(R.id.add_share_button).performClick();
        // The add button's dialog is the latest one shown, so its search field and buttons are
        // reached through it.
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) add.findViewById(R.id.search_view)).setText("friend@example.com");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked in the list first and then on the server, so both the view and the stored data
        // must change.
        waitFor(() -> rows(fragment).contains("friend@example.com"));
        assertTrue(serverShares().contains("friend@example.com"));

        ViewGroup shares = fragment.requireView().findViewById(R.id.shares_container);
        View familyRow = null;
        // Finds the seeded share's row by its email text, so its own delete button can be clicked.
        for (int i = 0; i < shares.getChildCount(); i++) {
            TextView email = shares.getChildAt(i).findViewById(R.id.shared_user_email);
            if (email != null && email.getText().toString().equals("family@example.com")) familyRow = shares.getChildAt(i);
        }
        familyRow.findViewById(R.id.shared_user_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete is confirmed in a dialog, then awaited in the list before the server is
        // checked.
        waitFor(() -> !rows(fragment).contains("family@example.com"));
        assertFalse(serverShares().contains("family@example.com"));
        // An exact match: after one add and one delete, only the added share may remain.
        assertEquals(List.of("friend@example.com"), rows(fragment));
    }

    @Test
    public void timeFormatAndTipsResetAreSaved() {
        // A named preferences file, separate from the default preferences that hold the time
        // format.
        SharedPreferences shown = MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", Context.MODE_PRIVATE);
        // commit() writes at once, so the tip is marked seen before the screen opens and the reset
        // has something to clear.
        shown.edit().putBoolean(CoachOverlayKey.SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1.name(), true).commit();
        SettingsFragment fragment = open();

        fragment.requireView().findViewById(R.id.twenty_four_hour_toggle).performClick();
        // The default passed is the opposite of the expected value, so the assertion passes only
        // if the key was really written.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getBoolean("USE_24_HOUR_FORMAT", false));
        fragment.requireView().findViewById(R.id.twelve_hour_toggle).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getBoolean("USE_24_HOUR_FORMAT", true));

        fragment.requireView().findViewById(R.id.coach_reset_button).performClick();
        // The default true means this passes only if the reset stored false.
        assertFalse(shown.getBoolean(CoachOverlayKey.SEEN_SCHEDULE_COACH_PREFERENCES_KEY_1.name(), true));
        assertEquals("Tips will show again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void betaOptInIsAskedFirstAndOptOutIsSavedAtOnce() {
        SettingsFragment fragment = open();
        fragment.requireView().findViewById(R.id.beta_feature_opt_in_switch).performClick();
        // Idling lets the dialog fragment attach, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment alert = (AlertDialogFragment) fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("MS_ALERT_DIALOG_FRAGMENT");
        // Switching on only asks; the opt-in is saved once the join button is clicked.
        assertFalse(MakeShiftApp.getSessionManager().isBetaOptedIn());
        ((ComposeView) alert.requireView()).getTree().findClickableWithText("Join beta").click();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MakeShiftApp.getSessionManager().isBetaOptedIn());

        // opened again, the stored opt-in shows the switch on and asks nothing
        SettingsFragment reopened = open();
        // Opened again, the switch reflects the stored opt-in.
        assertTrue(((android.widget.CompoundButton) reopened.requireView().findViewById(R.id.beta_feature_opt_in_switch)).isChecked());
        // Any alert fragment still attached must not be offering the join button again.
        for (androidx.fragment.app.Fragment shown : reopened.requireActivity().getSupportFragmentManager().getFragments()) {
            if (shown instanceof AlertDialogFragment) assertNull(((ComposeView) shown.requireView()).getTree().findClickableWithText("Join beta"));
        }
        reopened.requireView().findViewById(R.id.beta_feature_opt_in_switch).performClick();
        // Opting out is checked without idling, so it must be saved during the click itself.
        assertFalse(MakeShiftApp.getSessionManager().isBetaOptedIn());
    }

    @Test
    public void languageCalendarSyncAndContactSuggestions() throws Exception {
        SettingsFragment fragment = open();
        TextView language = fragment.requireView().findViewById(R.id.language_view);
        language.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is the enum ordinal, so the picker rows follow Language's declaration
        // order.
        picker.getListView().performItemClick(null, Language.FRENCH.ordinal(), Language.FRENCH.ordinal());
        assertEquals(fragment.getString(Language.FRENCH.getNameResId()), language.getText().toString());

        // The calendar sync shares the schedule with the user's own address.
        fragment.requireView().findViewById(R.id.calendar_sync_button).performClick();
        // Unlike the other polls, a failed server read is rethrown and fails the test instead of
        // being retried.
        waitFor(() -> {
            try {
                return serverShares().contains("employee@example.com");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // With the contacts permission, the share email suggests the address book's emails.
        ProviderInfo info = new ProviderInfo();
        // Registers the provider under the contacts authority before the permission is granted, so
        // contact lookups reach it.
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(Contacts.class).create(info);
        shadowOf(MakeShiftApp.instance).grantPermissions(Manifest.permission.READ_CONTACTS);
        fragment.requireView().findViewById(R.id.add_share_button).performClick();
        AutoCompleteTextView email = ShadowDialog.getLatestDialog().findViewById(R.id.search_view);
        // Typing a prefix and idling lets the suggestion filter run and fill the adapter.
        email.setText("rob");
        shadowOf(Looper.getMainLooper()).idle();
        // Converts the first suggestion row to its text, or compares against null when nothing
        // matched.
        assertEquals("robin@example.com", email.getAdapter().getCount() > 0
                ? ((android.widget.CursorAdapter) email.getAdapter()).convertToString((Cursor) email.getAdapter().getItem(0)).toString() : null);
    }

    @Test
    public void aPickedLanguageIsSentAndShownOnReopening() throws Exception {
        // Two rounds; the second picks a different language, so the locale must change again and
        // be shown again.
        for (Language picked : new Language[] {Language.SPANISH, Language.ENGLISH_CA}) {
            open().requireView().findViewById(R.id.language_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, picked.ordinal(), picked.ordinal());
            // Waits until the local user's push settings carry the picked locale code before the
            // server copy is checked.
            SignedInMain.waitFor(() -> picked.getCode().equals(User.getCurrentUser().getPushSettings().getLocale()));
            assertEquals(picked.getCode(), SignedInMain.serverData("api/v3/user").getString("locale"));
            assertTrue(new BaseAuthTask().fetchUserSync()); // the server's answer is what the settings sync stores
            TextView shown = open().requireView().findViewById(R.id.language_view);
            // The freshly opened screen must show the language's display name, not its code.
            assertEquals(shown.getContext().getString(picked.getNameResId()), shown.getText().toString());
        }
    }

    /** The address book: one contact with an email. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and sort and returns one fixed row; the five values fill
         * columns by position, so a projection of another length makes addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, "robin", 0, "robin@example.com", 1});
            return cursor;
        }
        /**
         * Writes and type lookups do nothing here, since the tests only query.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Fails with "timed out" once about 10000 ms pass; each round advances the main looper 20 ms
     * and sleeps 20 ms of real time, so background server replies can arrive and be handled.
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
