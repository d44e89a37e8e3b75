/*
 * Supplies a Compose content block that renders one MessageBubble for a LIVE, SENT, SUCCESS
 * message whose sender is SampleMessages.botName() and whose text is "Test Message".
 */
package chatbot.ui;

import kotlin.jvm.functions.Function2;

import app.chatbot.ChatBotUiThemeStyle;
import app.chatbot.SampleMessages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

import kotlin.Unit;

final class MessageBubbleLambda3 implements Function2 {

    public static final MessageBubbleLambda3 INSTANCE = new MessageBubbleLambda3();

    /**
     * Calls only composer.A() when (changed & 3) == 2 and composer.u() is true. ComposerKt.Q and
     * ComposerKt.P are each guarded by ComposerKt.H().
     */
    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1185505419, changed, -1,
                        "ca.zalvorio.makeshiftcommon.chatbot.ui.ComposableSingletons$MessageBubbleKt.lambda-3.<anonymous> (MessageBubble.kt:231)");
            }
            // No cache is used here, so a new MessageData is built on every call that is not
            // skipped.
            MessageBubbleKt.MessageBubble(new MessageData(ChatBotUiThemeStyle.LIVE, SampleMessages.INSTANCE.botName(), "Test Message", MessageType.SENT, MessageState.SUCCESS), composer, 0);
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
