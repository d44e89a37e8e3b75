package app.chatbot;

import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState;
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageType;

public final class ChatBotMessageFactory {
    private final ResourceHelper resourceHelper;

    public ChatBotMessageFactory(ResourceHelper resourceHelper) {
        Ja.t_2.g(resourceHelper, "resourceHelper");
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

    public final MessageData createErrorMessage(String errorMessage) {
        Ja.t_2.g(errorMessage, "errorMessage");
        // Error messages are shown as received with the ERROR state; the 3 marks the two leading
        // nulls as omitted defaults.
        return new MessageData(null, null, errorMessage, MessageType.RECEIVED, MessageState.ERROR, 3, null);
    }

    public final MessageData createSentMessage(String message, String userName) {
        Ja.t_2.g(message, "message");
        Ja.t_2.g(userName, "userName");
        // Sent messages start in the SENDING state; the 1 marks only the leading null as omitted.
        return new MessageData(null, userName, message, MessageType.SENT, MessageState.SENDING, 1, null);
    }
}
