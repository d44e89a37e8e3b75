package app.chatbot;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

public final class ChatBotMessageFactory {
    private final ResourceHelper resourceHelper;

    public ChatBotMessageFactory(ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceHelper");
        this.resourceHelper = resourceHelper;
    }

    // Falls back to the default error text when bit 0 of mask is set.
    public static MessageData createDefaultErrorMessage$default(ChatBotMessageFactory chatBotMessageFactory, String str, int mask, Object obj) {
        // If bit 0 is clear, the caller's str is passed on as given.
        if ((mask & 1) != 0) {
            str = chatBotMessageFactory.resourceHelper.getString(app.res.Strings.defaultErrorMessage);
        }
        return chatBotMessageFactory.createErrorMessage(str);
    }

    public final MessageData createDefaultErrorMessage() {
        return createDefaultErrorMessage$default(this, null, 1, null);
    }

    public final MessageData createErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Error messages are shown as received with the ERROR state, in the default LIVE style and
        // with no user name.
        return new MessageData(ChatBotUiThemeStyle.LIVE, "", errorMessage, MessageType.RECEIVED, MessageState.ERROR);
    }

    public final MessageData createSentMessage(String message, String userName) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(userName, "userName");
        // Sent messages start in the SENDING state, in the default LIVE style.
        return new MessageData(ChatBotUiThemeStyle.LIVE, userName, message, MessageType.SENT, MessageState.SENDING);
    }
}
