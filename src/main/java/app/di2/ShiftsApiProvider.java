package app.di2;

import api.ShiftsApi;

import retrofit2.Retrofit;

public abstract class ShiftsApiProvider implements z9.c_2 {
   /**
    * Delegates to NetworkModule and returns the result through z9.g_2.d.
    */
   public static ShiftsApi provide(Retrofit retrofit) {
      ShiftsApi api = NetworkModule.INSTANCE.provideShiftsApi(retrofit);
      return (ShiftsApi)z9.g_2.d(api);
   }
}
