/*
 * Emits the no-account screen's action-bar title as a stateless composable body. The text comes
 * from a string resource, so it follows the current locale. NoAccountScreenSingletons wraps its
 * single instance as lambda1 under key -1543436272.
 */
package authentication.screen;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import authentication.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class NoAccountTitleLambda implements Function2 {
    public static final NoAccountTitleLambda INSTANCE = new NoAccountTitleLambda();

    NoAccountTitleLambda() {
        super();
    }

    public final void drawContent(Composer $composer, int $changed) {
        // When nothing has changed, the group is skipped and the string resource is not read
        // again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1543436272, $changed, -1,
                        "ca.examplesoft.authentication.screen.ComposableSingletons$NoAccountScreenKt.lambda-1.<anonymous> (NoAccountScreen.kt:68)");
            }
            // Only the text is supplied; every other parameter of the text call is passed as null,
            // zero or false.
            TextKt.b(StringResources_androidKt.stringResource(R.string.ms_common_no_account_actionbar_title, $composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        drawContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
