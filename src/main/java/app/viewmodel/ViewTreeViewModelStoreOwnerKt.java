/*
 * Finds the ViewModelStoreOwner attached to a View. findViewTreeViewModelStoreOwner casts the
 * value the Composer returns for AndroidCompositionLocals_androidKt.k() to a View. It then passes
 * that View to ViewTreeViewModelStoreOwner.get.
 */
package app.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewTreeViewModelStoreOwnerKt {
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer composer, int changed) {
        composer.f(1382572291);
        if (ComposerKt.H()) {
            ComposerKt.Q(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        // This may be null when no owner is set on the View tree;
        // LocalViewModelStoreOwner.getCurrent returns it unchanged.
        ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get((View) composer.D(AndroidCompositionLocals_androidKt.k()));
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.Q();
        return owner;
    }
}
