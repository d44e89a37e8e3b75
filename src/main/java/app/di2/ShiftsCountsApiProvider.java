/*
 * Static Dagger entry point for the ShiftsCountsApi binding. Each call asks the given Retrofit for
 * a new proxy, and a null result makes Preconditions throw NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ShiftsCountsApi;

import retrofit2.Retrofit;

public abstract class ShiftsCountsApiProvider implements Factory {
   /**
    * Creates the service via NetworkModule, then returns it through Preconditions.checkNotNullFromProvides.
    */
   public static ShiftsCountsApi provide(Retrofit retrofit) {
      ShiftsCountsApi api = NetworkModule.INSTANCE.provideShiftsCountsApi(retrofit);
      return (ShiftsCountsApi)Preconditions.checkNotNullFromProvides(api);
   }
}
