/*
 * Static, stateless factory: the given Retrofit creates a NotificationApi, and nothing is kept
 * between calls.
 */
package dashboarddi;

import app.api.NotificationApi;

import retrofit2.Retrofit;

public abstract class NotificationApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static NotificationApi provide(Retrofit retrofit) {
      return retrofit.create(NotificationApi.class);
   }
}
