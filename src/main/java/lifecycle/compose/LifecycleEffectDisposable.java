/*
 * Holds a lifecycle owner and the observer registered on it; d removes that observer from the
 * owner's current lifecycle, undoing the registration.
 */
package lifecycle.compose;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEffectDisposable implements DisposableEffectResult {
   final LifecycleOwner lifecycleOwner;
   final LifecycleEventObserver observer;

   public LifecycleEffectDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
   }

   @Override
   public void d() {
      this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
   }
}
