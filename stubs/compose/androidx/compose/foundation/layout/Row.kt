// Stand-in for Jetpack Compose's Row (androidx.compose.foundation.layout), which can't run here.
@file:JvmName("RowKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.NamedMeasurePolicy

private val rowPolicy = NamedMeasurePolicy("Row")

/**
 * Arrangement and alignment are dropped; Compose lays children out by them.
 */
@Composable
inline fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) = Layout("Row", modifier) { RowScopeInstance.content() }

/**
 * One shared policy whatever the arguments.
 */
fun rowMeasurePolicy(h: Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = rowPolicy
fun b(h: Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int) = rowMeasurePolicy(h, v, composer, changed)
fun a(h: Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int) = rowMeasurePolicy(h, v, composer, changed)
