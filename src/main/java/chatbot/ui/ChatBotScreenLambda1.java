package chatbot.ui;

import kotlin.jvm.functions.Function2;

import T.g_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import p0.G_2;

import kotlin.Unit;

/**
 * Draws a single element from g_2.a with default size and layout arguments and colour G_2.b.h().
 */
final class ChatBotScreenLambda1 implements Function2 {

    public static final ChatBotScreenLambda1 INSTANCE = new ChatBotScreenLambda1();

    public final void Content(Composer composer, int changed) {
        // When the low two bits equal 2 and the composer can skip, nothing changed, so drawing is
        // skipped.
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-2027644568, changed, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ComposableSingletons$ChatBotScreenKt.lambda-1.<anonymous> (ChatBotScreen.kt:94)");
            }
            // The trailing 15 marks the first four arguments as defaults. 221184 carries the
            // change flags for the supplied ones.
            g_2.a.a(null, 0.0F, 0.0F, null, G_2.b.h(), composer, 221184, 15);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
