/*
 * Supplies a stateless Compose content block, reached through invoke, that makes one
 * BottomSheetDefaults.a.a call with Color.b.h() among its arguments.
 */
package chatbot.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.BottomSheetDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

/**
 * Draws the bottom sheet's drag handle with default size and shape in white.
 */
final class ChatBotScreenLambda1 implements Function2 {

    public static final ChatBotScreenLambda1 INSTANCE = new ChatBotScreenLambda1();

    /**
     * Calls only composer.A() when the low two bits of changed equal 2 and composer.u() is true.
     * For example, changed = 6 has low bits 2, so u() decides, while changed = 3 always takes the
     * else branch.
     */
    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            // ComposerKt.Q and ComposerKt.P are each guarded by ComposerKt.H(), so the drawing
            // call runs whether or not they do.
            if (ComposerKt.H()) {
                ComposerKt.Q(-2027644568, changed, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ComposableSingletons$ChatBotScreenKt.lambda-1.<anonymous> (ChatBotScreen.kt:94)");
            }
            BottomSheetDefaults.a.a(null, 0.0F, 0.0F, null, Color.b.h(), composer, 221184, 15);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    /**
     * Adapts the untyped call: a non-Composer first argument or a non-Number second argument
     * throws ClassCastException, and a null second argument throws NullPointerException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
