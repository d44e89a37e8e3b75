package app.di2;

import schedule.cache.ShiftsCache;

public abstract class ShiftsCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton cache through z9.g_2.d.
    */
   public static ShiftsCache provide() {
      ShiftsCache cache = NetworkModule.INSTANCE.provideShiftsCache();
      return (ShiftsCache)z9.g_2.d(cache);
   }
}
