/*
 * Every call returns ShiftsCache.INSTANCE itself, one object shared by all callers.
 */
package dashboarddi;

import app.cache.ShiftsCache;

public abstract class ShiftResponseMapperProvider {
   /**
    * Returns the shared singleton cache the dashboard repository keeps its responses in.
    */
   public static ShiftsCache provide() {
      return ShiftsCache.INSTANCE;
   }
}
