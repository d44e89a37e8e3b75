/*
 * Resolves the ViewModelStoreOwner for composable code through a ProvidableCompositionLocal built
 * from a function that returns null. getCurrent reads the local from the Composer. When that read
 * gives null, it falls back to findViewTreeViewModelStoreOwner. provides turns a non-null owner
 * into a ProvidedValue for that same local.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import androidx.lifecycle.ViewModelStoreOwner;

public final class LocalViewModelStoreOwner {
    public static final int $stable = 0;
    public static final LocalViewModelStoreOwner INSTANCE = new LocalViewModelStoreOwner();
    private static final ProvidableCompositionLocal localViewModelStoreOwner = CompositionLocalKt.d(null, new Function0<ViewModelStoreOwner>() {
        @Override
        public final ViewModelStoreOwner invoke() {
            return null;
        }
    }, 1, null);

    private LocalViewModelStoreOwner() {
    }

    public final ViewModelStoreOwner getCurrent(Composer composer, int changed) {
        composer.f(-584162872);
        if (ComposerKt.H()) {
            ComposerKt.Q(-584162872, changed, -1, "androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.<get-current> (LocalViewModelStoreOwner.kt:38)");
        }
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.D(localViewModelStoreOwner);
        // A null from the local triggers the view-tree lookup. That lookup's result is returned as
        // is, so getCurrent can still return null.
        if (viewModelStoreOwner == null) {
            viewModelStoreOwner = ViewTreeViewModelStoreOwnerKt.findViewTreeViewModelStoreOwner(composer, 0);
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.Q();
        return viewModelStoreOwner;
    }

    public final ProvidedValue provides(ViewModelStoreOwner viewModelStoreOwner) {
        // A null owner is rejected at once with a Kotlin null-check exception.
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        return localViewModelStoreOwner.d(viewModelStoreOwner);
    }
}
