// Stand-in for Jetpack Compose Foundation's indications (androidx.compose.foundation), which can't run here: nothing is drawn.
@file:JvmName("IndicationKt")
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

val LocalIndication: ProvidableCompositionLocal<Indication?> = staticCompositionLocalOf { null }

/**
 * Adds nothing; Compose draws the indication here.
 */
fun Modifier.indication(interactionSource: InteractionSource, indication: Indication?): Modifier = this
