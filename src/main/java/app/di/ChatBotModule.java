/*
 * Builds the two chat bot objects from the same repository, both mappers and the message factory;
 * the interactor variant also takes the notification scheduler. Each factory method constructs a
 * new object on every call, and the provider classes reach both methods through the shared
 * singleton instance.
 */
package app.di;

import app.chat.ChatRepository;
import app.chatbot.ChatBotMessageFactory;
import app.chatbot2.ChatBot;
import app.chatbot2.ChatBotInteractor;
import app.chatbot3.NotificationScheduler;
import app.mapper.MessageErrorMapper;
import app.mapper.MessageReceivedMapper;

public final class ChatBotModule {
    /**
     * The single shared instance; the private constructor below keeps other code from creating
     * more.
     */
    public static final ChatBotModule instance = new ChatBotModule();

    private ChatBotModule() {
    }

    public final ChatBotInteractor createSessionChatBot(ChatRepository chatBotMakeShiftRepository, MessageReceivedMapper messageReceivedMapper, MessageErrorMapper messageErrorMapper,
                                                        NotificationScheduler chatBotSessionManager, ChatBotMessageFactory chatBotUtils) {
        return new ChatBotInteractor(chatBotMakeShiftRepository, messageReceivedMapper, messageErrorMapper, chatBotSessionManager, chatBotUtils);
    }

    public final ChatBot createChatBot(ChatRepository chatBotMakeShiftRepository, MessageReceivedMapper messageReceivedMapper, MessageErrorMapper messageErrorMapper,
                                       ChatBotMessageFactory chatBotUtils) {
        return new ChatBot(chatBotMakeShiftRepository, messageReceivedMapper, messageErrorMapper, chatBotUtils);
    }
}
