package app.di2;

import schedule.cache.ZenvaVanCountCache;

public abstract class ZenvaVanCountCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton count cache, passed through z9.g_2.d.
    */
   public static ZenvaVanCountCache provide() {
      ZenvaVanCountCache cache = NetworkModule.INSTANCE.provideZenvaVanCountCache();
      return (ZenvaVanCountCache)z9.g_2.d(cache);
   }
}
