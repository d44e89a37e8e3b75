// Stand-in for androidx.activity:activity-compose, which needs the real Compose and can't run here: an activity
// shows its composable in a stand-in ComposeView.
@file:JvmName("ComponentActivityKt")
package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(parent: CompositionContext?, content: @Composable () -> Unit) {
    val existing = (window.decorView.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0) as? ComposeView
    val view = existing ?: ComposeView(this).also {
        setContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    // The parent is ignored, unlike activity-compose, which sets it as the view's parent
    // composition.
    view.setContent(content)
}

fun ComponentActivity.setContent(content: @Composable () -> Unit) = setContent(null, content)

/** Java: ComponentActivityKt.setContent$default(activity, null, content, 1, null) */
@JvmName("setContent\$default")
fun setContentDefault(activity: ComponentActivity, parent: CompositionContext?, content: Function2<*, *, *>, mask: Int, marker: Any?) {
    @Suppress("UNCHECKED_CAST")
    activity.setContent(parent, content as @Composable () -> Unit)
}
