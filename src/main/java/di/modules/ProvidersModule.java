/*
 * Singleton module whose methods build the Context-based objects and the plain HTTP client that
 * the static provider classes hand to Dagger. Each method returns a newly constructed object
 * except provideSharedPreferences, which returns the platform's default preferences for the
 * Context. Every Context parameter is null-checked before use, so a null argument throws
 * immediately.
 */
package di.modules;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.ErrorMessageMapper;
import app.core.ScreenTracker;

import errors.ErrorHandler;

import session.SessionManager;

import okhttp3.OkHttpClient;

public final class ProvidersModule {
    /**
     * Single shared instance; the private constructor prevents any other, and the provider classes
     * call their methods through it.
     */
    public static final ProvidersModule INSTANCE = new ProvidersModule();

    private ProvidersModule() {
    }

    public final OkHttpClient provideOkHttpClient() {
        // A client with OkHttp's defaults and no interceptors.
        return new OkHttpClient();
    }

    public final ErrorHandler provideAuthStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ErrorHandler(context);
    }

    public final ErrorMessageMapper provideCacheStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ErrorMessageMapper(context);
    }

    public final ScreenTracker provideDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ScreenTracker(context);
    }

    public final SessionManager provideSessionManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SessionManager(context);
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Checks the platform's return value, so a null from getDefaultSharedPreferences fails
        // here with this message rather than later at first use.
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        return defaultSharedPreferences;
    }
}
