// Stand-in for Jetpack Compose Foundation's pager (androidx.compose.foundation.pager), which can't run here: the current
// page is composed and recorded; scrolling moves to a page at once.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.Composable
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
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) { currentPage = page.coerceIn(0, maxOf(0, pageCount - 1)) }
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f) = scrollToPage(page)
}

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, pageCount) }

interface PagerScope

internal object PagerScopeInstance : PagerScope

@Composable
fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, pageContent: @Composable PagerScope.(page: Int) -> Unit) =
    Layout("HorizontalPager", modifier) { if (state.pageCount > 0) PagerScopeInstance.pageContent(state.currentPage) }
