// Stand-in for Jetpack Compose Foundation's lazy lists (androidx.compose.foundation.lazy), which can't run here:
// every item is composed and recorded.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Stable interface LazyItemScope

internal object LazyItemScopeInstance : LazyItemScope

/** collects the items that a lazy list's content declares */
class LazyListScope internal constructor() {
    internal val items = ArrayList<Pair<Any?, @Composable LazyItemScope.() -> Unit>>()
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) {
        items.add(key to content)
    }
    /** a header item; the stand-in composes every item, so it stays in the list like any item */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) = item(key, contentType, content)
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) items.add(key?.invoke(i) to { itemContent(i) })
    }
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((T) -> Any)? = null, crossinline itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.size, if (key == null) null else { i: Int -> key(items[i]) }) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((Int, T) -> Any)? = null, crossinline itemContent: @Composable LazyItemScope.(Int, T) -> Unit) =
    items(items.size, if (key == null) null else { i: Int -> key(i, items[i]) }) { itemContent(it, items[it]) }

interface LazyListItemInfo {
    val index: Int
    val key: Any
}

class LazyListLayoutInfo(val visibleItemsInfo: List<LazyListItemInfo>, val totalItemsCount: Int)

@Stable
class LazyListState(firstVisibleItemIndex: Int = 0) {
    /** every item is composed, so every item is visible */
    var layoutInfo: LazyListLayoutInfo = LazyListLayoutInfo(emptyList(), 0)
        internal set
    var firstVisibleItemIndex: Int = firstVisibleItemIndex
        private set
    /**
     * Only the index is stored, and no layout follows, so an index past the end is kept as is;
     * scrollOffset is ignored, and the animated call jumps at once.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0): LazyListState = remember { LazyListState(initialFirstVisibleItemIndex) }

@Composable
fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues? = null,
               reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
               horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: LazyListScope.() -> Unit) {
    val scope = LazyListScope().apply(content)
    state.layoutInfo = LazyListLayoutInfo(scope.items.mapIndexed { i, (key, _) ->
        object : LazyListItemInfo { override val index = i; override val key: Any = key ?: i }
    }, scope.items.size)
    // All items are composed in declaration order, where Compose composes only the visible ones;
    // padding, arrangement and reverseLayout are dropped.
    Layout("LazyColumn", modifier) {
        scope.items.forEachIndexed { i, (key, item) ->
            currentComposer.startMovableGroup(1000, key ?: i)
            LazyItemScopeInstance.item()
            currentComposer.endMovableGroup()
        }
    }
}
