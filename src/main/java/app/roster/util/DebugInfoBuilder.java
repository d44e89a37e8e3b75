/*
 * Builds the configuration objects for the authentication, no-account and debug-settings screens
 * from app resources, the session, and build and device properties. authConfig and noAccountConfig
 * only read. debugSettingsConfig first copies the token and account from SessionManager into
 * AuthSessionManager, then gathers the current base URL, a name-sorted environment list and two
 * groups of build and device details.
 */
package app.roster.util;

import android.content.Context;
import android.os.Build;

import java.util.Comparator;
import java.util.List;

import auth.AuthSessionManager;
import session.SessionManager;
import app.debug.ui.AuthenticationUiConfig;
import app.debug.ui.BaseUrlOption;
import app.debug.ui.BaseUrlProvider;
import app.debug.ui.DebugSettingsUiConfig;
import app.debug.ui.DebugSpecDetails;
import app.debug.ui.DebugSpecs;
import app.debug.ui.NoAccountUiConfig;
import app.network.ApiClientFactory;
import ca.zalvorio.makeshift.R;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class DebugInfoBuilder {
    private final AuthSessionManager authSessionManager;
    private final SessionManager sessionManager;
    private final Context context;

    public DebugInfoBuilder(AuthSessionManager authenticationSessionManager, SessionManager sessionManager, Context context) {
        this.authSessionManager = authenticationSessionManager;
        this.sessionManager = sessionManager;
        this.context = context;
    }

    /**
     * The order of the list literal does not matter, because entries are sorted by name with a
     * case-sensitive string compare. A name that prefixes another comes first, giving Demo,
     * Development, Production, Sandbox, Staging, then Staging Android: 6/7.
     */
    private List getEnvironments() {
        List sorted = CollectionsKt.sortedWith(CollectionsKt.listOf(
                new BaseUrlOption("Demo", "https://demo.rosterapp.example"),
                new BaseUrlOption("Development", "https://dev.rosterapp.example"),
                new BaseUrlOption("Staging", "https://staging.rosterapp.example"),
                new BaseUrlOption("Sandbox", "https://sandbox.rosterapp.example"),
                new BaseUrlOption("Staging Android: 6/7", "https://staging-android.rosterapp.example"),
                new BaseUrlOption("Production", "https://app.rosterapp.example")
        ), new EnvironmentComparator());
        return sorted;
    }

    /**
     * Each detail pairs a label with the value BaseUrlProvider reports; the version code is
     * converted to text.
     */
    private List getVersionInfo(Context context) {
        return CollectionsKt.listOf(
                new DebugSpecDetails("Version", new BaseUrlProvider().getVersionName(context)),
                new DebugSpecDetails("Version Code", new BaseUrlProvider().getVersionCode(context).toString())
        );
    }

    /**
     * Display metrics come from two separate getDisplayInfo calls, one for resolution and one for
     * density. The rest are static Build fields, with the SDK level turned into a string.
     */
    private List getDeviceInfo(Context context) {
        return CollectionsKt.listOf(
                new DebugSpecDetails("Make", Build.MANUFACTURER),
                new DebugSpecDetails("Model", Build.MODEL),
                new DebugSpecDetails("Resolution", new BaseUrlProvider().getDisplayInfo(context).getResolution()),
                new DebugSpecDetails("Density", new BaseUrlProvider().getDisplayInfo(context).getDensity()),
                new DebugSpecDetails("Android OS", Build.VERSION.RELEASE),
                new DebugSpecDetails("SDK", String.valueOf(Build.VERSION.SDK_INT))
        );
    }

    /**
     * Pushes SessionManager's current token and account into AuthSessionManager so both hold the
     * same values when the debug config is built.
     */
    private void refreshSessions() {
        authSessionManager.setAuthToken(sessionManager.getAuthToken());
        authSessionManager.setAccount(sessionManager.getAccount());
    }
    /**
     * A missing user name becomes an empty string so the config never receives null. Every login
     * option is switched on and the connect box off, with the logo shown.
     */
    public final AuthenticationUiConfig authConfig() {
        String appName = context.getString(R.string.app_name);
        Integer logoResId = R.drawable.splash_logo;
        String userName = sessionManager.getUserName();
        if (userName == null) userName = "";
        boolean firebaseLoginEnabled = true;
        boolean connectLoginEnabled = true;
        boolean lastLoginMethodEnabled = true;
        boolean showLogo = true;
        boolean connectBoxEnabled = false;

        return new AuthenticationUiConfig(
                appName,
                logoResId,
                userName,
                firebaseLoginEnabled,
                connectLoginEnabled,
                lastLoginMethodEnabled,
                showLogo,
                connectBoxEnabled
        );
    }
    /**
     * Each color resource is passed through a Compose Color and back to an ARGB int. The
     * constructor takes subtitle, body, background, link and scaffold colors in that order, which
     * differs from the declaration order above.
     */
    public final NoAccountUiConfig noAccountConfig() {
        String body = context.getString(R.string.no_access_content);

        int bodyTextColor   = ColorKt.toArgb(ColorKt.Color(context.getColor(R.color.select_location_time_body)));
        int backgroundColor = ColorKt.toArgb(ColorKt.Color(context.getColor(R.color.select_location_time_view_background_color)));
        int subTitleTextColor = ColorKt.toArgb(ColorKt.Color(context.getColor(R.color.select_location_time_subtitle)));
        int scaffoldColor   = ColorKt.toArgb(ColorKt.Color(context.getColor(R.color.scaffold)));
        int linkColor    = ColorKt.toArgb(ColorKt.Color(context.getColor(R.color.ios_blue)));

        return new NoAccountUiConfig(
                R.drawable.safe_vault,
                body,
                subTitleTextColor,
                bodyTextColor,
                backgroundColor,
                linkColor,
                scaffoldColor
        );
    }

    public final DebugSettingsUiConfig debugSettingsConfig() {
        refreshSessions();
        // The app name comes from the package manager's label rather than the string resource that
        // authConfig uses.
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String baseUrl = ApiClientFactory.getBaseUrl();
        List environments = getEnvironments();
        List specsList = CollectionsKt.listOf(
                new DebugSpecs("Build Info", getVersionInfo(context)),
                new DebugSpecs("Device Info", getDeviceInfo(context))
        );

        return new DebugSettingsUiConfig(appName, baseUrl, environments, specsList);
    }
    /**
     * Casts both arguments to BaseUrlOption, so it applies only to those; compareValues treats a
     * null name as smaller than any other.
     */
    public static final class EnvironmentComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((BaseUrlOption)first).getName(), ((BaseUrlOption)second).getName());
        }
    }
}
