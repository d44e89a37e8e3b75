/*
 * Builds the chat message from the response's attributes content, tagged RECEIVED and ERROR with
 * the LIVE theme and an empty name. It differs from MessageReceivedMapper only in the state it
 * sets.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.chatbot.ChatBotUiThemeStyle;
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatAiResponseData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

/**
 * Shows an AI response that came with a failed chat call as a received message in the ERROR
 * state.
 */
public final class MessageErrorMapper {

    public MessageData map(ChatAiResponseData input) {
        // Fails at once on a null input, naming the parameter, before getAttributes() is reached.
        Intrinsics.checkNotNullParameter(input, "input");
        return new MessageData(ChatBotUiThemeStyle.LIVE, "", input.getAttributes().getContent(), MessageType.RECEIVED, MessageState.ERROR);
    }
}
