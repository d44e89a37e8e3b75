/*
 * Static Dagger entry point for the ShiftsCountCache binding. The module returns
 * ShiftsCountCache.INSTANCE, so every call yields that one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.ShiftsCountCache;

public abstract class ShiftsCountCacheProvider implements Factory {
   /**
    * Returns the shared singleton count cache through Preconditions.checkNotNullFromProvides.
    */
   public static ShiftsCountCache provide() {
      ShiftsCountCache cache = NetworkModule.INSTANCE.provideShiftsCountCache();
      return (ShiftsCountCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
