/*
 * Static Dagger entry point for the ZenvaVanApi binding. On each call, NetworkModule asks the
 * given Retrofit for a new service proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ZenvaVanApi;

import retrofit2.Retrofit;

public abstract class ZenvaVanApiProvider implements Factory {
   /**
    * Wraps the module's service and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static ZenvaVanApi provide(Retrofit retrofit) {
      ZenvaVanApi api = NetworkModule.INSTANCE.provideZenvaVanApi(retrofit);
      return (ZenvaVanApi)Preconditions.checkNotNullFromProvides(api);
   }
}
