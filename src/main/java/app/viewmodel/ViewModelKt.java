/*
 * Two static viewModel entry points that forward their arguments unchanged to ViewModelAndroidKt.
 * The first takes the owner, model class, key, factory and extras. The second puts the class first
 * and adds the Composer together with the changed and defaults ints.
 */
package app.viewmodel;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public abstract class ViewModelKt {
    public static final ViewModel viewModel(ViewModelStoreOwner viewModelStoreOwner, KClass modelClass, String key, ViewModelProvider.Factory viewModelFactory, CreationExtras extras) {
        return ViewModelAndroidKt.get(viewModelStoreOwner, modelClass, key, viewModelFactory, extras);
    }

    public static final ViewModel viewModel(KClass modelClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory viewModelFactory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ViewModelAndroidKt.viewModel(modelClass, viewModelStoreOwner, key, viewModelFactory, extras, composer, changed, defaults);
    }
}
