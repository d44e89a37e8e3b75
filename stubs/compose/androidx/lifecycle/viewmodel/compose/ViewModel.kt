// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose, which needs the real Compose and can't run here: view
// models come from the hosting activity's (or view tree's) store.
@file:JvmName("ViewModelKt")
@file:JvmMultifileClass
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalViewModelStoreOwner {
    private val local: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }

    /**
     * The library's current is nullable and falls back only to the view tree; this stub also tries
     * the context and throws when nothing is found.
     */
    val current: ViewModelStoreOwner
        @Composable get() = local.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
            ?: LocalContext.current as? ViewModelStoreOwner ?: error("no ViewModelStoreOwner")

    infix fun provides(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = local provides owner
}

@Composable
inline fun <reified VM : ViewModel> viewModel(viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current, key: String? = null): VM =
    ViewModelProvider(viewModelStoreOwner).let { if (key == null) it[VM::class.java] else it[key, VM::class.java] }
