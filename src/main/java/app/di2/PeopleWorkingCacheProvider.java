/*
 * Static Dagger entry point for the PeopleWorkingCache binding. The module returns
 * PeopleWorkingCache.INSTANCE, so every call yields that one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.PeopleWorkingCache;

public abstract class PeopleWorkingCacheProvider implements Factory {
   /**
    * Returns the shared singleton cache, passed through Preconditions.checkNotNullFromProvides.
    */
   public static PeopleWorkingCache provide() {
      PeopleWorkingCache cache = NetworkModule.INSTANCE.providePeopleWorkingCache();
      return (PeopleWorkingCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
