/*
 * Static Dagger entry point for the ZenvaVanCache binding. Because the module returns
 * ZenvaVanCache.INSTANCE, every call yields one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.ZenvaVanCache;

public abstract class ZenvaVanCacheProvider implements Factory {
   /**
    * Returns the shared singleton cache, passed through Preconditions.checkNotNullFromProvides.
    */
   public static ZenvaVanCache provide() {
      ZenvaVanCache cache = NetworkModule.INSTANCE.provideZenvaVanCache();
      return (ZenvaVanCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
