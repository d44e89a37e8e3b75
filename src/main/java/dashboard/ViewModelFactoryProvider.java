/*
 * Chooses the ViewModelProvider.Factory for a lazily created ViewModel. It uses the owner's
 * default factory when the owner offers a non-null one, and otherwise the fragment's own default
 * factory.
 */
package dashboard;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   final Fragment fragment;
   final Lazy lazy;

   public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory;
      // The labelled block lets a found owner factory break straight to the return, skipping the
      // fallback.
      resolved: {
         ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
               break resolved;
            }
         }

         // With DashboardFragment as both owner and fragment, either branch ends at its
         // Hilt-wrapped getDefaultViewModelProviderFactory.
         factory = this.fragment.getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      }

      return factory;
   }
}
