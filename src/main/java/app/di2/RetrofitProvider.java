package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import session.SessionManager;

public abstract class RetrofitProvider implements Factory {
   /**
    * Builds Retrofit with the session's current base URL and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static Retrofit provide(OkHttpClient client, SessionManager sessionManager) {
      Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client, sessionManager);
      return (Retrofit)Preconditions.checkNotNullFromProvides(retrofit);
   }
}
