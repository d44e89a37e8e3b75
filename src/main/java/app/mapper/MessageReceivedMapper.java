/*
 * Builds a MessageData from the response content with the LIVE theme, RECEIVED type and SUCCESS
 * state. Apart from that state it matches MessageErrorMapper.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import app.chatbot.ChatBotUiThemeStyle;
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatAiResponseData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

/**
 * Turns the AI response of a chat call into a received message; the bot has no user name.
 */
public final class MessageReceivedMapper {

    public MessageData map(ChatAiResponseData input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // The content is passed on unchanged, and the empty string fills the name slot.
        return new MessageData(ChatBotUiThemeStyle.LIVE, "", input.getAttributes().getContent(), MessageType.RECEIVED, MessageState.SUCCESS);
    }
}
