// Stand-in for Jetpack Compose's Column (androidx.compose.foundation.layout), which can't run here.
@file:JvmName("ColumnKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.NamedMeasurePolicy

private val columnPolicy = NamedMeasurePolicy("Column")

/**
 * Arrangement and alignment are dropped; Compose lays children out by them.
 */
@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = Layout("Column", modifier) { ColumnScopeInstance.content() }

/**
 * One shared policy whatever the arguments.
 */
fun columnMeasurePolicy(v: Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = columnPolicy
fun a(v: Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int) = columnMeasurePolicy(v, h, composer, changed)
