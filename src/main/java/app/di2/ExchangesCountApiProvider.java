package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ExchangeCountsApi;

import retrofit2.Retrofit;

public abstract class ExchangesCountApiProvider implements Factory {
   /**
    * Creates the service via the module, then returns it through Preconditions.checkNotNullFromProvides.
    */
   public static ExchangeCountsApi provide(Retrofit retrofit) {
      ExchangeCountsApi api = NetworkModule.INSTANCE.provideExchangesCountApi(retrofit);
      return (ExchangeCountsApi)Preconditions.checkNotNullFromProvides(api);
   }
}
