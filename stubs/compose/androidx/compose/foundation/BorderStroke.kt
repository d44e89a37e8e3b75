// Stand-in for Jetpack Compose Foundation's border stroke builder (androidx.compose.foundation), which can't run here.
@file:JvmName("BorderStrokeKt")
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color

// Java callers: a(width, color) = BorderStroke(width, color)
fun a(width: Float, color: Long): BorderStroke = BorderStroke(width, Color(color.toULong()))
