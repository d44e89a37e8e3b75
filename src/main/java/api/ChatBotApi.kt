/*
 * Two suspending Retrofit posts, both taking the same request type and returning the same response
 * type.
 */
package api

import ca.zalvorio.makeshiftcommon.chatbot.model.ChatConversationRequest
import ca.zalvorio.makeshiftcommon.chatbot.model.ChatConversationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The chatbot's JSON:API endpoints: a conversation is opened with the first AI reply, and each
 * user prompt is posted to its conversation; both answer with the conversation and the reply in
 * `included`.
 */
interface ChatBotApi {
    @POST("api/public/v3/chat_conversations")
    suspend fun startChat(@Body request: ChatConversationRequest): ChatConversationResponse

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's own
     * path, unlike the absolute paths of the other interfaces. conversationId fills {id}.
     */
    @POST("api/public/v3/chat_conversations/{id}/chat_user_prompts")
    suspend fun sendMessage(@Path("id") conversationId: Int, @Body request: ChatConversationRequest): ChatConversationResponse
}
