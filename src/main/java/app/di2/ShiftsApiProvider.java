/*
 * Static Dagger entry point for the DepartmentsApi binding, reached through the module's
 * provideShiftsApi. Each call asks Retrofit for a new service proxy.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.DepartmentsApi;

import retrofit2.Retrofit;

public abstract class ShiftsApiProvider implements Factory {
   /**
    * Delegates to NetworkModule and returns the result through Preconditions.checkNotNullFromProvides.
    */
   public static DepartmentsApi provide(Retrofit retrofit) {
      DepartmentsApi api = NetworkModule.INSTANCE.provideShiftsApi(retrofit);
      return (DepartmentsApi)Preconditions.checkNotNullFromProvides(api);
   }
}
