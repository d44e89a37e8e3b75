// Stand-in for Jetpack Compose's font families (androidx.compose.ui.text.font), which can't run here.
@file:JvmName("FontFamilyKt")
package androidx.compose.ui.text.font

/**
 * An empty list is kept here; Compose rejects it.
 */
fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())

// release-build name
fun b(vararg fonts: Font): FontFamily = FontFamily(*fonts)
