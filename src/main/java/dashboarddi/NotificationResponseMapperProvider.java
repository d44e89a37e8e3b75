/*
 * Always returns the same NotificationsCache.INSTANCE; no arguments, and no new object per call.
 */
package dashboarddi;

import app.cache.NotificationsCache;

public abstract class NotificationResponseMapperProvider {
   /**
    * Returns the shared singleton cache the dashboard repository keeps its responses in.
    */
   public static NotificationsCache provide() {
      return NotificationsCache.INSTANCE;
   }
}
