/*
 * Opens the About entry of MainActivity's navigation menu against a stub server. It checks that
 * the dialog's message starts with the version, then taps the negative button and checks that it
 * launches TermsActivity with the privacy policy title and URL. setUp starts the server and signs
 * in before each test, and tearDown stops it so port 8765 is free for the next test.
 */
package about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ca.zalvorio.makeshift.core.MainActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshiftcommon.TermsActivity;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Path;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


import stub.server.StubServer;

/** The About dialog as the main screen's drawer opens it: the version, and the privacy policy opened in TermsActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"));
        session.SignedInMain.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicy() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls the activity's selection handler with the menu item directly, so the drawer itself
        // is never opened or animated.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(ca.zalvorio.makeshift.R.id.navigation_view))
                .getMenu().findItem(ca.zalvorio.makeshift.R.id.menu_item_about));
        // Runs the queued main-thread work so the dialog fragment's transaction has committed
        // before it is looked up.
        ShadowLooper.idleMainLooper();

        // The About dialog is registered under this tag, so the lookup returns it and it can be
        // cast to AboutFragment.
        AboutFragment dialog = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_CHATBOT");
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().startsWith("Version "));
        // The negative button is the one that opens the privacy policy; its click posts work that
        // the following idle runs.
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric records activity starts instead of running them, so the intent is read back
        // here.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Privacy Policy", started.getStringExtra(TermsActivity.EXTRA_TITLE));
        assertEquals(activity.getString(ca.zalvorio.makeshift.R.string.terms_second_link_url), started.getStringExtra(TermsActivity.EXTRA_URL));
    }
}
