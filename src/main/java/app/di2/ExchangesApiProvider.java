/*
 * Static Dagger entry point for the ExchangesApi binding. On each call, NetworkModule asks the
 * given Retrofit for a new service proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ExchangesApi;

import retrofit2.Retrofit;

public abstract class ExchangesApiProvider implements Factory {
   /**
    * Delegates to NetworkModule and returns the result through Preconditions.checkNotNullFromProvides.
    */
   public static ExchangesApi provide(Retrofit retrofit) {
      ExchangesApi api = NetworkModule.INSTANCE.provideExchangesApi(retrofit);
      return (ExchangesApi)Preconditions.checkNotNullFromProvides(api);
   }
}
