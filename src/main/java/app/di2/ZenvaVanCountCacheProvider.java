/*
 * Static Dagger entry point for the ZenvaVanCountCache binding. The module returns
 * ZenvaVanCountCache.INSTANCE, so every call yields that one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.ZenvaVanCountCache;

public abstract class ZenvaVanCountCacheProvider implements Factory {
   /**
    * Returns the shared singleton count cache, passed through Preconditions.checkNotNullFromProvides.
    */
   public static ZenvaVanCountCache provide() {
      ZenvaVanCountCache cache = NetworkModule.INSTANCE.provideZenvaVanCountCache();
      return (ZenvaVanCountCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
