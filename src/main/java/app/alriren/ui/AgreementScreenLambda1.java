/*
 * Composable body, kept as one shared instance, that resolves the AppStrings.alert string resource
 * and passes it as the first argument of TextKt.b, with null or zero for the remaining arguments.
 */
package app.alriren.ui;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import timeclock.AppStrings;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

final class AgreementScreenLambda1 implements Function2<Composer, Integer, Unit> {
    /**
     * Sole instance; AgreementScreenSingletons wraps it under key -655225652, the same key this
     * body passes to traceEventStart.
     */
    public static final AgreementScreenLambda1 INSTANCE = new AgreementScreenLambda1();

    AgreementScreenLambda1() {
    }

    public final void invoke(Composer $composer, int $changed) {
        // Runs unless the low two bits of $changed equal 2 and the composer can skip; in that case
        // skipToGroupEnd keeps the earlier output.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-655225652, $changed, -1, "ca.zalvorio.makeshift.timeclock.alriren.ui.ComposableSingletons$AgreementScreenKt.lambda-1.<anonymous> (AgreementScreen.kt:107)");
            }
            TextKt.b(StringResources_androidKt.stringResource(AppStrings.alert, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
