/*
 * Checks that turning the biometric sign-in switch on only sticks once the device's biometric
 * prompt succeeds. Each test starts a fresh server from the seed, signs in, syncs the user and
 * marks biometrics as available before any screen opens. turnOn drives the switch from the drawer
 * to a pressed, checked state. Each test then settles the prompt through Robolectric's prompt
 * shadow and reads the saved choice back from a new AuthSessionManager.
 */
package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import androidx.appcompat.widget.SwitchCompat;

import app.session.BaseAuthTask;
import auth.AuthSessionManager;
import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import session.SignedInMain;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/** The settings screen's biometric sign-in switch (drawer "Account", Preferences tab): the device's prompt decides it. */
@RunWith(RobolectricTestRunner.class)
public class BiometricSwitchTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before sign-in and the user sync that follows; tearDown stops
        // it so the next test can bind the same port again.
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        SignedInMain.signIn();
        // The sync has to succeed here, or the settings page would open without a current user and
        // the test would fail for an unrelated reason.
        assertTrue(new BaseAuthTask().fetchUserSync());
        // the device has biometrics enrolled
        Shadow.<ShadowBiometricManager>extract(MakeShiftApp.instance.getSystemService(BiometricManager.class)).setCanAuthenticate(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens Account's Preferences tab from the drawer and turns the switch on as the user does (a press). */
    private SwitchCompat turnOn() {
        AccountSettingsFragment account = SignedInMain.shown(SignedInMain.openFromDrawer(R.id.menu_item_account_settings).get(), AccountSettingsFragment.class);
        androidx.viewpager.widget.ViewPager pager = account.requireView().findViewById(R.id.view_pager);
        // Idling after the page change lets the pager attach that page's fragment before its view
        // is looked up.
        pager.setCurrentItem(2); // the Preferences tab
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        SwitchCompat biometric = fragment.requireView().findViewById(R.id.biometric_signin_switch);
        // The switch must start off, so a checked state afterwards can only come from this press.
        assertFalse(biometric.isChecked());
        biometric.setPressed(true);
        biometric.setChecked(true);
        // Idling runs the work queued by the switch's change, so a prompt session exists before
        // the test settles it.
        ShadowLooper.idleMainLooper();
        return biometric;
    }

    @Test
    public void theDeviceConfirmingTheUserTurnsBiometricSignInOn() {
        SwitchCompat biometric = turnOn();
        // Success goes to the prompt session that is current, which exists only because turnOn
        // idled the looper after checking the switch.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The flag may be stored after the prompt callback returns, so the test polls until it
        // reads true rather than asserting at once.
        SignedInMain.waitFor(() -> new AuthSessionManager(MakeShiftApp.instance).isBiometricEnabled());
        assertTrue(new AuthSessionManager(MakeShiftApp.instance).isBiometricEnabled());
        assertTrue(biometric.isChecked());
    }

    @Test
    public void aCancelledPromptLeavesBiometricSignInOff() {
        SwitchCompat biometric = turnOn();
        // A user cancel ends the prompt with an error, after which the switch must fall back to
        // off and nothing may be stored.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        ShadowLooper.idleMainLooper();
        assertFalse(new AuthSessionManager(MakeShiftApp.instance).isBiometricEnabled());
        assertFalse(biometric.isChecked());
    }
}
