/*
 * Collects AutoCloseable resources, some under string keys and some unkeyed, and closes them
 * together in one pass. isClosed is volatile, and the instance methods read and change both
 * collections only while holding lock. After closeAll, any new addition is closed at once instead
 * of stored. Replacing a keyed entry closes the entry it displaces. An exception thrown by close
 * comes back wrapped in a RuntimeException.
 */
package app.lifecycle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CloseableRegistry {
   private final Lock lock;
   /**
    * The linked map and set keep insertion order, which sets the order in which closeAll closes
    * entries.
    */
   private final Map<String, AutoCloseable> keyedCloseables;
   private final Set<AutoCloseable> closeables;
   private volatile boolean isClosed;

   public CloseableRegistry() {
      this.lock = new Lock();
      this.keyedCloseables = new LinkedHashMap<>();
      this.closeables = new LinkedHashSet<>();
   }

   public static final void closeCloseable(CloseableRegistry $this, AutoCloseable it) {
      $this.closeQuietly(it);
   }

   public static final Set<AutoCloseable> getCloseables(CloseableRegistry $this) {
      return $this.closeables;
   }

   public static final Map<String, AutoCloseable> getKeyedCloseables(CloseableRegistry $this) {
      return $this.keyedCloseables;
   }

   // Failures while closing are rethrown unchecked.
   private final void closeQuietly(AutoCloseable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
   }

   public final void addCloseable(AutoCloseable closeable) {
      Intrinsics.checkNotNullParameter(closeable, "closeable");
      if (this.isClosed) {
         this.closeQuietly(closeable);
      } else {
         synchronized (this.lock) {
            getCloseables(this).add(closeable);
            Unit result = Unit.INSTANCE;
         }
      }

   }

   public final void putCloseable(String key, AutoCloseable closeable) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(closeable, "closeable");
      if (this.isClosed) {
         this.closeQuietly(closeable);
      } else {
         AutoCloseable previous;
         synchronized (this.lock) {
            // put returns the displaced entry, or null for a new key. That entry is closed after
            // the lock is released, so a slow close does not block other callers, and closeQuietly
            // ignores null.
            previous = getKeyedCloseables(this).put(key, closeable);
         }

         this.closeQuietly(previous);
      }

   }

   public final void closeAll() {
      // The flag turns a second call into a no-op. Keyed entries close first, then unkeyed ones,
      // each in insertion order.
      if (!this.isClosed) {
         this.isClosed = true;
         synchronized (this.lock) {
            for (AutoCloseable closeable : getKeyedCloseables(this).values()) {
               // An exception from one close leaves this loop through the RuntimeException, so
               // entries after it are not closed by this call.
               closeCloseable(this, closeable);
            }

            for (AutoCloseable closeable : getCloseables(this)) {
               closeCloseable(this, closeable);
            }

            // Only the unkeyed closeables are removed; keyed ones stay retrievable.
            getCloseables(this).clear();
            Unit result = Unit.INSTANCE;
         }
      }

   }

   /**
    * This returns null for an unknown key, and entries stay readable after closeAll.
    */
   public final AutoCloseable getCloseable(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      AutoCloseable closeable;
      synchronized (this.lock) {
         closeable = getKeyedCloseables(this).get(key);
      }

      return closeable;
   }
}
