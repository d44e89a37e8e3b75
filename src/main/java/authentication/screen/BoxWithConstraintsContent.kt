/*
 * Draws the logo and title inside a BoxWithConstraints scope, sized from the space that scope
 * offers.
 */
package authentication.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.debug.ui.AuthenticationUiConfig

private class BoxWithConstraintsContent(private val config: AuthenticationUiConfig) {

    @Composable
    fun BoxWithConstraintsScope.layoutContent() {
        // Passes maxWidth as a raw dp float, so a width of 360.dp arrives as 360f.
        ShowLogoAndTitle(config = config, screenWidth = maxWidth.value)
    }
}
