// Stand-in for Jetpack Compose Foundation's lazy grids (androidx.compose.foundation.lazy.grid), which can't run here.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Stable

@Stable interface LazyGridItemScope
