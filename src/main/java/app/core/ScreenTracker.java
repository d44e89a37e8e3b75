/*
 * Reports the screen the user is on to Firebase Analytics, naming it against the current Activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenTracker {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final Context context;

    public ScreenTracker(Context context) {
        this.context = context;
    }

    /**
     * Looks up the FirebaseAnalytics instance from the stored Context on each call rather than
     * keeping a reference.
     */
    private final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        return firebaseAnalytics;
    }

    public final void trackScreen(Activity activity, String screenName) {
        // A null activity skips the report silently, so callers need not check it first.
        if (activity != null) {
            getAnalytics().setCurrentScreen(activity, screenName, null);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
