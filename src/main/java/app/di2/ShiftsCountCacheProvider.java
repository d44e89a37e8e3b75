package app.di2;

import schedule.cache.ShiftsCountCache;

public abstract class ShiftsCountCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton count cache through z9.g_2.d.
    */
   public static ShiftsCountCache provide() {
      ShiftsCountCache cache = NetworkModule.INSTANCE.provideShiftsCountCache();
      return (ShiftsCountCache)z9.g_2.d(cache);
   }
}
