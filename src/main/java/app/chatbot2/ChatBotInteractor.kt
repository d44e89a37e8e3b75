/*
 * Turns the chat repository's response stream into a stream of UI message states. sendMessage
 * builds a cold flow; collecting it calls startChat and hands each upstream state to a private
 * collector, which maps it and re-emits it on the outer flow. Loading states lose their payload.
 * Success states store the conversation id in the scheduler before the mapped message is emitted.
 * Error states always carry an EMPLOYEE-styled message.
 */
package app.chatbot2

import app.chat.ChatRepository
import app.chatbot.ChatBotMessageFactory
import app.chatbot.ChatBotState
import app.chatbot.ChatBotUiThemeStyle
import app.mapper.MessageErrorMapper
import app.mapper.MessageReceivedMapper
import app.chatbot3.NotificationScheduler
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatAiResponseData
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ChatBotInteractor(
    private val chatBotMakeShiftRepository: ChatRepository,
    private val messageReceivedMapper: MessageReceivedMapper,
    private val messageErrorMapper: MessageErrorMapper,
    private val chatBotSessionManager: NotificationScheduler,
    private val chatBotUtils: ChatBotMessageFactory,

    ) {

    suspend fun sendMessage(): Flow<ChatBotState<MessageData>> {
        return flow {
            // startChat runs only when the returned flow is collected, and again on every new
            // collection; emits stay in the flow block's own coroutine.
            chatBotMakeShiftRepository.startChat().collect(ChatBotResponseCollector(this@flow, this@ChatBotInteractor))
        }
    }

    private class ChatBotResponseCollector(
        private val collector: FlowCollector<ChatBotState<MessageData>>,
        private val interactor: ChatBotInteractor
    ) : FlowCollector<ChatBotState<ChatAiResponseData>> {
        
        override suspend fun emit(value: ChatBotState<ChatAiResponseData>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(state: ChatBotState<ChatAiResponseData>) {
            when (state) {
                is ChatBotState.Loading -> {
                    // Any upstream loading payload is dropped, so downstream loading states always
                    // carry null data.
                    collector.emit(ChatBotState.Loading<MessageData>(null))
                }

                is ChatBotState.Success -> {
                    // A Success with null data emits nothing, so downstream receives no state for
                    // that response.
                    state.data?.let {
                        // The id is stored before the emit, so code reacting to the downstream
                        // success already sees it set.
                        interactor.chatBotSessionManager.setConversationId(it.attributes.chat_conversation_id)
                        val mappedData = interactor.messageReceivedMapper.map(it)
                        collector.emit(ChatBotState.Success(mappedData))
                    }
                }

                is ChatBotState.Error -> {
                    // The mapped error, if present, stands in for the default error message.
                    state.data?.let {
                        // The copy replaces whatever style the mapper chose with EMPLOYEE.
                        val errorData =
                            interactor.messageErrorMapper.map(it).copy(uiMessageStyle = ChatBotUiThemeStyle.EMPLOYEE)
                        collector.emit(ChatBotState.Error(state.error, errorData))
                    }
                    // The default EMPLOYEE message goes out only when the error carries no data.
                    if (state.data == null) collector.emit(
                        ChatBotState.Error(
                            state.error,
                            interactor.chatBotUtils.createDefaultErrorMessage()
                                .copy(uiMessageStyle = ChatBotUiThemeStyle.EMPLOYEE)
                        )
                    )
                }
            }
        }
    }
}
