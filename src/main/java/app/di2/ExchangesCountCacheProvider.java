package app.di2;

import schedule.cache.ExchangesCountCache;

public abstract class ExchangesCountCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton count cache through z9.g_2.d.
    */
   public static ExchangesCountCache provide() {
      ExchangesCountCache cache = NetworkModule.INSTANCE.provideExchangesCountCache();
      return (ExchangesCountCache)z9.g_2.d(cache);
   }
}
