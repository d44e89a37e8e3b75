/*
 * Assembles the HTTP layer. createHttpClient derives a client with a 30-second read timeout and
 * two interceptors. createRetrofit wires that client to two JSON converters and a base URL read
 * from SessionManager. createApiService turns the finished Retrofit instance into a ChatBotApi
 * proxy, so the ChatBotApi carries the interceptors and converters chosen here.
 */
package app.di;

import api.ChatBotApi;
import api.AuthInterceptor;
import api.ApiConverterFactory;
import di.modules.SessionHeaderInterceptor;
import session.SessionManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the network stack in dependency order: the client feeds Retrofit, and Retrofit feeds
 * ChatBotApi.
 */
public final class NetworkModule {

    public static final NetworkModule instance = new NetworkModule();

    private NetworkModule() {}

    public final ChatBotApi createApiService(Retrofit retrofit) {
        Object target = retrofit.create(ChatBotApi.class);

        return (ChatBotApi) target;
    }

    /**
     * newBuilder keeps the passed client's configuration and adds to it. The session header
     * interceptor is added before authInterceptor, so OkHttp runs it first on each outgoing
     * request.
     */
    public final OkHttpClient createHttpClient(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, SessionManager sessionManager) {
        SessionHeaderInterceptor sessionHeaderInterceptor = new SessionHeaderInterceptor(sessionManager);

        return okHttpClient.newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(sessionHeaderInterceptor)
                .addInterceptor(authInterceptor)
                .build();
    }

    /**
     * Dates are read and written in this pattern, with a literal Z suffix. The base URL is read
     * once, when Retrofit is built, so later changes in SessionManager do not reach this Retrofit
     * instance.
     */
    public final Retrofit createRetrofit(OkHttpClient okHttpClient, SessionManager sessionManager) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();

        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);

        String baseUrl = sessionManager.getBaseUrl();
        // ApiConverterFactory is registered before the plain Gson factory, so Retrofit asks it
        // first for each type and falls back to Gson only when it declines; both share the same
        // Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new ApiConverterFactory(gson))
                .addConverterFactory(converterFactory)
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
