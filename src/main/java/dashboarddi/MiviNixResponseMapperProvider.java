/*
 * Returns ZenvaVanCache.INSTANCE on every call, so all callers share one cache object.
 */
package dashboarddi;

import app.cache.ZenvaVanCache;

public abstract class MiviNixResponseMapperProvider {
   /**
    * Returns the shared singleton cache the dashboard repository keeps its responses in.
    */
   public static ZenvaVanCache provide() {
      return ZenvaVanCache.INSTANCE;
   }
}
