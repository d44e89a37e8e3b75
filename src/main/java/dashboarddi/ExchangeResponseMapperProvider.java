/*
 * Takes no arguments and always returns the one ExchangesCache.INSTANCE, never a new cache.
 */
package dashboarddi;

import app.cache.ExchangesCache;

public abstract class ExchangeResponseMapperProvider {
   /**
    * Returns the shared singleton cache the dashboard repository keeps its responses in.
    */
   public static ExchangesCache provide() {
      return ExchangesCache.INSTANCE;
   }
}
