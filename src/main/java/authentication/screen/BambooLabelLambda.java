/*
 * Draws a logo image as a stateless composable body. LoginScreenSingletons wraps its single
 * instance as lambda2 under key -133093039, which matches its trace key. It emits the same Image
 * call as BambooIconLambda, with the same drawable, description and modifier, so both singletons
 * render the same logo.
 */
package authentication.screen;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import authentication.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class BambooLabelLambda implements Function2 {
    public static final BambooLabelLambda INSTANCE = new BambooLabelLambda();

    BambooLabelLambda() {
        super();
    }

    public final void drawContent(Composer $composer, int $changed) {
        // When nothing has changed and the composer allows skipping, the whole group is reused and
        // no resource lookup happens.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-133093039, $changed, -1,
                        "ca.examplesoft.authentication.screen.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:502)");
            }
            Modifier.Companion companion = Modifier.Companion;
            float vertical = androidx.compose.ui.unit.Dp.k(6);
            Modifier modifier = PaddingKt.j(companion, androidx.compose.ui.unit.Dp.k(80), vertical);
            ContentScale contentScale = ContentScale.Companion.a();
            // No color filter is passed here, so the drawable keeps its own colors.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.bamboohr_logo, $composer, 0), "BambooHR", modifier,
                    null, contentScale, 0.0F, null, $composer, 24624, 104);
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
