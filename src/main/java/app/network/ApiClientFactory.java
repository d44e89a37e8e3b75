/*
 * Builds and caches the two Retrofit clients the app uses to reach the server, both created from
 * the MakeShiftApi interface: a standard client that decodes with Jackson and custom
 * deserializers, and a JSON:API client that uses its own mapper converter. Each client is built
 * lazily on first request and kept in a static field until resetApi clears both. Every outgoing
 * request passes through a header interceptor that adds content-type, locale, app and device
 * headers, plus the auth token when one is available. The standard client also chains response
 * interceptors that sync core data and unwrap the 'data' field. The base URL comes from
 * BaseUrlStore, which is seeded with a string-resource default.
 */
package app.network;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;

import retrofit2.converter.jackson.JacksonConverterFactory;

import app.baseurl.BaseUrlStore;

import app.offerreply.CreateShiftRequestDeserializer;

import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.createshiftrequest.CreateShiftRequestResponseBody;
import ca.zalvorio.makeshift.api.calls.getnotifications.NotificationsResponseBody;
import ca.zalvorio.makeshift.api.calls.getscheduleshares.ScheduleSharesResponseBody;
import ca.zalvorio.makeshift.api.calls.getuser.UserResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.core.SecurePreferences;
import ca.zalvorio.makeshiftcommon.i18n.Language;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import notifications.NotificationsResponseDeserializer;

import app.schedule.sync.ScheduleSharesDeserializer;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.roster.util.AppLog;

import app.session.UserResponseDeserializer;

import app.jsonmapper.JsonMapperBuilder;

import app.jsonapi.ObjectMapperConverterFactory;

/**
 * Creates network connection for API.
 */
public abstract class ApiClientFactory {

    /**
     * Log tag passed to AppLog when the package version lookup fails.
     */
    private static final String logTag = "L2.e";

    /**
     * When non-null, getAuthToken returns this token instead of the one in secure preferences.
     * Because it is public and static, it applies to every later request on both clients.
     */
    public static String sharedLabel;
    /**
     * Cached standard client; null until getApi first runs, and null again after resetApi.
     */
    private static MakeShiftApi apiInstance;
    /**
     * Cached JSON:API client; built lazily by getJsonApiClient and set to null by resetApi.
     */
    private static MakeShiftApi jsonApiInstance;

    /**
     * Returns the JSON:API client, building it only once. Unlike getApi, it adds only the header
     * interceptor, so response bodies reach the converter still wrapped in 'data', and no
     * core-data sync check runs.
     */
    public static MakeShiftApi getJsonApiClient() {
        if (jsonApiInstance == null) {
            final OkHttpClient.Builder okHttpBuilder;
            okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.addInterceptor(ApiClientFactory::addJsonApiHeaders);
            OkHttpClient okHttp = okHttpBuilder.build();

            // The base URL is read only at build time, so a changed URL takes effect only after
            // the cached instance is cleared. Callbacks for enqueued calls are delivered on the
            // main thread through the app's main executor.
            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okHttp)
                    .callbackExecutor(ContextCompat.getMainExecutor(MakeShiftApp.instance))
                    .addConverterFactory(new ObjectMapperConverterFactory(
                            new JsonMapperBuilder().build()))
                    .build();
            jsonApiInstance = adapter.create(MakeShiftApi.class);
        }

        return jsonApiInstance;
    }

    public static MakeShiftApi getApi() {
        if (apiInstance == null) {
            final OkHttpClient.Builder okHttpBuilder;

            okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.addInterceptor(ApiClientFactory::addStandardHeaders);
            // OkHttp runs application interceptors in the order added for requests and in reverse
            // order for responses. The raw body therefore reaches CoreDataSyncInterceptor first,
            // which reads a top-level 'user_updated_at', and only afterwards does this interceptor
            // cut the body down to 'data'. Swapping the two would hide that field from the sync
            // check.
            okHttpBuilder.addInterceptor(new JsonDataUnwrapInterceptor());
            okHttpBuilder.addInterceptor(new CoreDataSyncInterceptor());
            OkHttpClient okHttp = okHttpBuilder.build();

            final ObjectMapper objectMapper = new ObjectMapper();
            // Custom deserializers are registered for these four response types only; every other
            // body type is bound by Jackson's default rules. Bodies reach them after unwrapping,
            // so they see the 'data' value whenever one was present.
            final SimpleModule m = new SimpleModule("MakeShiftModule");
            m.addDeserializer(CreateShiftRequestResponseBody.class, new CreateShiftRequestDeserializer());
            m.addDeserializer(NotificationsResponseBody.class, new NotificationsResponseDeserializer());
            m.addDeserializer(ScheduleSharesResponseBody.class, new ScheduleSharesDeserializer());
            m.addDeserializer(UserResponseBody.class, new UserResponseDeserializer());
            objectMapper.registerModule(m);

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okHttp)
                    .callbackExecutor(ContextCompat.getMainExecutor(MakeShiftApp.instance))
                    .addConverterFactory(JacksonConverterFactory.create(
                            objectMapper))
                    .build();
            apiInstance = adapter.create(MakeShiftApi.class);
        }

        return apiInstance;
    }

    /**
     * Reads the installed package's versionName for the X-App-Version header. It is looked up on
     * every request and falls back to an empty string if the package cannot be found.
     */
    public static String getAppVersion() {
        String appVersion = "";

        try {
            appVersion = MakeShiftApp.instance.getPackageManager()
                    .getPackageInfo(MakeShiftApp.instance.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logError(logTag, "version name not found " + e);
        }
        return appVersion;
    }

    /**
     * Get the auth token from the private preference store using the safe key alias.
     * @return auth token or null if not found.
     */
    public static String getAuthToken() {
        // A set sharedLabel takes precedence over the stored token, even when the two differ.
        if (sharedLabel != null) return sharedLabel;
        // Get the safe key.
        String safeKey = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance).getString(
                "preferences safe key alias",
                null
        );

        // If the alias is missing from default shared preferences, no secure store is opened and
        // null is returned, so the header interceptors leave out Authorization.
        if (safeKey != null) {
            // The secure store is opened afresh on each call, which means once per intercepted
            // request.
            SecurePreferences preferences = new SecurePreferences(MakeShiftApp.instance, "preferences_store", safeKey, true);
            return preferences.getString("auth token preferences key");
        }

        return null;
    }

    public static String getBaseUrl() {
        // Check if a custom URL has been set. Otherwise, use the default.
        final String defaultBaseUrl = getDefaultBaseUrl();
        String customUrl = BaseUrlStore.read(MakeShiftApp.instance);
        if (customUrl == null) {
            // Persisting the default makes the next read return it from the store.
            BaseUrlStore.write(MakeShiftApp.instance, defaultBaseUrl);
            customUrl = defaultBaseUrl;
        }

        return customUrl;
    }

    public static String getDefaultBaseUrl() {
        return MakeShiftApp.instance.getResources().getString(R.string.base_url);
    }

    /**
     * Header interceptor for the standard client: copies the request, sets JSON media types and
     * identifying headers, and adds the token when one exists. header() replaces any existing
     * value with the same name.
     */
    private static Response addStandardHeaders(Interceptor.Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        final Request.Builder requestBuilder
                = originalRequest.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .header("Accept-Language", Language.currentLanguageCode())
                .header("X-App-Name", MakeShiftApp.instance.getString(R.string.app_name))
                .header("X-App-Version", getAppVersion())
                .header("X-Device-Type", "android")
                .header("X-Device-Os-Version", Build.VERSION.RELEASE);

        final String authToken = getAuthToken();
        // For a token abc123, the header becomes Authorization: Token token="abc123".
        if (authToken != null) {
            requestBuilder.header(
                    "Authorization",
                    "Token token=\"" + authToken + "\""
            );
        }

        // Builds the request through the New Relic OkHttp instrumentation helper instead of
        // calling requestBuilder.build().
        final Request newRequest = OkHttp3Instrumentation.build(requestBuilder);

        return chain.proceed(newRequest);
    }

    /**
     * Same as addStandardHeaders, except that Content-Type and Accept use
     * application/vnd.api+json. Changes to the shared headers must be made in both methods.
     */
    private static Response addJsonApiHeaders(final Interceptor.Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        final Request.Builder requestBuilder
                = originalRequest.newBuilder()
                .header("Content-Type", "application/vnd.api+json")
                .header("Accept", "application/vnd.api+json")
                .header("Accept-Language", Language.currentLanguageCode())
                .header("X-App-Name", MakeShiftApp.instance.getString(R.string.app_name))
                .header("X-App-Version", getAppVersion())
                .header("X-Device-Type", "android")
                .header("X-Device-Os-Version", Build.VERSION.RELEASE);

        final String authToken = getAuthToken();
        if (authToken != null) {
            requestBuilder.header(
                    "Authorization",
                    "Token token=\"" + authToken + "\"");
        }

        final Request newRequest = OkHttp3Instrumentation.build(requestBuilder);

        return chain.proceed(newRequest);
    }

    /**
     * Sets the api instance back to null and creates a new api instance with the current base url.
     */
    public static void resetApi() {
        // Both clients are cleared; the JSON:API client is rebuilt with the current base URL on next use.
        apiInstance = null;
        jsonApiInstance = null;
        // The standard client is rebuilt right away, so it picks up the current getBaseUrl value
        // immediately.
        getApi();
    }

}
