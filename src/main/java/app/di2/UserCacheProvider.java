package app.di2;

import session.UserCache;

public abstract class UserCacheProvider implements z9.c_2 {
   /**
    * Returns the shared UserCache singleton through z9.g_2.d.
    */
   public static UserCache provide() {
      UserCache cache = NetworkModule.INSTANCE.provideUserCache();
      return (UserCache)z9.g_2.d(cache);
   }
}
