/*
 * Shows the terms dialog from the app's settings controller on a bare AppCompatActivity, follows
 * its first link, then declines and agrees in turn. A listener added before the first dialog
 * records each choice, so the test can check both the stored agreement and the order in which the
 * listener was told.
 */
package app.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshiftcommon.TermsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The terms dialog of the app's settings (MakeShiftApp.getSettings): declining and agreeing are stored and told, its links open TermsActivity. */
@RunWith(RobolectricTestRunner.class)
public class TermsDialogTest {

    @Test
    public void declineThenAgreeAreStoredAndToldAndTheLinkOpensTheTerms() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The same settings object is used across both dialogs and read again at the end, so the
        // agreement it stores outlives each dialog.
        TermsDialogController terms = MakeShiftApp.getSettings();
        List<String> told = new ArrayList<>();
        terms.addListener(new TermsDialogController.Listener() {
            public void onAgree() { told.add("agree"); }
            public void onDecline() { told.add("decline"); }
        });

        AlertDialog dialog = terms.showDialog(activity);
        ShadowLooper.idleMainLooper();
        TextView text = dialog.findViewById(app.res.Ids.termsText);
        Spanned message = (Spanned) text.getText();
        // The two links are spans in the message text; the first opens the Terms of Use.
        TermsDialogController.TermsLinkSpan[] links = message.getSpans(0, message.length(), TermsDialogController.TermsLinkSpan.class);
        assertEquals(2, links.length);
        // Calls the span's click directly, as a tap on the link would.
        links[0].onClick(text);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Terms of Use", opened.getStringExtra(TermsActivity.EXTRA_TITLE));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(terms.isAgreed());

        // A second dialog is shown and agreed at once, without its text being read.
        terms.showDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(MakeShiftApp.getSettings().isAgreed());
        assertEquals(List.of("decline", "agree"), told);
    }
}
