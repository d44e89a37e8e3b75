package app.di2;

import schedule.cache.ZenvaVanCache;

public abstract class ZenvaVanCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton cache, passed through z9.g_2.d.
    */
   public static ZenvaVanCache provide() {
      ZenvaVanCache cache = NetworkModule.INSTANCE.provideZenvaVanCache();
      return (ZenvaVanCache)z9.g_2.d(cache);
   }
}
