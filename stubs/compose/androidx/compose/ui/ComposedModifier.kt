// Stand-in for Jetpack Compose (androidx.compose.ui), which can't run here: modifiers stay as they are built.
@file:JvmName("ComposedModifierKt")
package androidx.compose.ui

import androidx.compose.runtime.Composer

/**
 * The modifier comes back unchanged, whereas Compose expands composed elements.
 */
fun Composer.materialize(modifier: Modifier): Modifier = modifier
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier
fun e(composer: Composer, modifier: Modifier): Modifier = modifier
