/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner; a result that is not an
 * owner fails with ClassCastException.
 */
package dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerProvider extends Lambda implements Function0 {
   final Function0 provider;

   public OwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner) this.provider.invoke();
   }
}
