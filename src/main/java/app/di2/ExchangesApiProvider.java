package app.di2;

import api.ExchangesApi;

import retrofit2.Retrofit;

public abstract class ExchangesApiProvider implements z9.c_2 {
   /**
    * Delegates to NetworkModule and returns the result through z9.g_2.d.
    */
   public static ExchangesApi provide(Retrofit retrofit) {
      ExchangesApi api = NetworkModule.INSTANCE.provideExchangesApi(retrofit);
      return (ExchangesApi)z9.g_2.d(api);
   }
}
