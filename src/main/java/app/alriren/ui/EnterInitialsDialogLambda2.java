/*
 * Single shared composable for a TextButton row slot. It resolves AppStrings.clear and hands it to
 * TextKt.b, colored with the ColorKt.Color(4282958554L) literal that the edit label in
 * EnterInitialsDialogLambda1 also uses.
 */
package app.alriren.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import timeclock.AppStrings;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class EnterInitialsDialogLambda2 implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Wrapped once by EnterInitialsDialogSingletons with key -1648186293, matching the key passed
     * to traceEventStart.
     */
    public static final EnterInitialsDialogLambda2 INSTANCE = new EnterInitialsDialogLambda2();

    EnterInitialsDialogLambda2() {
    }

    @Override
    public Unit invoke(RowScope $this$TextButton, Composer composer, Integer num) {
        invoke($this$TextButton, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // A call that carries bit 16 without bit 1, while the composer can skip, reuses the
        // earlier output; every other case resolves the string again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1648186293, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.ComposableSingletons$EnterInitialsDialogKt.lambda-2.<anonymous> (EnterInitialsDialog.kt:89)");
        }
        // The 384 flag and 131066 mask equal those of the edit label, so the two buttons differ
        // only in the string resource.
        TextKt.b(StringResources_androidKt.stringResource(AppStrings.clear, $composer, 0), null, ColorKt.Color(4282958554L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
