/*
 * Builds a ContextScope whose context combines the immediate main dispatcher with the element
 * returned by T0_2.b(null, 1, null).
 */
package app.lifecycle;

import Va.T0_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import ua.q_2;

public abstract class ScopeFactory {
   public static final ContextScope createScope() {
      CoroutineContext context;
      // Without a usable main dispatcher the scope gets an empty context.
      try {
         context = Dispatchers.getMain().getImmediate();
      } catch (IllegalStateException e) {
         context = EmptyCoroutineContext.INSTANCE;
      } catch (q_2 e) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      // plus merges the two contexts, so the extra element is present even when the dispatcher
      // part is empty.
      return new ContextScope(context.plus(T0_2.b(null, 1, null)));
   }
}
