/*
 * Creates a ShiftApi through the passed Retrofit, whose base URL and converters then govern its
 * requests.
 */
package dashboarddi;

import app.api.ShiftApi;

import retrofit2.Retrofit;

public abstract class ShiftApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static ShiftApi provide(Retrofit retrofit) {
      return retrofit.create(ShiftApi.class);
   }
}
