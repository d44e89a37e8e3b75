// Stand-in for Jetpack Compose Material's content colour local (androidx.compose.material), which can't run here.
@file:JvmName("ContentColorKt")
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** Typed Any: Java providers pass Color.boxImpl(value), which the stand-in's Color gives as Any. */
val LocalContentColor: ProvidableCompositionLocal<Any> = compositionLocalOf { Color.Black }
