/*
 * Supplies WeeklySummaryCache.INSTANCE, the same object on each call, taking no arguments.
 */
package dashboarddi;

import app.cache.WeeklySummaryCache;

public abstract class WeeklySummaryResponseMapperProvider {
   /**
    * Returns the shared singleton cache the dashboard repository keeps its responses in.
    */
   public static WeeklySummaryCache provide() {
      return WeeklySummaryCache.INSTANCE;
   }
}
