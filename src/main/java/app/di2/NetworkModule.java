/*
 * Builds the networking object graph from one stateless singleton. provideOkHttpClient derives a
 * client that adds a session-header interceptor and then the auth interceptor. provideRetrofit
 * binds a client to the session's base URL with two converter factories, and the provide methods
 * for each API ask a Retrofit for service proxies. Each cache provider returns that cache's own
 * INSTANCE, so all callers share one object. The static provider classes in this package call
 * these methods through INSTANCE and add a Dagger null check. Methods that take parameters reject
 * null arguments through Intrinsics before doing any work.
 */
package app.di2;

import app.schedule.api.ZenvaVanApi;
import app.schedule.api.ZenvaVanCountsApi;
import app.schedule.api.ExchangesApi;
import app.schedule.api.ExchangeCountsApi;
import app.schedule.api.ShiftsPeopleWorkingApi;
import app.schedule.api.ShiftApi;
import app.schedule.api.DepartmentsApi;
import app.schedule.api.ShiftsCountsApi;

import schedule.cache.ZenvaVanCache;
import schedule.cache.ZenvaVanCountCache;
import schedule.cache.ExchangesCache;
import schedule.cache.ExchangesCountCache;
import schedule.cache.PeopleWorkingCache;
import schedule.cache.ShiftsCache;
import schedule.cache.ShiftsCountCache;

import api.AuthInterceptor;
import api.ApiConverterFactory;

import di.modules.SessionHeaderInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import session.SessionManager;
import session.UserCache;

public final class NetworkModule {
   /**
    * This is the single shared instance; the private constructor keeps it the only one.
    */
   public static final NetworkModule INSTANCE = new NetworkModule();

   private NetworkModule() {
   }

   public final OkHttpClient provideOkHttpClient(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, SessionManager sessionManager) {
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
      Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
      // Interceptors run in the order they are added, so the session header interceptor sees each
      // request before the auth interceptor does.
      SessionHeaderInterceptor sessionInterceptor = new SessionHeaderInterceptor(sessionManager);
      // The logging interceptor is configured but never added to the client.
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      // newBuilder leaves the passed client unchanged. The returned client shares its connection
      // pool and dispatcher and adds only the two interceptors.
      return okHttpClient.newBuilder().addInterceptor(sessionInterceptor).addInterceptor(authInterceptor).build();
   }

   public final Retrofit provideRetrofit(OkHttpClient okHttpClient, SessionManager sessionManager) {
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
      // One default Gson instance feeds both converters.
      Gson objectMapper = new GsonBuilder().create();
      GsonConverterFactory converterFactory = GsonConverterFactory.create(objectMapper);
      // The base URL is read only once here, so a later change in the session affects only a
      // Retrofit built afterwards. baseUrl throws IllegalArgumentException for a URL it cannot
      // parse.
      String baseUrl = sessionManager.getBaseUrl();
      Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
      Intrinsics.checkNotNull(objectMapper);
      // Retrofit tries converter factories in the order they were added. ApiConverterFactory gets
      // the first chance at each type, and the Gson factory handles the types it declines.
      Retrofit retrofit = builder.addConverterFactory(new ApiConverterFactory(objectMapper)).addConverterFactory(converterFactory).client(okHttpClient).build();
      Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
      return retrofit;
   }

   public final ZenvaVanApi provideZenvaVanApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      // Retrofit.create returns a dynamic proxy that implements the interface. The same
      // create-and-check pattern repeats for each API below.
      Object service = retrofit.create(ZenvaVanApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ZenvaVanApi)service;
   }

   public final ZenvaVanCountsApi provideZenvaVanCountsApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(ZenvaVanCountsApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ZenvaVanCountsApi)service;
   }

   /**
    * Despite the method name, this builds the DepartmentsApi service; ShiftsApiProvider calls it
    * by this name.
    */
   public final DepartmentsApi provideShiftsApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(DepartmentsApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (DepartmentsApi)service;
   }

   public final ExchangeCountsApi provideExchangesCountApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(ExchangeCountsApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ExchangeCountsApi)service;
   }

   public final ExchangesApi provideExchangesApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(ExchangesApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ExchangesApi)service;
   }

   public final ShiftsPeopleWorkingApi providePeopleWorkingApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(ShiftsPeopleWorkingApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ShiftsPeopleWorkingApi)service;
   }

   public final ShiftApi provideShiftApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(ShiftApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ShiftApi)service;
   }

   public final ShiftsCountsApi provideShiftsCountsApi(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object service = retrofit.create(ShiftsCountsApi.class);
      Intrinsics.checkNotNullExpressionValue(service, "create(...)");
      return (ShiftsCountsApi)service;
   }

   public final UserCache provideUserCache() {
      // This returns the shared INSTANCE rather than creating an object, so every injected user
      // sees the same cache, as with each cache method below.
      return UserCache.INSTANCE;
   }

   public final ZenvaVanCache provideZenvaVanCache() {
      return ZenvaVanCache.INSTANCE;
   }

   public final ZenvaVanCountCache provideZenvaVanCountCache() {
      return ZenvaVanCountCache.INSTANCE;
   }

   public final ExchangesCache provideExchangesCache() {
      return ExchangesCache.INSTANCE;
   }

   public final ExchangesCountCache provideExchangesCountCache() {
      return ExchangesCountCache.INSTANCE;
   }

   public final PeopleWorkingCache providePeopleWorkingCache() {
      return PeopleWorkingCache.INSTANCE;
   }

   public final ShiftsCache provideShiftsCache() {
      return ShiftsCache.INSTANCE;
   }

   public final ShiftsCountCache provideShiftsCountCache() {
      return ShiftsCountCache.INSTANCE;
   }
}
