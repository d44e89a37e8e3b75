/*
 * Static Dagger entry point for the ExchangesCountCache binding. The module returns
 * ExchangesCountCache.INSTANCE, so every call yields that one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import schedule.cache.ExchangesCountCache;

public abstract class ExchangesCountCacheProvider implements Factory {
   /**
    * Returns the shared singleton count cache through Preconditions.checkNotNullFromProvides.
    */
   public static ExchangesCountCache provide() {
      ExchangesCountCache cache = NetworkModule.INSTANCE.provideExchangesCountCache();
      return (ExchangesCountCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
