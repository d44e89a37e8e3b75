/*
 * Static Dagger entry point for the ZenvaVanCountsApi binding. Each call asks the given Retrofit
 * for a new proxy, and a null result makes Preconditions throw NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ZenvaVanCountsApi;

import retrofit2.Retrofit;

public abstract class ZenvaVanCountsApiProvider implements Factory {
   /**
    * Delegates to the module, then passes the result through Preconditions.checkNotNullFromProvides.
    */
   public static ZenvaVanCountsApi provide(Retrofit retrofit) {
      ZenvaVanCountsApi api = NetworkModule.INSTANCE.provideZenvaVanCountsApi(retrofit);
      return (ZenvaVanCountsApi)Preconditions.checkNotNullFromProvides(api);
   }
}
