// Stand-in for Compose's ViewCompositionStrategy (androidx.compose.ui.platform), which can't run here: ComposeView keeps
// its composition until the view goes; the strategies are named only.
package androidx.compose.ui.platform

/**
 * Markers without installFor, unlike Compose; ComposeView ignores them.
 */
interface ViewCompositionStrategy {
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy
    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy
}
