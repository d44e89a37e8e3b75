/*
 * Adapts a fixed CoroutineContext into a CoroutineScope that is also AutoCloseable, so it can be
 * held in a CloseableRegistry. close hands that context to B0_2.f.
 */
package app.lifecycle;

import Va.B0_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements AutoCloseable, CoroutineScope {
   private final CoroutineContext coroutineContext;

   public ContextScope(CoroutineContext coroutineContext) {
      Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
      this.coroutineContext = coroutineContext;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public void close() {
      B0_2.f(this.getCoroutineContext(), null, 1, null);
   }
}
