package app.di2;

import api.AuthInterceptor;

import okhttp3.OkHttpClient;

import session.SessionManager;

public abstract class HttpClientProvider implements z9.c_2 {
   /**
    * Returns a new client derived from the given one with session and auth interceptors, passed
    * through z9.g_2.d.
    */
   public static OkHttpClient provide(OkHttpClient client, AuthInterceptor authInterceptor, SessionManager sessionManager) {
      OkHttpClient httpClient = NetworkModule.INSTANCE.provideOkHttpClient(client, authInterceptor, sessionManager);
      return (OkHttpClient)z9.g_2.d(httpClient);
   }
}
