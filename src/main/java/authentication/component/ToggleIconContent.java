/*
 * Composable content for the password visibility button: it draws the given vector icon in white
 * at 60% alpha, with a fixed accessibility description.
 */
package authentication.component;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ToggleIconContent implements Function2 {

    /**
     * This is the icon the caller picked from the current visibility, and it stays fixed for this
     * instance.
     */
    final ImageVector icon;

    ToggleIconContent(ImageVector icon) {
        this.icon = icon;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Drawing is skipped when the caller reports no change and the composer allows skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2007451719, $changed, -1,
                        "com.example.authentication.component.MSPasswordInputField.<anonymous>.<anonymous> (MSPasswordInputField.kt:58)");
            }
            IconKt.Icon(icon, "Toggle Password Visibility", null, Color.copy$default(Color.Companion.getWhite(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), $composer,
                    3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
