/*
 * Supplies CreationExtras for creating a view model. A non-null result from the optional producer
 * wins; otherwise it uses the lazily resolved owner's default extras, and failing that, the empty
 * extras. Calling this may be the first evaluation of the shared owner Lazy.
 */
package dialog.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public CreationExtrasSupplier(final Function0 extrasProducer, final Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // AlertDialogFragment passes a null producer, so for that fragment this always falls
        // through to the owner path.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // An owner without a default factory gets Empty here instead of null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    final Function0 extrasProducer;
    final Lazy ownerLazy;
}
