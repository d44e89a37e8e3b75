/*
 * A static, argument-free supplier; every call yields the same AnnouncementsCache.INSTANCE.
 */
package dashboarddi;

import app.cache.AnnouncementsCache;

public abstract class AnnouncementResponseMapperProvider {
   /**
    * Returns the shared singleton cache the dashboard repository keeps its responses in.
    */
   public static AnnouncementsCache provide() {
      return AnnouncementsCache.INSTANCE;
   }
}
