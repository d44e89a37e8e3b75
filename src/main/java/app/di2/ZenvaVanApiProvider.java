package app.di2;

import api.AvailableShiftsApi;

import retrofit2.Retrofit;

public abstract class ZenvaVanApiProvider implements z9.c_2 {
   /**
    * Wraps the module's service and passes it through z9.g_2.d.
    */
   public static AvailableShiftsApi provide(Retrofit retrofit) {
      AvailableShiftsApi api = NetworkModule.INSTANCE.provideZenvaVanApi(retrofit);
      return (AvailableShiftsApi)z9.g_2.d(api);
   }
}
