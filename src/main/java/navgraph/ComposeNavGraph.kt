/*
 * A singleton helper that registers one route per call on a given NavGraphBuilder. It wraps the
 * content so that the content receives the destination's back-stack entry.
 */
package navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Declares the sign-in screens' destinations. */
object ComposeNavGraph {
    /**
     * Adds [route] showing [content]. When [animated], the screen slides in from [offsetX] pixels over
     * [durationMillis]; the Compose stand-in's host shows it at once.
     */
    fun composable(
        builder: NavGraphBuilder,
        animated: Boolean,
        route: String,
        durationMillis: Int,
        offsetX: Int,
        content: @Composable (NavBackStackEntry) -> Unit,
    ) {
        // The entry handed to content carries the arguments and lifecycle of that visit to the
        // route.
        builder.composable(route) { entry -> content(entry) }
    }
}
