// Stand-in for Jetpack Compose Foundation's pager (androidx.compose.foundation.pager), which can't run here: the current
// page is composed and recorded; scrolling moves to a page at once.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Stable
class PagerState(currentPage: Int = 0, private val count: () -> Int) {
    var currentPage by mutableIntStateOf(currentPage)
        private set
    val settledPage: Int get() = currentPage
    val pageCount: Int get() = count()
    /**
     * pageOffsetFraction is ignored here, unlike Compose, which scrolls the target page by that
     * fraction of the page size.
     */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) { currentPage = page.coerceIn(0, maxOf(0, pageCount - 1)) }
    /**
     * Jumps at once here, unlike Compose, which animates the scroll.
     */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f) = scrollToPage(page)
}

interface PagerScope

internal object PagerScopeInstance : PagerScope

/**
 * Only the current page is composed here, unlike Compose, which also composes the other visible
 * pages and those kept beyond the viewport.
 */
@Composable
fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, pageContent: @Composable PagerScope.(page: Int) -> Unit) =
    Layout("HorizontalPager", modifier) { if (state.pageCount > 0) PagerScopeInstance.pageContent(state.currentPage) }

// Java callers: HorizontalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing,
// verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, snapPosition,
// pageContent, composer, changed, changed1, default)
fun a(state: PagerState, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
      verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?,
      pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: Function4<PagerScope, Int, Composer, Int, Unit>,
      composer: Composer, changed: Int, changed1: Int, default: Int) {
    val ui = composer.uiRecorder()
    ui.begin(UiNode("HorizontalPager", modifier = modifier ?: Modifier))
    if (state.pageCount > 0) pageContent(PagerScopeInstance, state.currentPage, composer, 0)
    ui.end()
}
