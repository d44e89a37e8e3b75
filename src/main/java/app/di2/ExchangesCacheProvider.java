/*
 * Static Dagger entry point for the ExchangesCache binding. Because the module returns
 * ExchangesCache.INSTANCE, every call yields the same shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.ExchangesCache;

public abstract class ExchangesCacheProvider implements Factory {
   /**
    * Returns the shared singleton cache through Preconditions.checkNotNullFromProvides.
    */
   public static ExchangesCache provide() {
      ExchangesCache cache = NetworkModule.INSTANCE.provideExchangesCache();
      return (ExchangesCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
