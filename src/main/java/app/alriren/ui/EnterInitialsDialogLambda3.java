/*
 * Single shared composable with no receiver that resolves AppStrings.warning and passes it to
 * TextKt.b with null or zero for the other arguments. It skips recomposition when Compose reports
 * the input unchanged.
 */
package app.alriren.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import timeclock.AppStrings;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class EnterInitialsDialogLambda3 implements Function2<Composer, Integer, Unit> {
    /**
     * Wrapped by EnterInitialsDialogSingletons as lambda3 under key 1662328528, the key the trace
     * call repeats.
     */
    public static final EnterInitialsDialogLambda3 INSTANCE = new EnterInitialsDialogLambda3();

    EnterInitialsDialogLambda3() {
    }

    public final void invoke(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer can skip.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1662328528, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.ComposableSingletons$EnterInitialsDialogKt.lambda-3.<anonymous> (EnterInitialsDialog.kt:38)");
            }
            TextKt.b(StringResources_androidKt.stringResource(AppStrings.warning, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    /**
     * Boxed entry point that unboxes the flags and returns Unit.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
