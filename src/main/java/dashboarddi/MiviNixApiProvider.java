/*
 * Returns an AvailableShiftApi made by the given Retrofit; calls are not cached, so each builds a
 * fresh service.
 */
package dashboarddi;

import api.AvailableShiftApi;

import retrofit2.Retrofit;

public abstract class MiviNixApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static AvailableShiftApi provide(Retrofit retrofit) {
      return retrofit.create(AvailableShiftApi.class);
   }
}
