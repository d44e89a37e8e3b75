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

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners += listener
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, it.arguments) }
    }

    fun removeOnDestinationChangedListener(listener: OnDestinationChangedListener) { listeners -= listener }

    fun navigate(route: String) {
        stack = stack + NavBackStackEntry(NavDestination(route), null)
        changed()
    }

    fun popBackStack(): Boolean {
        if (stack.size <= 1) return false
        stack = stack.dropLast(1)
        changed()
        return true
    }

    private fun changed() {
        val top = stack.last()
        listeners.toList().forEach { it.onDestinationChanged(this, top.destination, top.arguments) }
    }
}

class NavHostController : NavController()
