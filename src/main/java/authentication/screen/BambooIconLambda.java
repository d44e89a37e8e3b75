/*
 * Draws a logo image as a stateless composable body. LoginScreenSingletons wraps its single
 * instance as lambda3 under key -231623012, which matches its trace key. Its Image call matches
 * BambooLabelLambda's exactly, and only the key and trace label differ, so a change to this logo
 * usually has to be made in both files.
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

final class BambooIconLambda implements Function2 {
    /**
     * A single shared instance is enough because the body keeps no state of its own between calls.
     */
    public static final BambooIconLambda INSTANCE = new BambooIconLambda();

    BambooIconLambda() {
        super();
    }

    public final void drawContent(Composer $composer, int $changed) {
        // When the flags and the composer show nothing has changed, the existing group is reused
        // and the drawable is not looked up again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-231623012, $changed, -1,
                        "ca.examplesoft.authentication.screen.ComposableSingletons$LoginScreenKt.lambda-3.<anonymous> (LoginScreen.kt:522)");
            }
            Modifier.Companion companion = Modifier.Companion;
            float vertical = androidx.compose.ui.unit.Dp.k(6);
            Modifier modifier = PaddingKt.j(companion, androidx.compose.ui.unit.Dp.k(80), vertical);
            ContentScale contentScale = ContentScale.Companion.a();
            // No color filter is passed, so the drawable keeps its own colors. The content
            // description lets accessibility services announce the logo.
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
