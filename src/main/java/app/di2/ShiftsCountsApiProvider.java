package app.di2;

import api.ShiftsCountsApi;

import retrofit2.Retrofit;

public abstract class ShiftsCountsApiProvider implements z9.c_2 {
   /**
    * Creates the service via NetworkModule, then returns it through z9.g_2.d.
    */
   public static ShiftsCountsApi provide(Retrofit retrofit) {
      ShiftsCountsApi api = NetworkModule.INSTANCE.provideShiftsCountsApi(retrofit);
      return (ShiftsCountsApi)z9.g_2.d(api);
   }
}
