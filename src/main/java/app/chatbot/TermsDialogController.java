/*
 * Shows a terms-of-use dialog and keeps the user's answer in SharedPreferences under
 * "AGREED_TERMS". Button presses notify a listener set that starts with an internal listener
 * writing true or false to that key, followed by any listeners added later. The two link titles in
 * the message become clickable spans that either open the URL through an ACTION_VIEW intent or
 * start TermsActivity with the URL and title. isAgreed reads the stored answer and counts a
 * missing key as agreed.
 */
package app.chatbot;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ca.zalvorio.makeshiftcommon.TermsActivity;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TermsDialogController {
    private final SharedPreferences sharedPreferences;
    /**
     * Registered first, so with the insertion-ordered set from mutableSetOf the preference is
     * written before any added listener runs.
     */
    private final Listener listener = new Listener() {

        public void onAgree() {
            setAgreed(true);
        }

        public void onDecline() {
            setAgreed(false);
        }
    };
    /**
     * Being a set, adding the same listener twice has no extra effect.
     */
    private final Set<Listener> listeners = SetsKt.mutableSetOf(new Listener[]{listener});
    private final boolean useExternalLinks;

    public interface Listener {
        void onAgree();

        void onDecline();
    }

    public TermsDialogController(SharedPreferences sharedPreferences, boolean useExternalLinks) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
        this.useExternalLinks = useExternalLinks;
    }

    private static final void onAgreeClicked(TermsDialogController termsDialogController, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without breaking the loop.
        Iterator it = CollectionsKt.toList(termsDialogController.listeners).iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onAgree();
        }
    }

    private static final void onDeclineClicked(TermsDialogController termsDialogController, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
        Iterator it = CollectionsKt.toList(termsDialogController.listeners).iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onDecline();
        }
    }

    public final void addListener(Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listeners.add(callback);
    }

    public final boolean isAgreed() {
        // Defaults to true, so a user with no stored answer is treated as having agreed.
        return this.sharedPreferences.getBoolean("AGREED_TERMS", true);
    }

    public final AlertDialog showDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(app.res.Strings.termsAgree, (dialogInterface, which) -> onAgreeClicked(this, dialogInterface, which));
        builder.setNegativeButton(app.res.Strings.termsDecline, (dialogInterface, which) -> onDeclineClicked(this, dialogInterface, which));
        // Back press and outside taps do not close the dialog, so listeners hear an answer only
        // through the two buttons.
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(app.res.Layouts.termsDialog, null);
        TextView message = view.findViewById(app.res.Ids.termsText);
        String string = context.getString(app.res.Strings.termsFirstLinkTitle);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(app.res.Strings.termsSecondLinkTitle);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The format string receives the app name and both link titles, which are then searched
        // for in the result to place the spans.
        String string3 = context.getString(app.res.Strings.termsMessage, context.getString(app.res.Strings.appName), string, string2);
        SpannableString spannableString = new SpannableString(string3);
        String string4 = context.getString(app.res.Strings.termsFirstLinkUrl);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = context.getString(app.res.Strings.termsSecondLinkUrl);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        // Only the first case-sensitive match is linked; if a title is missing from the text the
        // index is -1 and no span is added.
        int firstIndex = StringsKt.indexOf(spannableString, string, 0, false);
        if (firstIndex >= 0) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not join
            // the link.
            spannableString.setSpan(new TermsLinkSpan(context, string, string4, this.useExternalLinks), firstIndex, string.length() + firstIndex, 33);
        }
        int secondIndex = StringsKt.indexOf(spannableString, string2, 0, false);
        if (secondIndex >= 0) {
            spannableString.setSpan(new TermsLinkSpan(context, string2, string5, this.useExternalLinks), secondIndex, string2.length() + secondIndex, 33);
        }
        message.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        dialog.show();
        // Returned already showing, so the caller can keep it to dismiss it.
        return dialog;
    }

    public final void removeListener(Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listeners.remove(callback);
    }

    public final void setAgreed(boolean agreed) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        this.sharedPreferences.edit().putBoolean("AGREED_TERMS", agreed).apply();
    }

    public static final class TermsLinkSpan extends ClickableSpan {
        private final Context context;
        private final boolean openExternally;
        private final String title;
        private final String url;

        public TermsLinkSpan(Context context, String title, String url, boolean openExternally) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            this.context = context;
            this.title = title;
            this.url = url;
            this.openExternally = openExternally;
        }

        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // External links go through IntentLauncher, so a missing browser gives a toast; the
            // in-app path calls startActivity directly with no such handling.
            if (this.openExternally) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.url));
                new IntentLauncher(this.context).launch(intent);
            } else {
                Intent intent2 = new Intent(this.context, (Class<?>) TermsActivity.class);
                intent2.putExtra("OPEN_URL", this.url);
                intent2.putExtra("TITLE", this.title);
                this.context.startActivity(intent2);
            }
        }
    }
}
