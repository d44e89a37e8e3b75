/*
 * Supplies a Compose content block that builds an EMPLOYEE ChatBotUiState marked as waiting for a
 * response, with SampleMessages.employeeMessages(), and passes it to
 * ChatBotScreenKt.ChatBoxContent with two callbacks that do nothing. Each callback is created only
 * when composer.g() returns the Composer.a.a() sentinel, and it is then handed to composer.L; any
 * other value from g() is cast and used.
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

final class ChatBotScreenLambda5 implements Function2 {

    public static final ChatBotScreenLambda5 INSTANCE = new ChatBotScreenLambda5();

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
                ComposerKt.Q(1094705714, changed, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ComposableSingletons$ChatBotScreenKt.lambda-5.<anonymous> (ChatBotScreen.kt:306)");
            }
            // Mask 4 (bit 4 only) replaces just the null userName with "", so the passed true for
            // isWaitingResponse is kept.
            ChatBotUiState ei = new ChatBotUiState(ChatBotUiThemeStyle.EMPLOYEE, true, null, SampleMessages.INSTANCE.employeeMessages(), 4, null);
            // Each callback lookup sits between a composer.U call with its own key and a matching
            // composer.J call.
            composer.U(2121490080);
            Object value = composer.g();
            Composer.Companion companion = Composer.a;
            if (value == companion.a()) {
                value = (Function1) (it -> Content$lambda$0((String) it));
                composer.L(value);
            }
            Function1 function1 = (Function1) value;
            composer.J();
            composer.U(2121490496);
            Object value2 = composer.g();
            if (value2 == companion.a()) {
                value2 = (Function0) (() -> Content$lambda$1());
                composer.L(value2);
            }
            Function0 function0 = (Function0) value2;
            composer.J();
            ChatBotScreenKt.ChatBoxContent(ei, function1, function0, composer, 432);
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
