/*
 * Drives AccountSettingsFragment through MainActivity's drawer and checks that its push toggles
 * and phone field reach both the stub server and the local store. Each test starts the server from
 * the seed, signs in and syncs the user so the local User and PushSettings rows exist, then opens
 * the screen with open, which waits out the fragment's own sync. Server state is read back by
 * serverUser over plain OkHttp with the sign-in token, apart from the app's clients, while the app
 * side is read from daoSession and User.getCurrentUser. Every wait goes through
 * SignedInMain.waitFor, because saves are answered on other threads.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.session.BaseAuthTask;
import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.PushSettings;
import ca.zalvorio.makeshift.data.User;
import session.SignedInMain;

import java.nio.file.Path;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * The account screen (AccountSettingsFragment: offers, notifications and preferences tabs), opened
 * from the main screen's drawer, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Not final: toggleGoesBackWhenTheSaveFails stops it and sets it to null, which tearDown
     * checks for.
     */
    private StubServer server;
    /**
     * Kept from sign-in for serverUser's Authorization header.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        token = SignedInMain.signIn();
        // Must succeed, because the tests load the current user's PushSettings row from the local
        // DAO.
        assertTrue(new BaseAuthTask().fetchUserSync());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static AccountSettingsFragment open() {
        // Opens a new MainActivity on every call and takes the fragment shown in its main
        // container.
        AccountSettingsFragment fragment = SignedInMain.shown(SignedInMain.openFromDrawer(R.id.menu_item_account_settings).get(), AccountSettingsFragment.class);
        View progress = fragment.requireView().findViewById(R.id.progress_bar);
        // The progress bar is captured once, so every round checks the same view.
        SignedInMain.waitFor(() -> progress.getVisibility() == View.GONE); // the user sync on start
        return fragment;
    }

    private static ViewPager pager(AccountSettingsFragment fragment) {
        return fragment.requireView().findViewById(R.id.view_pager);
    }

    private static Fragment page(AccountSettingsFragment fragment, int position) {
        // Position 0 is the offers tab, 1 notifications and 2 preferences, as the tests use them.
        return ((FragmentPagerAdapter) pager(fragment).getAdapter()).getItem(position);
    }

    private static CompoundButton toggle(Fragment offers, int titleRes) {
        // Every child of offers_toggles is cast to CompoundButton, and the first whose text equals
        // the string resource is returned; no match throws an AssertionError naming the missing
        // title.
        ViewGroup toggles = offers.requireView().findViewById(R.id.offers_toggles);
        for (int i = 0; i < toggles.getChildCount(); i++) {
            CompoundButton toggle = (CompoundButton) toggles.getChildAt(i);
            if (toggle.getText().toString().equals(offers.getString(titleRes))) return toggle;
        }
        throw new AssertionError("no toggle " + offers.getString(titleRes));
    }

    private JSONObject serverUser() throws Exception {
        // Skips the app's clients, so the answer is what the server holds, not a local copy.
        Request request = new Request.Builder().url(MakeShiftApp.instance.getString(R.string.base_url) + "api/v3/user")
                .header("Authorization", "Token token=\"" + token + "\"").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            // Unwrapped from data when present, as in signInData.
            return body.has("data") ? body.getJSONObject("data") : body;
        }
    }

    private boolean serverPush(String key) {
        try {
            // optBoolean gives false for a missing key, so a missing setting reads as off; checked
            // exceptions are rethrown unchecked so this fits in a BooleanSupplier.
            return serverUser().getJSONObject("push_settings").optBoolean(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String serverPhone() {
        try {
            // getString throws when phone_number is absent, which comes out as a RuntimeException.
            return serverUser().getString("phone_number");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void pushTogglesAreSavedOnTheServer() {
        AccountSettingsFragment account = open();
        Fragment offers = page(account, 0);
        // Three tabs: offers, notifications and preferences.
        assertEquals(3, pager(account).getAdapter().getCount());

        // Without push consent the offers tab leads to the notifications tab, where it is given.
        offers.requireView().findViewById(R.id.offers_push_off_note).performClick();
        // Tapping the note moved the pager to the notifications tab at index 1.
        assertEquals(1, pager(account).getCurrentItem());
        ((PushSettingsFragment) page(account, 1)).requireView().findViewById(R.id.switch_view).performClick();
        // Waits for both ends: the server's push_consent and the local row loaded by the current
        // user id; Boolean.TRUE.equals treats a null value as not yet saved.
        SignedInMain.waitFor(() -> serverPush("push_consent") && Boolean.TRUE.equals(MakeShiftApp.instance.daoSession.getPushSettingsDao().load(MakeShiftApp.instance.currentUserId).getPushConsent()));
        assertTrue(serverPush("push_consent"));
        pager(account).setCurrentItem(0); // back on the offers tab, its toggles are there
        // With consent given, the note is hidden on the offers tab.
        assertEquals(View.GONE, offers.requireView().findViewById(R.id.offers_push_off_note).getVisibility());

        CompoundButton shiftOffers = toggle(offers, R.string.offers_available);
        // The state is read first, so the test works whichever way the seed sets it; the flipped
        // value is then expected on the server and in the local row.
        boolean before = shiftOffers.isChecked();
        shiftOffers.performClick();
        SignedInMain.waitFor(() -> serverPush("shift_offers") != before);
        assertEquals(!before, serverPush("shift_offers"));
        assertEquals(!before, MakeShiftApp.instance.daoSession.getPushSettingsDao().load(MakeShiftApp.instance.currentUserId).getShiftOffers());

        // The preferences tab is the app settings screen.
        pager(account).setCurrentItem(2);
        // The preferences page's view exists only once the pager has reached it, so the wait comes
        // before the lookup.
        SignedInMain.waitFor(() -> page(account, 2).getView() != null);
        assertNotNull(page(account, 2).requireView().findViewById(R.id.add_share_button));
    }

    @Test
    public void toggleGoesBackWhenTheSaveFails() {
        // Consent is set to true locally before opening, so the offers tab shows its toggles
        // rather than the note.
        PushSettings settings = MakeShiftApp.instance.daoSession.getPushSettingsDao().load(MakeShiftApp.instance.currentUserId);
        settings.setPushConsent(true);
        MakeShiftApp.instance.daoSession.getPushSettingsDao().update(settings);
        Fragment offers = page(open(), 0);
        CompoundButton scheduleChanged = toggle(offers, R.string.schedule_changed);
        boolean before = scheduleChanged.isChecked();
        // Stopping the server makes the save fail; the null keeps tearDown from stopping it again.
        server.stop();
        server = null;
        scheduleChanged.performClick();
        // The toggle is looked up again each round; passing means the fragment put it back to its
        // earlier state after the failed save.
        SignedInMain.waitFor(() -> toggle(offers, R.string.schedule_changed).isChecked() == before);
        assertEquals(before, toggle(offers, R.string.schedule_changed).isChecked());
    }

    @Test
    public void aSaveOnTheNotificationsTabKeepsWhatTheOffersTabSaved() {
        PushSettings settings = MakeShiftApp.instance.daoSession.getPushSettingsDao().load(MakeShiftApp.instance.currentUserId);
        settings.setPushConsent(true);
        MakeShiftApp.instance.daoSession.getPushSettingsDao().update(settings);
        AccountSettingsFragment account = open();
        toggle(page(account, 0), R.string.schedule_changed).performClick(); // on in the seed
        // Waits until the server has the setting off before consent is changed.
        SignedInMain.waitFor(() -> !serverPush("schedule_changed"));

        pager(account).setCurrentItem(1);
        page(account, 1).requireView().findViewById(R.id.switch_view).performClick(); // consent off
        SignedInMain.waitFor(() -> !serverPush("push_consent"));
        // The consent save must not send schedule_changed back on, so what the offers tab saved is
        // kept.
        assertFalse(serverPush("schedule_changed"));
    }

    @Test
    public void phoneNumberUpdateReachesTheServer() {
        EditText phone = page(open(), 0).requireView().findViewById(R.id.offers_phone_number);
        // Shows the seed's number from the synced user.
        assertEquals("+14165550101", phone.getText().toString());

        phone.setText("+14165550199");
        // The Done editor action is what starts the save; setText alone does not.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits until both the server and the local User hold the new number.
        SignedInMain.waitFor(() -> serverPhone().equals("+14165550199") && "+14165550199".equals(User.getCurrentUser().getPhoneNumber()));
        assertEquals("+14165550199", serverPhone());
        assertEquals("+14165550199", User.getCurrentUser().getPhoneNumber());
    }

    @Test
    public void refusedPhoneNumberShowsTheStoredOneAgain() {
        EditText phone = page(open(), 0).requireView().findViewById(R.id.offers_phone_number);
        // A number too short to be accepted.
        phone.setText("12");
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Once the refusal is handled the field shows the stored number again, and the server
        // still holds the seed's value.
        SignedInMain.waitFor(() -> phone.getText().toString().equals("+14165550101"));
        assertEquals("+14165550101", phone.getText().toString());
        assertEquals("+14165550101", serverPhone());
    }
}
