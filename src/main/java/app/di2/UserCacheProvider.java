/*
 * Static Dagger entry point for the UserCache binding. The module returns UserCache.INSTANCE, so
 * every call yields one shared object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.UserCache;

public abstract class UserCacheProvider implements Factory {
   /**
    * Returns the shared UserCache singleton through Preconditions.checkNotNullFromProvides.
    */
   public static UserCache provide() {
      UserCache cache = NetworkModule.INSTANCE.provideUserCache();
      return (UserCache)Preconditions.checkNotNullFromProvides(cache);
   }
}
