// Stand-in for Jetpack Compose Foundation's pager state factory (PagerState.kt, so Java sees PagerStateKt).
package androidx.compose.foundation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * initialPageOffsetFraction is ignored here, unlike Compose.
 */
@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, pageCount) }
