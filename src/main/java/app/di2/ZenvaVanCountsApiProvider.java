package app.di2;

import api.AvailableShiftsCountsApi;

import retrofit2.Retrofit;

public abstract class ZenvaVanCountsApiProvider implements z9.c_2 {
   /**
    * Delegates to the module, then passes the result through z9.g_2.d.
    */
   public static AvailableShiftsCountsApi provide(Retrofit retrofit) {
      AvailableShiftsCountsApi api = NetworkModule.INSTANCE.provideZenvaVanCountsApi(retrofit);
      return (AvailableShiftsCountsApi)z9.g_2.d(api);
   }
}
