/*
 * Singleton cache of ZenvaVanApiResponse pages keyed by MiviNixParameters built from a size, a
 * schedulable flag, two range strings and a page number. putZenvaVan stores a response with the
 * current time, and getZenvaVan returns it only while fresh. Both methods pass their arguments to
 * the key constructor in the same order, so a put and a get with equal arguments meet at one
 * entry.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.ZenvaVanApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ZenvaVanCache {
   public static final ZenvaVanCache INSTANCE = new ZenvaVanCache();
   /**
    * Static map shared through INSTANCE; clear empties it.
    */
   private static Map entries = (Map)(new LinkedHashMap());
   public static final int DEFAULT_CAPACITY = 8;

   private ZenvaVanCache() {
   }

   public final void clear() {
      entries.clear();
   }

   public final ZenvaVanApiResponse getZenvaVan(int size, boolean schedulable, String startsAfter, String startsBefore, int pageNumber) {
      Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
      Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
      MiviNixParameters key = new MiviNixParameters(size, schedulable, startsAfter, startsBefore, pageNumber);
      Cache cachedResponse = (Cache)entries.get(key);
      // Missing key gives null.
      if (cachedResponse == null) {
         return null;
      } else {
         // cached entries expire after 15 minutes
         return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (ZenvaVanApiResponse)cachedResponse.getItem();
      }
   }

   public final void putZenvaVan(int size, boolean schedulable, String startsAfter, String startsBefore, int pageNumber, ZenvaVanApiResponse response) {
      Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
      Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
      Intrinsics.checkNotNullParameter(response, "response");
      MiviNixParameters key = new MiviNixParameters(size, schedulable, startsAfter, startsBefore, pageNumber);
      // An equal key replaces the previous response and time.
      entries.put(key, new Cache(response, System.currentTimeMillis()));
   }
}
