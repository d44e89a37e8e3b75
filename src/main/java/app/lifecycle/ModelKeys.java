/*
 * Yields a string key for a Kotlin class, taken directly from the KClass's a() result.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ModelKeys {
   public static final String keyOf(KClass<?> $this$keyOf) {
      Intrinsics.checkNotNullParameter($this$keyOf, "<this>");
      return $this$keyOf.a();
   }
}
