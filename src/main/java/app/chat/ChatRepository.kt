package app.chat

import messages.ErrorMessages
import androidx.appcompat.app.x_2
import app.chatbot.ChatBotErrorDetail
import app.chatbot.ChatBotState
import app.chatbot.ResourceHelper
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatAttributes
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatConversationRequest
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatConversationResponse
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatRequest
import ca.zalvorio.makeshiftcommon.chatbot.model.MessageData
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import api.ChatBotApi
import kotlinx.coroutines.flow.flow
import p8.d_2
import retrofit2.HttpException
import va.u_2
import java.net.UnknownHostException

/**
 * Each call returns a cold flow, so a request is sent again for every collector.
 */
class ChatRepository(
    private val api: ChatBotApi,
    private val resourceHelper: ResourceHelper
) {
    /**
     * This tag is sent with every prompt and chat start.
     */
    private val source = "employee_android"
    private var defaultError = resourceHelper.getString(ErrorMessages.GENERIC)

    /**
     * A response with an empty `included` list emits only Loading, with no Success or Error after
     * it.
     */
    suspend fun sendMessage(message: MessageData, conversationId: Int) = flow {
        emit(ChatBotState.Loading())

        try {
            val prompt = ChatConversationRequest(
                ChatRequest(
                    "chat_user_prompt",
                    ChatAttributes(prompt = message.message, source = source)
                )
            )
            val response: ChatConversationResponse = api.sendMessage(conversationId, prompt)

            if (response.included.isNotEmpty()) {
                emit(ChatBotState.Success(u_2.b0(response.included)))
            }
        } catch (error: Throwable) {
            emit(ChatBotState.Error(toError(error)))
        }
    }

    /**
     * The opening request carries only the source, with no prompt text.
     */
    suspend fun startChat() = flow {
        emit(ChatBotState.Loading())

        try {
            val prompt = ChatConversationRequest(
                ChatRequest(
                    attributes = ChatAttributes(source = source)
                )
            )
            val response: ChatConversationResponse = api.startChat(prompt)

            if (response.included.isNotEmpty()) {
                emit(ChatBotState.Success(u_2.b0(response.included)))
            }
        } catch (error: Throwable) {
            emit(ChatBotState.Error(toError(error)))
        }
    }

    private fun toError(error: Throwable): ChatBotErrorDetail {
        return when (error) {
            is HttpException -> {
                val errorBodyStr = error.response()?.errorBody()?.string()
                val errorType = ErrorBodyType().d()
                val errorBody: Any = GsonInstrumentation.fromJson(d_2(), errorBodyStr, errorType)

                // No detail is built from the parsed body; this branch always ends in a NullPointerException
                x_2.a(errorBody)
                throw NullPointerException()
            }

            else -> {
                // No-connection errors get only a message, with no type or code.
                if (error is UnknownHostException) {
                    ChatBotErrorDetail(resourceHelper.getString(ErrorMessages.NO_CONNECTION))
                } else {
                    // If the exception has no localized message, the generic text is used, tagged
                    // "unknown" and "500".
                    ChatBotErrorDetail(
                        error.localizedMessage ?: resourceHelper.getString(ErrorMessages.GENERIC),
                        "unknown", "500"
                    )
                }
            }
        }
    }
}
