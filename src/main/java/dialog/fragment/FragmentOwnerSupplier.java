/*
 * Returns the fragment given at construction each time it is invoked. AlertDialogFragment uses it,
 * read through OwnerProvider, to name itself as the view model owner.
 */
package dialog.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public FragmentOwnerSupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    final Fragment fragment;
}
