/*
 * The width is taken as dp, not pixels: 300f gives 150.dp.
 */
package app.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of the sign-in header's logo: half the header's width. */
class LogoSizeCalculator {
    fun calculate(headerWidth: Float): Dp = (headerWidth / 2).dp
}
