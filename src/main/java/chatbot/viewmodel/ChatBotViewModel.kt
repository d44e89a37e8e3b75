/*
 * Keeps the chat screen state and runs two flows: starting a conversation and sending a user
 * message. Each flow emits ChatBotState values, and an inner collector turns them into the loading
 * flag, new messages and status changes in the UI state. The session manager restores messages in
 * onStart and saves them in onStop. The init block applies the source style before starting a
 * conversation. messagesList is copied again from uiState before each edit, so uiState holds the
 * real list.
 */
package chatbot.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.chatbot.ChatBotState
import app.chatbot.ChatBotUiThemeStyle
import app.chatbot.ConversationIdMapper
import app.chatbot2.ChatBotInteractor
import app.chatbot2.ChatBot
import chatbot.ui.ChatBotUiState
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.chatbot3.NotificationScheduler

class ChatBotViewModel(
    savedStateHandle: SavedStateHandle,
    private val sendChatBotMessageUseCase: ChatBot,
    private val startChatBotConversationUseCase: ChatBotInteractor,
    private val chatBotSessionManager: NotificationScheduler,
): BaseViewModel<ChatBotUiState>(ChatBotUiState(ChatBotUiThemeStyle.LIVE, false, "", ArrayList<MessageData>())) {

    /**
     * Falls back to EMPLOYEE when the saved state has no "sourceRequest" entry. The initial state
     * given to BaseViewModel uses LIVE until onSetSourceRequest replaces it.
     */
    var sourceRequest: ChatBotUiThemeStyle = savedStateHandle.get<ChatBotUiThemeStyle>("sourceRequest") ?: ChatBotUiThemeStyle.EMPLOYEE

    private var messagesList: MutableList<MessageData> = uiState.value.messages.toMutableList()
    private var conversationId: String = ""

    /**
     * onSetSourceRequest fills conversationId, which sendMessage passes on, before a conversation
     * is started.
     */
    init {
        onSetSourceRequest(sourceRequest)
        startConversation()
    }

    private suspend fun updateMessages(messages: List<MessageData>) {
        // The positional copy keeps the theme, loading flag and user name, and replaces only the
        // message list.
        updateUiState(uiState.value.let { it.copy(it.uiThemeStyle, it.isWaitingResponse, it.userName, messages) })
    }

    private suspend fun setLoading(isLoading: Boolean) {
        updateUiState(uiState.value.let { it.copy(it.uiThemeStyle, isLoading, it.userName, it.messages) })
    }

    private fun onSetSourceRequest(sourceRequest: ChatBotUiThemeStyle) {
        // The initials that sent messages carry are read from the stored user name when the source
        // style is applied, before any message is sent.
        conversationId = ConversationIdMapper.map(chatBotSessionManager.getUserName())
        // newState is built from the state as read now, so the update launched below writes that
        // snapshot.
        val newState = uiState.value.let { it.copy(sourceRequest, it.isWaitingResponse, it.userName, it.messages) }
        viewModelScope.launch {
            updateUiState(newState)
        }
    }

    // Helper to add a message
    private suspend fun addMessage(message: MessageData) {
        // The list is rebuilt from uiState rather than from the old messagesList, so a list
        // restored in onStart or set by another path is not lost.
        messagesList = uiState.value.messages.toMutableList()
        messagesList.add(message)
        updateMessages(messagesList)
    }

    // Helper to update the status of the last message with the given text
    private suspend fun updateMessageStatus(text: String, status: MessageState) {
        messagesList = uiState.value.messages.toMutableList()
        // Matches on text and takes the last hit. If the same text was sent twice, only the latest
        // copy changes. With no match the list is republished unchanged.
        val message = messagesList.lastOrNull { it.message == text }
        message?.let {
            it.state = status
        }
        updateMessages(messagesList)
    }

    override fun onStart() {
        viewModelScope.launch {
            val messages = chatBotSessionManager.loadMessages()
            // An empty result keeps the current messages, such as a greeting already added by
            // startConversation.
            if (messages.isNotEmpty()) {
                messagesList = messages
                updateMessages(messagesList)
            }
        }
    }

    override fun onStop() {
        viewModelScope.launch {
            chatBotSessionManager.saveMessages(uiState.value.messages)
        }
    }

    override fun sendMessage(message: String) {
        viewModelScope.launch {
            val flow = sendChatBotMessageUseCase
                .sendMessage(message, chatBotSessionManager.getConversationId(), conversationId)
            flow.collect(ResultCollector(message))
        }
    }

    override fun startConversation() {
        // A conversation id of 0 means no conversation yet; the old log is cleared before the
        // coroutine below re-reads the id.
        if (chatBotSessionManager.getConversationId() == 0) {
            chatBotSessionManager.clearMessages()
        }

        viewModelScope.launch {
            // Skips the start only when a conversation exists and has saved messages. An id of 0
            // or an empty log starts a new one.
            if (chatBotSessionManager.getConversationId() != 0 && chatBotSessionManager.loadMessages().isNotEmpty()) {
                return@launch
            }
            val flow = startChatBotConversationUseCase.sendMessage()
            flow.collect(SessionResultCollector())
        }
    }

    // Collector class for handling the result of message sending
    private inner class ResultCollector(private val message: String) : FlowCollector<ChatBotState<MessageData>> {
        override suspend fun emit(value: ChatBotState<MessageData>) {
            when (value) {
                is ChatBotState.Loading -> {
                    //add the message only when the loading state comes in
                    value.data?.let { addMessage(it) }

                    // The loading flag is set after the user's message is added.
                    setLoading(true)
                }
                is ChatBotState.Success -> {
                    setLoading(false)
                    // The status is set before the reply is added, so a reply with the same text
                    // as the user's message is not the one matched.
                    updateMessageStatus(message, MessageState.SUCCESS)
                    value.data?.let { addMessage(it) }
                }
                is ChatBotState.Error -> {
                    setLoading(false)
                    updateMessageStatus(message, MessageState.FAILED)
                    value.data?.let { addMessage(it) }
                }
            }
        }
    }

    // Collector class for the conversation start
    private inner class SessionResultCollector : FlowCollector<ChatBotState<MessageData>> {
        override suspend fun emit(value: ChatBotState<MessageData>) {
            when (value) {
                is ChatBotState.Loading -> {
                    setLoading(true)
                }
                is ChatBotState.Success -> {
                    setLoading(false)
                    // The opening message is always shown in EMPLOYEE style, whatever
                    // sourceRequest is.
                    value.data?.let { addMessage(it.copy(uiMessageStyle = ChatBotUiThemeStyle.EMPLOYEE)) }
                }
                is ChatBotState.Error -> {
                    // The message is added before the loading flag is cleared, the reverse of the
                    // Success order.
                    value.data?.let { addMessage(it) }
                    setLoading(false)
                }
            }
        }
    }
}
