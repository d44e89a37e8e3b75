// Stand-in for Jetpack Compose Foundation's lazy vertical grid (androidx.compose.foundation.lazy.grid), which can't run
// here: every item is composed and recorded, in order.
@file:JvmName("LazyGridDslKt")
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Stable
interface GridCells {
    class Fixed(val count: Int) : GridCells
}

internal object LazyGridItemScopeInstance : LazyGridItemScope

/** collects the items that a lazy grid's content declares */
class LazyGridScope internal constructor() {
    internal val items = ArrayList<Pair<Any?, @Composable LazyGridItemScope.() -> Unit>>()
    /**
     * The span is not used.
     */
    fun item(key: Any? = null, span: Any? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit) {
        items.add(key to content)
    }
    fun items(count: Int, key: ((Int) -> Any)? = null, span: Any? = null, contentType: (Int) -> Any? = { null },
              itemContent: @Composable LazyGridItemScope.(Int) -> Unit) {
        for (i in 0 until count) items.add(key?.invoke(i) to { itemContent(i) })
    }
    // release-build name: d(count, key, span, contentType, itemContent) = items
    fun d(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: ((Int) -> Any?)?, itemContent: @Composable LazyGridItemScope.(Int) -> Unit) =
        items(count, key, span, contentType ?: { null }, itemContent)
}

@Composable
fun LazyVerticalGrid(columns: GridCells, modifier: Modifier? = Modifier, state: Any? = null, contentPadding: PaddingValues? = null,
                     reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical? = null,
                     horizontalArrangement: Arrangement.Horizontal? = null, flingBehavior: Any? = null,
                     userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) {
    val scope = LazyGridScope().apply(content)
    // Columns and spans are never used, so items are recorded as one flat run, and all of them are
    // composed, not only those in view as in Compose.
    Layout("LazyVerticalGrid", modifier ?: Modifier) {
        scope.items.forEachIndexed { i, (key, item) ->
            currentComposer.startMovableGroup(1000, key ?: i)
            LazyGridItemScopeInstance.item()
            currentComposer.endMovableGroup()
        }
    }
}

// release-build name: a(...) = LazyVerticalGrid
@Composable
fun a(columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean,
      verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: Any?,
      userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) =
    LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement,
        flingBehavior, userScrollEnabled, content)
