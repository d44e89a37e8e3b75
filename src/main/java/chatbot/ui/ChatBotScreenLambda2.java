/*
 * Supplies a Compose content block that builds a LIVE ChatBotUiState from
 * SampleMessages.liveMessages() and passes it, with two callbacks that do nothing, to
 * ChatBotScreenKt.ChatBoxContent. Each callback is created only when composer.g() returns the
 * Composer.a.a() sentinel, and it is then handed to composer.L; any other value from g() is cast
 * and used instead.
 */
package chatbot.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chatbot.ChatBotUiThemeStyle;
import app.chatbot.SampleMessages;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class ChatBotScreenLambda2 implements Function2 {

    public static final ChatBotScreenLambda2 INSTANCE = new ChatBotScreenLambda2();

    /**
     * Text callback: rejects a null String through Intrinsics.checkNotNullParameter, then ignores
     * the value.
     */
    private static final Unit Content$lambda$0(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }


    /**
     * Action callback with no effect.
     */
    private static final Unit Content$lambda$1() {
        return Unit.INSTANCE;

    }

    /**
     * Does no work beyond composer.A() when (changed & 3) == 2 and composer.u() is true; otherwise
     * it builds the state and callbacks.
     */
    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-2128604367, changed, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ComposableSingletons$ChatBotScreenKt.lambda-2.<anonymous> (ChatBotScreen.kt:263)");
            }
            // Mask 6 (bits 2 and 4) makes the default-marker constructor use false and "" for the
            // flag and user name. The null passed for userName therefore never reaches the
            // non-null check.
            ChatBotUiState li = new ChatBotUiState(ChatBotUiThemeStyle.LIVE, false, null, SampleMessages.INSTANCE.liveMessages(), 6, null);
            // Each callback lookup sits between a composer.U call with its own key and a matching
            // composer.J call.
            composer.U(1893767069);
            Object cb2 = composer.g();
            Composer.Companion companion = Composer.a;
            if (cb2 == companion.a()) {
                cb2 = (Function1) it -> Content$lambda$0((String) it);
                composer.L(cb2);
            }
            Function1 function1 = (Function1) cb2;
            composer.J();

            composer.U(1893767485);
            Object cb = composer.g();
            if (cb == companion.a()) {
                cb = (Function0) () -> Content$lambda$1();
                composer.L(cb);
            }

            Function0 function0 = (Function0) cb;
            composer.J();

            ChatBotScreenKt.ChatBoxContent(li, function1, function0, composer, 432);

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
