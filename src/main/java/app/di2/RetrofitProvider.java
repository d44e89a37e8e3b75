package app.di2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import session.SessionManager;

public abstract class RetrofitProvider implements z9.c_2 {
   /**
    * Builds Retrofit with the session's current base URL and passes it through z9.g_2.d.
    */
   public static Retrofit provide(OkHttpClient client, SessionManager sessionManager) {
      Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client, sessionManager);
      return (Retrofit)z9.g_2.d(retrofit);
   }
}
