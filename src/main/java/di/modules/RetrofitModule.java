/*
 * Singleton module that assembles the HTTP stack. provideHttpClient adds the session header and
 * auth interceptors to a base OkHttpClient, provideRetrofit binds a client to the session's base
 * URL with two converters, and provideApiService turns the Retrofit instance into the ApiService
 * proxy. provideDefaultPolicy only hands out the ScheduleCache singleton.
 */
package di.modules;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import api.ApiConverterFactory;
import api.ApiService;
import api.AuthInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import session.ScheduleCache;
import session.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule {
    public static final RetrofitModule INSTANCE = new RetrofitModule();

    private RetrofitModule() {
    }

    public final ApiService provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates an implementation of the ApiService interface whose methods send
        // requests through this instance's client and converters.
        Object service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (ApiService) service;
    }

    public final OkHttpClient provideHttpClient(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        // Wraps the session manager, so each request's scheme, host and port follow the base URL
        // current when that request is sent.
        SessionHeaderInterceptor sessionHeaderInterceptor = new SessionHeaderInterceptor(sessionManager);
        // The logging interceptor is configured but never added to the client
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // newBuilder copies the base client's settings into a new client and leaves the passed one
        // as it was. Interceptors run in the order they are added, so the session header
        // interceptor rewrites the URL before AuthInterceptor sees the request.
        return okHttpClient.newBuilder().addInterceptor(sessionHeaderInterceptor).addInterceptor(authInterceptor).build();
    }

    public final ScheduleCache provideDefaultPolicy() {
        return ScheduleCache.INSTANCE;
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Gson gson = new GsonBuilder().create();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        // The base URL is read only once here and stays fixed in the built Retrofit; a later
        // change reaches requests only through SessionHeaderInterceptor's scheme, host and port
        // rewrite.
        String baseUrl = sessionManager.getBaseUrl();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        Intrinsics.checkNotNull(gson);
        // Converter factories are consulted in the order they are added, so ApiConverterFactory
        // gets first choice for each type and Gson handles whatever it declines.
        Retrofit retrofit = builder.addConverterFactory(new ApiConverterFactory(gson)).addConverterFactory(gsonConverterFactory).client(okHttpClient).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }
}
