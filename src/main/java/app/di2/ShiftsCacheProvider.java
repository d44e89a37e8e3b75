/*
 * Static Dagger entry point for the ShiftsCache binding. Because the module returns
 * ShiftsCache.INSTANCE, every call yields one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.ShiftsCache;

public abstract class ShiftsCacheProvider implements Factory {
   /**
    * Returns the shared singleton cache through Preconditions.checkNotNullFromProvides.
    */
   public static ShiftsCache provide() {
      ShiftsCache cache = NetworkModule.INSTANCE.provideShiftsCache();
      return (ShiftsCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
