// Stand-in for Jetpack Compose Foundation's isSystemInDarkTheme (androidx.compose.foundation), which can't run here.
@file:JvmName("DarkThemeKt")
package androidx.compose.foundation

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.Composable

/**
 * Reads system resources, where Compose reads LocalConfiguration.
 */
@Composable
fun isSystemInDarkTheme(): Boolean =
    (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

// release-build name
@Composable
fun a(): Boolean = isSystemInDarkTheme()
