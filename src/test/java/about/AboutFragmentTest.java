package about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ca.zalvorio.makeshiftcommon.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The About dialog as MainActivity shows it: the version, and the privacy policy opened in TermsActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicy() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutFragment dialog = AboutFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "FRAGMENT_TAG_CHATBOT");
        ShadowLooper.idleMainLooper();

        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().startsWith("Version "));
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Privacy Policy", started.getStringExtra(TermsActivity.EXTRA_TITLE));
        assertEquals(activity.getString(ca.zalvorio.makeshift.R.string.terms_second_link_url), started.getStringExtra(TermsActivity.EXTRA_URL));
    }
}
