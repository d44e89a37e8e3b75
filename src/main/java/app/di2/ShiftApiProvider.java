package app.di2;

import api.ShiftApi;

import retrofit2.Retrofit;

public abstract class ShiftApiProvider implements z9.c_2 {
   /**
    * Delegates to the module and returns it through z9.g_2.d.
    */
   public static ShiftApi provide(Retrofit retrofit) {
      ShiftApi api = NetworkModule.INSTANCE.provideShiftApi(retrofit);
      return (ShiftApi)z9.g_2.d(api);
   }
}
