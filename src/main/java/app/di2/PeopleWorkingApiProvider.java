package app.di2;

import api.PeopleWorkingApi;

import retrofit2.Retrofit;

public abstract class PeopleWorkingApiProvider implements z9.c_2 {
   /**
    * Creates the service via the module, then returns it through z9.g_2.d.
    */
   public static PeopleWorkingApi provide(Retrofit retrofit) {
      PeopleWorkingApi api = NetworkModule.INSTANCE.providePeopleWorkingApi(retrofit);
      return (PeopleWorkingApi)z9.g_2.d(api);
   }
}
