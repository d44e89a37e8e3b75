/*
 * Emits the auto-mirrored back-arrow icon with the content description "Back" from a single shared
 * Function2 instance. invoke casts its two arguments to a Composer and an int, then calls content.
 */
package authentication.screen;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.Icons.AutoMirrored.Filled;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class DebugSettingsBackIconLambda implements Function2 {
    public static final DebugSettingsBackIconLambda INSTANCE = new DebugSettingsBackIconLambda();

    DebugSettingsBackIconLambda() {
    }

    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 (for example, i = 6 gives 6 & 3 = 2) and composer.u()
        // returns true, only composer.A() runs and no icon is emitted.
        if ((i & 3) == 2 && composer.u()) {
            composer.A();
            return;
        }
        // ComposerKt.Q and ComposerKt.P sit under the same ComposerKt.H() check, so each opening
        // call gets its matching closing call.
        if (ComposerKt.H()) {
            ComposerKt.Q(558366940, i, -1, "ca.zalvorio.authentication.screen.ComposableSingletons$DebugSettingsScreenKt.lambda-2.<anonymous> (DebugSettingsScreen.kt:94)");
        }
        IconKt.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(Filled.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override // Ia.Function2
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;

    }
}
