package app.di2;

import api.ExchangesCountApi;

import retrofit2.Retrofit;

public abstract class ExchangesCountApiProvider implements z9.c_2 {
   /**
    * Creates the service via the module, then returns it through z9.g_2.d.
    */
   public static ExchangesCountApi provide(Retrofit retrofit) {
      ExchangesCountApi api = NetworkModule.INSTANCE.provideExchangesCountApi(retrofit);
      return (ExchangesCountApi)z9.g_2.d(api);
   }
}
