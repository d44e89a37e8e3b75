// Stand-in for androidx.navigation (runtime), whose Compose host can't run here: a back stack of routes.
package androidx.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

open class NavDestination(val route: String?) {
    override fun toString() = "NavDestination($route)"
}

abstract class Navigator<D : NavDestination>

/** the routes of a graph and what each shows */
class NavGraphBuilder internal constructor() {
    val destinations = LinkedHashMap<String, @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
}

class NavBackStackEntry internal constructor(val destination: NavDestination, val arguments: Bundle?)

open class NavController {
    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
    }

    private val listeners = ArrayList<OnDestinationChangedListener>()
    private var stack by mutableStateOf(listOf<NavBackStackEntry>())

    val currentBackStackEntry: NavBackStackEntry? get() = stack.lastOrNull()
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination
    val previousBackStackEntry: NavBackStackEntry? get() = stack.getOrNull(stack.size - 2)

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners += listener
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, it.arguments) }
    }

    /**
     * This stub pushes any route; the library throws IllegalArgumentException for a route that is
     * not in the graph.
     */
    fun navigate(route: String) {
        stack = stack + NavBackStackEntry(NavDestination(route), null)
        changed()
    }

    /** navigate(route) { popUpTo(route) { inclusive = true } } */
    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) {
        val options = NavOptionsBuilder().apply(builder)
        options.popUpToRoute?.let { target ->
            val i = stack.indexOfLast { it.destination.route == target }
            if (i >= 0) stack = stack.subList(0, if (options.popUpToInclusive) i else i + 1)
        }
        navigate(route)
    }

    fun popBackStack(): Boolean {
        if (stack.size <= 1) return false
        stack = stack.dropLast(1)
        changed()
        return true
    }

    /**
     * navigate$default ignores navOptions and navigatorExtras and just pushes the route; the
     * library applies both.
     */
    companion object {
        /** Java: NavController.navigate$default(controller, route, navOptions, navigatorExtras, mask, marker) */
        @JvmStatic @JvmName("navigate\$default")
        fun navigateDefault(controller: NavController, route: String, navOptions: Any?, navigatorExtras: Any?, mask: Int, marker: Any?) =
            controller.navigate(route)
    }

    private fun changed() {
        val top = stack.last()
        listeners.toList().forEach { it.onDestinationChanged(this, top.destination, top.arguments) }
    }
}

class NavHostController : NavController()

class NavOptionsBuilder {
    internal var popUpToRoute: String? = null
    internal var popUpToInclusive = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        popUpToInclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}

class PopUpToBuilder {
    var inclusive: Boolean = false
}

