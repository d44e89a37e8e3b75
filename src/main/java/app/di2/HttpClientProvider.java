package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.AuthInterceptor;

import okhttp3.OkHttpClient;

import session.SessionManager;

public abstract class HttpClientProvider implements Factory {
   /**
    * Returns a new client derived from the given one with session and auth interceptors, passed
    * through Preconditions.checkNotNullFromProvides.
    */
   public static OkHttpClient provide(OkHttpClient client, AuthInterceptor authInterceptor, SessionManager sessionManager) {
      OkHttpClient httpClient = NetworkModule.INSTANCE.provideOkHttpClient(client, authInterceptor, sessionManager);
      return (OkHttpClient)Preconditions.checkNotNullFromProvides(httpClient);
   }
}
