/*
 * Supplies a ChatBot by passing its four dependencies unchanged to ChatBotModule.createChatBot,
 * which builds a new one per call. Dagger's provides null check turns a null result into an
 * exception.
 */
package app.di;

import app.chat.ChatRepository;
import app.chatbot.ChatBotMessageFactory;
import app.chatbot2.ChatBot;
import app.mapper.MessageErrorMapper;
import app.mapper.MessageReceivedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChatBotProvider implements Factory {

    public static ChatBot provideChatBot(ChatRepository chatBotMakeShiftRepository, MessageReceivedMapper messageReceivedMapper, MessageErrorMapper messageErrorMapper, ChatBotMessageFactory chatBotUtils) {
        return (ChatBot) Preconditions.checkNotNullFromProvides(ChatBotModule.instance.createChatBot
                (chatBotMakeShiftRepository, messageReceivedMapper, messageErrorMapper, chatBotUtils));
    }
}
