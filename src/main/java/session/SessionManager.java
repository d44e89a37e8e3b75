/*
 * Every accessor reads or writes preferences directly and keeps no value in memory. Several stores
 * are involved: the private session file for most keys, the default preferences for the key alias
 * and the 24-hour flag, the app-named file for the exchanges flag, BaseUrlStore for the server,
 * and a SecurePreferences store opened under the alias for the auth token. Login state comes only
 * from the auth token, and setAuthToken tells the static listener set when that state flips.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Base64;

import app.baseurl.BaseUrlStore;
import resourceids.KeyAliasProvider;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.SecurePreferences;
import ca.zalvorio.makeshiftcommon.session.SessionEvents;

import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The signed-in session: tokens, user, server base URL, extras forwarded from a notification to
 * the next MainActivity, expiry and timeout, onboarding, beta opt-in, the 24-hour format and the
 * company flags the user response carries.
 *
 * <p>Values live in preferences, so every instance sees the same session. The auth token is the
 * one in the secure store that ApiClientFactory reads, the base URL the one BaseUrlStore keeps
 * (ApiClientFactory reads it there); the exchanges flag and the 24-hour format are the keys
 * AppSettings and the settings screen use.
 */
public class SessionManager {
    public static final int FLAGS = 0;
    public static final int $stable = 8;

    private static final String PREFS_NAME = "session manager";
    private static final String APP_PREFS_NAME = "ca.zalvorio.makeshift";
    private static final String KEY_ALIAS = "preferences safe key alias";
    private static final String SECURE_STORE = "preferences_store";
    private static final String AUTH_TOKEN_KEY = "auth token preferences key";
    /**
     * The set is static, so listeners added through any instance hear changes made through any
     * other. The copy-on-write set lets a listener remove itself while it is being notified, and
     * adding one listener twice keeps a single entry.
     */
    private static final Set<SessionEvents.Listener> listeners = new CopyOnWriteArraySet<>();

    private final Context context;
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // Keeping the application context whenever there is one stops the manager from holding on
        // to an activity passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Tokens and user

    /**
     * The token lives in the secure store under the key alias, where ApiClientFactory's headers
     * and AppSettings read it, so a sign-out that clears that store ends this session too.
     */
    public String getAuthToken() {
        // Without an alias no secure store has been keyed yet, so the token is null.
        String alias = KeyAliasProvider.getPreferences(context).getString(KEY_ALIAS, null);
        if (alias == null) {
            return null;
        }
        return new SecurePreferences(context, SECURE_STORE, alias, true).getString(AUTH_TOKEN_KEY);
    }

    public void setAuthToken(String authToken) {
        // Login state is read before and after the write so that a change can be seen. For
        // example, null to "abc" fires onLoggedIn, "abc" to "def" fires nothing, and "abc" to null
        // or "" fires onLoggedOut, because an empty token counts as signed out.
        boolean wasLoggedIn = isLoggedIn();
        SharedPreferences aliases = KeyAliasProvider.getPreferences(context);
        String alias = aliases.getString(KEY_ALIAS, null);
        // Even a null token creates an alias when none exists yet. The alias is a fresh random
        // UUID, written with commit so it reaches disk before the store keyed by it is written.
        if (alias == null) {
            alias = UUID.randomUUID().toString();
            aliases.edit().putString(KEY_ALIAS, alias).commit();
        }
        new SecurePreferences(context, SECURE_STORE, alias, true).put(AUTH_TOKEN_KEY, authToken);
        if (!wasLoggedIn && isLoggedIn()) {
            // Listeners run on the calling thread in the order they were added, before
            // setAuthToken returns.
            for (SessionEvents.Listener listener : listeners) {
                listener.onLoggedIn();
            }
        } else if (wasLoggedIn && !isLoggedIn()) {
            for (SessionEvents.Listener listener : listeners) {
                listener.onLoggedOut();
            }
        }
    }

    public String getRefreshToken() {
        return preferences.getString("refresh token", null);
    }

    public void setRefreshToken(String refreshToken) {
        preferences.edit().putString("refresh token", refreshToken).apply();
    }

    public boolean isLoggedIn() {
        String token = getAuthToken();
        return token != null && !token.isEmpty();
    }

    /**
     * A stored token with the expired flag set counts as logged in but not active.
     */
    public boolean isActive() {
        return isLoggedIn() && !isSessionExpired();
    }

    /**
     * The expired flag is ignored here, so an expired session that still has a token is not ended.
     */
    public boolean isSessionEnded() {
        return !isLoggedIn();
    }

    /**
     * Returns -1 while the key is absent, either before setUserId or after clear.
     */
    public long getUserId() {
        return preferences.getLong("user id", -1L);
    }

    public void setUserId(long userId) {
        preferences.edit().putLong("user id", userId).apply();
    }

    /**
     * userId, currentUserId and currentSessionId all return the same stored user id.
     */
    public long userId() {
        return getUserId();
    }

    public long currentUserId() {
        return getUserId();
    }

    public long currentSessionId() {
        return getUserId();
    }

    /** The key the open-shift replies are cached under: the signed-in user's id. */
    public long token() {
        return getUserId();
    }

    public String getUserName() {
        return preferences.getString("user name", null);
    }

    public void setUserName(String userName) {
        preferences.edit().putString("user name", userName).apply();
    }

    /** The account shown on the debug screen: the signed-in user's name. */
    public String getAccount() {
        return getUserName();
    }

    public void addListener(SessionEvents.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionEvents.Listener listener) {
        listeners.remove(listener);
    }

    // Server

    public String getBaseUrl() {
        // A URL written through setBaseUrl wins. When BaseUrlStore.read returns null, the built-in
        // base_url string is used.
        String baseUrl = BaseUrlStore.read(context);
        return baseUrl != null ? baseUrl : context.getString(R.string.base_url);
    }

    public void setBaseUrl(String baseUrl) {
        BaseUrlStore.write(context, baseUrl);
    }

    /** The base URL without its trailing slash: the ktor calls (app.network2) append "/api/...". */
    public String getHost() {
        String baseUrl = getBaseUrl();
        // Only one trailing slash is removed: "x/" becomes "x", "x//" becomes "x/", and "x" is
        // returned as it is.
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    // Expiry and timeout

    public boolean isSessionExpired() {
        return preferences.getBoolean("session expired", false);
    }

    public void setSessionExpired(boolean expired) {
        preferences.edit().putBoolean("session expired", expired).apply();
    }

    public void setSessionTimeoutEnabled(boolean enabled) {
        preferences.edit().putBoolean("session timeout enabled", enabled).apply();
    }

    public void setSessionTimeoutThreshold(int threshold) {
        preferences.edit().putInt("session timeout threshold", threshold).apply();
    }

    /** The company's session timeout, or 0 when the company has none. */
    public long getSessionTimeout() {
        // Without the enabled flag the threshold is ignored, so a stored threshold of 30 with the
        // timeout disabled still gives 0. Enabled with no threshold stored also gives 0.
        if (!preferences.getBoolean("session timeout enabled", false)) {
            return 0L;
        }
        return preferences.getInt("session timeout threshold", 0);
    }

    // Extras forwarded from a notification to MainActivity

    public void handleNotification(Bundle extras) {
        // The extras are marshalled into a Parcel and Base64-encoded without line breaks, so the
        // Bundle fits in a string preference. A second call overwrites the first.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(extras);
            String encoded = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            preferences.edit().putString("forward extras", encoded).apply();
        } finally {
            parcel.recycle();
        }
    }

    public Bundle getForwardExtras() {
        // Nothing stored gives an empty Bundle, never null, so callers can read keys without a
        // null check.
        String encoded = preferences.getString("forward extras", null);
        if (encoded == null) {
            return new Bundle();
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // The position must go back to 0 after unmarshall, or readBundle would start reading
            // at the end of the data.
            parcel.setDataPosition(0);
            // The bundle gets this class's loader, which it uses when Parcelable values inside it
            // are read.
            Bundle extras = parcel.readBundle(getClass().getClassLoader());
            return extras != null ? extras : new Bundle();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Until this runs, every getForwardExtras call returns the same extras again.
     */
    public void clearForwardExtras() {
        preferences.edit().remove("forward extras").apply();
    }

    // Onboarding and first launch

    public void setOnboardingPending(boolean pending) {
        preferences.edit().putBoolean("onboarding pending", pending).apply();
    }

    public void setFirstLaunchHandled(boolean handled) {
        preferences.edit().putBoolean("first launch handled", handled).apply();
    }

    public boolean isDashboardAlertShown() {
        return preferences.getBoolean("dashboard alert shown", false);
    }

    public void setDashboardAlertShown(boolean shown) {
        preferences.edit().putBoolean("dashboard alert shown", shown).apply();
    }

    // Settings

    /** Null until the user has answered the beta opt-in. */
    public Boolean getBetaOptInState() {
        // contains separates an unanswered prompt, returned as null, from an answered false.
        // isBetaOptedIn below turns both into false.
        return preferences.contains("beta opt in") ? preferences.getBoolean("beta opt in", false) : null;
    }

    public boolean isBetaOptedIn() {
        return preferences.getBoolean("beta opt in", false);
    }

    public void setBetaOptIn(boolean optedIn) {
        preferences.edit().putBoolean("beta opt in", optedIn).apply();
    }

    public boolean is24HourFormat() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("USE_24_HOUR_FORMAT", false);
    }

    public void setUse24HourFormat(boolean use24HourFormat) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("USE_24_HOUR_FORMAT", use24HourFormat).apply();
    }

    /**
     * getTimeFormat and getPreferences are further names for is24HourFormat; true means the
     * 24-hour format.
     */
    public boolean getTimeFormat() {
        return is24HourFormat();
    }

    public boolean getPreferences() {
        return is24HourFormat();
    }

    public String getTimeZone() {
        // The device's current zone ID is read on each call and never stored, so a zone change
        // shows on the next call.
        return TimeZone.getDefault().getID();
    }

    // Company flags from the user response

    public void setExchangesEnabled(boolean enabled) {
        context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("exchanges enabled", enabled).apply();
    }

    public boolean isExchangesEnabled() {
        // When never set, the exchanges flag defaults to true, while the other company flags
        // default to false.
        return context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE).getBoolean("exchanges enabled", true);
    }

    public void setAllowPositionTransfer(boolean allowed) {
        preferences.edit().putBoolean("allow position transfer", allowed).apply();
    }

    public boolean isAllowPositionTransfer() {
        return preferences.getBoolean("allow position transfer", false);
    }

    public void setRequirePosition(boolean required) {
        preferences.edit().putBoolean("require position", required).apply();
    }

    public boolean isRequirePosition() {
        return preferences.getBoolean("require position", false);
    }

    public void setRequireJobSite(boolean required) {
        preferences.edit().putBoolean("require job site", required).apply();
    }

    public boolean isRequireJobSite() {
        return preferences.getBoolean("require job site", false);
    }

    /** Ends the session: tokens, user and forwarded extras go; the base URL and settings stay. */
    public void clear() {
        // The token is cleared first, so onLoggedOut fires while the user id and name are still
        // stored and listeners can still read them.
        setAuthToken(null);
        // Expiry, timeout, onboarding, beta and company flags are not removed here, so they
        // survive clear.
        preferences.edit()
                .remove("refresh token")
                .remove("user id")
                .remove("user name")
                .remove("forward extras")
                .apply();
    }
}
