/*
 * Emits the debug settings title from the debug_settings_title string resource through TextKt.b,
 * using a single shared Function2 instance. invoke casts its arguments to a Composer and an int
 * change mask and passes them to content.
 */
package authentication.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import authentication.R;

import kotlin.Unit;

final class DebugSettingsTitleTextLambda implements Function2 {
    public static final DebugSettingsTitleTextLambda INSTANCE = new DebugSettingsTitleTextLambda();

    DebugSettingsTitleTextLambda() {
    }

    public final void content(Composer composer, int i) {
        // This is the same test as in the back-icon lambda: for i = 2, 2 & 3 = 2, so when
        // composer.u() is true only composer.A() runs.
        if ((i & 3) == 2 && composer.u()) {
            composer.A();
            return;
        }
        if (ComposerKt.H()) {
            ComposerKt.Q(-1328169154, i, -1, "ca.zalvorio.authentication.screen.ComposableSingletons$DebugSettingsScreenKt.lambda-1.<anonymous> (DebugSettingsScreen.kt:88)");
        }
        // Only the resolved string and the composer carry real values, and every other styling
        // argument is passed as zero or null.
        TextKt.b(StringResources_androidKt.b(R.string.debug_settings_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override // Function2
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
