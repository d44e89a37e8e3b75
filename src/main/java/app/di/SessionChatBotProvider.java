/*
 * Supplies a ChatBotInteractor by passing the repository, both mappers, the notification scheduler
 * and the message factory unchanged to ChatBotModule.createSessionChatBot, which builds a new one
 * per call. Dagger's provides null check turns a null result into an exception rather than an
 * injected null.
 */
package app.di;

import app.chat.ChatRepository;
import app.chatbot.ChatBotMessageFactory;
import app.chatbot2.ChatBotInteractor;
import app.chatbot3.NotificationScheduler;
import app.mapper.MessageErrorMapper;
import app.mapper.MessageReceivedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionChatBotProvider implements Factory {

    public static ChatBotInteractor provideSessionChatBot(ChatRepository chatBotMakeShiftRepository, MessageReceivedMapper messageReceivedMapper, MessageErrorMapper messageErrorMapper, NotificationScheduler chatBotSessionManager, ChatBotMessageFactory chatBotUtils) {
        return (ChatBotInteractor) Preconditions.checkNotNullFromProvides(ChatBotModule.instance.createSessionChatBot
                (chatBotMakeShiftRepository, messageReceivedMapper, messageErrorMapper, chatBotSessionManager, chatBotUtils));
    }
}
