// Stand-in for Jetpack Compose Foundation's lazy lists (androidx.compose.foundation.lazy), which can't run here:
// every item is composed and recorded.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable interface LazyItemScope

internal object LazyItemScopeInstance : LazyItemScope
