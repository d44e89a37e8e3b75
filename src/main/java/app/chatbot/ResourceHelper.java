/*
 * Looks up string resources through a stored Context; getString checks the result for null and
 * getString2 simply delegates to it.
 */
package app.chatbot;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ResourceHelper {
    public static final int DEFAULT_SIZE = 8;
    private final Context context;

    public ResourceHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getString(int resId) {
        String string = this.context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getString2(int resId) {
        return getString(resId);
    }
}
