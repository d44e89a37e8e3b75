/*
 * Supplies a Compose content block that loads the R.drawable.ic_chatbot_48dp painter through
 * PainterResources_androidKt.c and passes it to ImageKt.a with the description "MS picture".
 */
package chatbot.ui;

import kotlin.jvm.functions.Function2;

import ca.zalvorio.makeshiftcommon.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

final class MessageBubbleLambda1 implements Function2 {

    public static final MessageBubbleLambda1 INSTANCE = new MessageBubbleLambda1();

    /**
     * Calls only composer.A() when the low two bits of changed equal 2 and composer.u() is true;
     * otherwise it builds the image. ComposerKt.Q and ComposerKt.P run only when ComposerKt.H() is
     * true.
     */
    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-57229714, changed, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ComposableSingletons$MessageBubbleKt.lambda-1.<anonymous> (MessageBubble.kt:190)");
            }
            // The modifier is built inside out: Modifier.a_5 goes through SizeKt.n with Dp.k(40),
            // and that result goes through ClipKt.a with RoundedCornerShapeKt.f().
            ImageKt.a(PainterResources_androidKt.c(R.drawable.ic_chatbot_48dp, composer, 0), "MS picture", ClipKt.a(SizeKt.n(Modifier.a_5, Dp.k(40)), RoundedCornerShapeKt.f()), null, null, 0.0F, null, composer, 48, 120);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    /**
     * Casts the arguments for Content; a wrong type throws ClassCastException and a null second
     * argument throws NullPointerException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
