// Stand-in for Jetpack Compose's AnimatedContent (androidx.compose.animation), which can't run here: the content for
// the target state shows at once.
@file:JvmName("AnimatedContentKt")
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface AnimatedContentTransitionScope<S>

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)

/** Java: togetherWith(enter, exit), release-build name */
fun e(enter: EnterTransition, exit: ExitTransition) = enter togetherWith exit

/** Java: AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer,
 *  changed, default), release-build name */
fun a(targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?, label: String?,
      contentKey: Function1<*, *>?, content: Function4<AnimatedContentScope, Any?, Composer, Int, Any?>, composer: Composer,
      changed: Int, default: Int) {
    val ui = composer.uiRecorder()
    ui.begin(UiNode("AnimatedContent", modifier = modifier ?: Modifier))
    // Only the target state's content is composed, once. transitionSpec, contentAlignment and
    // contentKey are ignored, so no outgoing content lingers.
    content(AnimatedVisibilityScopeInstance, targetState, composer, 0)
    ui.end()
}
