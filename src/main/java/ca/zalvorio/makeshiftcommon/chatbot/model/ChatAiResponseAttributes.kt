package ca.zalvorio.makeshiftcommon.chatbot.model

// AI Response Attribute
data class ChatAiResponseAttributes(
    val chat_conversation_id: Int,
    val chat_user_prompt_id: String?,
    val content: String,
    val open_ai_model: String,
    val finish_reason: String,
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_cost: String,
    val error: Boolean,
    val created_at: String,
    val updated_at: String
)
