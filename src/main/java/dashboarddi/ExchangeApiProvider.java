/*
 * Builds an ExchangeApi from the Retrofit passed in, so requests use that Retrofit's base URL and
 * converters.
 */
package dashboarddi;

import app.api.ExchangeApi;

import retrofit2.Retrofit;

public abstract class ExchangeApiProvider {
   /**
    * Retrofit generates the service from its interface, on the dashboard's Retrofit.
    */
   public static ExchangeApi provide(Retrofit retrofit) {
      return retrofit.create(ExchangeApi.class);
   }
}
