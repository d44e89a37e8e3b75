// Stand-in for Jetpack Compose's resource readers (androidx.compose.ui.res), which can't run here.
// Java calls these under their compiled shape: stringResource(int, Composer, int).
@file:JvmName("StringResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any?): String = LocalContext.current.getString(id, *formatArgs)

// release-build names
@Composable fun b(id: Int): String = stringResource(id)
@Composable fun a(id: Int, formatArgs: Array<Any?>): String = stringResource(id, *formatArgs)
/** pluralStringResource(id, count, formatArgs) under the release build's name */
@Composable fun a(id: Int, count: Int, formatArgs: Array<Any?>): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)
