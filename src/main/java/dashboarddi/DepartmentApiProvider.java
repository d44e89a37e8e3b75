/*
 * Static factory: asks the supplied Retrofit for a DepartmentApi implementation, new on every
 * call.
 */
package dashboarddi;

import api.DepartmentApi;

import retrofit2.Retrofit;

public abstract class DepartmentApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static DepartmentApi provide(Retrofit retrofit) {
      return retrofit.create(DepartmentApi.class);
   }
}
