/*
 * Emits one icon labelled "Back" as a stateless composable body. NoAccountScreenSingletons wraps
 * its single instance as lambda2 under key 544293294, the same key its trace event uses.
 */
package authentication.screen;

import androidx.compose.material.IconKt;

import androidx.compose.material.icons.Icons.AutoMirrored.Filled;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    BackIconLambda() {
        super();
    }

    public final void drawContent(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(544293294, $changed, -1,
                        "ca.examplesoft.authentication.screen.ComposableSingletons$NoAccountScreenKt.lambda-2.<anonymous> (NoAccountScreen.kt:71)");
            }
            IconKt.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(Filled.a), "Back", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // This bridge casts its arguments to Composer and Number, so a wrong type throws
        // ClassCastException and a null flag argument throws NullPointerException. It returns Unit
        // in every case.
        drawContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
