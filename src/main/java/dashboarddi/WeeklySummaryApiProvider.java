/*
 * The given Retrofit makes a WeeklySummaryApi; this class holds no state and creates a new service
 * each call.
 */
package dashboarddi;

import remote.WeeklySummaryApi;

import retrofit2.Retrofit;

public abstract class WeeklySummaryApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static WeeklySummaryApi provide(Retrofit retrofit) {
      return retrofit.create(WeeklySummaryApi.class);
   }
}
