/*
 * Wraps ChatRepository's send. The repository's states are remapped into chat messages, each
 * styled as the employee's, and re-emitted in a cold flow.
 */
package app.chatbot2

import app.chat.ChatRepository
import app.chatbot.ChatBotMessageFactory
import app.chatbot.ChatBotState
import app.chatbot.ChatBotUiThemeStyle
import app.mapper.MessageErrorMapper
import app.mapper.MessageReceivedMapper
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sends the user's messages of a conversation that ChatBotInteractor started.
 */
class ChatBot(
    private val chatBotMakeShiftRepository: ChatRepository,
    private val messageReceivedMapper: MessageReceivedMapper,
    private val messageErrorMapper: MessageErrorMapper,
    private val chatBotUtils: ChatBotMessageFactory,
) {

    /**
     * The sent message travels with the Loading state, so it is shown while the reply is awaited;
     * the reply, or the error message, follows in the same flow.
     */
    suspend fun sendMessage(message: String, conversationId: Int, userName: String): Flow<ChatBotState<MessageData>> {
        // The sent message is built when sendMessage is called, before any collection. Each
        // collection of the returned flow starts a fresh repository send.
        val sentMessage = chatBotUtils.createSentMessage(message, userName)
        return flow {
            chatBotMakeShiftRepository.sendMessage(sentMessage, conversationId).collect { state ->
                when (state) {
                    is ChatBotState.Loading -> emit(ChatBotState.Loading(sentMessage))
                    is ChatBotState.Success -> state.data?.let {
                        // A success with no data emits nothing, so the flow can end without a
                        // reply.
                        emit(ChatBotState.Success(messageReceivedMapper.map(it).copy(uiMessageStyle = ChatBotUiThemeStyle.EMPLOYEE)))
                    }
                    is ChatBotState.Error -> {
                        state.data?.let {
                            // An error keeps the repository's error and maps its data if there is
                            // any; otherwise the factory's default error message is sent instead.
                            emit(ChatBotState.Error(state.error, messageErrorMapper.map(it).copy(uiMessageStyle = ChatBotUiThemeStyle.EMPLOYEE)))
                        } ?: emit(ChatBotState.Error(state.error, chatBotUtils.createDefaultErrorMessage().copy(uiMessageStyle = ChatBotUiThemeStyle.EMPLOYEE)))
                    }
                }
            }
        }
    }
}
