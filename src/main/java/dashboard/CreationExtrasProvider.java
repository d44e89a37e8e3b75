/*
 * Supplies CreationExtras for a lazily created ViewModel. Extras from the caller's provider take
 * priority, then the owner's default extras, and finally empty extras.
 */
package dashboard;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 extrasProvider;
   final Lazy lazy;

   public CreationExtrasProvider(Function0 extrasProvider, Lazy lazy) {
      super(0);
      this.extrasProvider = extrasProvider;
      this.lazy = lazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 provider = this.extrasProvider;
      CreationExtras extras;
      // DashboardFragment passes null here, so its extras always come from the owner path below.
      if (provider != null) {
         extras = (CreationExtras) provider.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reading the lazy resolves the owner on first use; an owner that does not offer a default
      // factory gets CreationExtras.Empty.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
