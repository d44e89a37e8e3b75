// Stand-in for Jetpack Compose Foundation's lazy list entry points (androidx.compose.foundation.lazy), which can't run here.
@file:JvmName("LazyDslKt")
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Java callers: LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
// userScrollEnabled, content, composer, changed, default); every item is composed and recorded.
fun LazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
               verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?,
               userScrollEnabled: Boolean, content: Function1<LazyListScope, Unit>, composer: Composer, changed: Int, default: Int) {
    val scope = LazyListScope().apply { content(this) }
    // Every item is reported visible, however many there are.
    state?.layoutInfo = LazyListLayoutInfo(scope.items.mapIndexed { i, (key, _) ->
        object : LazyListItemInfo { override val index = i; override val key: Any = key ?: i }
    }, scope.items.size)
    val ui = composer.uiRecorder()
    ui.begin(UiNode("LazyColumn", modifier = modifier))
    // Every declared item is composed in one pass, where Compose composes only those in view.
    scope.items.forEachIndexed { i, (key, item) ->
        composer.startMovableGroup(1000, key ?: i)
        @Suppress("UNCHECKED_CAST")
        (item as Function3<LazyItemScope, Composer, Int, Any?>).invoke(LazyItemScopeInstance, composer, 0)
        composer.endMovableGroup()
    }
    ui.end()
}
