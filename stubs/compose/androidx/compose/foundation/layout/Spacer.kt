// Stand-in for Jetpack Compose's Spacer (androidx.compose.foundation.layout), which can't run here.
@file:JvmName("SpacerKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.NamedMeasurePolicy

@Composable
fun Spacer(modifier: Modifier) = Layout("Spacer", modifier) {}

/** Java: Spacer(modifier, composer, changed), release-build name */
@Composable
fun a(modifier: Modifier) = Spacer(modifier)
