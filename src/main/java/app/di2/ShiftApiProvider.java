/*
 * Static Dagger entry point for the ShiftApi binding. On each call, NetworkModule asks the given
 * Retrofit for a new service proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ShiftApi;

import retrofit2.Retrofit;

public abstract class ShiftApiProvider implements Factory {
   /**
    * Delegates to the module and returns it through Preconditions.checkNotNullFromProvides.
    */
   public static ShiftApi provide(Retrofit retrofit) {
      ShiftApi api = NetworkModule.INSTANCE.provideShiftApi(retrofit);
      return (ShiftApi)Preconditions.checkNotNullFromProvides(api);
   }
}
