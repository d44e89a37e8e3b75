package app.di2;

import schedule.cache.ExchangesCache;

public abstract class ExchangesCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton cache through z9.g_2.d.
    */
   public static ExchangesCache provide() {
      ExchangesCache cache = NetworkModule.INSTANCE.provideExchangesCache();
      return (ExchangesCache)z9.g_2.d(cache);
   }
}
