// Stand-in for ConstraintLayout-compose's anchor links (androidx.constraintlayout.compose) as Java calls them.
@file:JvmName("AnchorablesKt")
package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp

// Java callers: b(anchorable, anchor, margin, goneMargin, mask, marker) = anchorable.linkTo(anchor, margin, goneMargin)
fun b(anchorable: VerticalAnchorable, anchor: VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
    anchorable.linkTo(anchor, Dp(margin), Dp(goneMargin))
fun a(anchorable: HorizontalAnchorable, anchor: HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
    anchorable.linkTo(anchor, Dp(margin), Dp(goneMargin))
