/*
 * Draws a logo image as a stateless composable body. LoginScreenSingletons wraps its single
 * instance as lambda1 under key -673348896, and Compose calls it through invoke with a Composer
 * and change flags. The body skips itself when it can; otherwise it loads the drawable resource
 * and emits one Image with a fixed content description.
 */
package authentication.screen;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.FixedScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import authentication.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class AdpLabelLambda implements Function2 {
    public static final AdpLabelLambda INSTANCE = new AdpLabelLambda();

    AdpLabelLambda() {
        super();
    }

    public final void drawContent(Composer $composer, int $changed) {
        // This is the Compose skip check. When the low two flag bits equal 2 and the composer is
        // in skipping mode, the existing group is kept as is and no resource is loaded again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-673348896, $changed, -1,
                        "ca.examplesoft.authentication.screen.ComposableSingletons$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:480)");
            }
            Modifier modifier = PaddingKt.k(SizeKt.f(Modifier.Companion, 0.0F, 1, null), 0.0F, androidx.compose.ui.unit.Dp.k(6), 1, null);
            // ContentScale.None draws the painter at its own size, with no scaling to the
            // modifier's bounds.
            FixedScale contentScale = ContentScale.Companion.getNone();
            // This is the only logo lambda here that passes a non-null ColorFilter;
            // BambooIconLambda and BambooLabelLambda both pass null.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.adp_logo, $composer, 0), "ADP", modifier, null,
                    contentScale, 0.0F, ColorFilter.Companion.b(ColorFilter.Companion, Color.Companion.e(), 0, 2, null),
                    $composer, 1597872, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Compose calls this bridge. It casts the arguments to Composer and Number, so a wrong type
     * throws ClassCastException and a null flag argument throws NullPointerException.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        drawContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
