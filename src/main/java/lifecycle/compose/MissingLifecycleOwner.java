/*
 * Fallback factory for LocalLifecycleOwnerKt; invoke never returns an owner and always throws
 * IllegalStateException with the not-present message.
 */
package lifecycle.compose;

import Ia.a_2;

import Ja.u_2;

import androidx.lifecycle.LifecycleOwner;

final class MissingLifecycleOwner extends u_2 implements a_2 {
   public static final MissingLifecycleOwner INSTANCE = new MissingLifecycleOwner();

   MissingLifecycleOwner() {
      super(0);
   }

   @Override
   public final LifecycleOwner invoke() {
      throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
   }
}
