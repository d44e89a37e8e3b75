@file:JvmName("ExpandableListWithHeaders")

package designsystem.component.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The titled expandable list under the name Kotlin screens call it: ExpandableListWithHeaderKt's (square corners).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExpandableListWithHeader(title: String, totalItems: Int, expanded: Boolean, onExpand: (Boolean) -> Unit, content: @Composable () -> Unit) =
    ExpandableListWithHeaderKt.ExpandableListWithHeader(title, totalItems, expanded, 0f, onExpand, content as Function2<Composer, Int, Unit>, currentComposer, 0, 8)
