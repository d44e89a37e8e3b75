/*
 * Composable TextButton row content, kept as a single instance. It resolves AppStrings.edit and
 * passes it to TextKt.b along with ColorKt.Color(4282958554L), the same color literal used by the
 * link style in AnnotatedTextKt.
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

final class EnterInitialsDialogLambda1 implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Shared instance that EnterInitialsDialogSingletons wraps under key 749801545, which the
     * trace call below repeats.
     */
    public static final EnterInitialsDialogLambda1 INSTANCE = new EnterInitialsDialogLambda1();

    EnterInitialsDialogLambda1() {
    }

    /**
     * Boxed bridge: unboxes the flags, so a null Integer would throw, then returns Unit.
     */
    @Override
    public Unit invoke(RowScope $this$TextButton, Composer composer, Integer num) {
        invoke($this$TextButton, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skips only when bit 16 of $changed is set, bit 1 is clear and the composer allows
        // skipping; otherwise the label is composed again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(749801545, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.ComposableSingletons$EnterInitialsDialogKt.lambda-1.<anonymous> (EnterInitialsDialog.kt:79)");
        }
        TextKt.b(StringResources_androidKt.stringResource(AppStrings.edit, $composer, 0), null, ColorKt.Color(4282958554L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
