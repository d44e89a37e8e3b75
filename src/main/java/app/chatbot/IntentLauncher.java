/*
 * Starts activities from a stored Context and turns any launch failure into a long toast with the
 * cannot-open-link string.
 */
package app.chatbot;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher {
    private final Context context;

    public IntentLauncher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void launch(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            showUnavailableToast();
        }
    }

    public final void showUnavailableToast() {
        String string = this.context.getString(app.res.Strings.cannotOpenLink);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Toast.makeText(this.context, string, 1).show();
    }
}
