// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose's viewModel(modelClass, ...), which needs the real Compose:
// the view model comes from the owner's store.
@file:JvmName("ViewModelKt")
@file:JvmMultifileClass
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Java: viewModel(modelClass, owner, key, factory, extras, composer, changed, default) */
@Composable
fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current,
                               key: String? = null, factory: ViewModelProvider.Factory? = null,
                               extras: CreationExtras = CreationExtras.Empty): VM {
    // With a null factory, this stub ignores the extras argument; the library passes it along with
    // the owner's default factory.
    val provider = if (factory != null) ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
        else ViewModelProvider(viewModelStoreOwner)
    return if (key == null) provider[modelClass.java] else provider[key, modelClass.java]
}
