// Stand-in for androidx.navigation:navigation-compose, which needs the real Compose and can't run here.
@file:JvmName("NavHostControllerKt")
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

/** Java: rememberNavController(navigators, composer, changed) */
@Composable
fun rememberNavController(vararg navigators: Navigator<*>): NavHostController = remember { NavHostController() }
