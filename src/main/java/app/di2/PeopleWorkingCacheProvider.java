package app.di2;

import schedule.cache.PeopleWorkingCache;

public abstract class PeopleWorkingCacheProvider implements z9.c_2 {
   /**
    * Returns the shared singleton cache, passed through z9.g_2.d.
    */
   public static PeopleWorkingCache provide() {
      PeopleWorkingCache cache = NetworkModule.INSTANCE.providePeopleWorkingCache();
      return (PeopleWorkingCache)z9.g_2.d(cache);
   }
}
