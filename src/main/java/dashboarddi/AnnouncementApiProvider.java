/*
 * The supplied Retrofit builds an AnnouncementApi; nothing is cached here, so each call returns a
 * new service.
 */
package dashboarddi;

import api.AnnouncementApi;

import retrofit2.Retrofit;

public abstract class AnnouncementApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static AnnouncementApi provide(Retrofit retrofit) {
      return retrofit.create(AnnouncementApi.class);
   }
}
