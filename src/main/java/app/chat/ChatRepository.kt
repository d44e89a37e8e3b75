/*
 * Wraps the chatbot API calls in cold flows that emit a Loading state, then a Success or an Error
 * state. The sendMessage and startChat functions each build a ChatConversationRequest tagged with
 * the device source, call the API and emit the first included item. Any throwable is passed to
 * toError, which turns HTTP error bodies, unknown-host failures and other exceptions into a
 * ChatBotErrorDetail. No request is made until the returned flow is collected.
 */
package app.chat

import messages.ErrorMessages
import app.chatbot.ChatBotErrorDetail
import app.chatbot.ChatBotState
import app.chatbot.ResourceHelper
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatAiResponseData
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatAttributes
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatConversationRequest
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatConversationResponse
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatRequest
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import api.ChatBotApi
import kotlinx.coroutines.flow.flow
import com.google.gson.Gson
import retrofit2.HttpException
import java.net.UnknownHostException

class ChatRepository(
    private val api: ChatBotApi,
    private val resourceHelper: ResourceHelper
) {
    private val source = "employee_android"
    /**
     * Read once at construction, and used when an HTTP error body gives no detail.
     */
    private var defaultError = resourceHelper.getString(ErrorMessages.GENERIC)

    suspend fun sendMessage(message: MessageData, conversationId: Int) = flow {
        emit(ChatBotState.Loading<ChatAiResponseData>(null))

        try {
            val prompt = ChatConversationRequest(
                ChatRequest(
                    "chat_user_prompt",
                    ChatAttributes(user_prompt = message.message, device = source)
                )
            )
            val response: ChatConversationResponse = api.sendMessage(conversationId, prompt)

            // When included is empty, the flow ends after Loading with neither Success nor Error.
            if (response.included.isNotEmpty()) {
                emit(ChatBotState.Success(response.included.first()))
            }
        } catch (error: Throwable) {
            emit(ChatBotState.Error<ChatAiResponseData>(toError(error), null))
        }
    }

    suspend fun startChat() = flow {
        emit(ChatBotState.Loading<ChatAiResponseData>(null))

        try {
            val prompt = ChatConversationRequest(
                ChatRequest(
                    attributes = ChatAttributes(device = source)
                )
            )
            val response: ChatConversationResponse = api.startChat(prompt)

            if (response.included.isNotEmpty()) {
                emit(ChatBotState.Success(response.included.first()))
            }
        } catch (error: Throwable) {
            emit(ChatBotState.Error<ChatAiResponseData>(toError(error), null))
        }
    }

    private fun toError(error: Throwable): ChatBotErrorDetail {
        return when (error) {
            is HttpException -> {
                val errorBodyStr = error.response()?.errorBody()?.string()
                val errorType = ErrorBodyType().type
                // A null body or unparsable JSON yields null here, so the detail falls back to
                // defaultError.
                val errorBody: Any? = runCatching<Any?> { GsonInstrumentation.fromJson(Gson(), errorBodyStr, errorType) }.getOrNull()

                // The first of the JSON:API errors, or the generic text when the body has none.
                val first = ((errorBody as? Map<*, *>)?.get("errors") as? List<*>)?.firstOrNull() as? Map<*, *>
                // Example: status 429 with body {"errors":[{"detail":"Limit
                // reached","code":"rate"}]} gives detail "Limit reached", code "rate" and status
                // "429".
                ChatBotErrorDetail(first?.get("detail")?.toString() ?: defaultError, first?.get("code")?.toString(), error.code().toString())
            }

            else -> {
                // A failed host lookup gets the no-connection text with null code and status,
                // while any other error reports code "unknown" and status "500".
                if (error is UnknownHostException) {
                    ChatBotErrorDetail(resourceHelper.getString(ErrorMessages.NO_CONNECTION), null, null)
                } else {
                    ChatBotErrorDetail(
                        error.localizedMessage ?: resourceHelper.getString(ErrorMessages.GENERIC),
                        "unknown", "500"
                    )
                }
            }
        }
    }
}
