/*
 * Zero-argument function that returns the fragment it was built with; DashboardFragment passes
 * itself, so OwnerProvider can hand the fragment out as the ViewModel store owner.
 */
package dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
