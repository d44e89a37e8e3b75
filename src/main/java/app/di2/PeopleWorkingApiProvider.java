package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.schedule.api.ShiftsPeopleWorkingApi;

import retrofit2.Retrofit;

public abstract class PeopleWorkingApiProvider implements Factory {
   /**
    * Creates the service via the module, then returns it through Preconditions.checkNotNullFromProvides.
    */
   public static ShiftsPeopleWorkingApi provide(Retrofit retrofit) {
      ShiftsPeopleWorkingApi api = NetworkModule.INSTANCE.providePeopleWorkingApi(retrofit);
      return (ShiftsPeopleWorkingApi)Preconditions.checkNotNullFromProvides(api);
   }
}
