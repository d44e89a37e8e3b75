// Stand-in for androidx.navigation:navigation-compose, which needs the real Compose and can't run here: the host shows
// the composable of the current route, and system Back pops its back stack while it holds more than one entry.
@file:JvmName("NavHostKt")
package androidx.navigation.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.NoAnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** Java calls this under its compiled shape: NavHost(navController, startDestination, modifier, contentAlignment, route,
 *  enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, composer, changed, changed1, default) */
@Composable
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
            route: String? = null, enterTransition: ((Any) -> EnterTransition)? = null, exitTransition: ((Any) -> ExitTransition)? = null,
            popEnterTransition: ((Any) -> EnterTransition)? = null, popExitTransition: ((Any) -> ExitTransition)? = null,
            sizeTransform: ((Any) -> Any?)? = null, builder: NavGraphBuilder.() -> Unit) {
    val graph = remember(builder) { NavGraphBuilder().apply(builder) }
    if (navController.currentBackStackEntry == null) navController.navigate(startDestination)
    val entry = navController.currentBackStackEntry!!
    val dispatcher = (LocalView.current.findViewTreeOnBackPressedDispatcherOwner() ?: LocalContext.current as? OnBackPressedDispatcherOwner)?.onBackPressedDispatcher
    val onBack = remember(navController) { object : OnBackPressedCallback(false) { override fun handleOnBackPressed() { navController.popBackStack() } } }
    onBack.isEnabled = navController.previousBackStackEntry != null
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(onBack)
        onDispose { onBack.remove() }
    }
    val content = graph.destinations[entry.destination.route] ?: error("no route ${entry.destination.route}")
    // The transition arguments, sizeTransform, contentAlignment and route are never used here, so
    // nothing animates; the library animates between destinations with them.
    Layout("NavHost", modifier) {
        currentComposer.startMovableGroup(2000, entry)
        NoAnimatedContentScope.content(entry)
        currentComposer.endMovableGroup()
    }
}

fun NavGraphBuilder.composable(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) { destinations[route] = content }
